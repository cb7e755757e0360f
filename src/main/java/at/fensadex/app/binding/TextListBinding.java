/*
 * Abstract data-binding base that exposes an icon and five text labels, label1 to label5, as
 * public final fields set once in the constructor; it declares no model variable.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextListBinding extends ViewDataBinding {
  public final ImageView icon;

  public final TextView label1;

  public final TextView label2;

  public final TextView label3;

  public final TextView label4;

  public final TextView label5;

  protected TextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container2, LinearLayout container3, LinearLayout container1, ImageView icon,
      TextView label1, TextView label2, TextView label3, TextView label4, TextView label5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }
}
