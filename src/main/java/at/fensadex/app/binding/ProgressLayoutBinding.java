/*
 * An abstract binding for a progress layout: the constructor accepts the layout and progress-bar
 * views but stores neither, passing only the base arguments to ViewDataBinding.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
  protected ProgressLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutProgress, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
