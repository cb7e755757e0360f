/*
 * Abstract data-binding base for a detail screen that keeps the submit button, the amount text and
 * the overlay as public fields. A subclass supplies setViewModel to store the SettingsViewModel.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.SettingsViewModel;

public abstract class DetailContentBinding extends ViewDataBinding {
  public final Button submitButton;

  public final TextView amountText;

  /**
   * Typed as a plain View, so any kind of view may serve as the overlay.
   */
  public final View overlay;

  protected SettingsViewModel mViewModel;

  protected DetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextView amountText, ImageView deleteButton, ScrollView scrollView,
      View overlay, LinearLayout addInfoContainer, TextView gameTitle, TextView gamenumberLabel,
      TextView ordernumber, TextView ordernumberLabel, TextView gamecolor, TextView ordernumberFooter,
      TextView winningStatus, TextView gamenumberFooter, TextView winningStatusFooter,
      TextView ticketImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.amountText = amountText;
    this.overlay = overlay;
  }

  public abstract void setViewModel(SettingsViewModel viewModel);

  /**
   * Returns the model last stored by the subclass, or null until setViewModel has run.
   */
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }
}
