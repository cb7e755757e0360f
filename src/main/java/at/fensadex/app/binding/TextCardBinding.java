/*
 * Shows one transaction item from a TransactionItemViewModel as a card: a title, an amount with a
 * text color, an icon, and an optional subtitle and date. Tapping the card releases the model. Six
 * observable fields of the model use registration slots 0 to 2 and 4 to 6, and the model itself
 * uses slot 3. Each slot owns one bit of mDirtyFlags (0x1 title, 0x2 amount, 0x4 icon, 0x8 model,
 * 0x10 subtitle, 0x20 date, 0x40 color), and 0x80 is the full refresh set by invalidateAll.
 * Notifications only set bits and request a rebind; executeBindings takes the bits under the lock,
 * re-reads only the affected fields and writes them to the views.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import at.fensadex.app.events.listener.ClickListener;
import at.fensadex.app.util.BindingAdaptersKt;
import at.fensadex.app.viewmodel.TransactionItemViewModel;

/**
 * Implements ClickAction so the root layout's ClickListener reports taps to onItemClick.
 */
public class TextCardBinding extends TextIconBinding implements ClickListener.ClickAction {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both statics are set to null in the static block at the end, so mapBindings locates every
     * view through its binding tag and none by resource id alone.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final ConstraintLayout rootLayout;
    /**
     * Shows the amount text and takes the color resource.
     */
    private final TextView labelText;
    /**
     * Created with source id 1 and attached to the root layout on a full refresh.
     */
    private final View.OnClickListener onClickListener;
    private long mDirtyFlags;

    public TextCardBinding(final DataBindingComponent bindingComponent, @NonNull final View view) {
        // 6 views in total, at indexes 0 to 5.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, TextCardBinding.sIncludes, TextCardBinding.sViewsWithIds));
    }

