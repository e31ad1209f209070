package app.gms;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.Result;

/**
 * A pending result holding a fixed result that is also returned as its failed result.
 */
final class ImmediateResultFuture<R extends Result> extends BasePendingResult<R> {
    private final Result result;

    public ImmediateResultFuture(GoogleApiClient client, Result result) {
        super(client);
        this.result = result;
    }

    @Override
    protected final R createFailedResult(Status status) {
        // Every status code yields the same held result; the status argument is ignored.
        return (R) this.result;
    }
}
