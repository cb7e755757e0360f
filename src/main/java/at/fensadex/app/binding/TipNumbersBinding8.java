/*
 * Base binding for a grid of numbered TipNumberView slots under a title, with a BingoPickViewModel
 * reference for a subclass to fill. Fields and constructor parameters are listed in string order
 * of their names (1, 10 to 19, 2, 20 and so on) rather than numeric order. The constructor copies
 * each parameter into the field of the same name, so callers reach each slot by its number.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.model.bean.BingoPickViewModel;

public abstract class TipNumbersBinding8 extends ViewDataBinding {

    /**
     * Stays null until a subclass assigns it; this class has no setter or getter for it.
     */
    protected BingoPickViewModel viewModel;
    public final TextView title;
    public final TipNumberView tipNumber1;
    public final TipNumberView tipNumber10;
    public final TipNumberView tipNumber11;
    public final TipNumberView tipNumber12;
    public final TipNumberView tipNumber13;
    public final TipNumberView tipNumber14;
    public final TipNumberView tipNumber15;
    public final TipNumberView tipNumber16;
    public final TipNumberView tipNumber17;
    public final TipNumberView tipNumber18;
    public final TipNumberView tipNumber19;
    public final TipNumberView tipNumber2;
    public final TipNumberView tipNumber20;
    public final TipNumberView tipNumber21;
    public final TipNumberView tipNumber22;
    public final TipNumberView tipNumber23;
    public final TipNumberView tipNumber24;
    public final TipNumberView tipNumber26;
    public final TipNumberView tipNumber3;
    public final TipNumberView tipNumber31;
    public final TipNumberView tipNumber32;
    public final TipNumberView tipNumber33;
    public final TipNumberView tipNumber34;
    public final TipNumberView tipNumber6;
    public final TipNumberView tipNumber7;
    public final TipNumberView tipNumber8;
    public final TipNumberView tipNumber9;

    /**
     * Arguments bind by position, so a caller must pass views in this string order: the argument
     * after tipNumber1 is tipNumber10, and tipNumber2 comes only after tipNumber19. Since every
     * slot is a TipNumberView, a caller that passes them in numeric order still compiles and
     * silently puts views in the wrong fields.
     */
    protected TipNumbersBinding8(Object bindingComponent, View root, int localFieldCount, TextView title, TipNumberView tipNumber1, TipNumberView tipNumber10, TipNumberView tipNumber11, TipNumberView tipNumber12, TipNumberView tipNumber13, TipNumberView tipNumber14, TipNumberView tipNumber15, TipNumberView tipNumber16, TipNumberView tipNumber17, TipNumberView tipNumber18, TipNumberView tipNumber19, TipNumberView tipNumber2, TipNumberView tipNumber20, TipNumberView tipNumber21, TipNumberView tipNumber22, TipNumberView tipNumber23, TipNumberView tipNumber24, TipNumberView tipNumber25, TipNumberView tipNumber26, TipNumberView tipNumber27, TipNumberView tipNumber28, TipNumberView tipNumber29, TipNumberView tipNumber3, TipNumberView tipNumber30, TipNumberView tipNumber31, TipNumberView tipNumber32, TipNumberView tipNumber33, TipNumberView tipNumber34, TipNumberView tipNumber35, TipNumberView tipNumber4, TipNumberView tipNumber5, TipNumberView tipNumber6, TipNumberView tipNumber7, TipNumberView tipNumber8, TipNumberView tipNumber9) {
        super(bindingComponent, root, localFieldCount);
        // The title comes first in the parameter list and is stored apart from the number slots.
        this.title = title;
        // Each assignment pairs a parameter with the field of the same name, so once the call is
        // in the right order, the string ordering has no effect on which view a field holds.
        this.tipNumber1 = tipNumber1;
        this.tipNumber10 = tipNumber10;
        this.tipNumber11 = tipNumber11;
        this.tipNumber12 = tipNumber12;
        this.tipNumber13 = tipNumber13;
        this.tipNumber14 = tipNumber14;
        this.tipNumber15 = tipNumber15;
        this.tipNumber16 = tipNumber16;
        this.tipNumber17 = tipNumber17;
        this.tipNumber18 = tipNumber18;
        this.tipNumber19 = tipNumber19;
        this.tipNumber2 = tipNumber2;
        this.tipNumber20 = tipNumber20;
        this.tipNumber21 = tipNumber21;
        this.tipNumber22 = tipNumber22;
        this.tipNumber23 = tipNumber23;
        this.tipNumber24 = tipNumber24;
        this.tipNumber26 = tipNumber26;
        this.tipNumber3 = tipNumber3;
        this.tipNumber31 = tipNumber31;
        this.tipNumber32 = tipNumber32;
        this.tipNumber33 = tipNumber33;
        this.tipNumber34 = tipNumber34;
        this.tipNumber6 = tipNumber6;
        this.tipNumber7 = tipNumber7;
        this.tipNumber8 = tipNumber8;
        this.tipNumber9 = tipNumber9;
    }
}
