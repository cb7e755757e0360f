/*
 * Binds a TotoPickViewModel to a layout of eighteen rows, each pairing a LinearLayout with a
 * TipNumberView. Each row shows one of the model's observable tip numbers, and the row's
 * visibility depends on whether a number is present. The model and each ObservableField it returns
 * get a local field id, and that id is also a bit in dirtyFlags. Change callbacks set bits, and
 * executeBindings snapshots and clears them under the object lock, then rebinds only the rows
 * whose own bit, the model bit or the invalidate-all bit is set. Every refreshed row also
 * re-registers its field, so callbacks follow the field objects the model currently returns.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import at.fensadex.app.R;
import at.fensadex.app.entity.TipNumber;
import at.fensadex.app.model.bean.TotoPickViewModel;
import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.util.BindingAdaptersKt;

/**
 * The private constructor builds the views once from the array that mapBindings returns. After
 * that, change callbacks and setViewModel only mark bits and ask for a rebind; the view writes
 * happen in executeBindings.
 */
public class TicketTipsBinding extends ListBindingBase {
	
	/**
	 * Null because the layout includes no other binding layouts, so mapBindings has nothing of
	 * that kind to resolve.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null because no view is looked up by id alone; every view held here comes from the bindings
	 * array.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;
	// views
	@NonNull
	private final LinearLayout rowLayout0;
	/**
	 * For N from 1 to 18, the row layout at index 2N - 1 pairs with the TipNumberView at index 2N,
	 * and both show getNumberN. For example, getNumber1 drives rowLayout1 and tipView2, and
	 * getNumber18 drives rowLayout35 and tipView36.
	 */
	@NonNull
	private final LinearLayout rowLayout1;
	@NonNull
	private final TipNumberView tipView10;
	@NonNull
	private final LinearLayout rowLayout11;
	@NonNull
	private final TipNumberView tipView12;
	@NonNull
	private final LinearLayout rowLayout13;
	@NonNull
	private final TipNumberView tipView14;
	@NonNull
	private final LinearLayout rowLayout15;
	@NonNull
	private final TipNumberView tipView16;
	@NonNull
	private final LinearLayout rowLayout17;
	@NonNull
	private final TipNumberView tipView18;
	@NonNull
	private final LinearLayout rowLayout19;
	@NonNull
	private final TipNumberView tipView2;
	@NonNull
	private final TipNumberView tipView20;
	@NonNull
	private final LinearLayout rowLayout21;
	@NonNull
	private final TipNumberView tipView22;
	@NonNull
	private final LinearLayout rowLayout23;
	@NonNull
	private final TipNumberView tipView24;
	@NonNull
	private final LinearLayout rowLayout25;
	@NonNull
	private final TipNumberView tipView26;
	@NonNull
	private final LinearLayout rowLayout27;
	@NonNull
	private final TipNumberView tipView28;
	@NonNull
	private final LinearLayout rowLayout29;
	@NonNull
	private final LinearLayout rowLayout3;
	@NonNull
	private final TipNumberView tipView30;
	@NonNull
	private final LinearLayout rowLayout31;
	@NonNull
	private final TipNumberView tipView32;
	@NonNull
	private final LinearLayout rowLayout33;
	@NonNull
	private final TipNumberView tipView34;
	@NonNull
	private final LinearLayout rowLayout35;
	@NonNull
	private final TipNumberView tipView36;
	@NonNull
	private final TipNumberView tipView4;
	@NonNull
	private final LinearLayout rowLayout5;
	@NonNull
	private final TipNumberView tipView6;
	@NonNull
	private final LinearLayout rowLayout7;
	@NonNull
	private final TipNumberView tipView8;
	@NonNull
	private final LinearLayout rowLayout9;
	
	// a bit flag for each observed object (bit = local field id) plus one
	// bit (1 << 19) to invalidate everything
	private long dirtyFlags = -1;
	
	/**
	 * Constructor.
	 *
	 * @param component Underlying binding component.
	 * @param root Content view.
	 */
	public TicketTipsBinding(@NonNull DataBindingComponent component, @NonNull View root) {
		// 20 + 17 = 37 is the size of the bindings array. It holds 19 linear layouts (index 0 and
		// the odd indices 1 to 35) and 18 tip views (the even indices 2 to 36), and the private
		// constructor reads every one of them.
		this(component, root, mapBindings(component, root, 20 + 17, sIncludes, sViewsWithIds));
	}
	
