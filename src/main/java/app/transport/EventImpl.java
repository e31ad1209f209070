/*
 * Stores an event's optional code, required payload and priority, and gives it value semantics by
 * comparing and hashing all three fields.
 */
package app.transport;

import com.google.android.datatransport.Priority;

import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * AutoValue implementation for {@link Event}.
 */
final class EventImpl<T> extends Event<T> {

    private final Integer code;
    private final T payload;
    private final Priority priority;

    EventImpl(@Nullable Integer code, T payload, Priority priority) {
        this.code = code;
        // Only code may be null; a null payload or priority throws NullPointerException here, so
        // later methods can dereference them.
        this.payload = Objects.requireNonNull(payload, "Null payload");
        this.priority = Objects.requireNonNull(priority, "Null priority");
    }

    @Override
    @Nullable
    public Integer getCode() {
        return this.code;
    }

    @Override
    public T getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Event and reads the other side through its getters, so it equals another
        // implementation that holds the same values.
        if (o instanceof Event) {
            Event<?> that = (Event<?>) o;
            // A null code is equal only to another null code.
            return (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
                    && this.payload.equals(that.getPayload())
                    && this.priority.equals(that.getPriority());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // Each step multiplies by 1000003 and XORs in the next field, with a null code
        // contributing 0; overflow simply wraps.
        h$ ^= (code == null) ? 0 : this.code.hashCode();
        h$ *= 1000003;
        h$ ^= payload.hashCode();
        h$ *= 1000003;
        h$ ^= priority.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "Event{"
                + "code=" + code + ", "
                + "payload=" + payload + ", "
                + "priority=" + priority
                + "}";
    }
}
