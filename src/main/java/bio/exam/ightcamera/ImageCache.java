package bio.exam.ightcamera;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Keyed bitmap store. Callers of getBitmap must handle a key with no entry.
 */
public interface ImageCache {

	void addBitmap(String Key, Bitmap bitmap);

    void addBitmap(String Key, File file);

    Bitmap getBitmap(String Key);
    
    void clear();

}
