/*
 * Holds a PendingIntent, and when the remote call runs forwards it, with the transport cast to
 * TaskCompletionSource, to zzx on the service. GeofencingClient.removeGeofences(PendingIntent)
 * creates one per call.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzda;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveGeofencesByIntentCall implements RemoteCall {

    public final PendingIntent intent;

    public RemoveGeofencesByIntentCall(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public final void accept(Object service, Object transport) throws RemoteException {
        ((zzda) service).zzx(this.intent, (TaskCompletionSource) transport);
    }
}
