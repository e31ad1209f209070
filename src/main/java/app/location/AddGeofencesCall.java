package app.location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.internal.location.m_2;
import com.google.android.gms.location.GeofencingRequest;

import remote.RemoteCall;
import tasks.TaskCompletionSource;

/**
 * Remote call that adds the geofences in request, tied to intent. Its outcome goes to the task
 * source passed as transport.
 */
public final class AddGeofencesCall implements RemoteCall {

    public final PendingIntent intent;
    public final GeofencingRequest request;

    public AddGeofencesCall(GeofencingRequest request, PendingIntent intent) {
        this.request = request;
        this.intent = intent;
    }

    @Override
    public final void accept(Object service, Object transport) throws RemoteException {
        GeofencingRequest request = this.request;
        PendingIntent intent = this.intent;

        ((m_2) service).e0(request, intent, (TaskCompletionSource) transport);
    }

}
