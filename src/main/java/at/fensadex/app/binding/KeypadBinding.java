/*
 * Holds the eleven keypad buttons and the text input of a keypad layout. A subclass constructor
 * passes them in once and they are kept in public final fields. Beyond what ViewDataBinding
 * supplies, no binding logic runs here.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class KeypadBinding extends ViewDataBinding {
  public final Button keypadButton1;

  public final Button keypadButton2;

  public final Button keypadButton3;

  public final Button keypadButton4;

  public final Button keypadButton5;

  public final Button keypadButton6;

  public final Button keypadButton7;

  public final Button keypadButton8;

  public final Button keypadButton9;

  public final Button keypadButton10;

  public final Button keypadButton11;

  public final EditText input;

  protected KeypadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button keypadButton1, Button keypadButton2, Button keypadButton3, Button keypadButton4,
      Button keypadButton5, Button keypadButton6, Button keypadButton7, Button keypadButton8,
      Button keypadButton9, Button keypadButton10, Button keypadButton11, EditText input) {
    // The base constructor has to run before the view fields are assigned. Because the fields are
    // final, they are set only here and can never be replaced later.
    super(_bindingComponent, _root, _localFieldCount);
    this.keypadButton1 = keypadButton1;
    this.keypadButton2 = keypadButton2;
    this.keypadButton3 = keypadButton3;
    this.keypadButton4 = keypadButton4;
    this.keypadButton5 = keypadButton5;
    this.keypadButton6 = keypadButton6;
    this.keypadButton7 = keypadButton7;
    this.keypadButton8 = keypadButton8;
    this.keypadButton9 = keypadButton9;
    this.keypadButton10 = keypadButton10;
    this.keypadButton11 = keypadButton11;
    this.input = input;
  }
}
