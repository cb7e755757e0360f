/*
 * Abstract data-binding base that exposes one ImageView as icon and holds a BannerViewModel field
 * for a subclass to set; no setter is declared here.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ticketdetails.BannerViewModel;

public abstract class IconBinding extends ViewDataBinding {
  public final ImageView icon;

  protected BannerViewModel mViewModel;

  protected IconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
