/*
 * Carries a single text string as an event payload, with no posting helper.
 */
package at.fensadex.app.event;

public class StringEvent {
  public String text;
}
