/*
 * Holds a location request and a PendingIntent, and when run forwards both, with the transport as
 * a TaskCompletionSource, to zzw on the service. Watch the argument order: the constructor and zzw
 * both take the intent first, unlike AddGeofencesCall, which takes the request first.
 */
package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.location.zzda;
import com.google.android.gms.location.LocationRequest;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestLocationUpdatesIntentCall implements RemoteCall {

    public final PendingIntent intent;
    public final LocationRequest request;

    public RequestLocationUpdatesIntentCall(PendingIntent intent, LocationRequest request) {
        this.intent = intent;
        this.request = request;
    }

    @Override
    public final void accept(Object service, Object transport) throws RemoteException {
        ((zzda) service).zzw(this.intent, this.request, (TaskCompletionSource) transport);
    }

}
