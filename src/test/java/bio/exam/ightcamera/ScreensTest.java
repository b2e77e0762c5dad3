/*
 * Checks the start, help and info screens in each language by setting Robolectric's qualifiers to
 * each entry of LANGS and reading the first text of each screen's layout. fr has no strings of its
 * own, so it gets the English defaults. The start screen's buttons are checked through the intents
 * they send, and the ad banner through its visibility.
 */
package bio.exam.ightcamera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, help and info screens, each in the device language. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	static final String[] LANGS = {"ko", "zh", "ja", "fr"};

	/** The word at the top of a screen, which tells its language. */
	static String title(Activity activity) {
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// Assumes the content's first child is a ViewGroup whose first child is a TextView; any
		// other layout throws ClassCastException.
		return ((TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getText().toString();
	}

	static String next(Activity activity) {
		// Takes the started intent off the shadow's record, so the next call does not see it
		// again; with none left it gives null and this throws NullPointerException.
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	/** Starts the app as the launcher does: its launcher intent, resolved from the manifest. */
	@Test
	public void launcherOpensStartScreenInDeviceLanguage() throws Exception {
		String[] titles = {"시작", "开始", "スタート", "Start"};
		for (int i = 0; i < LANGS.length; i++) {
			RuntimeEnvironment.setQualifiers(LANGS[i]);
			Context app = RuntimeEnvironment.getApplication();
			// If the manifest names some other launcher activity, the class check below fails.
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			Activity start = Robolectric.buildActivity(
					Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
					.setup().get();
			System.out.println(LANGS[i] + ": " + start.getLocalClassName() + " shows " + title(start));
			assertEquals(startMain.class, start.getClass());
			assertEquals(titles[i], title(start));
		}
	}

	@Test
	public void startButtonsOpenCameraGalleryAndStorePage() {
		startMain start = Robolectric.setupActivity(startMain.class);
		start.findViewById(R.id.cam).performClick();
		assertEquals(MainActivity.class.getName(), next(start));
		start.findViewById(R.id.gal).performClick();
		assertEquals(MainGal.class.getName(), next(start));
		start.findViewById(R.id.review).performClick();
		Intent review = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		// The store page is opened by ACTION_VIEW on a link that carries the app's package name.
		assertEquals("http://play.google.com/store/apps/details?id=bio.exam.ightcamera",
				review.getDataString());
	}

	@Test
	public void helpAndInfoScreensPickLayoutByLanguage() {
		// zh falls back to the default Help title here, while its info title below is Chinese.
		String[] help = {"도움말", "Help", "ヘルプ", "Help"};
		String[] info = {"정보", "信息", "情報", "Info"};
		for (int i = 0; i < LANGS.length; i++) {
			RuntimeEnvironment.setQualifiers(LANGS[i]);
			assertEquals(help[i], title(Robolectric.setupActivity(ScreenViewFlipper.class)));
			assertEquals(info[i], title(Robolectric.setupActivity(Info.class)));
		}
	}

	@Test
	public void failedAdRequestCollapsesBanner() {
		for (Activity screen : new Activity[] {Robolectric.setupActivity(Info.class),
				Robolectric.setupActivity(ScreenViewFlipper.class)}) {
			// Here AdView reports a failed request as soon as it is attached, and each screen
			// answers by hiding adWrapper.
			assertEquals(View.GONE, screen.findViewById(R.id.adWrapper).getVisibility());
		}
	}
}
