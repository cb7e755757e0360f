package events.transport;

/**
 * Creates named Transports for a payload type, turning payloads into bytes with a Transformer; the
 * non-deprecated method also takes an Encoding.
 */
public interface TransportFactory {

    @Deprecated
    <T> Transport<T> createTransport(String name, Class<T> payloadType, Transformer<T, byte[]> transformer);

    <T> Transport<T> createTransportWithEncoding(String name, Class<T> payloadType, Encoding encoding,
            Transformer<T, byte[]> transformer);
}
