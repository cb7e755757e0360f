/*
 * Announces which Screen is shown, as a sticky event on the default EventBus.
 */
package at.fensadex.app.event;

import de.greenrobot.event.EventBus;

public class ScreenEvent {
  public Screen screen;

  public static void post(Screen screen) {
    // An existing sticky instance is reused and overwritten, so anyone still holding it sees the
    // new screen.
    ScreenEvent event = EventBus.getDefault().getStickyEvent(ScreenEvent.class);
    if (event == null) {
      event = new ScreenEvent();
    }
    event.screen = screen;
    EventBus.getDefault().postSticky(event);
  }

  public enum Screen {
    TICKET,
    SETTINGS
  }
}
