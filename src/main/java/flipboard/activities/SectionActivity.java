/*
 * Titles the screen from the "title" extra only; the other extras go unread here.
 */
package flipboard.activities;

import android.app.Activity;
import android.os.Bundle;

public class SectionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
    }
}
