/*
 * Holds typed references to the views of a layout with five action buttons, an included action bar
 * binding and a button container, plus a nullable PursePayInViewModel in mModel. Subclasses pass
 * the view instances through the constructor and implement setModel. getModel returns mModel as
 * stored, so it reads null until a subclass assigns it.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PursePayInViewModel;

@SuppressWarnings("unchecked")
public abstract class ActionButtonsBinding extends ViewDataBinding {
    @NonNull
    public final at.fensadex.app.ui.widget.ActionButton firstButton;
    @NonNull
    public final at.fensadex.app.ui.widget.ActionButton secondButton;
    @NonNull
    public final at.fensadex.app.ui.widget.ActionButton thirdButton;
    @NonNull
    public final at.fensadex.app.ui.widget.ActionButton fifthButton;
    @NonNull
    public final at.fensadex.app.ui.widget.ActionButton fourthButton;
    @NonNull
    public final at.fensadex.app.binding.ItemBinding3 actionBar;
    @NonNull
    public final android.widget.FrameLayout buttonContainer;
    // variables
    @Nullable
    protected PursePayInViewModel mModel;

    protected ActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , at.fensadex.app.ui.widget.ActionButton firstButton
        , at.fensadex.app.ui.widget.ActionButton secondButton
        , at.fensadex.app.ui.widget.ActionButton thirdButton
        , at.fensadex.app.ui.widget.ActionButton fourthButton
        , at.fensadex.app.ui.widget.ActionButton fifthButton
        , android.widget.ImageView ivFirst
        , android.widget.ImageView ivSecond
        , android.widget.ImageView ivThird
        , android.widget.ImageView ivFourth
        , android.widget.ImageView ivFifth
        , at.fensadex.app.binding.ItemBinding3 actionBar
        , android.widget.FrameLayout buttonContainer
    ) {
        // _localFieldCount tells the parent how many observable slots subclasses may register with
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
        this.fifthButton = fifthButton;
        this.actionBar = actionBar;
        this.buttonContainer = buttonContainer;
    }

    public abstract void setModel(@Nullable PursePayInViewModel Model);
    @Nullable
    public PursePayInViewModel getModel() {
        // Returns the field directly, with no rebind involved.
        return mModel;
    }
}
