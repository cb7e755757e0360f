/*
 * Shows a draw's numbers in six text slots, r1 to r6, in a horizontal row with bottom padding.
 * setDraw copies the result numbers into the slots in list order.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.fensadex.app.R;
import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbDrawResult;
import at.fensadex.app.entity.app.GbNumber;

public class JokerDrawResultsView extends LinearLayout {

    private TextView[] numberViews = new TextView[6];

    public JokerDrawResultsView(Context context) {
        this(context, null, 0);
    }

    public JokerDrawResultsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(HORIZONTAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.content_padding);
        setPadding(0, 0, 0, padding);

        LayoutInflater.from(getContext()).inflate(R.layout.view_joker_draw_results, this);
        numberViews[0] = (TextView) findViewById(R.id.r1);
        numberViews[1] = (TextView) findViewById(R.id.r2);
        numberViews[2] = (TextView) findViewById(R.id.r3);
        numberViews[3] = (TextView) findViewById(R.id.r4);
        numberViews[4] = (TextView) findViewById(R.id.r5);
        numberViews[5] = (TextView) findViewById(R.id.r6);
    }

    public void setDraw(GbDraw draw) {
        try {
            setVisibility(View.VISIBLE);
            GbDrawResult result = draw.getDrawResult();
            // With no result, a null list or an empty list, the view stays visible and the slots
            // keep whatever text they had before.
            if (result != null && result.getNumbers() != null && !result.getNumbers().isEmpty()) {

                // A list of seven numbers fills all six slots and then throws at index 6. That
                // failure, like a null draw, is caught and hides the view without any logging.
                for (int i = 0; i < result.getNumbers().size(); i++) {
                    GbNumber num = result.getNumbers().get(i);
                    numberViews[i].setText(String.valueOf(num.getValue()));
                }
            }
        } catch (Exception e) {
            setVisibility(View.GONE);
        }
    }
}
