/*
 * Abstract binding that exposes four LuckyDayNumberView fields and a label TextView, set once from
 * the constructor's arguments, plus a protected ZusatzResultViewModel field for subclasses.
 */
package at.fensadex.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import at.fensadex.app.ui.widget.LuckyDayNumberView;
import at.fensadex.app.model.bean.ZusatzResultViewModel;

public abstract class LuckyDayBinding extends ViewDataBinding {

    public final LuckyDayNumberView firstNumber;

    public final LuckyDayNumberView secondNumber;

    public final TextView label;

    public final LuckyDayNumberView thirdNumber;

    public final LuckyDayNumberView fourthNumber;

    /**
     * draw1, draw2, draw3 and superdraw become firstNumber to fourthNumber in that order, and
     * txtLabel becomes label.
     */
    protected LuckyDayBinding(Object bindingComponent, View view, int localFieldCount, LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird, LuckyDayNumberView draw1, LuckyDayNumberView draw2, TextView txtLabel, LuckyDayNumberView draw3, LuckyDayNumberView superdraw) {
        super(bindingComponent, view, localFieldCount);
        this.firstNumber = draw1;
        this.secondNumber = draw2;
        this.label = txtLabel;
        this.thirdNumber = draw3;
        this.fourthNumber = superdraw;
    }

    protected ZusatzResultViewModel viewModel;

}
