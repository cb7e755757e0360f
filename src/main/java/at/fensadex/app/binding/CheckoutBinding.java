/*
 * Exposes the submit button, check box, input field and error text of a form, together with the
 * LoyaltyEmailViewModel2 bound to it. A subclass supplies setViewModel. getViewModel returns the
 * protected viewModel field as it is, which is null while no model has been stored there.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.LoyaltyEmailViewModel2;

public abstract class CheckoutBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView errorView;

  @Bindable
  protected LoyaltyEmailViewModel2 viewModel;

  /**
   * Arguments are matched to fields by name, not position: errorView is the last argument but the
   * fourth field, so reordering the parameters must keep each name paired.
   */
  protected CheckoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, CheckBox checkBox, EditText inputField, TextView dates,
      TextView itemLayoutContainer, TextView subtitleView, TextView errorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.checkBox = checkBox;
    this.inputField = inputField;
    this.errorView = errorView;
  }

  /**
   * The Nullable annotation lets a caller pass null to detach the form from any model.
   */
  public abstract void setViewModel(@Nullable LoyaltyEmailViewModel2 viewModel);

  @Nullable
  public LoyaltyEmailViewModel2 getViewModel() {
    return viewModel;
  }
}
