/*
 * Binds a linear-layout root holding a recycler view and a coin image, with no variables. The
 * public constructor maps three slots, and the private one passes slots 2 and 1 to the superclass
 * and clears the root tag. A single dirty flag, set by invalidateAll and cleared by
 * executeBindings, is all the pending state.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.R;

public class RecyclerImplBinding extends RecyclerBinding2 {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	@NonNull
	private final LinearLayout root;
	/**
	 * -1 marks everything dirty until the constructor's invalidateAll sets it to 1.
	 */
	private long dirtyFlags = -1L;
	
	static {
		includedLayouts = null;
		(viewsWithIds = new SparseIntArray()).put(R.id.recyclerview, 1);
		RecyclerImplBinding.viewsWithIds.put(R.id.btnCoin, 2);
	}
	
	public RecyclerImplBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, RecyclerImplBinding.includedLayouts, RecyclerImplBinding.viewsWithIds));
	}
	
	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		// Nothing is registered for observation, so no change needs a rebind.
		return false;
	}
	
	@Override
	public boolean setVariable(final int n, final Object o) {
		return true;
	}
	
	@Override
	protected void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings report true until the requested
			// executeBindings resets it to 0.
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}
	
	private RecyclerImplBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
		// The superclass takes the image first, so slot 2 comes before slot 1.
		super(bindingComponent, view, 0, (ImageView)array[2], (RecyclerView)array[1]);
		(this.root = (LinearLayout)array[0]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}
}
