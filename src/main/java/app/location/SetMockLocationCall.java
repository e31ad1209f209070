/*
 * Holds a Location, and when run hands it, with the transport cast to TaskCompletionSource, to zzz
 * on the service. If either argument has another type, the cast throws ClassCastException.
 */
package app.location;

import android.location.Location;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzda;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetMockLocationCall implements RemoteCall {

    public final Location location;

    public SetMockLocationCall(Location location) {
        this.location = location;
    }

    @Override
    public final void accept(Object service, Object transport) throws RemoteException {
        ((zzda) service).zzz(this.location, (TaskCompletionSource) transport);
    }
}
