/*
 * Pairs a required Status with a boolean flag. Two instances are equal when both the status and
 * the flag match, and the hash is built from the same two fields.
 */
package app.gms;

import com.google.android.gms.common.api.Status;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ShowFirstParty;
import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.api.Result;

/** A {@link Result} carrying a status and a boolean flag. */
public class FlaggedResult implements Result {
    private final Status status;
    private final boolean flag;

    @KeepForSdk
    @ShowFirstParty
    public FlaggedResult(@NonNull Status status, boolean flag) {
        // A null status is rejected here, so equals and hashCode can use it without null checks.
        this.status = Preconditions.checkNotNull(status, "Status must not be null");
        this.flag = flag;
    }

    public boolean isFlagged() {
        return this.flag;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        // Subclasses also pass this check, and because equals and hashCode are final they are
        // compared by the same two fields.
        if (!(obj instanceof FlaggedResult)) {
            return false;
        }
        FlaggedResult flaggedResult = (FlaggedResult) obj;
        return this.status.equals(flaggedResult.status) && this.flag == flaggedResult.flag;
    }

    @Override
    @NonNull
    public Status getStatus() {
        return this.status;
    }

    @Override
    public final int hashCode() {
        // Example: a status hashing to 0 with the flag set gives (0 + 527) * 31 + 1 = 16338.
        return ((this.status.hashCode() + 527) * 31) + (this.flag ? 1 : 0);
    }
}
