/*
 * Shows the camera preview on this SurfaceView and writes taken pictures to the PICFOLDER album.
 * The holder calls surfaceCreated and surfaceDestroyed, which open and release the camera. The two
 * callbacks are the ones Camera.takePicture uses: the shutter one does nothing, and the JPEG one
 * saves the bytes.
 */
package bio.exam.ightcamera;

import android.content.Context;
import android.hardware.Camera;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Camera preview surface. The camera is held from surface creation until the surface goes.
 */
public class MyCameraSurface extends SurfaceView implements SurfaceHolder.Callback {

	/**
	 * Null before surfaceCreated, after surfaceDestroyed, and when the preview display could not
	 * be set.
	 */
	Camera mCamera;

	Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
		@Override
		public void onShutter() {
		}
	};

	// Saves the JPEG as a new file in the PICFOLDER album, then resumes the preview.
	Camera.PictureCallback jpegPictureCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			File dir = new File(Environment.getExternalStoragePublicDirectory(
					Environment.DIRECTORY_PICTURES), MainActivity.PICFOLDER);
			// Makes the album on the first save; its result is not checked, so a failure shows up
			// as the IOException below.
			dir.mkdirs();
			// Named by the current time in milliseconds, so each shot gets its own file.
			File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
			try (FileOutputStream out = new FileOutputStream(file)) {
				out.write(data);
			} catch (IOException e) {
				Log.e("MyCameraSurface", "cannot save " + file, e);
			}
			// Android stops the preview when a picture is taken, so without this the screen stays
			// frozen on the shot.
			camera.startPreview();
		}
	};

	public MyCameraSurface(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		// Needed for the camera preview before Android 3.0; ignored after.
		getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mCamera = Camera.open();
		try {
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
		} catch (IOException e) {
			// The camera is released at once when the preview cannot be set, so no other app is
			// locked out, and it is cleared so surfaceDestroyed skips it.
			mCamera.release();
			mCamera = null;
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mCamera != null) {
			mCamera.stopPreview();
			mCamera.release();
			mCamera = null;
		}
	}
}
