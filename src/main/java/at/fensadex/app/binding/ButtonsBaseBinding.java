/*
 * Abstract data-binding base for a layout with two buttons, three frames, a progress bar, a
 * container, a divider and a title. It only keeps public final references to those views so
 * subclasses and callers can reach them. The subclass passes in views it has already looked up.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBaseBinding extends ViewDataBinding {
    public final Button mButtonFirst;
    public final Button mButtonSecond;
    public final FrameLayout mFrameFirst;
    public final FrameLayout mFrameSecond;
    public final ProgressBar mProgress;
    public final LinearLayout mContainer;
    public final FrameLayout mFrameThird;
    public final View mDivider;
    public final TextView mTitle;

    /**
     * Hands the first three arguments to ViewDataBinding and then stores the view arguments once.
     * mContainer receives the ButtonsContainer argument. The Container argument is accepted but
     * not assigned to any field.
     */
    protected ButtonsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, Button ButtonFirst, Button ButtonSecond, LinearLayout Container, FrameLayout FrameFirst, FrameLayout FrameSecond, ProgressBar Progress, LinearLayout ButtonsContainer, FrameLayout FrameThird, View Divider, TextView Title) {
        super(_bindingComponent, _root, _localFieldCount);

        this.mButtonFirst = ButtonFirst;
        this.mButtonSecond = ButtonSecond;
        this.mFrameFirst = FrameFirst;
        this.mFrameSecond = FrameSecond;
        this.mProgress = Progress;
        this.mContainer = ButtonsContainer;
        this.mFrameThird = FrameThird;
        this.mDivider = Divider;
        this.mTitle = Title;
    }
}
