/*
 * Abstract base binding for a row with three text views and an image, backed by a
 * TransactionItemViewModel; the constructor hands the shared arguments to ViewDataBinding and
 * keeps all four views as public fields.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.TransactionItemViewModel;

public abstract class TextIconBinding extends ViewDataBinding {
	
	@NonNull
	public final TextView textView1;
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final TextView textView2;
	@NonNull
	public final TextView textView3;
	/**
	 * No accessor is declared, so only subclasses assign or read it.
	 */
	protected TransactionItemViewModel model;
	
	protected TextIconBinding(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final TextView textView1, @NonNull final ImageView imageView, @NonNull final TextView textView2, @NonNull final TextView textView3) {
		super(o, view, n);
		this.textView1 = textView1;
		this.imageView = imageView;
		this.textView2 = textView2;
		this.textView3 = textView3;
	}
}
