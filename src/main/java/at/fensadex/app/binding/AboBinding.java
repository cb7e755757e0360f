/*
 * Abstract data-binding base that exposes six TextViews and two LinearLayouts of a layout as
 * public final fields and holds a CreateTicketViewModel for subclasses. Subclasses pass the views
 * in constructor order and implement setModel, while getModel reads back the model field that they
 * fill.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.CreateTicketViewModel;

public abstract class AboBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  public final TextView fifthText;

  public final TextView sixthText;

  public final LinearLayout containerLayout;

  public final LinearLayout footerLayout;

  protected CreateTicketViewModel model;

  /**
   * Arguments are positional and each is stored as given: cardView sits between sixthText and
   * containerLayout, and imgCheckbox sits between containerLayout and footerLayout, so a subclass
   * must keep this exact order.
   */
  protected AboBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
      TextView fifthText, TextView sixthText, CardView cardView, LinearLayout containerLayout,
      ImageView imgCheckbox, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.containerLayout = containerLayout;
    this.footerLayout = footerLayout;
  }

  public abstract void setModel(CreateTicketViewModel model);

  /**
   * Returns null until model is assigned.
   */
  public CreateTicketViewModel getModel() {
    return model;
  }
}
