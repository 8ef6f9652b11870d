/*
 * Holds app configuration as public fields, many with built-in defaults, on a class that extends
 * JsonSerializable. Callers read the fields directly. The one method turns the web view referer
 * template into a Java format string, so callers need no null check on it.
 */
package flipboard.model;

import flipboard.json.JsonSerializable;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Fields without an initializer start at Java's zero values: false, 0, 0.0f or null. Fields with
 * an initializer hold that value until something else assigns them. Code that reads the plain
 * String and List fields must therefore allow for null.
 */
public class ConfigSetting extends JsonSerializable {
    public String AppDownloadURL;
    public String AppDownloadURLChina;
    public String AppLatestVersion;
    public String AppMinimumVersion;
    public List<ConditionalSection> ConditionalFirstLaunchSections;
    public boolean GoogleReaderDisabled;
    public boolean DisablePeerToPeerSharing;
    public String FeedTemplateHTMLURLString;
    public String FlipboardCDNHost;
    public long NotificationIdRefreshOnServerInterval;
    public int RefetchSectionsAndConfigJSONBackgroundDuration;
    public int ShortenedURLCharacterCount;
    public List<String> SystemFontLanguages;
    public List<String> TopicCountryCodes;
    public List<String> TopicLanguageCodes;
    public List<String> TopicLocales;
    public boolean TwitterSSOEnabled;
    public String WebViewRefererString;
    public boolean enableItemEndOfArticleHTML;
    public boolean forceUpgradeHiddenLauncherIconBuild;
    public int forceUpgradeHiddenLauncherIconBuildAfterViewSectionOrItemCount;
    public Map<String, GeoCountryCode> geoCountryCode;
    public boolean useHideOnCoverForWidget;
    /**
     * Unlike the booleans above, this one starts as true. Leaving it out of an assignment keeps
     * section metadata requests allowed.
     */
    public boolean allowMetaDataRequestForSections = true;
    public int FeedFetchInitialItemCount = 10;
    public int FeedFetchLoadMoreItemCount = 20;
    public int MaxSavedItemCount = 30;
    public int FeedFetchLoadMorePagesFromEndCount = 10;
    public int maxNumberWidgetItems = 30;
    public boolean EnableAuthorizationCodeCapture = false;
    public boolean EnableHelpshift = true;
    /**
     * These two strings start empty rather than null, so reading them gives a string even when
     * nothing else is set.
     */
    public String TermsOfUseURLString = "";
    public String PrivacyPolicyURLString = "";
    public String AccountHelpURLString;
    public String HelpURLString;
    public boolean DisableMagazineLikes = true;
    /**
     * Each permission string is one comma-separated list kept in a single String, not a List. Any
     * split into separate permissions happens where the value is used.
     */
    public String FacebookSingleSignOnReadPermissions = "read_stream,user_photos,friends_photos,user_likes,user_groups,read_friendlists,email";
    public String FacebookSingleSignOnPublishPermissions = "publish_stream,manage_pages";
    /**
     * Arrays.asList returns a fixed-size list. Calling add or remove on this default throws
     * UnsupportedOperationException, so replace the whole list instead of editing it.
     */
    public List<String> PhotoSaveDomainBlacklist = Arrays.asList("www.500px.com");
    public String UsageV2Host = "https://ue.usage.example/usage";
    public String BetaUsageV2Host = "https://ue-test.usage.example/usage";
    public String UsageHost;
    /**
     * Like the other floats with no initializer, this starts at 0.0f, so a caller reading it
     * without another assignment sees zero.
     */
    public float UsageSessionRefreshInterval;
    public long MagazineFetchInterval = 0;
    public String GoogleNotificationSenderID = "YOUR_SENDER_ID";
    public int DaydreamFeedFetchInterval = 600;
    public int DaydreamFeedFetchIntervalMax = 7200;
    public int FeedFetchLibraryTimeoutInterval = 100;
    public boolean LogStartFlipTime = true;
    public float PerformanceUsageSample = 0.01f;
    public long PauseNetworkAfterBackgroundedDelay = 60;
    public long PauseNetworkAfterBackgroundedDelayWifi = 60;
    public boolean DisplayRateMeOnlyIfHappyUser = true;
    public float MinTimeToDisplayRateMe;
    public float MinTimeToDisplayRateMeAfterRateLater;
    public int MinLaunchesToDisplayRateMe;
    public int MinLaunchesToDisplayUpdate;
    public int MaxUpdateAlerts;
    public int HappyUserMinimumDaysSinceLastCrash = 7;
    public int HappyUserMinimumFlipsSinceLastCrash = 70;
    public int HappyUserMinimumDetailViewsSinceLastCrash = 2;
    public boolean HappyUserHasOwnLocale = true;
    public int HappyUserMinimumConnectedServices = 0;
    public int ActiveUserMinimumAppUsesPeriod = 7;
    public int ActiveUserMinimumAppUsesLastPeriod = 4;
    public int ActiveUserMinimumMagazineCount = 1;
    public boolean ActiveUserHasAccount = true;
    public float MarkLastPageReadDelay;
    public boolean FirstRunNotificationEnabled = false;
    public long FirstRunNotificationInitialDelay = 86400;
    public long FirstRunNotificationRepeatDelay = 345600;
    public int FirstRunNotificationMaxTimes = 3;
    public int SavedSectionStateValidTime = 300;
    public boolean WidgetLogoHintEnabled = false;
    public boolean ModifyUserAgentForTabletServiceLogin = true;
    public String NYTSubscribeLinkKindle = "http://www.amazon.com/gp/mas/dl/android?p=com.nytimes.android&ref=mas_pm_The_New_York_Times";
    public boolean AllowBitmapRegionDecoder = false;
    public boolean RecycleBitmapRegionDecoder = false;
    public List<String> PushNotificationSettings;
    /**
     * PushNotificationSettingsDefaults is an FLObject and starts null. PushNotificationSettings is
     * a list of strings that also starts null.
     */
    public FLObject PushNotificationSettingsDefaults;
    public boolean MagazineEnabled = true;
    public int MaxNumberEmailsPerLookupRequest = 100;
    public int MinimumTopicPickerCount = 5;
    public long AutomaticReloadMinimumTimeIntervalAway = 1800;
    public int MaxFlipHintToastTimes = 3;
    public long NetworkConnectionTimeoutSeconds = 40;
    public long NetworkReadTimeoutSeconds = 40;
    public long NetworkWriteTimeoutSeconds = 40;
    public boolean UseCallToActionOnFacebookNativeAds = true;
    public boolean enableFollowFlipboardOnServiceDialog = true;
    public boolean allowUnloadSectionPage = true;

    /**
     * Swaps every "%@" placeholder for "%s", so the result works with Java's String.format. For
     * example, "ref %@ app" becomes "ref %s app". A null template gives "" rather than null.
     */
    public String getWebViewRefererString() {
        return this.WebViewRefererString != null ? this.WebViewRefererString.replace("%@", "%s") : "";
    }

    /**
     * Declares no members of its own, so the values of the geoCountryCode map expose nothing
     * beyond what Object provides.
     */
    public static class GeoCountryCode {
    }
}
