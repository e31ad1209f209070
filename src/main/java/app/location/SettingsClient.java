/*
 * Task-based settings client bound to LocationServices.API with no API options and default
 * settings. It implements SettingsApi through a single method, checkLocationSettings. That method
 * wraps the request in an e_2 call, builds a TaskApiCall with method key 2426 and no type
 * arguments, and passes it to O, returning the Task it yields. The request is stored unchanged,
 * unlike GeofencingClient.addGeofences, which rewrites its request with an attribution tag first.
 */
package app.location;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.internal.location.e_2;
import com.google.android.gms.location.LocationSettingsRequest;

import locationapi.LocationSettingsResult;
import locationapi.SettingsApi;
import tasks.Task;

public final class SettingsClient extends GoogleApi implements SettingsApi {
    public static final int m = 0;

    public SettingsClient(@NonNull Activity activity) {
        super(activity, LocationServices.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    public SettingsClient(@NonNull Context context) {
        super(context, LocationServices.API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
    }

    @Override
    public final Task<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest request) {
        return O(

                TaskApiCall.builder()
                        .run(new e_2(request))
                        .setMethodKey(2426)
                        .build()
        );
    }
}
