/*
 * Sets up the home screen. It turns on mention search in the text field, fills the grid from the
 * magazines request and then the feed request, and shows the welcome dialog once while the
 * onboarding experiment is on.
 */
package flipboard.activities;

import android.app.Activity;
import android.os.Bundle;

import flipboard.abtest.testcase.BundledHomeFeedOnboarding;
import flipboard.app.R;
import flipboard.gui.FLMentionEditText;
import flipboard.gui.HomeFeedFirstLaunchWelcomeDialogFragment;
import flipboard.gui.section.component.MagazineGridComponent;
import flipboard.service.FlapClient;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class HomeFeedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_feed);
        ((FLMentionEditText) findViewById(R.id.mention)).serviceId = "flipboard";
        // concat subscribes to the feed request only after the magazines request completes, so the
        // grid gets magazines first. Errors are dropped, and a failed magazines request also stops
        // the feed request.
        Observable.<List<?>>concat(FlapClient.magazines(), FlapClient.feedItems()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MagazineGridComponent(findViewById(R.id.grid), "home_feed"), Actions.empty());

        // isEnabled draws and stores the experiment arm the first time it is used.
        if (BundledHomeFeedOnboarding.isEnabled() && !BundledHomeFeedOnboarding.isDialogShown()) {
            HomeFeedFirstLaunchWelcomeDialogFragment welcome = new HomeFeedFirstLaunchWelcomeDialogFragment();
            welcome.title = getString(R.string.welcome_title);
            welcome.message = getString(R.string.welcome_message);
            welcome.positiveButton = getString(R.string.welcome_button);
            welcome.positiveButtonListener = new HomeFeedFirstLaunchWelcomeDialogFragment.CancelClickListener(welcome);
            welcome.show(getFragmentManager(), "welcome");
        }
    }
}
