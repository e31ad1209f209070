/*
 * Holds a mock-mode flag, and when run passes it with the transport as a TaskCompletionSource to
 * zzA on the service. The flag is fixed at construction, so enabling and disabling need separate
 * instances.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzda;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetMockModeCall implements RemoteCall {

    public final boolean enabled;

    public SetMockModeCall(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object service, Object transport) throws RemoteException {
        ((zzda) service).zzA(this.enabled, (TaskCompletionSource) transport);
    }
}
