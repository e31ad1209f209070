/*
 * Holds the geofence ids to drop, and when run passes the list, with the transport as a
 * TaskCompletionSource, to zzy on the service. The raw List reference is kept as given, and no
 * element type is enforced.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzda;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class RemoveGeofencesByIdsCall implements RemoteCall {

    public final List geofenceIds;

    public RemoveGeofencesByIdsCall(List geofenceIds) {
        this.geofenceIds = geofenceIds;
    }

    @Override
    public final void accept(Object service, Object transport) throws RemoteException {
        ((zzda) service).zzy(this.geofenceIds, (TaskCompletionSource) transport);
    }

}
