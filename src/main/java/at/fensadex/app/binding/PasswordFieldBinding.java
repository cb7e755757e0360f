/*
 * Abstract binding holding two views of one layout, the PasswordEditText passwordInput and the
 * TextView errorText, both assigned once in the constructor and exposed as final fields.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.PasswordEditText;

public abstract class PasswordFieldBinding extends ViewDataBinding {

  public final PasswordEditText passwordInput;

  public final TextView errorText;

  protected PasswordFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PasswordEditText passwordInput, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passwordInput = passwordInput;
    this.errorText = errorText;
  }
}
