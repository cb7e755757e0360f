/*
 * Exposes the title and subtitle texts, three further text views and the content layout of an
 * information form. It declares no bound model.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class InfoFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView hintView;

  protected InfoFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, TextView titleTextView,
      Button privacyPolicyLayout, LinearLayout valueView, LinearLayout labelView,
      LinearLayout hintView, LinearLayout termsOfUseLayout, LinearLayout contentLayout,
      TextInputEditText textInputEditText, TextView emailTitle, TextView errorView,
      TextView inputTitle, TextView inputHintView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    // Fields are filled from differently named arguments: subtitleView from titleTextView,
    // contentLayout from termsOfUseLayout, and valueView, labelView and hintView from emailTitle,
    // errorView and inputTitle. Reordering the argument list therefore changes which view each
    // field points to.
    this.subtitleView = titleTextView;
    this.contentLayout = termsOfUseLayout;
    this.valueView = emailTitle;
    this.labelView = errorView;
    this.hintView = inputTitle;
  }
}
