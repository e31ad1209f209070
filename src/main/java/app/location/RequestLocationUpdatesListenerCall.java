/*
 * Holds a LocationUpdatesListener and a LocationRequest, and when run passes both with the
 * transport to i0 on the m_2 service. Unlike AddGeofencesCall and the similar calls here, it
 * implements remote.RemoteCall and casts to tasks.TaskCompletionSource, so it pairs with m_2
 * rather than zzda.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.location.m_2;
import com.google.android.gms.location.LocationRequest;

import remote.RemoteCall;
import tasks.TaskCompletionSource;

public final class RequestLocationUpdatesListenerCall implements RemoteCall {

    public final LocationUpdatesListener listener;
    public final LocationRequest request;

    public RequestLocationUpdatesListenerCall(LocationUpdatesListener listener, LocationRequest request) {
        this.listener = listener;
        this.request = request;
    }

    @Override
    public final void accept(Object service, Object transport) throws RemoteException {
        LocationUpdatesListener listener = this.listener;
        LocationRequest request = this.request;
        Api api = LocationServices.API;

        ((m_2) service).i0(listener, request, (TaskCompletionSource) transport);
    }
}
