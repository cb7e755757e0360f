/*
 * Abstract base binding for a game screen backed by a PurseViewModel. The constructor takes
 * eighteen views and keeps seven of them as public fields. Subclasses implement setModel, and
 * getModel returns the protected field those implementations write.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.viewmodel.PurseViewModel;

public abstract class GameBinding extends ViewDataBinding {
	
	/**
	 * Filled from the constructor like the annotated fields after it.
	 */
	public final ActionButton actionButton;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final RelativeLayout relativeLayout;
	@NonNull
	public final ImageView imageView2;
	@NonNull
	public final ProgressBar progressBar;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView textView;
	/**
	 * Null until a subclass's setModel assigns it; getModel returns it as is.
	 */
	protected PurseViewModel model;
	
	protected GameBinding(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final ActionButton actionButton, @NonNull final ImageView imageView, @NonNull final RelativeLayout relativeLayout, @NonNull final ImageView imageView2, @NonNull final LinearLayout linearLayout, @NonNull final LinearLayout linearLayout2, @NonNull final ImageView imageView3, @NonNull final ImageView imageView4, @NonNull final ImageView imageView5, @NonNull final ProgressBar progressBar, @NonNull final ConstraintLayout constraintLayout, @NonNull final RecyclerView recyclerView, @NonNull final TextView textView, @NonNull final RelativeLayout relativeLayout2, @NonNull final TextView textView2, @NonNull final TextView textView3, @NonNull final TextView textView4, @NonNull final TextView textView5) {
		super(o, view, n);
		this.actionButton = actionButton;
		this.imageView = imageView;
		this.relativeLayout = relativeLayout;
		this.imageView2 = imageView2;
		this.progressBar = progressBar;
		this.recyclerView = recyclerView;
		// The textView field is filled from the textView4 argument, not from the parameter named
		// textView.
		this.textView = textView4;
	}
	
	/**
	 * Implemented by subclasses; the argument may be null.
	 */
	public abstract void setModel(@Nullable final PurseViewModel p0);
	
	public PurseViewModel getModel() {
		return this.model;
	}
}
