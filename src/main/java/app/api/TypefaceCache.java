/*
 * Loads fonts from the app's assets as Typeface objects and keeps each in a map keyed by asset
 * path, so each path is loaded at most once per cache instance. loadFont and loadFontAsset prefix
 * the name with "fonts/" and pass it to loadTypeface, which does the lookup, load and fallback.
 * getInstance lazily makes one shared instance, though the public constructor can still create
 * separate caches.
 */
package app.api;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class TypefaceCache {
    // region Constants

    private static final String fontDirectory = "fonts/";

    public static final String regularFontFile = "Raleway-Regular.ttf";

    public static final String boldFontFile = "Raleway-Bold.ttf";

    /**
     * Both directory constants are "fonts/", so loadFont and loadFontAsset build the same path for
     * a name and share one cache entry.
     */
    private static final String assetDirectory = "fonts/";

    // endregion

    // region Variables
    private Map<String, Typeface> fontCache;

    private static TypefaceCache instance = null;
    // endregion



    // region Constructors

    public TypefaceCache() {
        fontCache = new HashMap<String, Typeface>();
    }

    // endregion

    // region Helpers

    @NonNull
    private String assetPath(@NonNull String fileName) {
        return assetDirectory + fileName;
    }

    @NonNull
    private String fontAssetPath(@NonNull String fileName) {
        return fontDirectory + fileName;
    }

    public static TypefaceCache getInstance() {
        if (instance == null)
            instance = new TypefaceCache();
        return instance;
    }

    // endregion

    @NonNull
    public Typeface loadFont(@NonNull Context context, @NonNull String fileName) {
        return loadTypeface(context, assetPath(fileName));
    }

    @NonNull
    public String getDefaultFontPath() {
        return assetPath(regularFontFile);
    }

    @NonNull
    public Typeface loadFontAsset(@NonNull Context context, @NonNull String fileName) {
        return loadTypeface(context, fontAssetPath(fileName));
    }

    @NonNull
    public Typeface loadTypeface(@NonNull Context context, @NonNull String assetFontPath) {
        // A cached DEFAULT fallback is returned too, so a font that failed once is not retried by
        // this instance.
        if (fontCache.containsKey(assetFontPath)) {
            return fontCache.get(assetFontPath);
        }
        Typeface typeface = null;
        // An empty path skips the asset read and is cached as Typeface.DEFAULT.
        if (!assetFontPath.isEmpty()) {
            // A missing asset throws rather than returning null; it falls back to DEFAULT too.
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetFontPath);
            } catch (RuntimeException e) {
            }
        }
        if (typeface == null)
            typeface = Typeface.DEFAULT;
        fontCache.put(assetFontPath, typeface);
        return typeface;
    }

    @NonNull
    public String findFontPath(@NonNull Typeface typeface) {
        // Returns the first path in HashMap order whose typeface matches; failed loads all map to
        // DEFAULT, so DEFAULT may match any of them, and "" means no match.
        for (Map.Entry<String, Typeface> kv : fontCache.entrySet()) {
            if (kv.getValue().equals(typeface)) {
                return kv.getKey();
            }
        }
        return "";
    }
}
