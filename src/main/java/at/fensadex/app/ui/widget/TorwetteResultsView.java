/*
 * Shows five bet results of one draw in five score views numbered 1 to 5. The view starts hidden
 * and becomes visible only through setDraw; a failure there hides it again without logging.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import at.fensadex.app.R;
import at.fensadex.app.entity.app.GbBetResult;
import at.fensadex.app.entity.app.GbDraw;

import java.util.List;

public class TorwetteResultsView extends LinearLayout {
    TorwetteScoreView[] scoreViews = new TorwetteScoreView[5];


    public TorwetteResultsView(Context context) {
        this(context, null, 0);
    }

    public TorwetteResultsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_torwette_draw_results,  this);
        int spacing = getResources().getDimensionPixelSize(R.dimen.activity_margin);
        // Left, right and bottom padding of one activity margin, none on top.
        setPadding(spacing, 0, spacing, spacing);
        scoreViews[0] = findViewById(R.id.s1);
        scoreViews[1] = findViewById(R.id.s2);
        scoreViews[2] = findViewById(R.id.s3);
        scoreViews[3] = findViewById(R.id.s4);
        scoreViews[4] = findViewById(R.id.s5);
        setVisibility(GONE);
    }

    public void setDraw(GbDraw draw) {
        try {
            setVisibility(View.VISIBLE);
            // Sequence numbers run one ahead of the index, so score view i shows game i + 1 with
            // bet result i; fewer than five results throw, and the catch hides the view.
            int game = 1;
            List<GbBetResult> results = draw.getDrawResult().getBetResults();
            for (int i = 0; i < scoreViews.length; i++) {
                TorwetteScoreView view = scoreViews[i];
                view.setSequence(game);
                view.setScore(results.get(i));
                game++;
            }
        } catch(Exception e) {
            setVisibility(View.GONE);
        }
    }
}