	// local field ids of the observed objects
	private static final int MODEL_FIELD = 0 + 2;
	
	/**
	 * Ids 0 and 1 go to the first two slots and id 2 is taken by MODEL_FIELD, so each later slot N
	 * uses id N + 1. Each id maps to bit 1 << id, so TIPSLOT5_FIELD is 6 and its dirty bit is 64.
	 */
	private static final int TIPSLOT0_FIELD = 0 + 0;
	private static final int TIPSLOT1_FIELD = 1;
	private static final int TIPSLOT2_FIELD = 3;
	private static final int TIPSLOT3_FIELD = 4;
	private static final int TIPSLOT4_FIELD = 5;
	private static final int TIPSLOT5_FIELD = 6;
	private static final int TIPSLOT6_FIELD = 7;
	private static final int TIPSLOT7_FIELD = 8;
	private static final int TIPSLOT8_FIELD = 9;
	private static final int TIPSLOT9_FIELD = 10;
	private static final int TIPSLOT10_FIELD = 11;
	private static final int TIPSLOT11_FIELD = 12;
	private static final int TIPSLOT12_FIELD = 13;
	private static final int TIPSLOT13_FIELD = 14;
	private static final int TIPSLOT14_FIELD = 15;
	private static final int TIPSLOT15_FIELD = 16;
	private static final int TIPSLOT16_FIELD = 17;
	/**
	 * 18 is the highest id, so ids 0 to 18 fill bits 0 to 18. This matches the 19 passed to the
	 * base constructor and leaves bit 19 for invalidateAll.
	 */
	private static final int TIPSLOT17_FIELD = 18;
	
