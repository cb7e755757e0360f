/*
 * A horizontal, centred row of seven text slots, res1 to res7, showing a draw's winning numbers.
 * Its side padding and bottom margin come from resources. setDraw copies the result numbers into
 * the slots in list order.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.fensadex.app.R;
import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbDrawResult;
import at.fensadex.app.entity.app.GbNumber;

public class LottoDrawResultsView extends LinearLayout {

    private static final String logTag = LottoDrawResultsView.class.getSimpleName();

    private TextView[] numberViews = new TextView[7];

    public LottoDrawResultsView(Context context) {
        this(context, null, 0);
    }

    public LottoDrawResultsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int padding = getResources().getDimensionPixelSize(R.dimen.content_padding);
        setPadding(padding, 0, padding, getResources().getDimensionPixelOffset(R.dimen.activity_margin));

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        LayoutInflater.from(context).inflate(R.layout.view_lotto_draw_results, this);

        numberViews[0] = (TextView) findViewById(R.id.res1);
        numberViews[1] = (TextView) findViewById(R.id.res2);
        numberViews[2] = (TextView) findViewById(R.id.res3);
        numberViews[3] = (TextView) findViewById(R.id.res4);
        numberViews[4] = (TextView) findViewById(R.id.res5);
        numberViews[5] = (TextView) findViewById(R.id.res6);
        numberViews[6] = (TextView) findViewById(R.id.res7);
    }

    public void setDraw(GbDraw draw) {
        try {
            setVisibility(View.VISIBLE);
            GbDrawResult result = draw.getDrawResult();
            // No result, a null list or an empty list leaves the view visible, with the slots
            // still showing their previous text.
            if (result != null && result.getNumbers() != null && !result.getNumbers().isEmpty()) {

                // Number i goes to slot i, so a list of 6 leaves res7 untouched. More than 7
                // numbers, or a null draw, throws; the failure is logged and the view is hidden.
                for (int i = 0; i < result.getNumbers().size(); i++) {
                    GbNumber num = result.getNumbers().get(i);
                    numberViews[i].setText(String.valueOf(num.getValue()));
                }
            }
        } catch (Exception e) {
            Log.e(logTag, "failed setting up numbers", e);
            setVisibility(View.GONE);
        }
    }
}
