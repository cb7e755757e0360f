/*
 * Abstract event carrying an optional integer code, a payload and a Priority; each factory method
 * builds an EventImpl with a null code and one fixed priority.
 */
package events.transport;

public abstract class Event<T> {

    public abstract Integer getCode();

    public abstract T getPayload();

    public abstract Priority getPriority();

    public static <T> Event<T> ofDefault(T payload) {
        return new EventImpl<>(null, payload, Priority.DEFAULT);
    }

    public static <T> Event<T> ofVeryLow(T payload) {
        return new EventImpl<>(null, payload, Priority.VERY_LOW);
    }

    public static <T> Event<T> ofHighest(T payload) {
        return new EventImpl<>(null, payload, Priority.HIGHEST);
    }
}
