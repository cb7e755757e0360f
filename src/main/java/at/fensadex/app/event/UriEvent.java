/*
 * Carries a single Android Uri as an event payload; the field starts null.
 */
package at.fensadex.app.event;

import android.net.Uri;

public class UriEvent {
  public Uri uri;
}
