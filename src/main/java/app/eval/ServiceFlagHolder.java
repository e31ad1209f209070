/*
 * Holds one shared ServiceFlags supplier built from a ServiceFlagsFactory. The static isEnabled
 * reads it through INSTANCE, and get casts the supplier's result to ServiceFlags, failing with
 * ClassCastException for any other type.
 */
package app.eval;

public final class ServiceFlagHolder implements LazySupplier {

    private final LazySupplier supplier;
    private static final ServiceFlagHolder INSTANCE = new ServiceFlagHolder();

    public ServiceFlagHolder() {
        LazySupplier provider = com.google.android.gms.internal.measurement.s3_2.b(new ServiceFlagsFactory());
        this.supplier = com.google.android.gms.internal.measurement.s3_2.a(provider);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final ServiceFlags get() {
        return (ServiceFlags) supplier.get();
    }

}
