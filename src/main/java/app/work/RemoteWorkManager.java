package app.work;

import android.content.Context;

import androidx.annotation.RestrictTo;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkInfo;
import androidx.work.c_2;
import androidx.work.d_2;
import androidx.work.e_2;
import androidx.work.f_2;

import app.annotation.NonNull;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.record.WorkRecord;

import app.concurrent.ListenableFuture;

import app.impl.WorkManagerImpl;

/**
 * A WorkManager that is able to communicate with a separate remote process.
 */
public abstract class RemoteWorkManager {

    // Prevent developers from sub-classing.
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    protected RemoteWorkManager() {}

    /**
     * Retrieves an instance of {@link RemoteWorkManager}.
     *
     * @param context The non-null {@link Context}
     * @return The {@link RemoteWorkManager}.
     * @throws IllegalStateException if no {@link RemoteWorkManager} is available
     */
    @NonNull
    public static RemoteWorkManager getInstance(@NonNull Context context) {
        // A null remote manager from WorkManagerImpl becomes an IllegalStateException, so this
        // method never returns null and callers need no null check.
        RemoteWorkManager instance = WorkManagerImpl.getInstance(context).getRemoteWorkManager();
        if (instance == null) {
            throw new IllegalStateException("Unable to initialize RemoteWorkManager");
        } else {
            return instance;
        }
    }

