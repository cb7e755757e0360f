/*
 * Abstract data-binding base whose constructor hands the binding component, root view and
 * observable-field count to ViewDataBinding; it declares no fields or variables of its own.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivateButtonBinding extends ViewDataBinding {
  protected ActivateButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView12, Button txtActivate) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
