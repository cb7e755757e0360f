/*
 * Abstract binding base for a screen that pairs a scrollable content container with a progress
 * bar, a nested state view and a button bar. A subclass finds the views in the inflated layout and
 * passes them to the constructor. Each field is final, so a binding keeps the same views for its
 * whole life.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentLoadingBinding extends ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout contentContainer;
    /**
     * stateView is itself an OnboardingBinding, not a plain view, so the nested layout's own views
     * are reached through its fields.
     */
    @androidx.annotation.NonNull
    public final at.fensadex.app.binding.OnboardingBinding stateView;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout buttonBar;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    protected ContentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentContainer
        , at.fensadex.app.binding.OnboardingBinding stateView
        , android.widget.LinearLayout buttonBar
        , android.widget.ProgressBar progressBar
        , androidx.core.widget.NestedScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentContainer = contentContainer;
        this.stateView = stateView;
        this.buttonBar = buttonBar;
        this.progressBar = progressBar;
        this.scrollView = scrollView;
    }
}
