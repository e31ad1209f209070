/*
 * Listens to one result in a batch. Under the batch's lock it records a cancellation or failure
 * and counts down the results still outstanding, and the last completion settles the whole batch.
 */
package app.gms;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.PendingResult;

final class BatchCallback implements PendingResult.StatusListener {
    final BatchPendingResult batch;

    BatchCallback(BatchPendingResult batch) {
        this.batch = batch;
    }

    @Override
    public final void onComplete(Status status) {
        synchronized (BatchPendingResult.getLock(batch)) {
            // Once the batch itself is canceled, later completions are ignored and the count is
            // left as it stands.
            if (batch.isCanceled()) {
                return;
            }
            if (status.isCanceled()) {
                BatchPendingResult.setCanceled(batch, true);
            } else if (!status.isSuccess()) {
                BatchPendingResult.setFailed(batch, true);
            }
            // Example: three results count down 3, 2, 1, 0, and only the call that reaches 0 goes
            // on to complete the batch.
            BatchPendingResult.setRemaining(batch, BatchPendingResult.getRemaining(batch) - 1);
            if (BatchPendingResult.getRemaining(batch) == 0) {
                // If any contained result was canceled, only the batch is canceled here, not the
                // other contained results.
                if (BatchPendingResult.isCanceled(batch)) {
                    BatchPendingResult.cancelSelf(batch);
                } else {
                    Status status2;
                    if (BatchPendingResult.hasFailed(batch)) {
                        // Any single failure gives the whole batch an ERROR status, even if all
                        // the other results succeeded.
                        status2 = new Status(CommonStatusCodes.ERROR);
                    } else {
                        status2 = Status.RESULT_SUCCESS;
                    }
                    batch.setResult(new BatchResult(status2, BatchPendingResult.getResults(batch)));
                }
            }
        }
    }

}
