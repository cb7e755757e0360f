package events.transport;

/**
 * Sends events of one payload type, optionally with a FailureHandler.
 */
public interface Transport<T> {

    void send(Event<T> event);

    void sendWithFailureHandler(Event<T> event, FailureHandler failureHandler);
}
