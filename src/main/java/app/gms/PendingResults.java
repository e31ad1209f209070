package app.gms;

import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.internal.OptionalPendingResultImpl;
import com.google.android.gms.common.api.internal.StatusPendingResult;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;

/** Utility class for creating a {@link PendingResult} that has already been completed or canceled. */
public final class PendingResults {
    private PendingResults() {}

    /** Creates a {@link PendingResult} that is already canceled; the result must have status code 16. */
    @NonNull
    public static <R extends Result> PendingResult<R> canceledFuture(@NonNull R result) {
        // The checks run before anything is created, so a bad result fails fast.
        Preconditions.checkNotNull(result, "Result must not be null");
        Preconditions.checkArgument(
                result.getStatus().getStatusCode() == CommonStatusCodes.CANCELED,
                "Status code must be CommonStatusCodes.CANCELED");

        // The check above guarantees that this future's createFailedResult can return the given
        // result. StaticResultFuture throws for any other status code.
        StaticResultFuture<R> pendingResult = new StaticResultFuture<R>(result);
        pendingResult.cancel();
        return pendingResult;
    }

    /**
     * Creates a {@link PendingResult} completed with the given unsuccessful result that will
     * deliver its callbacks through <code>client</code>.
     */
    @KeepForSdk
    @NonNull
    public static <R extends Result> PendingResult<R> canceledFuture(
            @NonNull R result, @NonNull GoogleApiClient client) {
        Preconditions.checkNotNull(result, "Result must not be null");
        Preconditions.checkArgument(!result.getStatus().isSuccess(), "Status code must not be SUCCESS");

        // ImmediateResultFuture returns this same result as its failed result. The future is
        // completed right away, and callbacks go through client.
        BasePendingResult<R> pendingResult = new ImmediateResultFuture<R>(client, result);
        pendingResult.setResult(result);
        return pendingResult;
    }

    /** Creates a {@link OptionalPendingResult} that has already been completed with a result object. */
    @NonNull
    public static <R extends Result> OptionalPendingResult<R> immediateFuture(@NonNull R result) {
        Preconditions.checkNotNull(result, "Result must not be null");

        // FailedResultFuture cannot create failed results, so the result must be set here before
        // anything could ask for one.
        BasePendingResult<R> pendingResult = new FailedResultFuture<R>(null);
        pendingResult.setResult(result);
        return new OptionalPendingResultImpl<R>(pendingResult);
    }

    /**
     * Creates a {@link OptionalPendingResult} that has already been completed and will deliver its callbacks
     * through <code>client</code>.
     */
    @KeepForSdk
    @NonNull
    public static <R extends Result> OptionalPendingResult<R> immediateFuture(
            @NonNull R result, @NonNull GoogleApiClient client) {
        Preconditions.checkNotNull(result, "Result must not be null");

        // Same as the single-argument form, but callbacks go through client instead of a null
        // client.
        BasePendingResult<R> pendingResult = new FailedResultFuture<R>(client);
        pendingResult.setResult(result);
        return new OptionalPendingResultImpl<R>(pendingResult);
    }

    /** Creates and completes a simple {@link PendingResult}. */
    @NonNull
    public static PendingResult<Status> immediateStatusFuture(@NonNull Status status) {
        Preconditions.checkNotNull(status, "Result must not be null");

        // Bound to the main looper because no client is given.
        BasePendingResult<Status> statusPendingResult =
                new StatusPendingResult(Looper.getMainLooper());
        statusPendingResult.setResult(status);
        return statusPendingResult;
    }

    /** Creates and completes a simple {@link PendingResult}. */
    @KeepForSdk
    @NonNull
    public static PendingResult<Status> immediateStatusFuture(@NonNull Status status, @NonNull GoogleApiClient client) {
        Preconditions.checkNotNull(status, "Result must not be null");

        BasePendingResult<Status> statusPendingResult = new StatusPendingResult(client);
        statusPendingResult.setResult(status);
        return statusPendingResult;
    }

    /**
     * Creates a simple {@link PendingResult} of {@link Status} that is already canceled.
     */
    @NonNull
    public static PendingResult<Status> canceledStatusFuture() {
        // Canceled without calling setResult, so no status is given by the caller.
        StatusPendingResult pendingResult = new StatusPendingResult(Looper.getMainLooper());
        pendingResult.cancel();
        return pendingResult;
    }
}
