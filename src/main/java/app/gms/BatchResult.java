/*
 * Holds the batch's combined status and its contained results, which are read back through the
 * tokens that Builder.add returned.
 */
package app.gms;

import com.google.android.gms.common.api.Status;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.PendingResult;

import java.util.concurrent.TimeUnit;

/** The result of the {@link BatchPendingResult}. */
public final class BatchResult implements Result {
    private final Status status;
    private final PendingResult[] results;

    BatchResult(Status status, PendingResult[] results) {
        this.status = status;
        this.results = results;
    }

    @Override
    @NonNull
    public final Status getStatus() {
        return this.status;
    }

    @NonNull
    public final <R extends Result> R get(@NonNull BatchResultToken<R> token) {
        // Throws IllegalArgumentException when the index is past the end, for example a token
        // taken from a larger batch.
        Preconditions.checkArgument(token.index < this.results.length, "The result token does not belong to this batch");
        // A zero timeout reads the contained result without waiting for it.
        return (R) this.results[token.index].await(0L, TimeUnit.MILLISECONDS);
    }
}
