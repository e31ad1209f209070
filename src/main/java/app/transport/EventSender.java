package app.transport;

/**
 * Sends events.
 * @param <T> the type of event payload.
 */
public interface EventSender<T> {

    /** Sends the given event. */
    void send(Event<T> event);

    /** Sends the given event, reporting the outcome to the callback. */
    void send(Event<T> event, FailureCallback failureCallback);
}
