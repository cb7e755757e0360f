package events.transport;

/**
 * Three priority levels that Event's factory methods attach to events.
 */
public enum Priority {

    DEFAULT,VERY_LOW,HIGHEST
}
