/*
 * Base binding exposing six TipNumberView slots in numeric order, plus a
 * ZahlenlottoResultViewModel reference that a subclass fills; the constructor forwards its first
 * three arguments to ViewDataBinding and stores the views.
 */
package at.fensadex.app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.model.bean.ZahlenlottoResultViewModel;

public abstract class TipNumbersSmallBinding extends ViewDataBinding {

    public final TipNumberView tipNumber1;
    /**
     * Declared between the first and second slot but not tied to them; it stays null until a
     * subclass assigns it.
     */
    protected ZahlenlottoResultViewModel viewModel;
    public final TipNumberView tipNumber2;
    public final TipNumberView tipNumber3;
    public final TipNumberView tipNumber4;
    public final TipNumberView tipNumber5;
    public final TipNumberView tipNumber6;

    protected TipNumbersSmallBinding(Object bindingComponent, View root, int localFieldCount, TipNumberView tipNumber1, TipNumberView tipNumber2, TipNumberView tipNumber3, TipNumberView tipNumber4, TipNumberView tipNumber5, TipNumberView tipNumber6) {
        super(bindingComponent, root, localFieldCount);
        this.tipNumber1 = tipNumber1;
        this.tipNumber2 = tipNumber2;
        this.tipNumber3 = tipNumber3;
        this.tipNumber4 = tipNumber4;
        this.tipNumber5 = tipNumber5;
        this.tipNumber6 = tipNumber6;
    }
}
