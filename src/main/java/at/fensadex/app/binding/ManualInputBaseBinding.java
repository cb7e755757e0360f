/*
 * Abstract base that keeps a code EditText and a Button as public final fields, set once by a
 * subclass constructor that has found them in its layout.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a manual code input: the code field and its confirm button. It holds no
 * variable.
 */
public abstract class ManualInputBaseBinding extends ViewDataBinding {
  public final Button button;

  public final EditText edtManualInput;

  protected ManualInputBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, EditText edtManualInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.edtManualInput = edtManualInput;
  }
}
