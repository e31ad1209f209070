/*
 * Builds named EventSenders for a payload type that turn payloads into bytes with the Transformer;
 * the first method also takes an Encoding.
 */
package app.transport;

/** Factory for creating {@link EventSender} instances. */
public interface TransportFactory {

    <T> EventSender<T> getTransport(String name, Class<T> payloadType, Encoding encoding, Transformer<T, byte[]> transformer);

    @Deprecated
    <T> EventSender<T> getTransportLegacy(String name, Class<T> payloadType, Transformer<T, byte[]> transformer);
}