    private boolean onChangeViewModel(final TransactionItemViewModel viewModel, final int fieldId) {
        // Only fieldId 0 counts; any other id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds the amount text field, bit 0x2.
     */
    private boolean onChangeViewModelText(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds the color id field, bit 0x40.
     */
    private boolean onChangeViewModelCount(final ObservableField<Integer> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds the date text field, bit 0x20.
     */
    private boolean onChangeViewModelSubtitle(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the icon id field, bit 0x4.
     */
    private boolean onChangeViewModelIndex(final ObservableField<Integer> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds the subtitle text field, bit 0x10.
     */
    private boolean onChangeViewModelLabel(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 holds the title text field, bit 0x1.
     */
    private boolean onChangeViewModelTitle(final ObservableField<String> field, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Slot numbers must stay in step with the updateRegistration calls in setViewModel and
        // executeBindings; slots outside 0 to 6 return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 6: {
                return this.onChangeViewModelCount((ObservableField<Integer>) object, fieldId);
            }
            case 5: {
                return this.onChangeViewModelSubtitle((ObservableField<String>) object, fieldId);
            }
            case 4: {
                return this.onChangeViewModelLabel((ObservableField<String>) object, fieldId);
            }
            case 3: {
                return this.onChangeViewModel((TransactionItemViewModel) object, fieldId);
            }
            case 2: {
                return this.onChangeViewModelIndex((ObservableField<Integer>) object, fieldId);
            }
            case 1: {
                return this.onChangeViewModelText((ObservableField<String>) object, fieldId);
            }
            case 0: {
                return this.onChangeViewModelTitle((ObservableField<String>) object, fieldId);
            }
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        boolean variableSet = true;
        // Only id 1 binds the model; other ids return false.
        if (1 == variableId) {
            this.setViewModel((TransactionItemViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable final TransactionItemViewModel model) {
        // Slot 3 listens to the model itself. Bit 0x8 is part of every field mask, so a new model
        // reloads all six fields.
        this.updateRegistration(3, model);
        this.model = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(final int sourceId, final View view) {
        // sourceId is not checked: any click on the card releases the current model, and nothing
        // happens while no model is set.
        final TransactionItemViewModel model = this.model;
        if (model != null) {
            model.release();
        }
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Snapshot and clear under the lock, so changes that arrive during the pass leave new bits
        // for the next one.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TransactionItemViewModel model = this.model;
        int colorRes = 0;
        int iconRes = 0;
        boolean subtitleVisible = false;
        String subtitle = null;
        String date = null;
        String amount = null;
        String title = null;
        // Each mask is its field bit plus 0x8 and 0x80. Example: a new date sets 0x20, which only
        // 0xA8 matches, so only textView1 is rewritten.
        if ((0xFFL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x89L) != 0x0L) {
                ObservableField<String> titleText;
                if (model != null) {
                    titleText = model.getTitleText();
                } else {
                    titleText = null;
                }
                // With no model, null is passed and slot 0 stops listening.
                this.updateRegistration(0, titleText);
                if (titleText != null) {
                    title = titleText.get();
                }
            }
            if ((mDirtyFlags & 0x8AL) != 0x0L) {
                ObservableField<String> amountText;
                if (model != null) {
                    amountText = model.getAmountText();
                } else {
                    amountText = null;
                }
                this.updateRegistration(1, amountText);
                if (amountText != null) {
                    amount = amountText.get();
                }
            }
            if ((mDirtyFlags & 0x8CL) != 0x0L) {
                ObservableField<Integer> iconId;
                if (model != null) {
                    iconId = model.getIconId();
                } else {
                    iconId = null;
                }
                this.updateRegistration(2, iconId);
                // safeUnbox gives 0 when the field or its value is null, and the same holds for
                // the color id below.
                iconRes = ViewDataBinding.safeUnbox(iconId != null ? iconId.get() : null);
            }
            if ((mDirtyFlags & 0x98L) != 0x0L) {
                ObservableField<String> label;
                if (model != null) {
                    label = model.getSubtitleText();
                } else {
                    label = null;
                }
                this.updateRegistration(4, label);
                if (label != null) {
                    subtitle = label.get();
                }
                // The subtitle view is shown for any non-null text, including an empty string;
                // only null hides it, through toVisibility(false).
                if (subtitle != null) {
                    subtitleVisible = true;
                }
            }
            if ((mDirtyFlags & 0xA8L) != 0x0L) {
                ObservableField<String> dateText;
                if (model != null) {
                    dateText = model.getDateText();
                } else {
                    dateText = null;
                }
                this.updateRegistration(5, dateText);
                if (dateText != null) {
                    date = dateText.get();
                }
            }
            if ((mDirtyFlags & 0xC8L) != 0x0L) {
                ObservableField<Integer> colorId;
                if (model != null) {
                    colorId = model.getColorId();
                } else {
                    colorId = null;
                }
                this.updateRegistration(6, colorId);
                colorRes = ViewDataBinding.safeUnbox(colorId != null ? colorId.get() : null);
            }
        }
        if ((mDirtyFlags & 0xA8L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView1, date);
        }
        if ((mDirtyFlags & 0x8CL) != 0x0L) {
            BindingAdaptersKt.setImageResourceId(this.imageView, iconRes);
        }
        // Only a full refresh attaches the listener, since it never changes after construction.
        if ((mDirtyFlags & 0x80L) != 0x0L) {
            this.rootLayout.setOnClickListener(this.onClickListener);
        }
        if ((mDirtyFlags & 0x8AL) != 0x0L) {
            // The amount and its color come from separate fields and are applied under separate
            // masks, so changing one leaves the other as it was.
            TextViewBindingAdapter.setText(this.labelText, amount);
        }
        if ((mDirtyFlags & 0xC8L) != 0x0L) {
            BindingAdaptersKt.setTextColorRes(this.labelText, colorRes);
        }
        if ((mDirtyFlags & 0x98L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView2, subtitle);
            // Text and visibility change together because both depend on the same subtitle value.
            this.textView2.setVisibility(BindingAdaptersKt.toVisibility(subtitleVisible));
        }
        if ((mDirtyFlags & 0x89L) != 0x0L) {
            TextViewBindingAdapter.setText(this.textView3, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x80, which every mask contains.
            this.mDirtyFlags = 0x80L;
        }
        this.requestRebind();
    }

    private TextCardBinding(final DataBindingComponent bindingComponent, @NonNull final View view, @NonNull final Object[] obj) {
        // 7 observable slots (0 to 6); the base class receives the date, icon, subtitle and title
        // views from indexes 4, 1, 3 and 2.
        super(bindingComponent, view, 7, (TextView) obj[4], (ImageView) obj[1], (TextView) obj[3], (TextView) obj[2]);
        // Overwritten by invalidateAll at the end of the constructor.
        this.mDirtyFlags = -1L;
        // Clears the tags that mapBindings used to find each view.
        this.textView1.setTag((Object) null);
        this.imageView.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) obj[0];
        this.rootLayout.setTag((Object) null);
        this.labelText = (TextView) obj[5];
        this.labelText.setTag((Object) null);
        this.textView2.setTag((Object) null);
        this.textView3.setTag((Object) null);
        this.setRootTag(view);
        // Assigned before invalidateAll so the first pass can attach it.
        this.onClickListener = new ClickListener(this, 1);
        this.invalidateAll();
    }

    static {
        // Null for both: this layout has no included layouts and no id-only views.
        sIncludes = null;
        sViewsWithIds = null;
    }
}
