package d;

import android.app.Activity;

/**
 * Base of the app's activities; everything they call on it is Activity's own.
 */
public class h_2 extends Activity {
}
