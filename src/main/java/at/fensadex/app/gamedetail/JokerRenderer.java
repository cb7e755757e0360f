/*
 * Builds the Joker detail screen from a draw picker, a JokerDrawResultsView and a ranks view.
 * Picking a draw pushes it into both result views.
 */
package at.fensadex.app.gamedetail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbGame;
import at.fensadex.app.ui.widget.JokerDrawResultsView;
import at.fensadex.app.ui.widget.RanksView;
import at.fensadex.app.ui.widget.ResultsPickerView;

public class JokerRenderer extends DefaultGameRenderer {

    /**
     * Does not call super.render, so inflaterRef stays unset and getInflater cannot be used from
     * this class as written.
     */
    @Override
    public void render(ViewGroup rootView, GbGame game) {
        rootView.removeAllViews();
        Context context = rootView.getContext();
        ResultsPickerView resultsPickerView = new ResultsPickerView(context);
        resultsPickerView.setGame(game);
        JokerDrawResultsView jokerDrawResultsView = new JokerDrawResultsView(context);
        RanksView ranksView = new RanksView(context);

        // Ranks are refreshed with updateForDraw using the game name and the draw, not with the
        // whole game as BingoRenderer does.
        resultsPickerView.setDrawsPickerItemClickListener(new ResultsPickerView.DrawPickedListener() {
            @Override
            public void onDrawSelected(int position, GbDraw draw) {
                jokerDrawResultsView.setDraw(draw);
                ranksView.updateForDraw(game.getName(), draw);
            }
        });

        ranksView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        rootView.addView(resultsPickerView);
        rootView.addView(jokerDrawResultsView);
        rootView.addView(ranksView);
    }
}
