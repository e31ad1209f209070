/*
 * Wraps a non-null name as a value object, created through of, that is equal to any other Encoding
 * with the same name.
 */
package app.transport;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/** A format to send the bytes in.  Used by {@link TransportFactory}  */
public final class Encoding {
    private final String name;

    private Encoding(@NonNull String name) {
        // Rejecting null here lets equals and hashCode call the name's methods directly.
        this.name = Objects.requireNonNull(name, "name is null");
    }

    public static Encoding of(@NonNull String name) {
        return new Encoding(name);
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Encoding)) {
            return false;
        }

        Encoding that = (Encoding) o;
        return this.name.equals(that.name);
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Example: for name "a" (hash 97), 1000003 ^ 97 = 999970, and equal names always give
        // equal hashes.
        h$ ^= name.hashCode();
        return h$;
    }

    @Override
    @NonNull
    public String toString() {
        return "Encoding{" + "name=\"" + name + "\"}";
    }
}
