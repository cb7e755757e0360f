package at.fensadex.app.event;

public class ScreenEvent {
  public Screen screen;

  public static void post(Screen screen) {
    // A non-null instance returned here is reused, and screen is overwritten before posting.
    ScreenEvent event = de.greenrobot.event.c.b().d(ScreenEvent.class);
    if (event == null) {
      event = new ScreenEvent();
    }
    event.screen = screen;
    de.greenrobot.event.c.b().m(event);
  }

  public enum Screen {
    TICKET,
    SETTINGS
  }
}
