/*
 * Binds a constraint-layout screen made of a toolbar container, a page indicator and a ViewPager2,
 * with no variables or includes. The public constructor maps four slots, the root plus three ids,
 * and the private one hands slots 2, 1 and 3 to the superclass and clears the root tag. Pending
 * state is one dirty flag: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import at.fensadex.app.R;

import me.relex.circleindicator.CircleIndicator3;

public class ToolbarPagerImplBinding extends ToolbarPagerBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	@NonNull
	private final ConstraintLayout root;
	/**
	 * -1 marks everything dirty until the constructor's invalidateAll replaces it with 1.
	 */
	private long dirtyFlags = -1L;
	
	static {
		includedLayouts = null;
		(viewsWithIds = new SparseIntArray()).put(R.id.toolbarContainer, 1);
		ToolbarPagerImplBinding.viewsWithIds.put(R.id.indicator, 2);
		ToolbarPagerImplBinding.viewsWithIds.put(R.id.viewPager, 3);
	}
	
	public ToolbarPagerImplBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ToolbarPagerImplBinding.includedLayouts, ToolbarPagerImplBinding.viewsWithIds));
	}
	
	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		// Nothing is registered for observation, so no field change needs a rebind.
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
			this.dirtyFlags = 1L;
		}
		this.requestRebind();
	}
	
	private ToolbarPagerImplBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
		// Slot order fits the superclass parameters: indicator first, then toolbar container, then
		// pager.
		super(bindingComponent, view, 0, (CircleIndicator3)array[2], (View)array[1], (ViewPager2)array[3]);
		(this.root = (ConstraintLayout)array[0]).setTag(null);
		// Tags the root with this binding so it can be found again from the view.
		this.setRootTag(view);
		this.invalidateAll();
	}
}
