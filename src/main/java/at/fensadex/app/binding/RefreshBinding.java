/*
 * Exposes the views of a ticket list screen that can be pulled to refresh: a SwipeRefreshLayout
 * around a content layout, a list container with its RecyclerView, and an image view. It also
 * holds the MyTicketsViewModel in a protected bindable field. Subclasses implement setViewModel,
 * and getViewModel returns the stored field, which is null if no model has been stored.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.fensadex.app.viewmodel.MyTicketsViewModel;

import io.alterac.blurkit.BlurLayout;

public abstract class RefreshBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Pull-to-refresh gestures on the content arrive through this AndroidX widget's listener.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @Bindable
  protected MyTicketsViewModel viewModel;

  /**
   * Arguments are matched to fields by name: the imageView argument, not imageView3 or imageView2,
   * fills the imageView field, so reordering the parameters must keep each name paired.
   */
  protected RefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, ImageView imageView, CardView frame3, LinearLayout listContainer,
      RecyclerView recyclerView, ConstraintLayout contentLayout, SwipeRefreshLayout refreshLayout,
      TextView imageView2, TextView frame2, BlurLayout frame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.listContainer = listContainer;
    this.recyclerView = recyclerView;
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable MyTicketsViewModel viewModel);

  @Nullable
  public MyTicketsViewModel getViewModel() {
    return viewModel;
  }
}
