/*
 * Immutable Event whose constructor rejects a null payload or priority but allows a null code.
 * Equality, hashing and toString all cover the three fields together.
 */
package events.transport;

import java.util.Objects;

final class EventImpl<T> extends Event<T> {

    private final Integer code;
    private final T payload;
    private final Priority priority;

    EventImpl(Integer code, T payload, Priority priority) {
        this.code = code;
        this.payload = Objects.requireNonNull(payload, "Null payload");
        this.priority = Objects.requireNonNull(priority, "Null priority");
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any Event, not only EventImpl, comparing through the getters; a null code equals
        // only another null code.
        if (o instanceof Event) {
            Event<?> that = (Event<?>) o;
            return (this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
                    && this.payload.equals(that.getPayload())
                    && this.priority.equals(that.getPriority());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in turn by multiplying by 1000003 and XORing its hash, with a null code
        // counted as 0, so equal events hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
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
