package app.futures;

import androidx.annotation.RestrictTo;
import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import androidx.annotation.Nullable;

/**
 * A class that can be used to create simple futures, which can be directly returned from your
 * listenable future-based APIs, and manually completed later via {@link #set(Object)} or
 * {@link #setException(Throwable)}.
 *
 * @param <V> The generic type to apply to this future.
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class ResolvableFuture<V> extends AbstractResolvableFuture<V> {
    /** 
     * Creates a new {@link ResolvableFuture} that can be directly returned by your APIs as a
     * {@link ListenableFuture}.
     *
     * @param <V> The generic type to apply to the created future.
     * @return A new ResolvableFuture for your API to return.
     */
    public static <V> ResolvableFuture<V> create() {
        return new ResolvableFuture<>();
    }

    /**
     * Private so instances come only from create().
     */
    private ResolvableFuture() { }

    /**
     * These overrides make completion public; each returns false when the future was already
     * completed or cancelled.
     */
    @Override
    public boolean set(@Nullable V value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends V> future) {
        // The result then follows the given future's outcome.
        return super.setFuture(future);
    }
}
