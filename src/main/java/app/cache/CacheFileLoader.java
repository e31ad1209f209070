/*
 * Looks up a file in the DiskCache given at construction and decodes it at the requested width and
 * height, returning null on a cache miss or a failed decode.
 */
package app.cache;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.ResourceDecoder;

class CacheFileLoader {
    private static final String TAG = "CacheLoader";
    private final DiskCache diskCache;

    public CacheFileLoader(DiskCache diskCache) {
        this.diskCache = diskCache;
    }

    public <Z> Resource<Z> load(Key key, ResourceDecoder<File, Z> decoder, int width, int height) {
        File file = diskCache.get(key);
        if (file == null) {
            return null;
        }

        Resource<Z> result = null;
        try {
            result = decoder.decode(file, width, height);
        } catch (IOException e) {
            Log.isLoggable(TAG, Log.DEBUG);
        }
        // Null here covers both a decoder that threw IOException and one that returned null, so
        // either failure removes the key.
        if (result == null) {
            Log.isLoggable(TAG, Log.DEBUG);
            // The cached file could not be decoded, so drop it from the cache.
            diskCache.delete(key);
        }
        return result;
    }
}
