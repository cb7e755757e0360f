/*
 * Abstract binding base exposing a button, a FrameLayout container, two SwitchCompat toggles and a
 * plain view. A subclass finds them and passes them to the constructor. It declares no bound
 * variable.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.Button button;
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat firstSwitch;
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.SwitchCompat secondSwitch;
    @androidx.annotation.NonNull
    public final android.view.View v;

    /**
     * Views are assigned in parameter order. firstSwitch and secondSwitch share a type, so passing
     * them swapped still compiles but exchanges the two fields.
     */
    protected SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button button
        , android.widget.FrameLayout container
        , androidx.appcompat.widget.SwitchCompat firstSwitch
        , androidx.appcompat.widget.SwitchCompat secondSwitch
        , android.view.View v
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.container = container;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.v = v;
    }
}
