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
    // granted is true only when there is at least one result and every result equals
    // PERMISSION_GRANTED. An empty array posts false.
    boolean granted = grantResults.length > 0;
    for (int result : grantResults) {
      granted &= result == PackageManager.PERMISSION_GRANTED;
    }
    PermissionResultEvent.post(requestCode, granted);
  }

}
