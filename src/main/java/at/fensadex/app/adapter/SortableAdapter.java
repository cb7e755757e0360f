/*
 * Sort handling shared by list adapters. Subclasses name the sort menu and react to a new order.
 * SortHeaderViewHolder opens that menu as a popup on click, maps the picked item to a SortOrder,
 * and passes it to onSortModeChanged. sortMode starts as DATE and is never written anywhere in
 * this class.
 */
package at.fensadex.app.adapter;

import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter with a sort header. It tracks holders in viewHolders between the attach and detach calls.
 */
public abstract class SortableAdapter extends RecyclerView.Adapter<SortableAdapter.BaseViewHolder> {

    protected SortOrder sortMode = SortOrder.DATE;

    protected List<RecyclerView.ViewHolder> viewHolders = new ArrayList<>();

    /**
     * Menu resource inflated into the popup each time the header is clicked.
     */
    public abstract int getMenuResId();

    /**
     * Called with the chosen order, or with null when the item id matches none of the cases in
     * onMenuItemClick.
     */
    public abstract void onSortModeChanged(SortOrder sortMode);

    /**
     * GAME and any unmatched value give -1, which is not a string resource. A null sortOrder
     * throws NullPointerException in the switch.
     */
    protected int getSortLabelRes(SortOrder sortOrder) {
        switch (sortOrder) {
            case DATE:
                return R.string.sort_date;
            case FAVORITE:
                return R.string.sort_favorites;
            case NAME:
                return R.string.sort_name;
            case WIN:
                return R.string.sort_win;
            case STATUS:
                return R.string.sort_status;
            default:
            case GAME:
                return -1;
        }
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Added on attach and removed on detach. A holder attached twice is added twice.
        viewHolders.add(holder);
    }

    @Override
    public void onViewDetachedFromWindow(BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Removes only the first matching entry, so a holder added twice stays listed once.
        viewHolders.remove(holder);
    }

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View v) {
            super(v);
        }
    }

    /**
     * Inner rather than static, so it can call the adapter's getMenuResId and onSortModeChanged.
     */
    public class SortHeaderViewHolder extends BaseViewHolder implements View.OnClickListener,
            PopupMenu.OnMenuItemClickListener {

        TextView modeView;
        TextView textView;

        public SortHeaderViewHolder(View view) {
            super(view);

            modeView = view.findViewById(R.id.mode);
            textView = view.findViewById(R.id.text);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A new popup is built for each click and anchored to the header view.
            PopupMenu popupMenu = new PopupMenu(v.getContext(), v);
            popupMenu.setOnMenuItemClickListener(this);
            popupMenu.inflate(getMenuResId());
            popupMenu.show();
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            SortOrder currentSortMode = null;
            switch (item.getItemId()) {
                case R.id.item_date:
                    currentSortMode = SortOrder.DATE;
                    break;
                case R.id.item_favorite:
                    currentSortMode = SortOrder.FAVORITE;
                    break;
                case R.id.item_name:
                    currentSortMode = SortOrder.NAME;
                    break;
                case R.id.item_status:
                    currentSortMode = SortOrder.STATUS;
                    break;
                case R.id.item_win:
                    currentSortMode = SortOrder.WIN;
                    break;
            }

            onSortModeChanged(currentSortMode);

            // Returns true for every item, marking the click as handled even when no order
            // matched.
            return true;
        }
    }

    /**
     * GAME has no menu item in onMenuItemClick and no label in getSortLabelRes.
     */
    public enum SortOrder {
        DATE,
        NAME,
        WIN,
        STATUS,
        FAVORITE,
        GAME
    }
}
