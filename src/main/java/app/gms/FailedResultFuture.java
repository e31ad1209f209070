package app.gms;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.Result;

import androidx.annotation.Nullable;

/**
 * A pending result that is completed only through {@link #setResult}; creating failed results is
 * not supported.
 */
final class FailedResultFuture<R extends Result> extends BasePendingResult<R> {
    /**
     * A null client is accepted, as immediateFuture passes one.
     */
    public FailedResultFuture(@Nullable GoogleApiClient client) {
        super(client);
    }

    @Override
    protected final R createFailedResult(Status status) {
        // Always throws, so instances must be completed through setResult before a failed result
        // is needed.
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }
}
