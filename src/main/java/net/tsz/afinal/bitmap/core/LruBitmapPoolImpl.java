/*
 * Holds one process-wide LRU pool of bitmaps whose size is measured per bitmap rather than per
 * entry, and lends pooled bitmaps back as memory to decode into. getInstance builds the pool on
 * its first call, and get returns null until then. getBitmap walks the pool from least to most
 * recently used, takes out the first bitmap whose memory can hold the requested decode and returns
 * it.
 */
package net.tsz.afinal.bitmap.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

import net.tsz.afinal.bitmap.model.BitmapModel;
import net.tsz.afinal.utils.Utils;

public class LruBitmapPoolImpl {

    private LruBitmapPool pool;
    private static LruBitmapPoolImpl instance;

    private LruBitmapPoolImpl(int maxSize) {
        // Overriding sizeOf makes each entry count as the size Utils.getBitmapSize reports for its
        // bitmap, so maxSize is a budget over those sizes rather than an entry count.
        pool = new LruBitmapPool(maxSize) {
            @Override
            protected final int sizeOf(BitmapModel value) {
                return Utils.getBitmapSize(value.getBitmap());
            }
        };
    }

    /**
     * Only the first call's maxSize takes effect, and later calls return the existing instance
     * unchanged.
     */
    public static LruBitmapPoolImpl getInstance(int maxSize) {
        if (instance == null) {
            instance = new LruBitmapPoolImpl(maxSize);
        }
        return instance;
    }

    public static LruBitmapPoolImpl get() {
        return instance;
    }

    public LruBitmapPool getPool() {
        return pool;
    }

    public void put(String uri, BitmapModel bitmap) {
        pool.put(uri, bitmap);
    }

    public Bitmap getBitmap(BitmapFactory.Options params) {
        // Reuse is tried only for an unscaled decode when the pool is not empty, and in any other
        // case the method returns null.
        if (pool.getPool().size() > 0 && params.inSampleSize == 1) {
            LinkedHashMap<String, BitmapModel> weakReferenceMap = pool.getPool();
            // This locks the same map that LruBitmapPool synchronizes on, so puts, gets and trims
            // cannot interleave with the scan.
            synchronized (weakReferenceMap) {
                boolean isReusable;
                Bitmap outBitmap;
                for (Map.Entry<String, BitmapModel> entry : weakReferenceMap.entrySet()) {
                    outBitmap = entry.getValue().getBitmap();

                    if (outBitmap == null) {
                        continue;
                    }
                    // Before KitKat a candidate qualifies only if its width and height match the
                    // requested ones exactly.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        isReusable = outBitmap.getWidth() == params.outWidth && outBitmap.getHeight() == params.outHeight && params.inSampleSize == 1;
                    } else {
                        // From Android 4.4 (KitKat) onward we can re-use if the byte size of
                        // the new bitmap is smaller than the reusable bitmap candidate
                        // allocation byte count.
                        int width = params.outWidth / params.inSampleSize;
                        int height = params.outHeight / params.inSampleSize;
                        // For a 100x50 request against an ARGB_8888 candidate, 100*50*4 = 20000
                        // bytes are needed, and the candidate qualifies if its allocation holds at
                        // least that many; other configs leave byteCount at width*height.
                        int byteCount = width * height;
                        Bitmap.Config config = outBitmap.getConfig();
                        if (config == Bitmap.Config.ARGB_8888) {
                            byteCount *= 4;
                        } else if (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) {
                            byteCount *= 2;
                        } else if (config == Bitmap.Config.ALPHA_8) {
                            byteCount *= 1;
                        }
                        isReusable = byteCount <= outBitmap.getAllocationByteCount();
                    }
                    if (isReusable) {
                        // Removing the entry stops the pool from lending the same bitmap twice and
                        // takes its size off the running total, and the method returns at once, so
                        // the loop goes no further after the change.
                        remove(entry.getKey());
                        return outBitmap;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Calls trimToSize(-1), which removes every entry, including zero-sized ones, and counts each
     * removal as an eviction.
     */
    public void evictAll() {
        pool.evictAll();
    }

    public BitmapModel remove(String key) {
        return pool.remove(key);
    }

}
