/*
 * Holds one public text field as an event payload, which callers set directly.
 */
package at.fensadex.app.event;

public class TextEvent {
  public String text;
}
