/*
 * Binds a constraint-layout date view that has no variables and no included layouts. The public
 * constructor maps ten views by id into an array, and the private constructor passes slots 1–9 to
 * the superclass in the order that constructor expects and clears the root tag. Pending state is a
 * single dirty flag: invalidateAll sets it and executeBindings clears it, with nothing else to
 * bind.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class DateBinding extends TextListBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	@NonNull
	private final ConstraintLayout root;
	/**
	 * -1 means everything is dirty until the constructor's invalidateAll sets it to 1.
	 */
	private long dirtyFlags = -1L;
	
	static {
		// There are no includes, so mapBindings resolves only the root and the nine id-mapped
		// views.
		includedLayouts = null;
		(viewsWithIds = new SparseIntArray()).put(R.id.txtDate, 1);
		DateBinding.viewsWithIds.put(R.id.containerTop, 2);
		DateBinding.viewsWithIds.put(R.id.txtDay, 3);
		DateBinding.viewsWithIds.put(R.id.txtMonth, 4);
		DateBinding.viewsWithIds.put(R.id.txtYear, 5);
		DateBinding.viewsWithIds.put(R.id.containerBottom, 6);
		DateBinding.viewsWithIds.put(R.id.containerSymbol, 7);
		DateBinding.viewsWithIds.put(R.id.icon, 8);
		DateBinding.viewsWithIds.put(R.id.txtIcon, 9);
	}
	
	public DateBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, DateBinding.includedLayouts, DateBinding.viewsWithIds));
	}
	
	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		// Nothing is registered for observation, so no field change calls for a rebind.
		return false;
	}
	
	@Override
	public boolean setVariable(final int n, final Object o) {
		// Returns true for every variable id and stores nothing.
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
	
	private DateBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
		// Slots are reordered to fit the superclass parameters; for example slot 6
		// (containerBottom) comes first and slot 1 (txtDate) fifth.
		super(bindingComponent, view, 0, (LinearLayout)array[6], (LinearLayout)array[7], (LinearLayout)array[2], (ImageView)array[8], (TextView)array[1], (TextView)array[3], (TextView)array[9], (TextView)array[4], (TextView)array[5]);
		(this.root = (ConstraintLayout)array[0]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}
}
