/*
 * A horizontal row whose inflated layout must start with two BingoNumberView children. Child 0
 * shows a number and child 1 is marked with the "CARD" type. Each of the three setters fills both
 * cells and makes them visible. The setters differ only in the input type they accept and in
 * whether the number is shown as matched.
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

import com.peldelio.lotterysupportlibrary.platformservice.entities.ResultValue;
import com.peldelio.lotterysupportlibrary.platformservice.entities.TicketPickValue;

public class BingoLastNumbersRowView extends LinearLayout {
    private static final String logTag = BingoLastNumbersRowView.class.getSimpleName();

    /**
     * Always shows the number as matched. A null number or a child that is missing or not a
     * BingoNumberView is logged at debug level. After such a failure the row stays as far as it
     * got, so child 0 may already be updated while child 1 is not.
     */
    public void setNumber(GbNumber number) {
        try {
            BingoNumberView number1 = ((BingoNumberView)getChildAt(0));
            number1.setNumberValue(number.getValue(), true);
            BingoNumberView number2 = ((BingoNumberView)getChildAt(1));
            number2.setMarkedType("CARD", true);
            number1.setVisibility(View.VISIBLE);
            number2.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.d(logTag, "setNumber failed!");
        }
    }

    /**
     * Passes the pick's own match flag. Unlike the other two setters this one has no catch, so a
     * null value or a wrong child throws to the caller.
     */
    public void setValue(TicketPickValue value) {
        BingoNumberView number1 = ((BingoNumberView)getChildAt(0));
        number1.setNumberValue(value.value, value.match);
        BingoNumberView number2 = ((BingoNumberView)getChildAt(1));
        number2.setMarkedType("CARD", true);
        number1.setVisibility(View.VISIBLE);
        number2.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the result number as matched. Failures are logged at debug level and leave the row
     * partly updated, as in setNumber.
     */
    public void setValue(ResultValue value) {
        try {
            BingoNumberView number1 = ((BingoNumberView)getChildAt(0));
            number1.setNumberValue(value.value, true);
            BingoNumberView number2 = ((BingoNumberView)getChildAt(1));
            number2.setMarkedType("CARD", true);
            number1.setVisibility(View.VISIBLE);
            number2.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Log.d(logTag, "setValue failed");
        }
    }

    public BingoLastNumbersRowView(Context context) {
        this(context, null, 0);
    }

    public BingoLastNumbersRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.HORIZONTAL);

        int padding = getResources().getDimensionPixelSize(R.dimen.content_padding);
        setPadding(0, padding, 0, 0);

        LayoutInflater.from(context).inflate(R.layout.view_bingo_last_numbers_row, this);
    }
}
