package app.gms;

import com.google.android.gms.common.api.Result;

import androidx.annotation.NonNull;

/**
 * Receives the result of a {@link PendingResult}.
 */
public interface ResultListener<R extends Result> {

    /**
     * Receives the completed result; ResultCallbacks splits it by status.
     */
    void onResult(@NonNull R result);
}
