/*
 * Abstract base that keeps a manual input screen's views in public final fields: a code field with
 * a confirm button, a card-number switch with its container, and two description texts. A subclass
 * finds the views and passes them to the constructor; nothing observable is bound here.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the manual ticket input: the code field with its confirm button, and the
 * loyalty card switch with its container. It holds no variable.
 */
public abstract class LoyaltyBaseBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final EditText edtManualInput;

  public final LinearLayout loyaltyContainer;

  public final SwitchCompat cardNumberToggle;

  public final TextView txtImgDescription;

  public final TextView txtInputDescription;

  protected LoyaltyBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, EditText edtManualInput, LinearLayout loyaltyContainer,
      SwitchCompat cardNumberToggle, TextView txtImgDescription, TextView txtInputDescription) {
    // The local field count is handed to ViewDataBinding as given and limits the observable slots
    // a subclass may use.
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.edtManualInput = edtManualInput;
    this.loyaltyContainer = loyaltyContainer;
    this.cardNumberToggle = cardNumberToggle;
    this.txtImgDescription = txtImgDescription;
    this.txtInputDescription = txtInputDescription;
  }
}
