/*
 * Base binding for a static info page that keeps five images and six texts as final fields, set
 * once in the constructor. It declares no variable and no observed field, so nothing here is
 * rebound after construction.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a static info page: five images and six texts, found by id. It holds no
 * variable.
 */
public abstract class AbstractInfoBinding extends ViewDataBinding {
  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView6;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  /**
   * Every view argument is stored as given, with no null check, so the caller decides what each
   * field holds.
   */
  protected AbstractInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ImageView imageView6, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6) {
    // Only the component, the root and the local field count reach ViewDataBinding; the views stay
    // in this class's fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }
}
