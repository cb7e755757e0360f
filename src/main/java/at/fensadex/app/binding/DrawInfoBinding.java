/*
 * Abstract data-binding base exposing four TextViews and a ConstraintLayout as public final
 * fields, with a protected ResultFixtureViewModel that subclasses or this package set directly,
 * since no accessor is declared here.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.model.bean.ResultFixtureViewModel;

public abstract class DrawInfoBinding extends ViewDataBinding {
  public final TextView firstText;

  public final ConstraintLayout contentLayout;

  public final TextView secondText;

  public final TextView thirdText;

  public final TextView fourthText;

  protected ResultFixtureViewModel model;

  /**
   * Each argument is stored as given, so subclasses must pass the views in this exact order.
   */
  protected DrawInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, ConstraintLayout contentLayout, TextView secondText,
      TextView thirdText, TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.contentLayout = contentLayout;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }
}
