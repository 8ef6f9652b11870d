/*
 * Builds lazy observables for the server. get joins FlipboardManager.instance.flapBaseUrl with a
 * path. request opens the connection, sends an optional body, and parses the JSON reply with Gson
 * into the given type, but only once subscribed.
 */
package flipboard.service;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import flipboard.model.ConfigSetting;
import flipboard.model.FeedItem;
import flipboard.model.Magazine;

import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

public class FlapClient {
    public static Observable<List<String>> searchMentions(String query) {
        // Uri.encode percent-escapes the query, so "jo" gives "mentions?q=jo" and a space becomes
        // %20.
        return get("mentions?q=" + Uri.encode(query), new TypeToken<List<String>>() {}.getType());
    }

    public static Observable<List<Magazine>> magazines() {
        return get("magazines", new TypeToken<List<Magazine>>() {}.getType());
    }

    public static Observable<List<FeedItem>> feedItems() {
        return get("feed", new TypeToken<List<FeedItem>>() {}.getType());
    }

    public static Observable<ConfigSetting> config() {
        return get("config.json", ConfigSetting.class);
    }

    private static <T> Observable<T> get(String path, Type type) {
        // The base URL is read when get is called, not at subscription, so the manager must
        // already exist.
        return request(FlipboardManager.instance.flapBaseUrl + path, null, type);
    }

    public static <T> Observable<T> request(final String url, final String body, final Type type) {
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // A body turns the request into a POST, while null sends a GET. Any I/O or parse
                // failure is thrown to the subscriber's onError.
                if (body != null) {
                    connection.setDoOutput(true);
                    connection.getOutputStream().write(body.getBytes("UTF-8"));
                }
                return new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type);
            }
        });
    }
}
