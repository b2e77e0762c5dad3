/*
 * Runs MainActivity against Robolectric's shadow camera. Every test reaches the camera screen
 * through openCamera, which clicks the start screen's cam button and builds the activity from the
 * intent that click sent. It then fires surfaceCreated itself, so the camera is open and
 * previewing before any button is pressed. The tests check that the camera lives and dies with the
 * surface, that a picture is saved only after autofocus, the torch toggle, the navigation buttons
 * and onActivityResult.
 */
package bio.exam.ightcamera;

import static bio.exam.ightcamera.ScreensTest.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Environment;
import android.view.SurfaceHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The camera screen: preview, shutter, torch and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {

	/** Opens the camera screen from the start screen and plays the host's part: the surface is created. */
	static MainActivity openCamera() {
		startMain start = Robolectric.setupActivity(startMain.class);
		start.findViewById(R.id.cam).performClick();
		// Building from the intent the start screen sent gives MainActivity the extras it was
		// really started with.
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				shadowOf(start).getNextStartedActivity()).setup().get();
		// All registered callbacks are called, MyCameraSurface among them, and that call opens
		// mCamera.
		for (SurfaceHolder.Callback callback : shadowOf(main.mSurface).getFakeSurfaceHolder().getCallbacks())
			callback.surfaceCreated(main.mSurface.getHolder());
		return main;
	}

	@Test
	public void surfaceHoldsCameraWhileItLives() {
		MainActivity main = openCamera();
		Camera camera = main.mSurface.mCamera;
		assertTrue(shadowOf(camera).isPreviewing());
		main.mSurface.surfaceDestroyed(main.mSurface.getHolder());
		assertTrue(shadowOf(camera).isReleased());
		assertNull(main.mSurface.mCamera);
	}

	@Test
	@Config(qualifiers = "ko")
	public void shutterSavesPictureAfterFocus() throws Exception {
		MainActivity main = openCamera();
		Camera camera = main.mSurface.mCamera;
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				MainActivity.PICFOLDER);
		main.findViewById(R.id.button1).performClick();
		// The click alone writes nothing: the save waits for the autofocus callback, so the album
		// folder does not exist yet and listFiles gives null.
		assertNull(dir.listFiles());
		shadowOf(camera).invokeAutoFocusCallback(true, camera);
		assertEquals(1, dir.listFiles().length);
		// The ko qualifier makes this toast come from the Korean strings.
		assertEquals("잠시만 기다려주세요..EightCamera 앨범에 저장됩니다.", ShadowToast.getTextOfLatestToast());
		// jpegPictureCallback has restarted the preview.
		assertTrue(shadowOf(camera).isPreviewing());

		// The first picture is deleted so the one written next is the only file and listFiles()[0]
		// is that file.
		dir.listFiles()[0].delete();
		main.mSurface.jpegPictureCallback.onPictureTaken(new byte[] {1, 2, 3}, camera);
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(dir.listFiles()[0].toPath()));
	}

	@Test
	public void torchFlipsBetweenTorchAndOff() {
		MainActivity main = openCamera();
		Camera.Parameters parameters = main.mSurface.mCamera.getParameters();
		String before = parameters.getFlashMode();
		main.findViewById(R.id.button2_1).performClick();
		// With torch not among the supported flash modes, a click leaves the flash mode as it was.
		assertEquals("no torch, no change", before, main.mSurface.mCamera.getParameters().getFlashMode());

		// Only once the parameters list torch and off and are set back on the camera does each
		// click switch between the two.
		shadowOf(parameters).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_OFF);
		main.mSurface.mCamera.setParameters(parameters);
		main.findViewById(R.id.button2_1).performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_TORCH, main.mSurface.mCamera.getParameters().getFlashMode());
		main.findViewById(R.id.button2_1).performClick();
		assertEquals(Camera.Parameters.FLASH_MODE_OFF, main.mSurface.mCamera.getParameters().getFlashMode());
	}

	@Test
	public void buttonsBackAndMenu() {
		MainActivity main = openCamera();
		main.findViewById(R.id.button3).performClick();
		assertEquals(ScreenViewFlipper.class.getName(), next(main));
		// Only the return value is checked; the RoboMenu is not inspected.
		assertTrue(main.onCreateOptionsMenu(new RoboMenu(main)));
		main.findViewById(R.id.button4).performClick();
		assertTrue(main.isFinishing());
		// button4 both finishes the camera screen and starts the start screen.
		assertEquals(startMain.class.getName(), next(main));

		MainActivity other = openCamera();
		other.onBackPressed();
		assertTrue(other.isFinishing());
	}

	@Test
	public void resultsAndCamTogalOpenInterface() {
		MainActivity main = openCamera();
		// With RESULT_OK and no data, request code 900001 and request code 0 both open Interface.
		main.onActivityResult(900001, MainActivity.RESULT_OK, null);
		assertEquals(Interface.class.getName(), next(main));
		main.onActivityResult(0, MainActivity.RESULT_OK, null);
		assertEquals(Interface.class.getName(), next(main));
		main.camTogal();
		assertEquals("cc", shadowOf(main).getNextStartedActivity().getStringExtra("key"));
	}
}