	// field id 0 stands for a change of the whole observed object
	private boolean onViewModelChanged(TotoPickViewModel model, int fieldId) {
		// Only field id 0 marks the model dirty; any other id returns false, so such a change is
		// not treated as needing a rebind. Bit 2 (value 4) is part of every mask in
		// executeBindings, so a whole-model change refreshes all eighteen rows.
		switch (fieldId) {
		case 0:
			// executeBindings reads and clears dirtyFlags under the same monitor, so this lock
			// keeps a bit set mid-pass from being wiped out.
			synchronized (this) {
				dirtyFlags |= 1 << MODEL_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Slot 0 holds the field returned by getNumber12. A change to its value sets bit 0 (value 1),
	 * which only mask 524293 = 524288 + 4 + 1 tests, so only rowLayout23 and tipView24 are
	 * refreshed.
	 */
	private boolean onTipSlot0Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT0_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 1 (value 2) is tested only by mask 524294 = 524288 + 4 + 2, which rereads getNumber10
	 * and refreshes rowLayout19 and tipView20.
	 */
	private boolean onTipSlot1Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT1_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Slot 2 uses bit 3 (value 8) because bit 2 belongs to the model. Mask 524300 = 524288 + 8 + 4
	 * then refreshes getNumber9's rowLayout17 and tipView18.
	 */
	private boolean onTipSlot2Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT2_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 4 (value 16) is matched by mask 524308, which rereads getNumber3 into rowLayout5 and
	 * tipView6.
	 */
	private boolean onTipSlot3Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT3_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 5 (value 32) is matched by mask 524324, which rereads getNumber1 into rowLayout1 and
	 * tipView2.
	 */
	private boolean onTipSlot4Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT4_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 6 (value 64) is matched by mask 524356, which rereads getNumber7 into rowLayout13 and
	 * tipView14.
	 */
	private boolean onTipSlot5Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT5_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 7 (value 128) is matched by mask 524420, which rereads getNumber5 into rowLayout9 and
	 * tipView10.
	 */
	private boolean onTipSlot6Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT6_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 8 (value 256) is matched by mask 524548, which rereads getNumber18 into rowLayout35 and
	 * tipView36.
	 */
	private boolean onTipSlot7Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT7_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 9 (value 512) is matched by mask 524804, which rereads getNumber16 into rowLayout31 and
	 * tipView32.
	 */
	private boolean onTipSlot8Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT8_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 10 (value 1024) is matched by mask 525316, which rereads getNumber14 into rowLayout27
	 * and tipView28.
	 */
	private boolean onTipSlot9Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT9_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 11 (value 2048) is matched by mask 526340, which rereads getNumber13 into rowLayout25
	 * and tipView26.
	 */
	private boolean onTipSlot10Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT10_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 12 (value 4096) is matched by mask 528388, which rereads getNumber11 into rowLayout21
	 * and tipView22.
	 */
	private boolean onTipSlot11Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT11_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 13 (value 8192) is matched by mask 532484, which rereads getNumber4 into rowLayout7 and
	 * tipView8.
	 */
	private boolean onTipSlot12Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT12_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 14 (value 16384) is matched by mask 540676, which rereads getNumber2 into rowLayout3 and
	 * tipView4.
	 */
	private boolean onTipSlot13Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT13_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 15 (value 32768) is matched by mask 557060, which rereads getNumber8 into rowLayout15
	 * and tipView16.
	 */
	private boolean onTipSlot14Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT14_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 16 (value 65536) is matched by mask 589828, which rereads getNumber6 into rowLayout11
	 * and tipView12.
	 */
	private boolean onTipSlot15Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT15_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 17 (value 131072) is matched by mask 655364, which rereads getNumber17 into rowLayout33
	 * and tipView34.
	 */
	private boolean onTipSlot16Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT16_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Bit 18 (value 262144), the highest slot bit, is matched by mask 786436, which rereads
	 * getNumber15 into rowLayout29 and tipView30.
	 */
	private boolean onTipSlot17Changed(ObservableField<TipNumber> observableField, int fieldId) {
		switch (fieldId) {
		case 0:
			synchronized (this) {
				dirtyFlags |= 1 << TIPSLOT17_FIELD;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * The local id is the one the object was registered under through updateRegistration, and it
	 * alone picks the handler and the cast. An object of another type registered under one of
	 * these ids would fail the cast. Unknown ids return false, and a true result tells the base
	 * class that a rebind is needed.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case MODEL_FIELD:
			return onViewModelChanged((TotoPickViewModel) object, fieldId);
		
		case TIPSLOT0_FIELD:
			return onTipSlot0Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT1_FIELD:
			return onTipSlot1Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT2_FIELD:
			return onTipSlot2Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT3_FIELD:
			return onTipSlot3Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT4_FIELD:
			return onTipSlot4Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT5_FIELD:
			return onTipSlot5Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT6_FIELD:
			return onTipSlot6Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT7_FIELD:
			return onTipSlot7Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT8_FIELD:
			return onTipSlot8Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT9_FIELD:
			return onTipSlot9Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT10_FIELD:
			return onTipSlot10Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT11_FIELD:
			return onTipSlot11Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT12_FIELD:
			return onTipSlot12Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT13_FIELD:
			return onTipSlot13Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT14_FIELD:
			return onTipSlot14Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT15_FIELD:
			return onTipSlot15Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT16_FIELD:
			return onTipSlot16Changed((ObservableField<TipNumber>) object, fieldId);
		
		case TIPSLOT17_FIELD:
			return onTipSlot17Changed((ObservableField<TipNumber>) object, fieldId);
		}
		return false;
	}
	
	/**
	 * Returns whether the id was recognised; any id other than 1 is ignored and leaves the binding
	 * unchanged.
	 */
	@Override
	public boolean setVariable(int variableId, Object value) {
		boolean variableFound = true;
		// 1 is the variable id of the view model
		if (1 == variableId) {
			// A null value passes the cast and clears the model; a value of any other type throws
			// ClassCastException.
			setViewModel((TotoPickViewModel) value);
			
		} else {
			variableFound = false;
		}
		return variableFound;
	}
	
	/**
	 * Order matters here. updateRegistration first moves the model listener from the previous
	 * model to this one (with null, it only drops the old listener). Storing the model and setting
	 * bit 2 then makes the next pass reread all eighteen fields from it.
	 */
	public void setViewModel(TotoPickViewModel model) {
		updateRegistration(MODEL_FIELD, model);
		this.model = model;
		synchronized (this) {
			dirtyFlags |= 1 << MODEL_FIELD;
		}
		// Observers of variable 1 learn of the change. requestRebind then schedules
		// executeBindings rather than running it at once, so several calls in a row end in one
		// pass.
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	
	/**
	 * Each slot block is guarded by its own mask: 524288 (bit 19, invalidateAll), plus 4 (bit 2,
	 * the model), plus the slot's own bit. A model swap or invalidateAll therefore refreshes every
	 * row, while one field change refreshes one row. For example, after getNumber7's field
	 * changes, the snapshot is 64, and only mask 524356 = 524288 + 64 + 4 matches it.
	 */
	@Override
	protected void executeBindings() {
		// Dirty flags of this pass.
		long dirtyFlagsLocal;
		
		// Field objects.
		ObservableField<TipNumber> tipSlot0 = null;
		ObservableField<TipNumber> tipSlot1 = null;
		ObservableField<TipNumber> tipSlot2 = null;
		ObservableField<TipNumber> tipSlot3 = null;
		ObservableField<TipNumber> tipSlot4 = null;
		ObservableField<TipNumber> tipSlot5 = null;
		ObservableField<TipNumber> tipSlot6 = null;
		ObservableField<TipNumber> tipSlot7 = null;
		ObservableField<TipNumber> tipSlot8 = null;
		ObservableField<TipNumber> tipSlot9 = null;
		ObservableField<TipNumber> tipSlot10 = null;
		ObservableField<TipNumber> tipSlot11 = null;
		ObservableField<TipNumber> tipSlot12 = null;
		ObservableField<TipNumber> tipSlot13 = null;
		ObservableField<TipNumber> tipSlot14 = null;
		ObservableField<TipNumber> tipSlot15 = null;
		ObservableField<TipNumber> tipSlot16 = null;
		ObservableField<TipNumber> tipSlot17 = null;
		
		// Get data from model.
		TipNumber volatileValueTipSlot0 = null;
		// Each stays null when the model, its field or the field's value is null, and that null
		// both hides the number and makes the row's visibility input false.
		TipNumber volatileValueTipSlot1 = null;
		TipNumber volatileValueTipSlot2 = null;
		TipNumber volatileValueTipSlot3 = null;
		TipNumber volatileValueTipSlot4 = null;
		TipNumber volatileValueTipSlot5 = null;
		TipNumber volatileValueTipSlot6 = null;
		TipNumber volatileValueTipSlot7 = null;
		TipNumber volatileValueTipSlot8 = null;
		TipNumber volatileValueTipSlot9 = null;
		TipNumber volatileValueTipSlot10 = null;
		TipNumber volatileValueTipSlot11 = null;
		TipNumber volatileValueTipSlot12 = null;
		TipNumber volatileValueTipSlot13 = null;
		TipNumber volatileValueTipSlot14 = null;
		TipNumber volatileValueTipSlot15 = null;
		TipNumber volatileValueTipSlot16 = null;
		TipNumber volatileValueTipSlot17 = null;
		// Visibility values.
		int visibility;
		int visibility_1;
		int visibility_2;
		int visibility_3;
		int visibility_4;
		int visibility_5;
		int visibility_6;
		int visibility_7;
		int visibility_8;
		int visibility_9;
		int visibility_10;
		int visibility_11;
		int visibility_12;
		int visibility_13;
		int visibility_14;
		int visibility_15;
		int visibility_16;
		int visibility_17;
		
		// Read dirty flags.
		synchronized (this) {
			// Copying and clearing under one lock means a change that arrives during this pass
			// sets fresh bits for the next pass instead of being lost.
			dirtyFlagsLocal = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// Get reference to model.
		final TotoPickViewModel model = this.model;
		
		// 0xfffffL covers bits 0 to 19, every bit that the masks below test, so a snapshot of zero
		// skips all the work.
		if ((dirtyFlagsLocal & 0xfffffL) != 0) {
			if ((dirtyFlagsLocal & 524293) != 0) {
				if (model != null) {
					tipSlot0 = model.getNumber12();
				}
				// This runs even when tipSlot0 is null, so a listener left on a field of an
				// earlier model is dropped. Otherwise this slot keeps the registered field, and
				// later set calls on it arrive as bit 0.
				updateRegistration(TIPSLOT0_FIELD, tipSlot0);
				if (tipSlot0 != null) {
					volatileValueTipSlot0 = tipSlot0.get();
				}
				// Visibility depends only on whether a value is present, and the tip view receives
				// the same value, null included.
				visibility = BindingAdaptersKt.toVisibility(volatileValueTipSlot0 != null);
				rowLayout23.setVisibility(visibility);
				BindingAdaptersKt.setTipNumber(tipView24, volatileValueTipSlot0);
			}
			if ((dirtyFlagsLocal & 524294) != 0) {
				if (model != null) {
					tipSlot1 = model.getNumber10();
				}
				updateRegistration(TIPSLOT1_FIELD, tipSlot1);
				if (tipSlot1 != null) {
					volatileValueTipSlot1 = tipSlot1.get();
				}
				visibility_1 = BindingAdaptersKt.toVisibility(volatileValueTipSlot1 != null);
				rowLayout19.setVisibility(visibility_1);
				BindingAdaptersKt.setTipNumber(tipView20, volatileValueTipSlot1);
			}
			if ((dirtyFlagsLocal & 524300) != 0) {
				if (model != null) {
					tipSlot2 = model.getNumber9();
				}
				updateRegistration(TIPSLOT2_FIELD, tipSlot2);
				if (tipSlot2 != null) {
					volatileValueTipSlot2 = tipSlot2.get();
				}
				visibility_2 = BindingAdaptersKt.toVisibility(volatileValueTipSlot2 != null);
				rowLayout17.setVisibility(visibility_2);
				BindingAdaptersKt.setTipNumber(tipView18, volatileValueTipSlot2);
			}
			if ((dirtyFlagsLocal & 524308) != 0) {
				if (model != null) {
					tipSlot3 = model.getNumber3();
				}
				updateRegistration(TIPSLOT3_FIELD, tipSlot3);
				if (tipSlot3 != null) {
					volatileValueTipSlot3 = tipSlot3.get();
				}
				visibility_3 = BindingAdaptersKt.toVisibility(volatileValueTipSlot3 != null);
				rowLayout5.setVisibility(visibility_3);
				BindingAdaptersKt.setTipNumber(tipView6, volatileValueTipSlot3);
			}
			if ((dirtyFlagsLocal & 524324) != 0) {
				if (model != null) {
					tipSlot4 = model.getNumber1();
				}
				updateRegistration(TIPSLOT4_FIELD, tipSlot4);
				if (tipSlot4 != null) {
					volatileValueTipSlot4 = tipSlot4.get();
				}
				visibility_4 = BindingAdaptersKt.toVisibility(volatileValueTipSlot4 != null);
				rowLayout1.setVisibility(visibility_4);
				BindingAdaptersKt.setTipNumber(tipView2, volatileValueTipSlot4);
			}
			if ((dirtyFlagsLocal & 524356) != 0) {
				if (model != null) {
					tipSlot5 = model.getNumber7();
				}
				updateRegistration(TIPSLOT5_FIELD, tipSlot5);
				if (tipSlot5 != null) {
					volatileValueTipSlot5 = tipSlot5.get();
				}
				visibility_5 = BindingAdaptersKt.toVisibility(volatileValueTipSlot5 != null);
				rowLayout13.setVisibility(visibility_5);
				BindingAdaptersKt.setTipNumber(tipView14, volatileValueTipSlot5);
			}
			if ((dirtyFlagsLocal & 524420) != 0) {
				if (model != null) {
					tipSlot6 = model.getNumber5();
				}
				updateRegistration(TIPSLOT6_FIELD, tipSlot6);
				if (tipSlot6 != null) {
					volatileValueTipSlot6 = tipSlot6.get();
				}
				visibility_6 = BindingAdaptersKt.toVisibility(volatileValueTipSlot6 != null);
				BindingAdaptersKt.setTipNumber(tipView10, volatileValueTipSlot6);
				rowLayout9.setVisibility(visibility_6);
			}
			if ((dirtyFlagsLocal & 524548) != 0) {
				if (model != null) {
					tipSlot7 = model.getNumber18();
				}
				updateRegistration(TIPSLOT7_FIELD, tipSlot7);
				if (tipSlot7 != null) {
					volatileValueTipSlot7 = tipSlot7.get();
				}
				visibility_7 = BindingAdaptersKt.toVisibility(volatileValueTipSlot7 != null);
				rowLayout35.setVisibility(visibility_7);
				BindingAdaptersKt.setTipNumber(tipView36, volatileValueTipSlot7);
			}
			if ((dirtyFlagsLocal & 524804) != 0) {
				if (model != null) {
					tipSlot8 = model.getNumber16();
				}
				updateRegistration(TIPSLOT8_FIELD, tipSlot8);
				if (tipSlot8 != null) {
					volatileValueTipSlot8 = tipSlot8.get();
				}
				visibility_8 = BindingAdaptersKt.toVisibility(volatileValueTipSlot8 != null);
				rowLayout31.setVisibility(visibility_8);
				BindingAdaptersKt.setTipNumber(tipView32, volatileValueTipSlot8);
			}
			if ((dirtyFlagsLocal & 525316) != 0) {
				if (model != null) {
					tipSlot9 = model.getNumber14();
				}
				updateRegistration(TIPSLOT9_FIELD, tipSlot9);
				if (tipSlot9 != null) {
					volatileValueTipSlot9 = tipSlot9.get();
				}
				visibility_9 = BindingAdaptersKt.toVisibility(volatileValueTipSlot9 != null);
				rowLayout27.setVisibility(visibility_9);
				BindingAdaptersKt.setTipNumber(tipView28, volatileValueTipSlot9);
			}
			if ((dirtyFlagsLocal & 526340) != 0) {
				if (model != null) {
					tipSlot10 = model.getNumber13();
				}
				updateRegistration(TIPSLOT10_FIELD, tipSlot10);
				if (tipSlot10 != null) {
					volatileValueTipSlot10 = tipSlot10.get();
				}
				visibility_10 = BindingAdaptersKt.toVisibility(volatileValueTipSlot10 != null);
				rowLayout25.setVisibility(visibility_10);
				BindingAdaptersKt.setTipNumber(tipView26, volatileValueTipSlot10);
			}
			if ((dirtyFlagsLocal & 528388) != 0) {
				if (model != null) {
					tipSlot11 = model.getNumber11();
				}
				updateRegistration(TIPSLOT11_FIELD, tipSlot11);
				if (tipSlot11 != null) {
					volatileValueTipSlot11 = tipSlot11.get();
				}
				visibility_11 = BindingAdaptersKt.toVisibility(volatileValueTipSlot11 != null);
				rowLayout21.setVisibility(visibility_11);
				BindingAdaptersKt.setTipNumber(tipView22, volatileValueTipSlot11);
			}
			if ((dirtyFlagsLocal & 532484) != 0) {
				if (model != null) {
					tipSlot12 = model.getNumber4();
				}
				updateRegistration(TIPSLOT12_FIELD, tipSlot12);
				if (tipSlot12 != null) {
					volatileValueTipSlot12 = tipSlot12.get();
				}
				visibility_12 = BindingAdaptersKt.toVisibility(volatileValueTipSlot12 != null);
				rowLayout7.setVisibility(visibility_12);
				BindingAdaptersKt.setTipNumber(tipView8, volatileValueTipSlot12);
			}
			if ((dirtyFlagsLocal & 540676) != 0) {
				if (model != null) {
					tipSlot13 = model.getNumber2();
				}
				updateRegistration(TIPSLOT13_FIELD, tipSlot13);
				if (tipSlot13 != null) {
					volatileValueTipSlot13 = tipSlot13.get();
				}
				visibility_13 = BindingAdaptersKt.toVisibility(volatileValueTipSlot13 != null);
				rowLayout3.setVisibility(visibility_13);
				BindingAdaptersKt.setTipNumber(tipView4, volatileValueTipSlot13);
			}
			if ((dirtyFlagsLocal & 557060) != 0) {
				if (model != null) {
					tipSlot14 = model.getNumber8();
				}
				updateRegistration(TIPSLOT14_FIELD, tipSlot14);
				if (tipSlot14 != null) {
					volatileValueTipSlot14 = tipSlot14.get();
				}
				visibility_14 = BindingAdaptersKt.toVisibility(volatileValueTipSlot14 != null);
				rowLayout15.setVisibility(visibility_14);
				BindingAdaptersKt.setTipNumber(tipView16, volatileValueTipSlot14);
			}
			if ((dirtyFlagsLocal & 589828) != 0) {
				if (model != null) {
					tipSlot15 = model.getNumber6();
				}
				updateRegistration(TIPSLOT15_FIELD, tipSlot15);
				if (tipSlot15 != null) {
					volatileValueTipSlot15 = tipSlot15.get();
				}
				visibility_15 = BindingAdaptersKt.toVisibility(volatileValueTipSlot15 != null);
				rowLayout11.setVisibility(visibility_15);
				BindingAdaptersKt.setTipNumber(tipView12, volatileValueTipSlot15);
			}
			if ((dirtyFlagsLocal & 655364) != 0) {
				if (model != null) {
					tipSlot16 = model.getNumber17();
				}
				updateRegistration(TIPSLOT16_FIELD, tipSlot16);
				if (tipSlot16 != null) {
					volatileValueTipSlot16 = tipSlot16.get();
				}
				visibility_16 = BindingAdaptersKt.toVisibility(volatileValueTipSlot16 != null);
				rowLayout33.setVisibility(visibility_16);
				BindingAdaptersKt.setTipNumber(tipView34, volatileValueTipSlot16);
			}
			// This is the last slot block. Blocks run in slot order, not getter order, and none
			// depends on the result of another, so their order can change freely.
			if ((dirtyFlagsLocal & 786436) != 0) {
				if (model != null) {
					tipSlot17 = model.getNumber15();
				}
				updateRegistration(TIPSLOT17_FIELD, tipSlot17);
				if (tipSlot17 != null) {
					volatileValueTipSlot17 = tipSlot17.get();
				}
				visibility_17 = BindingAdaptersKt.toVisibility(volatileValueTipSlot17 != null);
				rowLayout29.setVisibility(visibility_17);
				BindingAdaptersKt.setTipNumber(tipView30, volatileValueTipSlot17);
			}
		}
	}
	/**
	 * Returns true while any bit is set, including the starting -1 and the bit 19 left by
	 * invalidateAll, until executeBindings clears them.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * The bit is assigned rather than ORed in, because bit 19 alone is in every mask and already
	 * forces a full pass that rereads every field from the current model.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1 << 19;
		}
		requestRebind();
	}
	
	/**
	 * Private constructor.
	 *
	 * @param component Underlying binding component.
	 * @param root Content view.
	 * @param bindings Layout bindings.
	 */
	private TicketTipsBinding(@NonNull DataBindingComponent component, @NonNull View root, Object[] bindings) {
		// 19 is the number of local field ids, 0 to 18, that updateRegistration and onFieldChange
		// work with.
		super(component, root, 19);
		
		// Local Fields: rowLayout0
		rowLayout0 = (LinearLayout)bindings[0];
		// The tag is cleared once the view is held in a field; the same is done for every view
		// except the five tip views given a string tag below.
		rowLayout0.setTag(null);
		
		// Local Fields: rowLayout1
		rowLayout1 = (LinearLayout)bindings[1];
		rowLayout1.setTag(null);
		
		// Local Fields: tipView10
		tipView10 = (TipNumberView)bindings[10];
		// tipView10 gets the dark_red string resource as its tag, and so do tipView2, tipView4,
		// tipView6 and tipView8, the views for getNumber1 to getNumber5. The other 13 tip views
		// get a null tag.
		tipView10.setTag(tipView10.getResources().getString(R.string.dark_red));
		
		// Local Fields: rowLayout11
		rowLayout11 = (LinearLayout)bindings[11];
		rowLayout11.setTag(null);
		
		// Local Fields: tipView12
		tipView12 = (TipNumberView)bindings[12];
		tipView12.setTag(null);
		
		// Local Fields: rowLayout13
		rowLayout13 = (LinearLayout)bindings[13];
		rowLayout13.setTag(null);
		
		// Local Fields: tipView14
		tipView14 = (TipNumberView)bindings[14];
		tipView14.setTag(null);
		
		// Local Fields: rowLayout15
		rowLayout15 = (LinearLayout)bindings[15];
		rowLayout15.setTag(null);
		
		// Local Fields: tipView16
		tipView16 = (TipNumberView)bindings[16];
		tipView16.setTag(null);
		
		// Local Fields: rowLayout17
		rowLayout17 = (LinearLayout)bindings[17];
		rowLayout17.setTag(null);
		
		// Local Fields: tipView18
		tipView18 = (TipNumberView)bindings[18];
		tipView18.setTag(null);
		
		// Local Fields: rowLayout19
		rowLayout19 = (LinearLayout)bindings[19];
		rowLayout19.setTag(null);
		
		// Local Fields: tipView2
		tipView2 = (TipNumberView)bindings[2];
		tipView2.setTag(tipView2.getResources().getString(R.string.dark_red));
		
		// Local Fields: tipView20
		tipView20 = (TipNumberView)bindings[20];
		tipView20.setTag(null);
		
		// Local Fields: rowLayout21
		rowLayout21 = (LinearLayout)bindings[21];
		rowLayout21.setTag(null);
		
		// Local Fields: tipView22
		tipView22 = (TipNumberView)bindings[22];
		tipView22.setTag(null);
		
		// Local Fields: rowLayout23
		rowLayout23 = (LinearLayout)bindings[23];
		rowLayout23.setTag(null);
		
		// Local Fields: tipView24
		tipView24 = (TipNumberView)bindings[24];
		tipView24.setTag(null);
		
		// Local Fields: rowLayout25
		rowLayout25 = (LinearLayout)bindings[25];
		rowLayout25.setTag(null);
		
		// Local Fields: tipView26
		tipView26 = (TipNumberView)bindings[26];
		tipView26.setTag(null);
		
		// Local Fields: rowLayout27
		rowLayout27 = (LinearLayout)bindings[27];
		rowLayout27.setTag(null);
		
		// Local Fields: tipView28
		tipView28 = (TipNumberView)bindings[28];
		tipView28.setTag(null);
		
		// Local Fields: rowLayout29
		rowLayout29 = (LinearLayout)bindings[29];
		rowLayout29.setTag(null);
		
		// Local Fields: rowLayout3
		rowLayout3 = (LinearLayout)bindings[3];
		rowLayout3.setTag(null);
		
		// Local Fields: tipView30
		tipView30 = (TipNumberView)bindings[30];
		tipView30.setTag(null);
		
		// Local Fields: rowLayout31
		rowLayout31 = (LinearLayout)bindings[31];
		rowLayout31.setTag(null);
		
		// Local Fields: tipView32
		tipView32 = (TipNumberView)bindings[32];
		tipView32.setTag(null);
		
		// Local Fields: rowLayout33
		rowLayout33 = (LinearLayout)bindings[33];
		rowLayout33.setTag(null);
		
		// Local Fields: tipView34
		tipView34 = (TipNumberView)bindings[34];
		tipView34.setTag(null);
		
		// Local Fields: rowLayout35
		rowLayout35 = (LinearLayout)bindings[35];
		rowLayout35.setTag(null);
		
		// Local Fields: tipView36
		tipView36 = (TipNumberView)bindings[36];
		tipView36.setTag(null);
		
		// Local Fields: tipView4
		tipView4 = (TipNumberView)bindings[4];
		tipView4.setTag(tipView4.getResources().getString(R.string.dark_red));
		
		// Local Fields: rowLayout5
		rowLayout5 = (LinearLayout)bindings[5];
		rowLayout5.setTag(null);
		
		// Local Fields: tipView6
		tipView6 = (TipNumberView)bindings[6];
		tipView6.setTag(tipView6.getResources().getString(R.string.dark_red));
		
		// Local Fields: rowLayout7
		rowLayout7 = (LinearLayout)bindings[7];
		rowLayout7.setTag(null);
		
		// Local Fields: tipView8
		tipView8 = (TipNumberView)bindings[8];
		tipView8.setTag(tipView8.getResources().getString(R.string.dark_red));
		
		// Local Fields: rowLayout9
		rowLayout9 = (LinearLayout)bindings[9];
		rowLayout9.setTag(null);
		
		// Associates this binding with the root view so that the binding can be found from that
		// view later.
		setRootTag(root);
		// Replaces the starting -1 with bit 19, so the first pass binds every row. Until
		// setViewModel supplies a model, that pass binds a null value into each row.
		invalidateAll();
	}
}
