package app.gms;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import androidx.annotation.NonNull;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Result;

/**
 * {@link ResultCallbacks} that start the resolution of failures which have one, using the given
 * Activity and request code.
 */
public abstract class ResolvingResultCallbacks<R extends Result> extends ResultCallbacks<R> {
    private final Activity activity;
    private final int requestCode;

    protected ResolvingResultCallbacks(@NonNull Activity activity, int requestCode) {
        this.activity = Preconditions.checkNotNull(activity, "Activity must not be null");
        this.requestCode = requestCode;
    }

    /**
     * Called when a failure has no resolution or starting its resolution failed.
     */
    public abstract void onUnresolvableFailure(@NonNull Status status);

    @KeepForSdk
    @Override
    public final void onFailure(@NonNull Status status) {
        // Only a status with a resolution is sent to the Activity. Any other failure goes straight
        // to onUnresolvableFailure.
        if (status.hasResolution()) {
            try {
                // If the resolution starts, neither callback runs. The outcome then reaches the
                // Activity's onActivityResult with requestCode.
                status.startResolutionForResult(this.activity, this.requestCode);
            } catch (IntentSender.SendIntentException e) {
                // Failing to start the resolution reports a new INTERNAL_ERROR status, not the
                // original status.
                onUnresolvableFailure(new Status(CommonStatusCodes.INTERNAL_ERROR));
            }
        } else {
            onUnresolvableFailure(status);
        }
    }

    @Override
    public abstract void onSuccess(@NonNull R result);
}
