package app.gms;

import com.google.android.gms.common.api.Status;

import androidx.annotation.NonNull;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Result;

import java.util.concurrent.TimeUnit;

/**
 * A PendingResult represents the result of an operation that may not have completed yet.
 */
public abstract class PendingResult<R extends Result> {
    /**
     * Waits for the result.
     *
     * @return The result.
     */
    @NonNull
    public abstract R await();

    /**
     * Waits for the result for at most the given time.
     *
     * @param time The maximum time to wait.
     * @return The result.
     */
    @NonNull
    public abstract R await(long time, @NonNull TimeUnit units);

    /** Attempts to cancel the requested operation. */
    public abstract void cancel();

    /** Returns {@code true} if this result was canceled. */
    public abstract boolean isCanceled();

    /** Sets a callback to be run when the result is available. */
    public abstract void setResultCallback(@NonNull ResultListener<? super R> callback);

    /** Sets a callback to be run when the result is available, waiting at most the given time. */
    public abstract void setResultCallback(
            @NonNull ResultListener<? super R> callback, long time, @NonNull TimeUnit units);

    /**
     * Chains a transformation onto this result. Not supported by this base class.
     */
    @NonNull
    public <S extends Result> TransformablePendingResult<S> then(
            @NonNull ResultTransform<? super R, ? extends S> transform) {
        // Subclasses that support chaining must override this method; the base version always
        // throws.
        throw new UnsupportedOperationException();
    }

    /**
     * A callback that receives only the {@link Status} of the operation.
     */
    @KeepForSdk
    public interface StatusCallback {
        @KeepForSdk
        void onStatus(@NonNull Status status);
    }

    /**
     * Adds a callback for the status of this result. Not supported by this base class.
     */
    @KeepForSdk
    public void addStatusCallback(@NonNull StatusCallback callback) {
        // The base version always throws. BatchPendingResult calls this on every contained result,
        // so each one must override it.
        throw new UnsupportedOperationException();
    }
}
