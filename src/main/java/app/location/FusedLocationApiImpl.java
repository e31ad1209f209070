/*
 * Implements the fused location API on top of a GoogleApiClient. Most methods wrap their arguments
 * in an operation object and return whatever client.m gives back for it. The listener and callback
 * overloads first bind the listener to a Looper through a ListenerHolder. getLastLocation and
 * getLocationAvailability call the m_2 client directly instead, and each returns null rather than
 * throwing when that call fails.
 */
package app.location;

import android.app.PendingIntent;
import android.location.Location;
import android.os.Looper;
import android.os.RemoteException;

import androidx.annotation.RequiresPermission;

import app.gms.PendingResult;

import locationapi.FusedLocationProviderApi;
import locationapi.LocationCallback;
import locationapi.LocationListener;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.a_2;
import com.google.android.gms.internal.location.m_2;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;

import common.Preconditions;
import tasks.TaskCompletionSource;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class FusedLocationApiImpl implements FusedLocationProviderApi {
    /**
     * Returns a fresh completion source whose task already has a FusedLocationTaskCompleteListener
     * for holder passed to f before the caller can complete it.
     */
    static TaskCompletionSource newResultTask(a_2.b_2 holder) {
        TaskCompletionSource task = new TaskCompletionSource();
        task.getTask().f(new FusedLocationTaskCompleteListener(holder));
        return task;
    }

    @Override
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public final PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, PendingIntent callbackIntent) {
        return client.m(new RequestLocationUpdatesIntentOperation(this, client, callbackIntent, request));
    }

    @Override
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public final Location getLastLocation(GoogleApiClient client) {
        // The client must be non-null; the check goes to Preconditions.b before getClient
        // dereferences it.
        Preconditions.b(client != null, "GoogleApiClient parameter is required.");
        m_2 service = (m_2) client.getClient(LocationServices.CLIENT_KEY);
        // result and latch are handed to LastLocationCallback below. This thread reads result only
        // after the latch reaches zero, so a location stored after the count-down is never seen.
        AtomicReference result = new AtomicReference();
        CountDownLatch latch = new CountDownLatch(1);
        TaskCompletionSource task = new TaskCompletionSource();

        // Any exception from h0, checked or not, returns null before a listener is attached or any
        // wait starts.
        try {
            service.h0(new LastLocationRequest.Builder().build(), task);
        } catch (Exception ignored) {
            return null;
        }

        task.getTask().f(new LastLocationCallback(result, latch));

        // Waits up to 30 seconds, continuing through interrupts and restoring the interrupt flag afterwards
        boolean interrupted = false;
        try {
            // The 30 s deadline is fixed once, and each interrupt recomputes the remaining time
            // from it. For example, after an interrupt 12 s in, the next await gets about 18 s, so
            // interrupts never stretch the total wait. Once the deadline has passed,
            // remainingNanos is zero or negative and await returns at once.
            long remainingNanos = TimeUnit.SECONDS.toNanos(30L);
            long deadline = System.nanoTime() + remainingNanos;
            while (true) {
                try {
                    boolean isInTime = latch.await(remainingNanos, TimeUnit.NANOSECONDS);

                    // A false from await means 30 s passed without the count-down, and the caller
                    // gets null. It also gets null if the latch fell but result was never set.
                    return isInTime ? (Location) result.get() : null;
                } catch (InterruptedException ignored) {
                    interrupted = true;
                    remainingNanos = deadline - System.nanoTime();
                }
            }
        } finally {
            // The interrupt is restored only on exit, so the wait is not cut short, but callers
            // still see the thread as interrupted.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public final PendingResult<Status> removeLocationUpdates(GoogleApiClient client, PendingIntent callbackIntent) {
        return client.m(new RemoveLocationUpdatesIntentOperation(this, client, callbackIntent));
    }

    @Override
    public final PendingResult<Status> setMockMode(GoogleApiClient client, boolean enable) {
        return client.m(new SetMockModeOperation(this, client, enable));
    }

    @Override
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public final PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener, Looper looper) {
        android.os.Looper actualLooper;

        // A null looper falls back to the calling thread's Looper. myLooper is null on a thread
        // without one, which is what the check guards.
        if (looper == null) {
            actualLooper = Looper.myLooper();
            Preconditions.checkNotNull(actualLooper, "invalid null looper");
        } else {
            actualLooper = looper;
        }

        // The operation receives the holder, not the raw listener; LocationListener's simple name
        // is given as the listener type.
        ListenerHolder locationListener = ListenerHolders.createListenerHolder(listener, actualLooper, LocationListener.class.getSimpleName());


        return client.m(new RequestLocationUpdatesListenerOperation(this, client, locationListener, request));
    }

    @Override
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public final PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        // This overload has no looper parameter, so the calling thread must have a Looper.
        android.os.Looper looper = Looper.myLooper();
        Preconditions.checkNotNull(looper, "invalid null looper");
        ListenerHolder locationListener = ListenerHolders.createListenerHolder(listener, looper, LocationListener.class.getSimpleName());


        return client.m(new RequestLocationUpdatesListenerOperation(this, client, locationListener, request));
    }

    @Override
    public final PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationCallback locationCallback) {
        // Removal passes the raw callback, not a ListenerHolder.
        return client.m(new RemoveLocationUpdatesCallbackOperation(this, client, locationCallback));
    }

    @Override
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public final LocationAvailability getLocationAvailability(GoogleApiClient client) {
        Preconditions.b(client != null, "GoogleApiClient parameter is required.");
        m_2 service = (m_2) client.getClient(LocationServices.CLIENT_KEY);

        try {
            // d0 runs synchronously on the calling thread. Only a RemoteException becomes null;
            // other exceptions propagate.
            return service.d0();
        } catch (RemoteException ignored) {
            return null;
        }
    }

    @Override
    public final PendingResult<Status> setMockLocation(GoogleApiClient client, Location location) {
        return client.m(new SetMockLocationOperation(this, client, location));
    }

    @Override
    public final PendingResult<Status> flushLocations(GoogleApiClient client) {
        return client.m(new FlushLocationsOperation(this, client));
    }

    @Override
    public final PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
        return client.m(new RemoveLocationUpdatesListenerOperation(this, client, listener));
    }

    @Override
    @RequiresPermission(anyOf = {"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"})
    public final PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationCallback callback, Looper looper) {
        android.os.Looper actualLooper;

        if (looper == null) {
            actualLooper = Looper.myLooper();
            Preconditions.checkNotNull(actualLooper, "invalid null looper");
        } else {
            actualLooper = looper;
        }

        // Same Looper fallback as the listener overload, but the holder is tagged with
        // LocationCallback's simple name.
        ListenerHolder locationCallback = ListenerHolders.createListenerHolder(callback, actualLooper, LocationCallback.class.getSimpleName());

        return client.m(new RequestLocationUpdatesCallbackOperation(this, client, locationCallback, request));
    }
}
