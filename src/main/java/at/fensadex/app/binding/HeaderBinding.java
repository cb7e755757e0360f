/*
 * Abstract data-binding base with no fields of its own. Its constructor takes five divider
 * ImageViews and six count TextViews in a fixed order and forwards the binding component, root and
 * field count to ViewDataBinding.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView divider1, ImageView divider2, ImageView divider3, ImageView divider4,
      ImageView divider5, TextView textDrawsParticipationCount1,
      TextView textDrawsParticipationCount2, TextView textDrawsParticipationCount3,
      TextView textDrawsParticipationCount4, TextView textDrawsParticipationCount5,
      TextView textJokerParticipationCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
