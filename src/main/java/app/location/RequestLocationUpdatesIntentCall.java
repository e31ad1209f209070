package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.m_2;
import com.google.android.gms.location.LocationRequest;

import remote.RemoteCall;
import tasks.TaskCompletionSource;

/**
 * Remote call that requests location updates for request, delivered to intent. The registration
 * outcome is reported through the transport task source.
 */
public final class RequestLocationUpdatesIntentCall implements RemoteCall {

    public final PendingIntent intent;
    public final LocationRequest request;

    public RequestLocationUpdatesIntentCall(PendingIntent intent, LocationRequest request) {
        this.intent = intent;
        this.request = request;
    }

    @Override
    public final void accept(Object service, Object transport) throws RemoteException {
        PendingIntent intent = this.intent;
        LocationRequest request = this.request;
        Api api = LocationServices.API;

        ((m_2) service).k0(intent, request, (TaskCompletionSource) transport);
    }

}
