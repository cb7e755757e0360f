/*
 * Base GameRenderer that the factory returns for unknown or null names and that each renderer
 * built by GameRendererFactory extends. Subclasses that call super.render get its log line and a
 * stored LayoutInflater for getInflater.
 */
package at.fensadex.app.gamedetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import at.fensadex.app.entity.app.GbDraw;
import at.fensadex.app.entity.app.GbGame;

import java.lang.ref.WeakReference;
import java.util.List;

import timber.log.Timber;

/**
 * Fallback renderer. render only stores the inflater, and the callbacks only pass their argument
 * to Timber.d.
 */
public class DefaultGameRenderer implements GameRenderer {

    /**
     * Held weakly so the renderer does not keep the inflater, and through it the context, alive.
     * It stays null until render runs.
     */
    private WeakReference<LayoutInflater> inflaterRef;

    @Override
    public void render(ViewGroup rootView, GbGame game) {
        Timber.d("game: " + game);
        inflaterRef = new WeakReference<>(LayoutInflater.from(rootView.getContext()));
    }

    @Override
    public void onJokerDraws(List<GbDraw> draws) {
        Timber.d("Joker draw: " + draws);
    }

    @Override
    public void onGoalBetGame(GbGame game) {
        Timber.d("goal bet game: " + game);
    }

    @Override
    public void onAustrianBonusDraws(List<GbDraw> draws) {
        Timber.d("AustrianBonus draw: " + draws);
    }

    @Override
    public void onLottoPlusDraws(List<GbDraw> draws) {
        Timber.d("LottoPlus draw: " + draws);
    }


    /**
     * Valid only after render has set inflaterRef. It returns null once the inflater has been
     * garbage-collected.
     */
    public LayoutInflater getInflater() {
        return inflaterRef.get();
    }
}
