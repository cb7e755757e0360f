/*
 * Binds a scroll-view screen made of a linear layout, an included progress-bar layout, and three
 * id-mapped views (two switches and a button) that go to the superclass. The public constructor
 * maps the view tree into a six-slot array. The private constructor unpacks that array, attaches
 * the included binding, clears tags and marks everything dirty. This class binds no variables of
 * its own, so invalidateAll, hasPendingBindings and executeBindings keep one dirty flag and
 * forward each call to the included progress binding.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;

public class AppLockBinding extends SwitchBinding {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	@NonNull
	private final ScrollView root;
	@NonNull
	private final LinearLayout linearLayout;
	@NonNull
	private final ProgressBinding2 progressBinding;
	/**
	 * Starts at -1 so every bit is set until the constructor's invalidateAll replaces it with 1.
	 */
	private long dirtyFlags = -1L;
	
	static {
		// Six slots: 0 is the root scroll view, 1 the linear layout, 2 the included progress
		// binding and 3–5 the id-mapped views; the include is declared on slot 1 and its binding
		// lands in slot 2.
		includedLayouts = new ViewDataBinding.IncludedLayouts(6);
		includedLayouts.setIncludes(1, new String[] { "progressbar" }, new int[] { 2 }, new int[] { R.layout.progressbar });
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.appLockSwitch, 3);
		viewsWithIds.put(R.id.switchAppLockFingerprint, 4);
		viewsWithIds.put(R.id.btnAppLockChange, 5);
	}
	
	public AppLockBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
	}
	
	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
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
		// Runs the included layout's pending bindings in the same pass, so the progress bar is
		// bound together with this screen.
		ViewDataBinding.executeBindingsOn(this.progressBinding);
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		// A change pending only inside the progress bar still makes this binding report true.
		if (this.progressBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 1L;
		}
		// Invalidates the include too, so the next executeBindings rebinds both levels.
		this.progressBinding.invalidateAll();
		this.requestRebind();
	}
	
	private AppLockBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
		super(bindingComponent, view, 0, (SwitchCompat)array[3], (Button)array[5], (SwitchCompat)array[4]);
		this.root = (ScrollView)array[0];
		this.linearLayout = (LinearLayout)array[1];
		// Registering the include as contained ties its rebind requests to this binding.
		this.setContainedBinding(this.progressBinding = (ProgressBinding2)array[2]);
		// The tags that mapBindings used to find these views are cleared once the views are held
		// in fields.
		this.linearLayout.setTag(null);
		this.root.setTag(null);
		this.setRootTag(view);
		// Sets the dirty flag and requests the first rebind.
		this.invalidateAll();
	}
}
