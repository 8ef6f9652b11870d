/*
 * Posts a notification in two steps: a text-only one at once, then, from a background thread, the
 * same id again with the downloaded picture, replacing the first. A tap opens the URL as a VIEW
 * intent restricted to this app, with the payload as extras.
 */
package flipboard.notifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import flipboard.app.R;

import java.io.IOException;
import java.net.URL;

public class BigPictureStyleNotification {
    /**
     * Set this before show; it is read on every post, including the later one with the picture.
     */
    public String title;
    private final int id;
    private final String message;
    private final Intent intent;
    private final String imageURL;
    private final int priority;

    public BigPictureStyleNotification(int id, String message, String url, String imageURL, int priority, Bundle payload) {
        this.id = id;
        this.message = message;
        this.intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtras(payload);
        this.imageURL = imageURL;
        this.priority = priority;
    }

    public void show(final Context context) {
        // Creating a channel whose id already exists does not add a second one, so repeated calls
        // keep a single channel.
        context.getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel("main", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        post(context, null);
        new Thread() {
            @Override
            public void run() {
                try {
                    // If the stream is not an image, decodeStream gives null and this second post
                    // is also text-only. A network error leaves the first post in place.
                    post(context, BitmapFactory.decodeStream(new URL(imageURL).openStream()));
                } catch (IOException e) {
                    // No picture.
                }
            }
        }.start();
    }

    private void post(Context context, Bitmap picture) {
        // The request code is the id and FLAG_UPDATE_CURRENT is set, so each post refreshes that
        // id's pending-intent extras.
        context.getSystemService(NotificationManager.class).notify(this.id, new Notification.Builder(context, "main").setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(this.title).setContentText(this.message).setPriority(this.priority)
                .setStyle(picture == null ? null : new Notification.BigPictureStyle().bigPicture(picture))
                .setContentIntent(PendingIntent.getActivity(context, this.id, this.intent.setPackage(context.getPackageName()), PendingIntent.FLAG_UPDATE_CURRENT)).build());
    }
}
