/*
 * Builds the Zahlenlotto detail screen from a draw picker, a ZahlenLottoResultsView that shows
 * whichever draw is picked, and a button that opens the Joker detail screen.
 */
package at.fensadex.app.gamedetail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import at.fensadex.app.R;
import at.fensadex.app.entity.app.GbGame;
import at.fensadex.app.ui.activity.GameDetailActivity;
import at.fensadex.app.ui.widget.ResultsPickerView;
import at.fensadex.app.ui.widget.ZahlenLottoResultsView;

public class ZahlenlottoRenderer extends DefaultGameRenderer {

    @Override
    public void render(ViewGroup rootView, GbGame game) {
        // Must come before getInflater below, since this call stores the inflater reference.
        super.render(rootView, game);
        // Clears the root after super.render, so repeated renders start empty.
        rootView.removeAllViews();
        Context context = rootView.getContext();
        ResultsPickerView resultsPickerView = new ResultsPickerView(context);
        resultsPickerView.setGame(game);
        ZahlenLottoResultsView resultsView = new ZahlenLottoResultsView(context);

        final View toJokerButtonView = getInflater().inflate(R.layout.view_to_joker, null);
        toJokerButtonView.setOnClickListener(v -> {
            Intent intent = new Intent(context, GameDetailActivity.class);
            intent.putExtra("at.fensadex.app.GAME", "Joker");
            context.startActivity(intent);
        });

        // Only the results view reacts to a pick, because this screen has no ranks view.
        resultsPickerView.setDrawsPickerItemClickListener((pos, draw) -> {
            resultsView.setDraw(draw);
        });

        rootView.addView(resultsPickerView);
        rootView.addView(resultsView);
        rootView.addView(toJokerButtonView);
    }
}
