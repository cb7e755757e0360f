/*
 * Concrete binding for the game detail layout. A static table maps 52 view ids to slots 1 to 52,
 * mapBindings fills a 53-element array with the root in slot 0, and the private constructor casts
 * each slot into the ScreenBinding2 constructor. No variables or observable fields are bound, and
 * setVariable, onFieldChange and executeBindings do no view work, so the dirty flag only records
 * whether a rebind pass is pending.
 */
package at.fensadex.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.R;
import at.fensadex.app.ui.widget.ActionButton;

public class GameDetailBindingImpl extends ScreenBinding2 {
    /**
     * Null means the layout has no included layouts for mapBindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; each slot number is the bindings index that the private constructor reads.
     * Adding a view therefore needs a new unique slot here, a larger array size in the public
     * constructor and a matching cast at the right position in the super call.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbarContainer, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.img_game_icon, 4);
        sViewsWithIds.put(R.id.txt_game_title, 5);
        sViewsWithIds.put(R.id.txt_game_description, 6);
        sViewsWithIds.put(R.id.text_price, 7);
        sViewsWithIds.put(R.id.date, 8);
        sViewsWithIds.put(R.id.text_closing_date, 9);
        sViewsWithIds.put(R.id.game_info, 10);
        sViewsWithIds.put(R.id.button_edit_name, 11);
        sViewsWithIds.put(R.id.nameTitle, 12);
        sViewsWithIds.put(R.id.text_betslip_name, 13);
        sViewsWithIds.put(R.id.draws_container, 14);
        sViewsWithIds.put(R.id.button_edit_draws, 15);
        sViewsWithIds.put(R.id.participationCountTitle, 16);
        sViewsWithIds.put(R.id.text_draws_participation_count, 17);
        sViewsWithIds.put(R.id.aboContainer, 18);
        sViewsWithIds.put(R.id.button_edit_abo, 19);
        sViewsWithIds.put(R.id.aboTitle, 20);
        sViewsWithIds.put(R.id.text_abo_selection, 21);
        sViewsWithIds.put(R.id.button_lotto_plus, 22);
        sViewsWithIds.put(R.id.text_lotto_plus_option, 23);
        sViewsWithIds.put(R.id.button_edit_jokers, 24);
        sViewsWithIds.put(R.id.text_joker_participation_count, 25);
        sViewsWithIds.put(R.id.tipsTitle, 26);
        sViewsWithIds.put(R.id.button_quick_tip, 27);
        sViewsWithIds.put(R.id.img_quick_icon, 28);
        sViewsWithIds.put(R.id.txt_quick_tip, 29);
        sViewsWithIds.put(R.id.button_manual_tip, 30);
        sViewsWithIds.put(R.id.recycler_view, 31);
        sViewsWithIds.put(R.id.buttonContainer, 32);
        sViewsWithIds.put(R.id.purseButtonContainer, 33);
        sViewsWithIds.put(R.id.button_play_purse, 34);
        sViewsWithIds.put(R.id.imgPurse, 35);
        sViewsWithIds.put(R.id.txtPlayNow, 36);
        sViewsWithIds.put(R.id.txtPurseBalance, 37);
        sViewsWithIds.put(R.id.button_create_abo, 38);
        sViewsWithIds.put(R.id.imgAbo, 39);
        sViewsWithIds.put(R.id.txtCreateAbo, 40);
        sViewsWithIds.put(R.id.button_error, 41);
        sViewsWithIds.put(R.id.imgError, 42);
        sViewsWithIds.put(R.id.txtError, 43);
        sViewsWithIds.put(R.id.button_barcode, 44);
        sViewsWithIds.put(R.id.icon, 45);
        sViewsWithIds.put(R.id.button_save_abo, 46);
        sViewsWithIds.put(R.id.icon4, 47);
        sViewsWithIds.put(R.id.button_deactivate_abo, 48);
        sViewsWithIds.put(R.id.icon2, 49);
        sViewsWithIds.put(R.id.button_activate_abo, 50);
        sViewsWithIds.put(R.id.icon3, 51);
        sViewsWithIds.put(R.id.progressBar, 52);
    }

    /**
     * -1 marks the binding pending from creation; the constructor's invalidateAll then sets it to
     * 0x1, and the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    public GameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 53 is the 52 mapped ids plus slot 0 for the root; the size must stay larger than the
        // highest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    /**
     * With 0 observable slots passed to the superclass, no field change marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Accepts any id and any value, reports it as set and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
            return true;
    }

    /**
     * Clears the pending flag under the lock; no view is written in this pass.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * True from creation until the first pass, and again after each invalidateAll until the next
     * pass runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Replaces the flag with 0x1 rather than OR-ing into it, then asks the framework to schedule
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    private GameDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional and must follow the superclass constructor order; the price
        // view (text_price) goes in as priceText and text_closing_date as codeText. Each cast
        // must match the view inflated at that slot; for example, bindings[3] is R.id.card_view
        // cast to CardView. A mismatch fails with ClassCastException during construction.
        super(bindingComponent, root, 0, (LinearLayout) bindings[18], (TextView) bindings[20], (ActionButton) bindings[50],
                (ActionButton) bindings[44], (ConstraintLayout) bindings[32], (ActionButton) bindings[38],
                (ActionButton) bindings[48], (RelativeLayout) bindings[19], (RelativeLayout) bindings[15],
                (LinearLayout) bindings[24], (RelativeLayout) bindings[11], (ActionButton) bindings[41],
                (LinearLayout) bindings[22], (ImageButton) bindings[30], (ActionButton) bindings[34],
                (LinearLayout) bindings[27], (ActionButton) bindings[46], (CardView) bindings[3],
                (LinearLayout) bindings[8], (LinearLayout) bindings[14], (LinearLayout) bindings[10],
                (RelativeLayout) bindings[2], (ImageView) bindings[45], (ImageView) bindings[49],
                (ImageView) bindings[51], (ImageView) bindings[47], (ImageView) bindings[39], (ImageView) bindings[42],
                (ImageView) bindings[4], (ImageView) bindings[35], (ImageView) bindings[28], (TextView) bindings[12],
                (RelativeLayout) bindings[0], (TextView) bindings[16], (FrameLayout) bindings[52],
                (FrameLayout) bindings[33], (RecyclerView) bindings[31], (TextView) bindings[21],
                (TextView) bindings[13], (TextView) bindings[7], (TextView) bindings[17], (TextView) bindings[25],
                (TextView) bindings[23], (TextView) bindings[9], (TextView) bindings[26], (View) bindings[1],
                (TextView) bindings[40], (TextView) bindings[43], (TextView) bindings[6], (TextView) bindings[5],
                (TextView) bindings[36], (TextView) bindings[37], (TextView) bindings[29]);
        // Clears the tag of the root (the inherited emptyStateLayout), then setRootTag ties the
        // root to this binding.
        this.emptyStateLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every view is mapped and tagged, so the first scheduled pass sees a
        // complete binding.
        invalidateAll();
    }
}
