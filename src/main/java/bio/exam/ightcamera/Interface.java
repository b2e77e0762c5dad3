package bio.exam.ightcamera;

import android.app.Activity;

/**
 * Screen that MainActivity opens for a picked or taken picture. Nothing says what it shows.
 */
public class Interface extends Activity {
}
