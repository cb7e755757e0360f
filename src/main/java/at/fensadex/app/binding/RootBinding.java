/*
 * Keeps the root ConstraintLayout of a layout together with a protected bindable
 * PurseRedirectViewModel. It declares no setter or getter, so only subclasses or same-package code
 * set the model.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PurseRedirectViewModel;

public abstract class RootBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected PurseRedirectViewModel viewModel;

  protected RootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView swipeRefresh, ConstraintLayout rootLayout, TextView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
  }
}
