package at.fensadex.app.event;

/**
 * Provide empty event type
 */
public class EmptyEvent {
}
