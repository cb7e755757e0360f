package at.fensadex.app.event;

/**
 * Helper class for EventBus communication
 */
public class EventBusHelper {

  /**
   * o runs only when h is false for the receiver, so repeated calls are skipped.
   */
  public static void register(Object receiver) {
    if (!de.greenrobot.event.c.b().h(receiver)) {
      de.greenrobot.event.c.b().o(receiver);
    }
  }

  public static void unregister(Object receiver) {
    if (de.greenrobot.event.c.b().h(receiver)) {
      de.greenrobot.event.c.b().r(receiver);
    }
  }

}
