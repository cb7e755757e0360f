package at.fensadex.app.event;

import de.greenrobot.event.EventBus;

/**
 * Helper class for EventBus communication
 */
public class EventBusHelper {

  /**
   * register runs only when isRegistered is false for the receiver, so repeated calls are skipped.
   */
  public static void register(Object receiver) {
    if (!EventBus.getDefault().isRegistered(receiver)) {
      EventBus.getDefault().register(receiver);
    }
  }

  public static void unregister(Object receiver) {
    if (EventBus.getDefault().isRegistered(receiver)) {
      EventBus.getDefault().unregister(receiver);
    }
  }

}
