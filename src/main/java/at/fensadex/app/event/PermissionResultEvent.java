package at.fensadex.app.event;

import de.greenrobot.event.EventBus;

public class PermissionResultEvent {
  public boolean granted;
  public int requestCode;

  public static void post(int requestCode, boolean granted) {
    // A returned instance is reused, and both fields are reassigned before postSticky posts it.
    PermissionResultEvent event = EventBus.getDefault().getStickyEvent(PermissionResultEvent.class);
    if (event == null) {
      event = new PermissionResultEvent();
    }
    event.granted = granted;
    event.requestCode = requestCode;
    EventBus.getDefault().postSticky(event);
  }

}
