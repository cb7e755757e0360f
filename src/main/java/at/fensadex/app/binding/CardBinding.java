/*
 * Keeps references to a card layout's root ConstraintLayout and its divider view so callers can
 * reach them without a view lookup; it declares no bound model.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView bankNo,
      ConstraintLayout rootLayout, TextView iban, TextView name, TextView contactName, TextView mail,
      View divider) {
    // The superclass call must come first; it hands ViewDataBinding the binding component, the
    // root view and the count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.divider = divider;
  }
}
