/*
 * Combines several pending results into one that completes after all of them have reported.
 * Builder.add records each result and returns a token holding its list position. build passes the
 * list to the constructor, which registers a BatchCallback on every result. Those callbacks share
 * the lock, counter and flags below through the static accessors, and the last one to report sets
 * the combined BatchResult.
 */
package app.gms;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.PendingResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/** A {@link PendingResult} that wraps the results of a batch of {@link PendingResult}s. */
public final class BatchPendingResult extends BasePendingResult<BatchResult> {
    /**
     * Guards remaining, canceled and failed, which every BatchCallback updates while holding it.
     */
    private final Object lock = new Object();
    /**
     * Number of contained results that have not yet reported; it starts at the list size.
     */
    private int remaining;
    private boolean canceled;
    private boolean failed;
    private final PendingResult[] results;

    private BatchPendingResult(List<PendingResult<? extends Result>> list, GoogleApiClient client) {
        super(client);
        // The array length and the counter both come from the list size, so every token index from
        // the builder is a valid array position.
        this.results = new PendingResult[remaining = list.size()];

        if (!list.isEmpty()) {
            int i = 0;
            for (i = 0; i < list.size(); i++) {
                PendingResult pendingResult = list.get(i);
                this.results[i] = pendingResult;
                // Each contained result must override addStatusListener, because the base
                // PendingResult throws UnsupportedOperationException from it.
                pendingResult.addStatusListener(new BatchCallback(this));
            }
        } else {
            // With an empty list no callback would ever fire, so the batch completes here with
            // success and an empty array.
            setResult(new BatchResult(Status.RESULT_SUCCESS, this.results));
        }
    }

    // Accessors used by BatchCallback. The boolean setters always store true.
    static void setCanceled(BatchPendingResult batch, boolean value) {
        batch.canceled = true;
    }

    static void setRemaining(BatchPendingResult batch, int remaining) {
        batch.remaining = remaining;
    }

    // Cancels only the batch itself, without canceling the contained results.
    static void cancelSelf(BatchPendingResult batch) {
        batch.superCancel();
    }

    static boolean hasFailed(BatchPendingResult batch) {
        return batch.failed;
    }

    static boolean isCanceled(BatchPendingResult batch) {
        return batch.canceled;
    }

    static PendingResult[] getResults(BatchPendingResult batch) {
        return batch.results;
    }

    static int getRemaining(BatchPendingResult batch) {
        return batch.remaining;
    }

    static Object getLock(BatchPendingResult batch) {
        return batch.lock;
    }

    static void setFailed(BatchPendingResult batch, boolean value) {
        batch.failed = true;
    }

    @Override
    @NonNull
    public final BatchResult createFailedResult(@NonNull Status status) {
        // A failed batch still carries every contained result, so tokens can still be used to read
        // them.
        return new BatchResult(status, this.results);
    }

    @Override
    public final void cancel() {
        // The batch is canceled first, so the callbacks fired by canceling each contained result
        // see it canceled and return early.
        super.cancel();
        for (PendingResult pendingResult : this.results) {
            pendingResult.cancel();
        }
    }

    public static final class Builder {
        private GoogleApiClient client;
        private List<PendingResult<? extends Result>> results = new ArrayList<>();

        public Builder(@NonNull GoogleApiClient client) {
            this.client = client;
        }

        @NonNull
        public final <R extends Result> BatchResultToken<R> add(@NonNull PendingResult<R> pendingResult) {
            // The index is the list size before adding, so the first result gets 0 and the second
            // gets 1.
            BatchResultToken<R> batchResultToken = new BatchResultToken<>(this.results.size());
            this.results.add(pendingResult);
            return batchResultToken;
        }

        @NonNull
        public final BatchPendingResult build() {
            return new BatchPendingResult(this.results, this.client);
        }
    }

    private void superCancel() {
        super.cancel();
    }

}
