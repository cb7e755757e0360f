/*
 * Abstract base binding for a swipeable screen backed by a LoyaltyDeclineViewModel. The
 * constructor keeps two action buttons, a circle indicator, a plain view, an auto-swiping pager
 * and a web view as public fields, and stores neither image view it receives. Subclasses implement
 * setModel, and getModel returns the protected field they write.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.ui.widget.AutoSwipeViewPager;
import at.fensadex.app.ui.widget.CircleIndicator;
import at.fensadex.app.viewmodel.LoyaltyDeclineViewModel;

public abstract class SwipeBinding extends ViewDataBinding {
	
	public final ActionButton actionButton1;
	@NonNull
	public final ActionButton actionButton2;
	@NonNull
	public final CircleIndicator circleIndicator;
	@NonNull
	public final View view;
	@NonNull
	public final AutoSwipeViewPager swipePager;
	@NonNull
	public final WebView webView;
	/**
	 * Null until a subclass's setModel assigns it.
	 */
	protected LoyaltyDeclineViewModel model;
	
	protected SwipeBinding(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final ActionButton actionButton1, @NonNull final ActionButton actionButton2, @NonNull final ImageView imageView, @NonNull final ImageView imageView2, @NonNull final CircleIndicator circleIndicator, @NonNull final View view2, @NonNull final AutoSwipeViewPager swipePager, @NonNull final WebView webView) {
		super(o, view, n);
		this.actionButton1 = actionButton1;
		this.actionButton2 = actionButton2;
		this.circleIndicator = circleIndicator;
		// Filled from the view2 argument, not from the root view passed to the superclass.
		this.view = view2;
		this.swipePager = swipePager;
		this.webView = webView;
	}
	
	public abstract void setModel(@Nullable final LoyaltyDeclineViewModel p0);
	
	public LoyaltyDeclineViewModel getModel() {
		return this.model;
	}
}
