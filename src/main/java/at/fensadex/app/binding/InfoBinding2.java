/*
 * Abstract base binding for a layout with an image, two text views and a linear layout, backed by
 * a PromotionViewModel2; the constructor passes the shared arguments up and keeps the image and
 * both text views as public fields.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.viewmodel.PromotionViewModel2;

public abstract class InfoBinding2 extends ViewDataBinding {
	
	@NonNull
	public final ImageView imageView;
	@NonNull
	public final TextView textView1;
	@NonNull
	public final TextView textView2;
	/**
	 * Only subclasses can assign it, and no accessor is declared here.
	 */
	protected PromotionViewModel2 model;
	
	protected InfoBinding2(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final ImageView imageView, @NonNull final TextView textView1, @NonNull final TextView textView2, @NonNull final LinearLayout linearLayout) {
		super(o, view, n);
		this.imageView = imageView;
		this.textView1 = textView1;
		this.textView2 = textView2;
	}
}
