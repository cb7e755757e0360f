/*
 * Collects the views of a detail screen and the PayInViewModel shown on them: an action button, a
 * title, a separator, an included image part and a DetailLayout. Callers bind through the abstract
 * setViewModel and read the current model through getViewModel, which returns the protected field
 * unchanged.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.viewmodel.PayInViewModel;

public abstract class DetailBinding extends ViewDataBinding {
  @NonNull
  public final ActionButton actionButton;

  /**
   * This field is typed as ItemBinding3 rather than as a View, so the included part's views are
   * reached through that object.
   */
  @NonNull
  public final ItemBinding3 image;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final DetailLayout detailView;

  @Bindable
  protected PayInViewModel viewModel;

  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButton actionButton, ImageView icon, ItemBinding3 image, View separator,
      TextView titleView, DetailLayout detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.image = image;
    this.separator = separator;
    this.titleView = titleView;
    this.detailView = detailView;
  }

  public abstract void setViewModel(@Nullable PayInViewModel viewModel);

  @Nullable
  public PayInViewModel getViewModel() {
    return viewModel;
  }
}
