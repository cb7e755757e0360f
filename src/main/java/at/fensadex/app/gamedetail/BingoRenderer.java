/*
 * Builds the Bingo detail screen. render clears the root and stacks a draw picker, a numbers
 * container, a ranks view and a button that opens the Joker detail screen. When ResultsPickerView
 * reports a picked draw, renderDraw rebuilds the numbers container from that draw and updates the
 * ranks view. Numbers are laid out six per row, and the final number gets its own last-number row.
 */
package at.fensadex.app.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import at.fensadex.app.R;
import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbGame;
import at.fensadex.app.entity.app.GbNumber;
import at.fensadex.app.ui.activity.GameDetailActivity;
import at.fensadex.app.ui.widget.BingoLastNumbersRowView;
import at.fensadex.app.ui.widget.BingoNumbersRowView;
import at.fensadex.app.ui.widget.RanksView;
import at.fensadex.app.ui.widget.ResultsPickerView;

import java.util.List;

public class BingoRenderer extends DefaultGameRenderer {
    /**
     * Log tag for the exception that renderNumbers catches.
     */
    private static final String TAG = "o";

    /**
     * Clears rootView on every call, so picking another draw replaces the old rows instead of
     * adding to them. For example, 8 numbers give a full row for indices 0 to 5, a second row
     * holding only index 6, and then a BingoLastNumbersRowView for index 7. An empty list leaves
     * the container empty.
     */
    private void renderNumbers(Context context, ViewGroup rootView, GbDraw draw) {
        try {
            rootView.removeAllViews();
            List<GbNumber> numbers = draw.getDrawResult().getNumbers();
            BingoNumbersRowView bingoNumbersRowView = null;
            for(int i =0; i < numbers.size(); i++) {
                if(i == numbers.size() - 1){
                    BingoLastNumbersRowView lastNumberRowView = new BingoLastNumbersRowView(context);
                    lastNumberRowView.setNumber(numbers.get(i));
                    rootView.addView(lastNumberRowView);
                    break;
                }
                // pos is the slot inside the current row, and pos 0 starts a new row. Because i
                // begins at 0, a row always exists before setNumberAt is reached.
                int pos = i % 6;
                if(pos == 0){
                    bingoNumbersRowView = new BingoNumbersRowView(context);
                    rootView.addView(bingoNumbersRowView);
                }
                if(bingoNumbersRowView != null) {
                    bingoNumbersRowView.setNumberAt(pos, numbers.get(i));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "failed initialising bingo numbers ", e);
        }
    }

    private void renderDraw(Context context, final LinearLayout numbersContainer, RanksView ranksView, GbGame game, int position, GbDraw draw) {
        renderNumbers(context, numbersContainer, draw);
        ranksView.updateForGame(game, draw);
    }

    @Override
    public void render(ViewGroup rootView, GbGame game) {
        // Must run before getInflater() below, because super.render is what stores the inflater
        // reference; it also logs the game.
        super.render(rootView, game);
        Context context = rootView.getContext();
        Resources res = context.getResources();
        rootView.removeAllViews();
        ResultsPickerView resultsPickerView = new ResultsPickerView(context);
        resultsPickerView.setGame(game);
        int padding = res.getDimensionPixelSize(R.dimen.content_padding);
        int activityMarginVertical = res.getDimensionPixelSize(R.dimen.activity_margin);

        LinearLayout numbersContainer = new LinearLayout(context);
        numbersContainer.setOrientation(LinearLayout.VERTICAL);
        // The left and right padding use activity_margin, the bottom uses content_padding, and the
        // top gets none.
        numbersContainer.setPadding(activityMarginVertical,0,activityMarginVertical,padding);

        RanksView ranksView = new RanksView(context);
        final View toJokerButtonView = getInflater().inflate(R.layout.view_to_joker, null);
        // Opens GameDetailActivity with the name "Joker", the name that GameRendererFactory maps
        // to JokerRenderer.
        toJokerButtonView.setOnClickListener(v -> {
            Intent intent = new Intent(context, GameDetailActivity.class);
            intent.putExtra("at.fensadex.app.GAME", "Joker");
            context.startActivity(intent);
        });

        ranksView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        rootView.addView(resultsPickerView);
        rootView.addView(numbersContainer);
        rootView.addView(ranksView);
        rootView.addView(toJokerButtonView);


        // Each picked draw re-renders the numbers and calls updateForGame with the whole game and
        // that draw.
        resultsPickerView.setDrawsPickerItemClickListener((position, draw) -> renderDraw(context, numbersContainer, ranksView, game, position, draw));

    }
}
