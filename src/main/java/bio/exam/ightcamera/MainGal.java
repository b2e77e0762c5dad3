/*
 * Adds one ImageView for each file in the PICFOLDER album, first putting the file into the shared
 * ImageCacheManager under its absolute path if that key is not there yet.
 */
package bio.exam.ightcamera;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;

/**
 * Gallery screen: the pictures saved in the PICFOLDER album, decoded through the shared cache.
 */
public class MainGal extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_gal);
		LinearLayout list = (LinearLayout) findViewById(R.id.galList);
		File[] files = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), MainActivity.PICFOLDER).listFiles();
		// The album folder may not exist yet; listFiles then gives null and the list stays empty.
		if (files == null)
			return;
		ImageCacheManager cache = ImageCacheManager.getInstance();
		for (File file : files) {
			String key = file.getAbsolutePath();
			if (!cache.containsKey(key))
				cache.addBitmap(key, file);
			// Checked again because addBitmap can keep nothing, as for a missing file, so only
			// files that made it into the cache get a view.
			if (cache.containsKey(key)) {
				ImageView image = new ImageView(this);
				image.setImageBitmap(cache.getBitmap(key));
				list.addView(image);
			}
		}
	}
}
