/*
 * Shows one draw's six numbers in six child items and the draw's weekday as the title, all
 * inflated from one layout. setDraw is the only entry point; any failure while filling it, such as
 * a null draw or fewer than six numbers, is logged and hides the whole view.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.fensadex.app.LotteryConstants;
import at.fensadex.app.R;
import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbNumber;

import java.util.List;

public class ToiToiToiScoreView extends LinearLayout {
    private static final String TAG = ToiToiToiScoreView.class.getSimpleName();

    /**
     * Fixed at six, and setDraw reads exactly that many numbers from the draw.
     */
    private ToiToiToiItem[] items = new ToiToiToiItem[6];
    private TextView title;

    public ToiToiToiScoreView(Context context) {
        this(context, null, 0);
    }

    public ToiToiToiScoreView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_toitoitoi_score_item,  this);
        title = findViewById(R.id.title);
        items[0] = findViewById(R.id.t1);
        items[1] = findViewById(R.id.t2);
        items[2] = findViewById(R.id.t3);
        items[3] = findViewById(R.id.t4);
        items[4] = findViewById(R.id.t5);
        items[5] = findViewById(R.id.t6);
    }

    public void setDraw(GbDraw draw) {
        try {
            // Made visible first so that a view hidden by an earlier failed call reappears; items
            // filled before an exception keep their new numbers even though the view is then
            // hidden.
            setVisibility(View.VISIBLE);
            List<GbNumber> results = draw.getDrawResult().getNumbers();
            for(int i = 0; i < items.length; i++) {
                items[i].setDrawNumber(results.get(i));
            }
            title.setText(draw.getDrawTime().toString( LotteryConstants.weekdayShortFormat));
        } catch (Exception e) {
            Log.e(TAG, "failed setting up toitoitoiscoreitem", e);
            setVisibility(GONE);
        }
    }
}
