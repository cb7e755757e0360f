/*
 * Stand-in for blurkit's BlurLayout (io.alterac.blurkit), which no registry serves. The app only
 * places it in layouts as a container, so this FrameLayout draws its children unblurred.
 */
package io.alterac.blurkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurLayout extends FrameLayout {

    public BlurLayout(Context context) {
        super(context);
    }

    /**
     * blurkit's own attributes, such as blur radius, are ignored here.
     */
    public BlurLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BlurLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
