/*
 * Implements the older GeofencingApi on a GoogleApiClient. Each method packs its arguments into an
 * operation object and returns what client.m yields for it. The list-based addGeofences first
 * builds a GeofencingRequest from the list, then takes the same path as the request-based
 * overload.
 */
package app.location;

import android.app.PendingIntent;

import app.gms.PendingResult;

import locationapi.Geofence;
import locationapi.GeofencingApi;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.a_2;
import com.google.android.gms.location.GeofencingRequest;

import tasks.TaskCompletionSource;

import java.util.List;

public final class GeofencingApiImpl implements GeofencingApi {
    /**
     * Same pattern as FusedLocationApiImpl.newResultTask, except that the listener passed to f is
     * a GeofencingTaskCompleteListener for holder.
     */
    static TaskCompletionSource newResultTask(a_2.b_2 holder) {
        TaskCompletionSource task = new TaskCompletionSource();
        task.getTask().f(new GeofencingTaskCompleteListener(holder));
        return task;
    }

    @Override
    @Deprecated
    public final PendingResult<Status> addGeofences(GoogleApiClient client, List<Geofence> geofences, PendingIntent pendingIntent) {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
        builder.addGeofences(geofences);
        // This overload always uses 5 as the initial trigger. Callers who need another value use
        // the GeofencingRequest overload.
        builder.setInitialTrigger(5);

        GeofencingRequest request = builder.build();

        return client.m(new AddGeofencesIntentOperation(this, client, request, pendingIntent));
    }

    @Override
    public final PendingResult<Status> removeGeofences(GoogleApiClient client, PendingIntent pendingIntent) {
        return client.m(new RemoveGeofencesByIntentOperation(this, client, pendingIntent));
    }

    @Override
    public final PendingResult<Status> addGeofences(GoogleApiClient client, GeofencingRequest request, PendingIntent pendingIntent) {
        return client.m(new AddGeofencesIntentOperation(this, client, request, pendingIntent));
    }

    @Override
    public final PendingResult<Status> removeGeofences(GoogleApiClient client, List<String> list) {
        return client.m(new RemoveGeofencesByIdsOperation(this, client, list));
    }
}
