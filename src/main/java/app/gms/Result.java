package app.gms;

import com.google.android.gms.common.api.Status;

import androidx.annotation.NonNull;

/**
 * Result of an API call.
 */
public interface Result {

    /** Returns the status of the operation. */
    @NonNull
    Status getStatus();
}
