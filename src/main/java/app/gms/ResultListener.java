package app.gms;

import app.annotation.NonNull;

/**
 * Receives the result of a {@link PendingResult}.
 */
public interface ResultListener<R extends Result> {

    /**
     * Receives the completed result; ResultCallbacks splits it by status.
     */
    void onResult(@NonNull R result);
}
