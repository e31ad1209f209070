package app.gms;

import com.google.android.gms.common.api.Result;

import androidx.annotation.NonNull;

/** A {@link PendingResult} whose result can be checked for and read directly. */
public abstract class ResultFuture<R extends Result> extends PendingResult<R> {

    /**
     * Returns true if the {@link ResultFuture} is ready.
     *
     * @return whether the result is ready.
     */
    public abstract boolean isReady();

    /**
     * Takes no timeout, unlike await; check isReady before reading.
     */
    @NonNull
    public abstract R getResult();
}
