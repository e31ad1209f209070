package app.work;

import androidx.annotation.RestrictTo;
import androidx.work.WorkRequest;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * An operation that represents enqueued {@link WorkRequest}s.
 */
public abstract class WorkOperation {

    // There are no concrete subclasses allowed outside this library.
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    protected WorkOperation() {}

    /**
     * Returns the {@link ListenableFuture} for this work operation.
     *
     * @return The {@link ListenableFuture} that tracks this work operation
     */
    @NonNull
    public abstract ListenableFuture<Void> getResult();

    /**
     * Enqueues another work request by wrapping it in a single-element list.
     *
     * @param work A {@link WorkRequest} to enqueue
     * @return A {@link WorkOperation} for this request.
     */
    @NonNull
    public final WorkOperation enqueue(@NonNull WorkRequest work) {
        // Collections.singletonList is fixed-size and immutable, so enqueueAll implementations
        // must not add to or remove from the list they receive.
        return enqueueAll(Collections.singletonList(work));
    }

    /**
     * Enqueues a {@link List} of work requests.
     *
     * @param works A {@link List} of {@link WorkRequest}s to enqueue
     * @return A {@link WorkOperation} for this request.
     */
    @NonNull
    public abstract WorkOperation enqueueAll(@NonNull List<WorkRequest> works);

    /**
     * Combines multiple {@link WorkOperation}s into a single {@link WorkOperation}.
     *
     * @param operations The {@link List} of {@link WorkOperation}s to combine.
     * @return The combined {@link WorkOperation}.
     */
    @NonNull
    public static WorkOperation combine(@NonNull List<WorkOperation> operations) {
        // An empty list throws IndexOutOfBoundsException here. Otherwise the first operation's
        // combineInternal combines the whole list, and that list still contains the first
        // operation.
        return operations.get(0).combineInternal(operations);
    }

    /**
     * Combines the given {@link WorkOperation}s; {@link #combine} invokes this on the first item
     * of <code>operations</code>.
     */
    @NonNull
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    protected abstract WorkOperation combineInternal(@NonNull List<WorkOperation> operations);
}
