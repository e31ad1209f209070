package app.gms;

import com.google.android.gms.common.api.Result;

/**
 * A token used to retrieve the result of a specifc operation in a batch. The token may be obtained
 * when an operation is added to a batch via {@link BatchPendingResult.Builder#add}.
 */
public final class BatchResultToken<R extends Result> {
    protected final int index;

    BatchResultToken(int index) {
        // The zero-based position in the builder's list at the time of the add.
        this.index = index;
    }
}
