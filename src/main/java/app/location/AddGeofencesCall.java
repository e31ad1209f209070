/*
 * Carries a geofencing request and the PendingIntent paired with it, and when the remote call runs
 * forwards both, with the transport cast to TaskCompletionSource, to zzq on the zzda service.
 * GeofencingClient.addGeofences builds one per call.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzda;
import com.google.android.gms.location.GeofencingRequest;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class AddGeofencesCall implements RemoteCall {

    public final PendingIntent intent;
    public final GeofencingRequest request;

    public AddGeofencesCall(GeofencingRequest request, PendingIntent intent) {
        this.request = request;
        this.intent = intent;
    }

    @Override
    public final void accept(Object service, Object transport) throws RemoteException {
        ((zzda) service).zzq(this.request, this.intent, (TaskCompletionSource) transport);
    }

}
