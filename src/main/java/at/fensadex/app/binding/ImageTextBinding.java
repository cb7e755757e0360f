/*
 * Pairs an icon ImageView with a TextView and holds the ButtonViewModel they display in a
 * protected bindable field. It declares setViewModel for subclasses to implement and offers no
 * getter.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.ButtonViewModel;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected ButtonViewModel viewModel;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textView = textView;
  }

  /**
   * Marked Nullable, so a caller may pass null to detach the model.
   */
  public abstract void setViewModel(@Nullable ButtonViewModel viewModel);
}
