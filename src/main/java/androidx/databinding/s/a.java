/*
 * Holds one int constant, set in a static block; c.d uses it as the view-tag key for its
 * TextWatcher.
 */
package androidx.databinding.s;

public final class a {
  public static final int a;
  static {
    a = 2131362180;
  }
}
