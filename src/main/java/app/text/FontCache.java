/*
 * Loads typefaces from the app's assets under the fonts/ folder and caches each one by its asset
 * path, so a repeated request returns the same Typeface object. The regular and bold loaders only
 * prefix the folder before handing off to the common loader. findFontPath reverses the cache
 * lookup to get a path back from a typeface.
 */
package app.text;

import android.content.Context;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class FontCache {
    private static final String fontDir = "fonts/";
    private static final String assetFontDir = fontDir;
    public static final String regularFontFile = "Raleway-Regular.ttf";
    public static final String boldFontFile = "Raleway-Bold.ttf";
    private static FontCache instance;

    private @NonNull String resolveRegularPath(@NonNull String regularFontFile){
        return assetFontDir + regularFontFile;
    }

    private @NonNull String resolveBoldPath(@NonNull String boldFontFile){
        return assetFontDir + boldFontFile;
    }

    public static FontCache getInstance(){
        // Created on the first call and reused after that.
        if(instance == null) instance = new FontCache();
        return instance;
    }
    private Map<String, Typeface> typefaceCache = new HashMap<>();

    public @NonNull Typeface loadRegular(@NonNull Context context, @NonNull String regularFontFile){
        return loadTypeface(context, resolveRegularPath(regularFontFile));
    }

    public @NonNull String getRegularPath(){
        return resolveRegularPath(regularFontFile);
    }

    public @NonNull Typeface loadBold(@NonNull Context context, @NonNull String boldFontFile){
        return loadTypeface(context, resolveBoldPath(boldFontFile));
    }

    public @NonNull Typeface loadTypeface(@NonNull Context context, @NonNull String fileName){  // fileName is an asset path, e.g. fonts/xxx.ttf
        if(typefaceCache.containsKey(fileName)){
            return typefaceCache.get(fileName);
        }
        Typeface typeface;
        // An empty path or a failed asset load falls back to Typeface.DEFAULT, and that fallback
        // is cached too, so a missing font is not tried again.
        if(fileName.isEmpty()
            || ((typeface = createFromAssetOrNull(context, fileName)) == null)){
            typeface = Typeface.DEFAULT;
        }
        typefaceCache.put(fileName, typeface);
        return typeface;
    }

    private static Typeface createFromAssetOrNull(@NonNull Context context, @NonNull String fileName){
        try {
            return Typeface.createFromAsset(context.getAssets(), fileName);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Returns the first cached path whose typeface equals the argument, or an empty string if
     * there is none; several failed paths may all map to Typeface.DEFAULT.
     */
    public @NonNull String findFontPath(@NonNull Typeface typeface){
        for(Map.Entry<String, Typeface> entry : typefaceCache.entrySet()){
            if(entry.getValue().equals(typeface)){
                return entry.getKey();
            }
        }
        return "";
    }
}
