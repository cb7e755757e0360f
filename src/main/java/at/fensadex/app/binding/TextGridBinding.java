/*
 * Abstract binding for a grid layout with a title, three labels and twelve text views, whose
 * constructor accepts those views.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextGridBinding extends ViewDataBinding {
  protected TextGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView label1, TextView label2, TextView label3,
      TextView text1, TextView text2, TextView text3, TextView text4, TextView text5,
      TextView text6, TextView text7, TextView text8, TextView text9, TextView text10,
      TextView text11, TextView text12) {
    // Passes only the component, root and field count to ViewDataBinding; the view arguments are
    // not kept in fields.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
