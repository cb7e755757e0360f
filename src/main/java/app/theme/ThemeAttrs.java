/*
 * Holds a zero NONE constant and a one-entry attribute array.
 */
package app.theme;

public final class ThemeAttrs {
  public static final int NONE = 0;

  public static final int[] THEME_ATTRS = new int[] {
    16842948
  };
}
