/*
 * Builds a fixed, vertical prize table with four blocks of seven rank rows, one block per stake,
 * each headed by a title row naming the stake. The constructor fills everything once from two
 * parallel string arrays: entry i of the left array describes the matching digits, and entry i of
 * the right array is that rank's prize. Nothing updates the table later.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.fensadex.app.R;

public class RankTableView extends LinearLayout {

    /**
     * Delegates with no attributes and no default style, so all content comes from the arrays in
     * the three-argument constructor.
     */
    public RankTableView(Context context) {
        this(context, null, 0);
    }

    public RankTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);

        // Twenty-eight rank labels, which are the seven rank texts repeated once per stake; the
        // last block breaks lines with \r\n and no leading space, unlike the first three.
        String[] left = {
                "1. Rang:\n alle fünf Ziffern + Symbol",
                "2. Rang:\n alle fünf Ziffern",
                "3. Rang:\n die letzten vier Ziffern",
                "4. Rang:\n die letzten drei Ziffern",
                "5. Rang:\n die letzten zwei Ziffern",
                "6. Rang:\n die letzte Ziffer",
                "7. Rang:\n das ermittelte Symbol",
                  "1. Rang:\n alle fünf Ziffern + Symbol",
                  "2. Rang:\n alle fünf Ziffern",
                  "3. Rang:\n die letzten vier Ziffern",
                  "4. Rang:\n die letzten drei Ziffern",
                  "5. Rang:\n die letzten zwei Ziffern",
                  "6. Rang:\n die letzte Ziffer",
                  "7. Rang:\n das ermittelte Symbol",
                  "1. Rang:\n alle fünf Ziffern + Symbol",
                  "2. Rang:\n alle fünf Ziffern",
                  "3. Rang:\n die letzten vier Ziffern",
                  "4. Rang:\n die letzten drei Ziffern",
                  "5. Rang:\n die letzten zwei Ziffern",
                  "6. Rang:\n die letzte Ziffer",
                  "7. Rang:\n das ermittelte Symbol",
                  "1. Rang:\r\n" +
                          "alle fünf Ziffern + Symbol",
                  "2. Rang:\r\n" +
                          "alle fünf Ziffern",
                  "3. Rang:\r\n" +
                          "die letzten vier Ziffern",
                  "4. Rang:\r\n" +
                          "die letzten drei Ziffern",
                  "5. Rang:\r\n" +
                          "die letzten zwei Ziffern",
                  "6. Rang:\r\n" +
                          "die letzte Ziffer",
                  "7. Rang:\r\n" +
                          "das ermittelte Symbol",
        };

        // Prizes line up with the left labels index by index, and the loop reads right[i] for
        // every i of left, so both arrays must keep the same length. Prizes grow with the stake:
        // rank 1 pays 100.000 at index 0 and 250.000 at index 21, and rank 7 pays exactly the
        // stake (2,00 up to 5,00).
        String[] right = {
                "€ 100.000,00",
                "€ 10.000,00",
                "€ 1.000,00",
                "€ 100,00",
                "€ 10,00",
                "€ 3,00",
                "€ 2,00",
                "€ 150.000,00",
                "€ 15.000,00",
                "€ 1.500,00",
                "€ 150,00",
                "€ 15,00",
                "€ 4,50",
                "€ 3,00",
                "€ 200.000,00",
                "€ 20.000,00",
                "€ 2.000,00",
                "€ 200,00",
                "€ 20,00",
                "€ 6,00",
                "€ 4,00",
                "€ 250.000,00",
                "€ 25.000,00",
                "€ 2.500,00",
                "€ 250,00",
                "€ 25,00",
                "€ 7,50",
                "€ 5,00",
        };

        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < left.length; i++) {

            // Each stake level starts a block of seven ranks with its own title
            if (i == 0 || i == 7 || i == 14 || i == 21) {
                // Inflated without a parent, so layout parameters on the title layout's root are
                // dropped and addView gives it LinearLayout defaults; the row items below keep
                // theirs because they are inflated against this view.
                TextView title = (TextView) inflater.inflate(R.layout.view_ttt_ranks_title, null);
                // The stake suffix is picked by the block's start index: 0 gives 2,-, 7 gives 3,-,
                // 14 gives 4,- and 21 gives 5,-.
                String text = "Gewinn in EUR bei " + "Einsatz ";
                if (i == 0) {
                    text += "2,-";
                }
                if (i == 7) {
                    text += "3,-";
                }
                if (i == 14) {
                    text += "4,-";
                }
                if (i == 21) {
                    text += "5,-";
                }
                title.setText(text);
                addView(title);
            }

            View view = inflater.inflate(R.layout.view_ranks_item, this, false);

            TextView leftView = view.findViewById(R.id.left);
            TextView centerView = view.findViewById(R.id.center);
            TextView rightView = view.findViewById(R.id.right);

            leftView.setText(left[i]);
            centerView.setText("zu");
            rightView.setText(right[i]);
            addView(view);
        }
    }
}
