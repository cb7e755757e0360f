/*
 * Abstract data-binding base for a screen built around a SuperQuickViewModel. It exposes buttons,
 * radio controls, layouts, a progress bar and text views as public final fields, each set once in
 * the constructor. setModel is left to subclasses. getModel returns mModel, which this class never
 * assigns itself.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.viewmodel.SuperQuickViewModel;

public abstract class GameDetailBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final Button button;

  public final RelativeLayout relativeLayout;

  public final ActionButton actionButton;

  public final RadioButton radioButton;

  public final ActionButton secondActionButton;

  public final RadioButton secondRadioButton;

  public final RelativeLayout secondRelativeLayout;

  public final TextView textView;

  public final TextView secondTextView;

  public final ImageView secondImageView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final FrameLayout frameLayout;

  public final RadioGroup radioGroup;

  public final ProgressBar progressBar;

  public final LinearLayout secondLinearLayout;

  public final LinearLayout thirdLinearLayout;

  public final TextView fifthTextView;

  public final TextView seventhTextView;

  public final TextView ninthTextView;

  public final TextView tenthTextView;

  public final TextView eleventhTextView;

  /**
   * Protected and null by default; assigning it is left to subclasses.
   */
  protected SuperQuickViewModel mModel;

  /**
   * Takes 31 views positionally with mixed types; for example, argument 10 is a CardView, 19 a
   * FrameLayout and 24 a Toolbar. A subclass that shifts one argument either fails to compile on a
   * type clash or wires the wrong view where types match, as among the many TextView slots.
   */
  protected GameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, Button button, RelativeLayout relativeLayout,
      ActionButton actionButton, RadioButton radioButton, ActionButton secondActionButton,
      RadioButton secondRadioButton, RelativeLayout secondRelativeLayout, TextView textView,
      CardView cardView, ImageView imageView, TextView secondTextView, ImageView secondImageView,
      TextView thirdTextView, TextView fourthTextView, ImageView thirdImageView,
      ImageView fourthImageView, ImageView fifthImageView, FrameLayout frameLayout,
      RadioGroup radioGroup, ProgressBar progressBar, LinearLayout secondLinearLayout,
      LinearLayout thirdLinearLayout, Toolbar toolbar, TextView fifthTextView,
      TextView sixthTextView, TextView seventhTextView, TextView eighthTextView,
      TextView ninthTextView, TextView tenthTextView, TextView eleventhTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.button = button;
    this.relativeLayout = relativeLayout;
    this.actionButton = actionButton;
    this.radioButton = radioButton;
    this.secondActionButton = secondActionButton;
    this.secondRadioButton = secondRadioButton;
    this.secondRelativeLayout = secondRelativeLayout;
    this.textView = textView;
    this.secondTextView = secondTextView;
    this.secondImageView = secondImageView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.frameLayout = frameLayout;
    this.radioGroup = radioGroup;
    this.progressBar = progressBar;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fifthTextView = fifthTextView;
    this.seventhTextView = seventhTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
  }

  /**
   * Abstract, so each concrete binding decides how the model reaches mModel and the views.
   */
  public abstract void setModel(SuperQuickViewModel model);

  /**
   * Returns null until a subclass's setModel assigns mModel.
   */
  public SuperQuickViewModel getModel() {
    return mModel;
  }
}
