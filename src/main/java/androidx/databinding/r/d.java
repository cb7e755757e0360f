/*
 * Sets a view's click listener and then its clickable flag, so the given flag overrides the
 * clickable state that the listener setter applies.
 */
package androidx.databinding.r;

import android.view.View;

public class d {
    public static void a(View view, View.OnClickListener clickListener, boolean clickIsOptional) {
        view.setOnClickListener(clickListener);
        view.setClickable(clickIsOptional);
    }
}
