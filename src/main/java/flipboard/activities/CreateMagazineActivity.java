/*
 * A bare activity, opened by the grid's create-magazine tile, that adds nothing to Activity.
 */
package flipboard.activities;

import android.app.Activity;

public class CreateMagazineActivity extends Activity {
}
