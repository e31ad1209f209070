package app.transport;

import androidx.annotation.Nullable;

/**
 * Failure callback to indicate that an error has occured.
 */
public interface FailureCallback {

    /**
     * The exception may be null, so handlers cannot count on getting a cause.
     */
    void onError(@Nullable Exception ex);
}
