package events.transport;

/**
 * Callback given an Exception; sendWithFailureHandler takes one per event.
 */
public interface FailureHandler {

    void onFailure(Exception exception);
}
