/*
 * Binds a purse limit screen. A PurseLimitViewModel supplies two observable fields: one holds an
 * AmountStepperViewModel for the included balance selector, the other a PurseInfoBarViewModel for
 * the included info bar. Five observation slots (0 view model, 1 slider field, 2 slider value, 3
 * limit field, 4 limit value) each set their own dirty bit on change, and bit 0x20 marks a full
 * invalidation. executeBindings takes and clears the flags, re-registers whichever chain is dirty,
 * pushes the values into both includes and runs them. hasPendingBindings and invalidateAll cover
 * both includes as well.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.ui.widget.ActionButton;
import at.fensadex.app.viewmodel.AmountStepperViewModel;
import at.fensadex.app.viewmodel.PurseInfoBarViewModel;
import at.fensadex.app.viewmodel.PurseLimitViewModel;

public class PurseBalanceBinding extends ActionButtonBinding2 implements ClickListener.ClickAction {
	
	@Nullable
	private static final ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray viewsWithIds;
	@NonNull
	private final LinearLayout root;
	@NonNull
	private final DetailLayout selectBalance;
	// Bit flags marking which bindings have to be executed again
	private long dirtyFlags = -1L;
	/**
	 * Attached to the action button in executeBindings only when bit 0x20 is set.
	 */
	private final View.OnClickListener clickCallback;
	@NonNull
	private final ItemBinding3 purseInfoBar;
	
	static {
		// Seven slots: 0 the root, 1 the action button, 2 the info bar include, 3 the balance
		// include, 4–6 the id-mapped title, back button and icon; both includes are declared on
		// slot 0, the root.
		includedLayouts = new ViewDataBinding.IncludedLayouts(7);
		includedLayouts.setIncludes(0, new String[] { "item_purse_info_bar", "item_select_balance" }, new int[] {
				2, 3
		}, new int[] { R.layout.item_purse_info_bar, R.layout.item_select_balance });
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.title, 4);
		viewsWithIds.put(R.id.backButton, 5);
		viewsWithIds.put(R.id.icon, 6);
	}
	
	public PurseBalanceBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
	}
	
	/**
	 * Each onChange handler reacts only to fieldId 0, sets its own bit and returns true so a
	 * rebind is requested; any other field id is ignored and returns false.
	 */
	private boolean onChangeViewModel(final PurseLimitViewModel object, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeViewModelSelectedBalance(final ObservableField<PurseInfoBarViewModel> object, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeSelectedBalance(final PurseInfoBarViewModel object, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeViewModelBalances(final ObservableField<AmountStepperViewModel> object, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	
	private boolean onChangeBalance(final AmountStepperViewModel object, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	
	@Override
	protected boolean onFieldChange(final int n, final Object o, final int n2) {
		// n is the observation slot given to updateRegistration, and each cast relies on a slot
		// only ever holding the type registered there.
		switch (n) {
			case 4: {
				return this.onChangeSelectedBalance((PurseInfoBarViewModel)o, n2);
			}
			case 3: {
				return this.onChangeViewModelSelectedBalance((ObservableField<PurseInfoBarViewModel>)o, n2);
			}
			case 2: {
				return this.onChangeBalance((AmountStepperViewModel)o, n2);
			}
			case 1: {
				return this.onChangeViewModelBalances((ObservableField<AmountStepperViewModel>)o, n2);
			}
			case 0: {
				return this.onChangeViewModel((PurseLimitViewModel)o, n2);
			}
			default: {
				return false;
			}
		}
	}
	
	@Override
	public boolean setVariable(final int n, final Object o) {
		boolean b = true;
		// Only variable id 1 is accepted; any other id returns false and changes nothing.
		if (1 == n) {
			this.setViewModel((PurseLimitViewModel)o);
		} else {
			b = false;
		}
		return b;
	}
	
	@Override
	public void setViewModel(@Nullable final PurseLimitViewModel mViewModel) {
		// Slot 0 makes changes to the view model itself raise bit 0x1 through onChangeViewModel; a
		// null argument drops the earlier registration.
		this.updateRegistration(0, mViewModel);
		this.mViewModel = mViewModel;
		synchronized (this) {
			this.dirtyFlags |= 0x1L;
		}
		// Property id 1 matches the only id setVariable accepts.
		this.notifyPropertyChanged(1);
		super.requestRebind();
	}
	
	@Override
	public final void onItemClick(final int n, final View view) {
		// The field is read once, so the null check and the call use the same reference; when no
		// view model is set, the click does nothing.
		final PurseLimitViewModel mViewModel = this.mViewModel;
		final boolean b = mViewModel != null;
		if (b) {
			mViewModel.submitLimit();
		}
	}
	
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Taking and clearing the flags under the lock means a change that arrives during this
			// pass sets fresh bits for the next rebind.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		final PurseLimitViewModel mViewModel = this.mViewModel;
		PurseInfoBarViewModel limitStateValue = null;
		AmountStepperViewModel sliderItemsValue;
		// 0x3F covers every bit from 0x1 to 0x20; when none is set, no observable is read.
		if ((0x3FL & dirtyFlags) != 0x0L) {
			// 0x27 is 0x1|0x2|0x4|0x20, meaning the view model, slider field, slider value or a
			// full invalidation; a change to the info bar value alone (0x10) skips this block.
			if ((dirtyFlags & 0x27L) != 0x0L) {
				ObservableField<AmountStepperViewModel> sliderItems;
				if (mViewModel != null) {
					sliderItems = mViewModel.getSliderItems();
				} else {
					sliderItems = null;
				}
				// Registering again on each pass moves observation to the current field and value,
				// so a replaced object is watched instead of the old one.
				this.updateRegistration(1, sliderItems);
				if (sliderItems != null) {
					sliderItemsValue = sliderItems.get();
				} else {
					sliderItemsValue = null;
				}
				this.updateRegistration(2, sliderItemsValue);
			} else {
				sliderItemsValue = null;
			}
			// 0x39 is 0x1|0x8|0x10|0x20, meaning the view model, limit field, limit value or a
			// full invalidation.
			if ((dirtyFlags & 0x39L) != 0x0L) {
				ObservableField<PurseInfoBarViewModel> limitState;
				if (mViewModel != null) {
					limitState = mViewModel.getLimitState();
				} else {
					limitState = null;
				}
				this.updateRegistration(3, limitState);
				if (limitState != null) {
					limitStateValue = limitState.get();
				}
				this.updateRegistration(4, limitStateValue);
			}
		} else {
			sliderItemsValue = null;
		}
		// The listener never changes, so it is attached only on a full invalidation.
		if ((0x20L & dirtyFlags) != 0x0L) {
			this.actionButton.setOnClickListener(this.clickCallback);
		}
		if ((dirtyFlags & 0x39L) != 0x0L) {
			// Null is passed when the view model or the field's value is absent.
			this.purseInfoBar.setViewModel(limitStateValue);
		}
		if ((dirtyFlags & 0x27L) != 0x0L) {
			this.selectBalance.setModel(sliderItemsValue);
		}
		// Runs both includes now so their views show the values just set in this pass.
		ViewDataBinding.executeBindingsOn(this.purseInfoBar);
		ViewDataBinding.executeBindingsOn(this.selectBalance);
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0x0L) {
				return true;
			}
		}
		if (this.purseInfoBar.hasPendingBindings()) {
			return true;
		}
		if (this.selectBalance.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 32 is 0x20, which lies in both masks 0x27 and 0x39, so the next pass re-reads both
			// chains and attaches the listener again.
			this.dirtyFlags = 32L;
		}
		this.purseInfoBar.invalidateAll();
		this.selectBalance.invalidateAll();
		this.requestRebind();
	}
	
	private PurseBalanceBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] array) {
		// Five observation slots, matching ids 0–4 in onFieldChange.
		super(bindingComponent, view, 5, (ImageView)array[5], (ActionButton)array[1], (ImageView)array[6], (TextView)array[4]);
		this.actionButton.setTag(null);
		this.setContainedBinding(this.purseInfoBar = (ItemBinding3)array[2]);
		(this.root = (LinearLayout)array[0]).setTag(null);
		this.setContainedBinding(this.selectBalance = (DetailLayout)array[3]);
		this.setRootTag(view);
		// Created before invalidateAll so the first executeBindings has a listener to attach.
		this.clickCallback = new ClickListener(this, 1);
		this.invalidateAll();
	}
}
