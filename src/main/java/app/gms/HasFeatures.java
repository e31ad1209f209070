package app.gms;

import com.google.android.gms.common.Feature;

import androidx.annotation.NonNull;
import com.google.android.gms.common.annotation.KeepForSdk;

/** Provides the {@link Feature}s of a class. */
public interface HasFeatures {
    /**
     * Implementations must return an array, never null, as the annotation requires.
     */
    @KeepForSdk
    @NonNull
    Feature[] getFeatures();
}
