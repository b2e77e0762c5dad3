/*
 * Keeps decoded bitmaps in a least-recently-used memory cache, reached through a lazily created
 * shared instance and bounded by total bitmap bytes rather than by entry count. Bitmaps enter
 * directly or by decoding a file. Lookups, removal and clearing go straight to the LruCache, and
 * containsKey treats recycled bitmaps as absent.
 */
package bio.exam.ightcamera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.util.LruCache;

import java.io.File;

public class ImageCacheManager implements ImageCache{

	private static ImageCacheManager mInstance = null;

	/**
	 * The cap in bytes of bitmap memory, an eighth of the heap; sizeOf counts each bitmap's bytes.
	 */
	private int maxCount = (int) (Runtime.getRuntime().maxMemory() / 8);
	private LruCache<String, Bitmap> lruCache = null;
	
	public static ImageCacheManager getInstance() {
        if (mInstance == null)
        	mInstance = new ImageCacheManager();
        return mInstance;
    }
	
    public ImageCacheManager() {
    	// sizeOf returns bytes. For example, a 1000x1000 ARGB_8888 bitmap has 4000 row bytes and
    	// weighs 4,000,000 against a cap of 8,388,608 on a 64 MB heap.
    	lruCache = new LruCache<String, Bitmap>(maxCount) {
    		@Override
    		protected int sizeOf(String key, Bitmap bitmap) {
    			return bitmap.getRowBytes() * bitmap.getHeight();
    		}
    	};
    }
	
	@Override
	public void addBitmap(String key, Bitmap bitmap) {
		if(bitmap==null)
			return;
		// A null bitmap is ignored because LruCache rejects null values, and an existing live
		// entry is removed before the new one is stored.
		if(containsKey(key))
			lruCache.remove(key);
		lruCache.put(key, bitmap);
	}
	
	@Override
	public void addBitmap(String key, File bitmapFile) {
		if(bitmapFile==null)
			return;
		if(!bitmapFile.exists())
			return;
		
		BitmapFactory.Options option = new BitmapFactory.Options();
		option.inPurgeable = true;
		Bitmap bitmap = BitmapFactory.decodeFile(bitmapFile.getAbsolutePath(), option);
		// LruCache does not accept null values
		if(bitmap==null)
			return;
		// put replaces any value already stored under the key, so no prior remove is needed here.
		lruCache.put(key, bitmap);
	}

	@Override
	public Bitmap getBitmap(String key) {
		return lruCache.get(key);
	}
	
	@Override
	public void clear() {
		lruCache.evictAll();
	}
	
	public void removeKey(String key) {
		if(containsKey(key))
			lruCache.remove(key);
	}

	/**
	 * Uses get, which also marks the entry as recently used. A recycled bitmap counts as missing.
	 */
	public boolean containsKey(String key) {
		Bitmap bmp = lruCache.get(key);
		if(bmp!=null){
			if(bmp.isRecycled() == false)
				return true;
			else
				return false;
		}else
			return false;
	}
	
	
}
