/*
 * Reads one boolean flag keyed measurement.service.click_identifier_control under the measurement
 * package's phenotype URI, with false passed alongside the key. The flag object is built once when
 * the class loads, and isEnabled unboxes its value.
 */
package app.eval;

import com.google.android.gms.internal.measurement.n3_2;
import com.google.android.gms.internal.measurement.p3_2;

public final class ClickIdentifierFlag implements BooleanFlag {
    public static final p3_2 clickIdentifierControlFlag;

    static {
        clickIdentifierControlFlag = new n3_2(
                PhenotypeUris.getUri("com.google.android.gms.measurement")).a()
                .f("measurement.service.click_identifier_control", false);
    }

    @Override
    public final boolean isEnabled() {
        return (Boolean) clickIdentifierControlFlag.b();
    }
}
