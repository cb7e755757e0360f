/*
 * Shows a draw's winning numbers in seven text slots from an inflated layout, and gives the first
 * five slots a CutoutDrawable background. setDraw writes the result numbers into the slots in list
 * order. It hides the whole view when there is no result or when filling fails.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.fensadex.app.R;
import at.fensadex.app.drawable.CutoutDrawable;
import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbDrawResult;
import at.fensadex.app.entity.app.GbNumber;

import timber.log.Timber;

public class EuroMillionenDrawResultsView extends LinearLayout {

    private TextView[] numberViews = new TextView[7];

    public EuroMillionenDrawResultsView(Context context) {
        this(context, null, 0);
    }

    public EuroMillionenDrawResultsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        int verticalMargin = getResources().getDimensionPixelOffset(R.dimen.activity_margin);
        int padding = getResources().getDimensionPixelSize(R.dimen.content_padding);
        setPadding(padding, 0, padding, verticalMargin);

        LayoutInflater.from(context).inflate(R.layout.view_euml_draw_results, this);

        numberViews[0] = (TextView) findViewById(R.id.res1);
        numberViews[1] = (TextView) findViewById(R.id.res2);
        numberViews[2] = (TextView) findViewById(R.id.res3);
        numberViews[3] = (TextView) findViewById(R.id.res4);
        numberViews[4] = (TextView) findViewById(R.id.res5);
        numberViews[5] = (TextView) findViewById(R.id.res6);
        numberViews[6] = (TextView) findViewById(R.id.res7);

        // Only slots res1 to res5 get the cutout background; res6 and res7 keep the background
        // from the layout.
        for (int i = 0; i < 5; i++) {
            numberViews[i].setBackground(new CutoutDrawable());
        }
    }

    public void setDraw(GbDraw draw) {
        try {
            setVisibility(View.VISIBLE);
            GbDrawResult result = draw.getDrawResult();
            // A missing result, a null list or an empty list hides the view instead of leaving the
            // previous text on screen.
            if (result == null || result.getNumbers() == null || result.getNumbers().isEmpty()) {
                setVisibility(View.GONE);
            } else {

                // Number i goes to slot i, and slots past the list's end keep their earlier text.
                // For example, a list of 5 fills res1 to res5 and leaves res6 and res7 unchanged.
                // A list of more than 7 numbers, or a null draw, throws; the catch hides the view
                // and logs through Timber.
                for (int i = 0; i < result.getNumbers().size(); i++) {
                    GbNumber num = result.getNumbers().get(i);
                    numberViews[i].setText(String.valueOf(num.getValue()));
                }
            }
        } catch (Exception e) {
            setVisibility(View.GONE);
            Timber.e( "failed setting up numbers");
            Timber.e(e);
        }
    }
}
