package app.gms;

import com.google.android.gms.common.api.Status;

import android.util.Log;
import androidx.annotation.NonNull;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Result;

/**
 * A {@link ResultListener} that calls {@link #onSuccess} for successful results and
 * {@link #onFailure} otherwise; failed results that are {@link Releasable} are released.
 */
public abstract class ResultCallbacks<R extends Result> implements ResultListener<R> {

    /** Called with a successful result. */
    public abstract void onSuccess(@NonNull R result);

    /** Called with the status of a failed result. */
    public abstract void onFailure(@NonNull Status status);

    @Override
    @KeepForSdk
    public final void onResult(@NonNull R result) {

        Status status = result.getStatus();
        // Successful results go to onSuccess as they are and are not released here.
        if (status.isSuccess()) {
            onSuccess(result);
        } else {

            // onFailure runs before release, and it gets only the status, not the result.
            onFailure(status);

            if (result instanceof Releasable) {
                // A RuntimeException from release is caught, so onResult does not throw after
                // onFailure has run.
                try {
                    ((Releasable) result).release();
                } catch (RuntimeException e) {
                    String valueOf = String.valueOf(result);
                    StringBuilder stringBuilder =
                            new StringBuilder(String.valueOf(valueOf).length() + 35);
                    stringBuilder.append("Unable to release ");
                    stringBuilder.append(valueOf);
                    Log.w("ResultCallbacks", stringBuilder.toString(), e);
                }
            }
        }
    }
}
