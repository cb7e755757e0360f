package at.fensadex.app.event;

public class PermissionResultEvent {
  public boolean granted;
  public int requestCode;

  public static void post(int requestCode, boolean granted) {
    // A returned instance is reused, and both fields are reassigned before m posts it.
    PermissionResultEvent event = de.greenrobot.event.c.b().d(PermissionResultEvent.class);
    if (event == null) {
      event = new PermissionResultEvent();
    }
    event.granted = granted;
    event.requestCode = requestCode;
    de.greenrobot.event.c.b().m(event);
  }

}
