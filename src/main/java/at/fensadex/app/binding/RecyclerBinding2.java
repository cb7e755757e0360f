/*
 * Abstract base binding holding an image view, btnCoin, and a recycler view as public fields,
 * filled by the constructor after the shared binding arguments go to ViewDataBinding.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
	
	public final ImageView btnCoin;
	@NonNull
	public final RecyclerView recyclerView;
	
	protected RecyclerBinding2(@Nullable final Object o, @NonNull final View view, final int n, @NonNull final ImageView btnCoin, @NonNull final RecyclerView recyclerView) {
		super(o, view, n);
		this.btnCoin = btnCoin;
		this.recyclerView = recyclerView;
	}
}
