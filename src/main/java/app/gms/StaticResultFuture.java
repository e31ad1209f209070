package app.gms;

import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.Result;

/**
 * A pending result on the main looper holding a fixed result; it can only create a failed result
 * with the same status code as that result.
 */
final class StaticResultFuture<R extends Result> extends BasePendingResult<R> {
    private final Result result;

    public StaticResultFuture(Result result) {
        // Always bound to the main looper; no client is taken.
        super(Looper.getMainLooper());
        this.result = result;
    }

    @Override
    protected final R createFailedResult(Status status) {
        // Only a status code equal to the held result's code returns that result. Any other code
        // throws.
        if (status.getStatusCode() == this.result.getStatus().getStatusCode()) {
            return (R)this.result;
        }
        throw new UnsupportedOperationException("Creating failed results is not supported");
    }
}
