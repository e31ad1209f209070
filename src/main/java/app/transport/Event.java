package app.transport;

import com.google.android.datatransport.Priority;
import com.google.auto.value.AutoValue;

import androidx.annotation.Nullable;

/**
 * An event that can be sent using {@link EventSender}.
 *
 * @param <T> the type of the payload.
 */
@AutoValue
public abstract class Event<T> {

    /** The code associated with this event. */
    @Nullable
    public abstract Integer getCode();

    /** The payload of this event. */
    public abstract T getPayload();

    /** The priority associated with this event. */
    public abstract Priority getPriority();

    /** Creates a new {@link Event} instance with the default priority. */
    public static <T> Event<T> ofCodeDefault(int code, T payload) {
        // The int code is boxed into an Integer, so events made by the ofCode factories always
        // have a non-null code.
        return new EventImpl<>(code, payload, Priority.DEFAULT);
    }

    /** Creates a new {@link Event} instance with the default priority. */
    public static <T> Event<T> ofDefault(T payload) {
        // The code is left null, so this event equals only events without a code.
        return new EventImpl<>(null, payload, Priority.DEFAULT);
    }

    /** Creates a new {@link Event} instance with the very low priority. */
    public static <T> Event<T> ofCodeVeryLow(int code, T payload) {
        // Same as ofCodeDefault except that the priority is fixed to VERY_LOW.
        return new EventImpl<>(code, payload, Priority.VERY_LOW);
    }

    /** Creates a new {@link Event} instance with the very low priority. */
    public static <T> Event<T> ofVeryLow(T payload) {
        return new EventImpl<>(null, payload, Priority.VERY_LOW);
    }

    /** Creates a new {@link Event} instance with the highest priority. */
    public static <T> Event<T> ofCodeHighest(int code, T payload) {
        // Priority is part of equals, so this event never equals one made by ofCodeDefault with
        // the same code and payload.
        return new EventImpl<>(code, payload, Priority.HIGHEST);
    }

    /** Creates a new {@link Event} instance with the highest priority. */
    public static <T> Event<T> ofHighest(T payload) {
        return new EventImpl<>(null, payload, Priority.HIGHEST);
    }
}
