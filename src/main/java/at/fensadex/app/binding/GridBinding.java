/*
 * Exposes twelve FrameLayout slots of a grid layout, firstFrame through twelfthFrame, as public
 * final fields, so callers can put content into each slot without looking views up. It holds no
 * bound model.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GridBinding extends ViewDataBinding {
  /**
   * Fields follow the layout's order rather than numeric order, so the tenth frame comes first;
   * refer to the frames by name, not by position.
   */
  @NonNull
  public final FrameLayout tenthFrame;

  @NonNull
  public final FrameLayout secondFrame;

  @NonNull
  public final FrameLayout thirdFrame;

  @NonNull
  public final FrameLayout fourthFrame;

  @NonNull
  public final FrameLayout sixthFrame;

  @NonNull
  public final FrameLayout eleventhFrame;

  @NonNull
  public final FrameLayout ninthFrame;

  @NonNull
  public final FrameLayout firstFrame;

  @NonNull
  public final FrameLayout twelfthFrame;

  @NonNull
  public final FrameLayout seventhFrame;

  @NonNull
  public final FrameLayout fifthFrame;

  @NonNull
  public final FrameLayout eighthFrame;

  /**
   * The LinearLayout and FrameLayout arguments must arrive in the layout's order, and each frame
   * argument is stored in the field with the same name.
   */
  protected GridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout analysesDeutsch, LinearLayout fragmentStoreFinder, LinearLayout mainLayout,
      LinearLayout mathLayout, FrameLayout tenthFrame, FrameLayout secondFrame, FrameLayout thirdFrame,
      FrameLayout fourthFrame, FrameLayout sixthFrame, FrameLayout eleventhFrame,
      FrameLayout ninthFrame, FrameLayout firstFrame, FrameLayout twelfthFrame,
      FrameLayout seventhFrame, FrameLayout fifthFrame, FrameLayout eighthFrame,
      LinearLayout swedishLayout) {
    // Java requires the superclass call first; it passes ViewDataBinding the component, the root
    // view and the observed-field count before the frames are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.tenthFrame = tenthFrame;
    this.secondFrame = secondFrame;
    this.thirdFrame = thirdFrame;
    this.fourthFrame = fourthFrame;
    this.sixthFrame = sixthFrame;
    this.eleventhFrame = eleventhFrame;
    this.ninthFrame = ninthFrame;
    this.firstFrame = firstFrame;
    this.twelfthFrame = twelfthFrame;
    this.seventhFrame = seventhFrame;
    this.fifthFrame = fifthFrame;
    this.eighthFrame = eighthFrame;
  }
}
