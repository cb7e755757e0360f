package at.fensadex.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.DashboardViewModel;

/**
 * Base for a binding of a DashboardViewModel that exposes thirdText, an action button and three
 * images.
 */
public abstract class PurseBinding extends ViewDataBinding {
  public final TextView thirdText;

  /**
   * The third condition's text under the name the conditions screen reads; the same view as
   * thirdText.
   */
  public final TextView titleText;

  public final Button actionButton;

  public final ImageView imageView;

  public final ImageView secondImageView;

  public final ImageView thirdImageView;

  protected DashboardViewModel mModel;

  /**
   * Arguments are positional. The TextViews and the three ImageViews share types, so an order
   * mistake compiles without warning.
   */
  protected PurseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText, Button actionButton,
      ImageView imageView, ImageView secondImageView, ImageView thirdImageView,
      TextView fourthText, TextView fifthText, TextView sixthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thirdText = thirdText;
    this.titleText = thirdText;
    this.actionButton = actionButton;
    this.imageView = imageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
  }

  /**
   * Subclasses store the model; getViewModel below reads it back.
   */
  public abstract void setModel(DashboardViewModel model);

  /**
   * The model under the name the conditions screen uses; setViewModel goes through setModel.
   */
  public DashboardViewModel getViewModel() {
    return mModel;
  }

  public void setViewModel(DashboardViewModel viewModel) {
    setModel(viewModel);
  }
}
