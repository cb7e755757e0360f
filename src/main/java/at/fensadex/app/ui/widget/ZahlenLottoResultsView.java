/*
 * Shows a draw's numbers as text in five horizontal slots inflated from one layout. setDraw writes
 * number i into slot i and hides the view if anything throws.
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

import java.util.List;

public class ZahlenLottoResultsView extends LinearLayout {

    private TextView[] numberViews = new TextView[5];

    public ZahlenLottoResultsView(Context context) {
        this(context, null, 0);
    }

    public ZahlenLottoResultsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        LayoutInflater.from(context).inflate(R.layout.view_zahlen_lotto_draw_results, this);
        numberViews[0] = findViewById(R.id.z1);
        numberViews[1] = findViewById(R.id.z2);
        numberViews[2] = findViewById(R.id.z3);
        numberViews[3] = findViewById(R.id.z4);
        numberViews[4] = findViewById(R.id.z5);
    }

    public void setDraw(GbDraw draw) {
        try {
            setVisibility(View.VISIBLE);
            GbDrawResult result = draw.getDrawResult();
            // With no result or no number list, the view stays visible and every slot keeps its
            // earlier text.
            if (result != null && result.getNumbers() != null) {
                List<GbNumber> nrs = result.getNumbers();
                // The loop is bounded by the list, not the slots. With fewer than five numbers the
                // rest keep their old text; with more, index five throws after the first five are
                // written, so the view is hidden.
                for (int i = 0; i < nrs.size(); i++) {
                    numberViews[i].setText(String.valueOf(nrs.get(i).getValue()));
                }
            }
        } catch (Exception e) {
            setVisibility(View.GONE);
        }
    }
}
