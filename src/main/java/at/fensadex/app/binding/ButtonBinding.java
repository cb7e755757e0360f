/*
 * Holds the button and divider views of one layout and the LoyaltyViewModel2 they are bound to. A
 * concrete subclass implements setViewModel, and getViewModel reads back the protected bindable
 * field.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.LoyaltyViewModel2;

public abstract class ButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final View divider;

  @Bindable
  protected LoyaltyViewModel2 viewModel;

  protected ButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.divider = divider;
  }

  /**
   * Passing null is allowed by the annotation. getViewModel only reads the protected field, so it
   * returns null until a model has been stored there.
   */
  public abstract void setViewModel(@Nullable LoyaltyViewModel2 viewModel);

  @Nullable
  public LoyaltyViewModel2 getViewModel() {
    return viewModel;
  }
}
