/*
 * Base binding for a row of six TipNumberView slots and a heading text, with a
 * TicketPickViewModel2 reference for a subclass to fill. The constructor stores the six slots in
 * numeric order and keeps the view passed as drawNo in titleText.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.TipNumberView;
import at.fensadex.app.model.bean.TicketPickViewModel2;

public abstract class TipNumberResultBinding extends ViewDataBinding {

    public final TipNumberView tipNumber1;
    public final TipNumberView tipNumber2;
    public final TipNumberView tipNumber3;
    public final TipNumberView tipNumber4;
    public final TipNumberView tipNumber5;
    public final TipNumberView tipNumber6;
    protected TicketPickViewModel2 viewModel;
    public final TextView titleText;

    /**
     * All six slots share one type, so passing them in the wrong order compiles but places numbers
     * in the wrong views.
     */
    protected TipNumberResultBinding(Object bindingComponent, View root, int localFieldCount, TipNumberView tipNumber1, TipNumberView tipNumber2, TipNumberView tipNumber3, TipNumberView tipNumber4, TipNumberView tipNumber5, TipNumberView tipNumber6, TextView drawNo) {
        super(bindingComponent, root, localFieldCount);
        this.tipNumber1 = tipNumber1;
        this.tipNumber2 = tipNumber2;
        this.tipNumber3 = tipNumber3;
        this.tipNumber4 = tipNumber4;
        this.tipNumber5 = tipNumber5;
        this.tipNumber6 = tipNumber6;
        this.titleText = drawNo;
    }
}
