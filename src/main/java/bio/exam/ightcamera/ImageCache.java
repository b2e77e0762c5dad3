/*
 * Bitmap store keyed by string: filled from a bitmap or an image file, read by key, and cleared.
 */
package bio.exam.ightcamera;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageCache {

	void addBitmap(String key, Bitmap bitmap);

    void addBitmap(String key, File file);

    Bitmap getBitmap(String key);
    
    void clear();

}
