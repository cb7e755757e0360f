/*
 * A horizontal row that inflates a layout of BingoNumberView children and fills one child at a
 * time by index.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import at.fensadex.app.R;
import at.fensadex.app.entity.app.GbNumber;

public class BingoNumbersRowView extends LinearLayout {

    public BingoNumbersRowView(Context context) {
        this(context, null, 0);
    }

    public BingoNumbersRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.HORIZONTAL);

        LayoutInflater.from(context).inflate(R.layout.view_bingo_numbers_row, this);
    }

    /**
     * An index outside the children yields a null child, so setNumber throws. That failure, like a
     * child that is not a BingoNumberView, is logged at error level with the index, and the child
     * is not made visible.
     */
    public void setNumberAt(int index, GbNumber number) {
        try {
            View c = getChildAt(index);
            BingoNumberView num = (BingoNumberView) c;
            num.setNumber(number);
            c.setVisibility(VISIBLE);
        } catch (Exception e) {
            Log.e("BingoNumbersRowView", "failed setting up value at index " + index, e);
        }
    }
}
