/*
 * Gathers the views of a store-finder form and the model bound to it. The form has a scrolling
 * content area with a search field, title, info and hint texts, several buttons, a progress bar,
 * icons, price and date texts, and an included header. The StoreFinderViewModel sits in a
 * protected bindable field that subclasses write through the abstract setViewModel; there is no
 * public getter, so callers cannot read the model back from this object.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.StoreFinderViewModel;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  /**
   * The header is an included layout's binding typed as TicketDetailBinding, so its views are
   * reached through that object rather than directly.
   */
  @NonNull
  public final TicketDetailBinding header;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Because this is an AutoCompleteTextView, it can show suggestions from an adapter while the
   * user types.
   */
  @NonNull
  public final AutoCompleteTextView searchInput;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView infoView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Button footerButton;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final ImageView logoView;

  @Bindable
  protected StoreFinderViewModel viewModel;

  /**
   * Assignment is by name and not by position. For example, scrollView comes near the end of the
   * argument list although its field is declared fourth, so any change to the parameter list must
   * keep each name matched to its field.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TicketDetailBinding header, LinearLayout contentLayout,
      AutoCompleteTextView searchInput, TextView title, TextView subtitleView, TextView infoView,
      Button primaryButton, TextView secondaryLabel2, TextView hintView, ProgressBar progressBar,
      ImageView iconView, Button secondaryButton, NestedScrollView scrollView, Button footerButton,
      LinearLayout tictactoeLayout, TextView tictactoeSubtitle, TextView priceView,
      TextView dateView, ImageView logoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.header = header;
    this.contentLayout = contentLayout;
    this.searchInput = searchInput;
    this.subtitleView = subtitleView;
    this.infoView = infoView;
    this.primaryButton = primaryButton;
    this.hintView = hintView;
    this.progressBar = progressBar;
    this.iconView = iconView;
    this.secondaryButton = secondaryButton;
    this.scrollView = scrollView;
    this.footerButton = footerButton;
    this.priceView = priceView;
    this.dateView = dateView;
    this.logoView = logoView;
  }

  /**
   * Declared for subclasses to implement; the Nullable annotation allows clearing the model by
   * passing null.
   */
  public abstract void setViewModel(@Nullable StoreFinderViewModel viewModel);
}
