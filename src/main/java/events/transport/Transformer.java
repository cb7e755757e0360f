/*
 * It has one abstract method, so a lambda or a method reference can implement it.
 */
package events.transport;

/**
 * Turns a value of one type into another, as a transport turns its payloads into bytes.
 */
public interface Transformer<T, U> {

    U apply(T input);
}
