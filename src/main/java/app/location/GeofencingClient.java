/*
 * Task-based geofencing client bound to LocationServices.API with no API options and default
 * settings. Each method wraps its arguments in a RemoteCall, builds a TaskApiCall typed for the
 * zzda service with a method key, and submits it through doWrite, returning the resulting Task.
 * Both removal variants share key 2425, while adding uses 2424.
 */
package app.location;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.location.zzda;
import com.google.android.gms.location.GeofencingRequest;

import com.google.android.gms.tasks.Task;

import java.util.List;

public final class GeofencingClient extends GoogleApi<Api.ApiOptions.NoOptions> implements com.google.android.gms.location.GeofencingClient {
    public static final int m = 0;

    /**
     * The Activity and Context constructors differ only in the first argument passed to GoogleApi.
     */
    public GeofencingClient(@NonNull Activity activity) {
        super(activity, LocationServices.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public GeofencingClient(@NonNull Context context) {
        super(context, LocationServices.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<Void> removeGeofences(PendingIntent intent) {
        return doWrite(
                TaskApiCall.<zzda, Void>builder()
                        .run(new RemoveGeofencesByIntentCall(intent))
                        .setMethodKey(2425)
                        .build()
        );
    }

    @Override
    public final Task<Void> removeGeofences(List<String> list) {
        return doWrite(
                TaskApiCall.<zzda, Void>builder()
                        .run(new RemoveGeofencesByIdsCall(list))
                        .setMethodKey(2425)
                        .build()
        );
    }

    @Override
    public final Task<Void> addGeofences(GeofencingRequest request, PendingIntent intent) {
        // The request is not sent as given. zza receives this client's context attribution tag,
        // and the request it returns, not the original, is what AddGeofencesCall carries.
        GeofencingRequest newRequest = request.zza(getContextAttributionTag());

        return doWrite(

                TaskApiCall.<zzda, Void>builder()
                        .run(new AddGeofencesCall(newRequest, intent))
                        .setMethodKey(2424)
                        .build()
        );
    }
}
