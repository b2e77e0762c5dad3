/*
 * Checks MainGal against real files in Robolectric's external storage, then ImageCacheManager with
 * null, missing, recycled and oversized bitmaps, and where MyShape draws its bitmap. shown builds
 * a new gallery screen each time, so every call rescans the album.
 */
package bio.exam.ightcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The gallery screen, the bitmap cache behind it, and MyShape. */
@RunWith(RobolectricTestRunner.class)
public class PicturesTest {

	static int shown() {
		MainGal gal = Robolectric.setupActivity(MainGal.class);
		return ((ViewGroup) gal.findViewById(R.id.galList)).getChildCount();
	}

	@Test
	public void galleryShowsSavedPictures() throws Exception {
		// No album folder exists yet, so nothing is shown.
		assertEquals(0, shown());
		File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				MainActivity.PICFOLDER);
		dir.mkdirs();
		File picture = new File(dir, "a.png");
		try (FileOutputStream out = new FileOutputStream(picture)) {
			// A 4 by 4 PNG gives the gallery one file it can decode.
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals(1, shown());
		// MainGal keys the cache by the file's absolute path.
		assertTrue(ImageCacheManager.getInstance().containsKey(picture.getAbsolutePath()));
	}

	@Test
	public void cacheRules() {
		// A new instance, not getInstance, so what the gallery cached does not mix with these
		// checks.
		ImageCacheManager cache = new ImageCacheManager();
		cache.addBitmap("null", (Bitmap) null);
		cache.addBitmap("file", (File) null);
		// A null bitmap, a null file and a missing file all leave no entry behind.
		cache.addBitmap("file", new File("missing.png"));
		assertNull(cache.getBitmap("null"));
		assertNull(cache.getBitmap("file"));

		Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		cache.addBitmap("kept", bitmap);
		assertSame(bitmap, cache.getBitmap("kept"));
		cache.removeKey("kept");
		assertFalse(cache.containsKey("kept"));

		Bitmap recycled = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
		cache.addBitmap("recycled", recycled);
		recycled.recycle();
		// A bitmap recycled after it was added counts as absent.
		assertFalse(cache.containsKey("recycled"));

		cache.addBitmap("kept", bitmap);
		cache.clear();
		assertNull(cache.getBitmap("kept"));

		// The cap is an eighth of the heap in bytes: two bitmaps of over half of it do not both stay.
		int rows = (int) (Runtime.getRuntime().maxMemory() / 8 / 2 / (1024 * 4)) + 1;
		// For example, with a 512 MiB heap rows is 8192 + 1 = 8193, so each bitmap takes 1024 ×
		// 8193 × 4 = 33,558,528 bytes, just over half of the 64 MiB cap.
		cache.addBitmap("older", Bitmap.createBitmap(1024, rows, Bitmap.Config.ARGB_8888));
		cache.addBitmap("newer", Bitmap.createBitmap(1024, rows, Bitmap.Config.ARGB_8888));
		// Adding the newer bitmap drops the older one.
		assertNull(cache.getBitmap("older"));
		assertTrue(cache.containsKey("newer"));
	}

	@Test
	public void shapeDrawsBitmapCentredOnItsPoint() {
		final float[] at = new float[2];
		// A Canvas whose drawBitmap only records the left and top it was given.
		new MyShape(100, 200).display(new Canvas() {
			@Override
			public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
				at[0] = left;
				at[1] = top;
			}
		}, null);
		// For MyShape(100, 200), the left and top sit half a SHAPE_SIZE before the point, so the
		// bitmap is centred on (100, 200).
		assertEquals(100 - MyShape.SHAPE_SIZE / 2, at[0], 0);
		assertEquals(200 - MyShape.SHAPE_SIZE / 2, at[1], 0);
	}
}
