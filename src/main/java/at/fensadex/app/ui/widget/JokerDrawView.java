/*
 * A horizontal, vertically centred row that shows a draw's six numbers and its formatted draw
 * date. It starts hidden, and only setDraw makes it visible. Any failure while filling it logs the
 * error and hides the row again.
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

import at.fensadex.app.LotteryConstants;
import at.fensadex.app.R;
import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbDrawResult;
import at.fensadex.app.entity.app.GbNumber;

public class JokerDrawView extends LinearLayout {

    private static final String logTag = JokerDrawView.class.getSimpleName();

    private TextView[] numberViews = new TextView[6];
    private final TextView dateView;


    public JokerDrawView(Context context) {
        this(context, null, 0);
    }

    public JokerDrawView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        int padding = getResources().getDimensionPixelSize(R.dimen.activity_margin);
        setPadding(padding, 0, padding, 0);

        LayoutInflater.from(context).inflate(R.layout.view_joker_draw_view, this);
        numberViews[0] = (TextView) findViewById(R.id.r1);
        numberViews[1] = (TextView) findViewById(R.id.r2);
        numberViews[2] = (TextView) findViewById(R.id.r3);
        numberViews[3] = (TextView) findViewById(R.id.r4);
        numberViews[4] = (TextView) findViewById(R.id.r5);
        numberViews[5] = (TextView) findViewById(R.id.r6);

        dateView = (TextView) findViewById(R.id.draw_date);

        // Stays hidden until setDraw is called, so a row that was never filled does not show.
        setVisibility(GONE);
    }

    public void setDraw(GbDraw draw) {
        try {
            setVisibility(View.VISIBLE);
            GbDrawResult result = draw.getDrawResult();
            // An empty list gets no special handling here: the loop runs zero times and the slots
            // keep their old text.
            if (result != null && result.getNumbers() != null) {

                for (int i = 0; i < result.getNumbers().size(); i++) {
                    GbNumber num = result.getNumbers().get(i);
                    numberViews[i].setText(String.valueOf(num.getValue()));
                }
            }
            // The date is written even when there is no result, but only after the loop. A list of
            // more than six numbers therefore throws before the date is set, and the view is
            // hidden.
            dateView.setText(draw.getDrawTime().toString(LotteryConstants.dateFormat));
        } catch (Exception e) {
            Log.e(logTag, "failed setting up numbers", e);
            setVisibility(View.GONE);
        }
    }
}
