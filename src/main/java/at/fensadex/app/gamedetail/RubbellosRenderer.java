/*
 * Sets up a RecyclerView for Rubbellos with a vertical staggered grid, backed by
 * GameDetailAdapter.
 */
package at.fensadex.app.gamedetail;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import at.fensadex.app.adapter.GameDetailAdapter;
import at.fensadex.app.entity.app.GbGame;

public class RubbellosRenderer extends DefaultGameRenderer {

    /**
     * Skips super.render, so getInflater is not available in this renderer.
     */
    @Override
    public void render(ViewGroup rootView, GbGame game) {
        Context context = rootView.getContext();
        RecyclerView recyclerView = new RecyclerView(context);

        // Uses three spans and scrolls vertically. The same manager instance is handed to the
        // adapter, so both work with one layout.
        StaggeredGridLayoutManager mSGLayoutManager = new StaggeredGridLayoutManager(3,  StaggeredGridLayoutManager.VERTICAL);

        // 2. set layoutManager to your recyclerview
        recyclerView.setLayoutManager(mSGLayoutManager);

        // 3. create an adapter

        recyclerView.setAdapter(new GameDetailAdapter(mSGLayoutManager));
    }
}
