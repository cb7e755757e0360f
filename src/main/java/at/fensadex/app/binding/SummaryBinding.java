/*
 * Abstract data-binding base with a protected DetailsCompositeViewModel for subclasses. Its
 * constructor takes three TextViews in header, value, date order and forwards the component, root
 * and field count upward.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ticketdetails.DetailsCompositeViewModel;

public abstract class SummaryBinding extends ViewDataBinding {
  protected DetailsCompositeViewModel viewModel;

  protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView betslipHeaderText, TextView betslipValueText, TextView drawingDateText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
