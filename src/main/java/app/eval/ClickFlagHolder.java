/*
 * Holds one shared BooleanValue supplier built from a ClickFlagFactory. The static isEnabled reads
 * the flag through INSTANCE, and get casts the supplier's result to BooleanValue, failing with
 * ClassCastException for any other type.
 */
package app.eval;

public final class ClickFlagHolder implements LazySupplier {

    private final LazySupplier supplier;
    private static final ClickFlagHolder INSTANCE = new ClickFlagHolder();

    public ClickFlagHolder() {
        LazySupplier provider = com.google.android.gms.internal.measurement.s3_2.b(new ClickFlagFactory());
        this.supplier = com.google.android.gms.internal.measurement.s3_2.a(provider);
    }

    public static boolean isEnabled() {
        return INSTANCE.get().isEnabled();
    }

    @Override
    public final BooleanValue get() {
        return (BooleanValue) supplier.get();
    }

}
