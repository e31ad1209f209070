/*
 * Stateless remote call that completes the transport with whatever zzp returns on the service. The
 * private constructor leaves INSTANCE as the only instance, shared by every request. A
 * RemoteException from zzp leaves accept without setting a result.
 */
package app.location;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzda;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class GetLocationAvailabilityCall implements RemoteCall {

    public static final GetLocationAvailabilityCall INSTANCE = new GetLocationAvailabilityCall();

    private GetLocationAvailabilityCall() {

    }

    @Override
    public final void accept(Object service, Object transport) throws RemoteException {
        ((TaskCompletionSource) transport).setResult(((zzda) service).zzp());
    }
}
