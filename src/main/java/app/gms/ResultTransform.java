package app.gms;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zacp;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.PendingResult;

import androidx.annotation.WorkerThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A transformation from one type of result into another.
 */
public abstract class ResultTransform<R extends Result, S extends Result> {
    /**
     * Maps a status; returns it unchanged unless overridden.
     */
    @NonNull
    public Status mapStatus(@NonNull Status status) {
        // The status is returned unchanged unless a subclass overrides this method.
        return status;
    }

    /**
     * Transforms one kind of result into another kind of result.
     *
     * @param result The result to transform.
     * @return The transformed pending result.
     */
    @WorkerThread
    @Nullable
    public abstract PendingResult<S> transform(@NonNull R result);

    /**
     * Final, so subclasses cannot change how a failed result is built from a status.
     */
    @NonNull
    public final PendingResult<S> createFailedResult(@NonNull Status status) {
        return new zacp<>(status);
    }
}
