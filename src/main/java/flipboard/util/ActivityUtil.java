/*
 * Launches SectionActivity from the given context. openSection passes remote id, title, service,
 * image URL and origin as extras, null ones included, while openDummyMagazine passes only the
 * title.
 */
package flipboard.util;

import android.content.Context;
import android.content.Intent;

import flipboard.activities.SectionActivity;

public class ActivityUtil {
    public static void openSection(Context context, String remoteId, String title, String service, String imageURL, String origin) {
        context.startActivity(new Intent(context, SectionActivity.class).putExtra("remoteid", remoteId).putExtra("title", title)
                .putExtra("service", service).putExtra("imageURL", imageURL).putExtra("origin", origin));
    }

    public static void openDummyMagazine(Context context, String title) {
        context.startActivity(new Intent(context, SectionActivity.class).putExtra("title", title));
    }
}
