/*
 * Holds a single int constant, assigned once in a static initializer.
 */
package androidx.lifecycle.c0;

public final class a {
    public static final int a;

    static {
        a = 2131363066;
    }
}