    /**
     * Enqueues a single {@link c_2} under a unique name by wrapping it in a single-element list
     * and calling {@link #enqueueUniqueWorkList(String, ExistingWorkPolicy, List)}.
     *
     * @param uniqueWorkName       A unique name for this work
     * @param existingWorkPolicy   An {@link ExistingWorkPolicy} for existing work with the same
     *                             unique name
     * @param work                 The {@link c_2} to enqueue
     * @return A {@link WorkOperation} for this request
     */
    @NonNull
    public final WorkOperation enqueueUniqueWork(@NonNull String uniqueWorkName,
                                                 @NonNull ExistingWorkPolicy existingWorkPolicy,
                                                 @NonNull c_2 work) {
        // The single-element list is immutable, so enqueueUniqueWorkList implementations must not
        // modify it. Because this method is final, subclasses implement only the list form, and
        // single and list requests take the same path.
        return enqueueUniqueWorkList(
                uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    /**
     * Enqueues a list of {@link c_2}s under a unique name.
     *
     * @param uniqueWorkName       A unique name for this work
     * @param existingWorkPolicy   An {@link ExistingWorkPolicy} for existing work with the same
     *                             unique name
     * @param work                 The {@link c_2}s to enqueue
     * @return A {@link WorkOperation} for this request
     */
    @NonNull
    public abstract WorkOperation enqueueUniqueWorkList(
            @NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy existingWorkPolicy,
            @NonNull List<c_2> work);

    /**
     * Enqueues a single {@link c_2} by wrapping it in a single-element list.
     *
     * @param work The {@link c_2} to enqueue.
     * @return A {@link WorkOperation} for this request
     */
    @NonNull
    public final WorkOperation enqueueWork(@NonNull c_2 work) {
        // The request is wrapped the same way as in enqueueUniqueWork, and the same rule applies:
        // the list passed on is fixed at one element and cannot be changed.
        return enqueueWorkList(Collections.singletonList(work));
    }

    /**
     * Enqueues a list of {@link c_2}s.
     *
     * @param works A {@link List} containing the {@link c_2}s to enqueue.
     * @return A {@link WorkOperation} for this request
     */
    @NonNull
    public abstract WorkOperation enqueueWorkList(@NonNull List<c_2> works);

    /**
     * Takes no arguments and returns a future that tracks the prune request.
     */
    @NonNull
    public abstract ListenableFuture<Void> pruneWork();

    /**
     * Cancels the work chain with the given unique name.
     *
     * @param uniqueWorkName The unique name associated with the work chain
     * @return A {@link ListenableFuture} for the cancellation.
     */
    @NonNull
    public abstract ListenableFuture<Void> cancelUniqueWork(@NonNull String uniqueWorkName);

    /**
     * Cancels all work with the given tag.
     *
     * @param tag The tag used by the work
     * @return A {@link ListenableFuture} for the cancellation.
     */
    @NonNull
    public abstract ListenableFuture<Void> cancelAllWorkByTag(@NonNull String tag);

    /**
     * Cancels work with a matching {@code id}.
     *
     * @param id The id of the work
     * @return A {@link ListenableFuture} for the cancellation.
     */
    @NonNull
    public abstract ListenableFuture<Void> cancelWorkById(@NonNull UUID id);

    /**
     * @param workSpec The {@link f_2} to enqueue or update
     * @return A {@link ListenableFuture} for the operation
     */
    @NonNull
    public abstract ListenableFuture<Void> updateWorkSpec(@NonNull f_2 workSpec);

    /**
     * @param workSpecs The list of {@link f_2}s to enqueue or update.
     * @return A {@link ListenableFuture} for the operation
     */
    @NonNull
    public abstract ListenableFuture<Void> updateWorkSpecs(@NonNull List<f_2> workSpecs);

    /**
     * Restricted to the library group, like the constructor, so only library code may pass a
     * WorkRecord through this manager.
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public abstract ListenableFuture<Void> updateWorkRecord(@NonNull WorkRecord workRecord);

    /**
     * Enqueues a piece of periodic work under a unique name.
     *
     * @param uniqueWorkName         The name that uniquely identifies this piece of work
     * @param existingPeriodicWorkPolicy The {@link ExistingPeriodicWorkPolicy} for existing work
     *                               with the same unique name
     * @param periodicWork           The {@link d_2} to enqueue
     * @return A {@link ListenableFuture} for the operation
     */
    @NonNull
    public abstract ListenableFuture<Void> enqueueUniquePeriodicWork(
            @NonNull String uniqueWorkName,
            @NonNull ExistingPeriodicWorkPolicy existingPeriodicWorkPolicy,
            @NonNull d_2 periodicWork);

    /**
     * Enqueues a single {@link c_2} under a unique name by wrapping it in a single-element list
     * and calling {@link #enqueueUniqueWorkListTask(String, ExistingWorkPolicy, List)}.
     *
     * @param uniqueWorkName       A unique name for this work
     * @param existingWorkPolicy   An {@link ExistingWorkPolicy} for existing work with the same
     *                             unique name
     * @param work                 The {@link c_2} to enqueue
     * @return A {@link ListenableFuture} for the operation
     */
    @NonNull
    public final ListenableFuture<Void> enqueueUniqueWorkTask(@NonNull String uniqueWorkName,
                                                              @NonNull ExistingWorkPolicy existingWorkPolicy,
                                                              @NonNull c_2 work) {
        // The request is wrapped as in enqueueUniqueWork but goes to the Task variant. That
        // variant returns a plain future instead of a WorkOperation, so the result cannot be
        // passed to WorkOperation.combine.
        return enqueueUniqueWorkListTask(
                uniqueWorkName, existingWorkPolicy, Collections.singletonList(work));
    }

    /**
     * Enqueues a list of {@link c_2}s under a unique name.
     *
     * @param uniqueWorkName       A unique name for this work
     * @param existingWorkPolicy   An {@link ExistingWorkPolicy} for existing work with the same
     *                             unique name
     * @param works                The {@link c_2}s to enqueue
     * @return A {@link ListenableFuture} for the operation
     */
    @NonNull
    public abstract ListenableFuture<Void> enqueueUniqueWorkListTask(
            @NonNull String uniqueWorkName,
            @NonNull ExistingWorkPolicy existingWorkPolicy,
            @NonNull List<c_2> works);

    /**
     * Gets the work info items matching the given {@link e_2}.
     *
     * @param request The {@link e_2} to use to look up matching work info
     * @return A {@link ListenableFuture} which is set to the {@link List} of
     * {@link androidx.work.WorkInfo} objects.
     */
    @NonNull
    public abstract ListenableFuture<List<WorkInfo>> getWorkInfos(@NonNull e_2 request);

    /**
     * Sets the progress of the work with the given ID.
     *
     * @param id The ID of the work
     * @param data The progress data
     * @return A {@link ListenableFuture} for the operation
     */
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    @NonNull
    public abstract ListenableFuture<Void> setProgress(@NonNull UUID id,
                                                       @NonNull androidx.work.b_2 data);
}
