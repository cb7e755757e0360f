package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding that exposes the confirm button and the name input, and holds no variable.
 */
public abstract class NameEditBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final EditText nameInput;

  protected NameEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, EditText nameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.nameInput = nameInput;
  }
}
