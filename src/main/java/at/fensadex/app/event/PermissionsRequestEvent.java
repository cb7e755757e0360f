package at.fensadex.app.event;

import de.greenrobot.event.EventBus;

import android.content.pm.PackageManager;

/**
 * Sticky event requesting permissions
 */
public class PermissionsRequestEvent {
  public String[] permissions;
  public int requestCode;

  public static void post(int requestCode, String ... permissions) {
    // A returned instance is reused, and both fields are overwritten, so no earlier request data
    // is posted.
    PermissionsRequestEvent event = EventBus.getDefault().getStickyEvent(PermissionsRequestEvent.class);
    if (event == null) {
      event = new PermissionsRequestEvent();
    }
    event.permissions = permissions;
    event.requestCode = requestCode;
    EventBus.getDefault().postSticky(event);
  }

  /**
   * Events distributing the result of the permission request
   *
   * @param requestCode  request code of the permission request
   * @param permissions  requested permissions
   * @param grantResults results of the permission request
   */
  public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // granted is true only when there is exactly one result and it equals PERMISSION_GRANTED. An
    // empty array or several results post false.
    PermissionResultEvent.post(requestCode, grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
  }

}
