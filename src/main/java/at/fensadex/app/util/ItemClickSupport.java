/*
 * from() finds the instance in the list's tag or makes one, which registers itself there and
 * watches children being attached. Each attached row gets the one shared click listener. A tap
 * resolves the row's adapter position through its view holder and goes to the item listener. Until
 * setOnItemClickListener is called, taps are ignored.
 */
package at.fensadex.app.util;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.fensadex.app.R;

/**
 * Reports taps on a RecyclerView's rows with the row's adapter position. One instance per list, kept
 * in the list's tags, so calling from() again replaces the listener instead of adding one.
 */
public final class ItemClickSupport {

    /** Told of a tap on the row at the position. */
    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View v);
    }

    private final RecyclerView recyclerView;
    private OnItemClickListener onItemClickListener;

    private final View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onItemClickListener == null) {
                return;
            }
            // A row that is being removed has no position any more; its taps are dropped.
            int position = recyclerView.getChildViewHolder(v).getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(recyclerView, position, v);
            }
        }
    };

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    // Set on every attach, so rows created or recycled later also report taps; it
                    // replaces any click listener the row had.
                    view.setOnClickListener(onClickListener);
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                }
            };

    private ItemClickSupport(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Stored before anything else, so the next from() on this list returns this instance.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    /** The click support of the list, made and attached on first use. */
    public static ItemClickSupport from(RecyclerView recyclerView) {
        ItemClickSupport support = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (support == null) {
            support = new ItemClickSupport(recyclerView);
        }
        return support;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        // Returns this for chaining, e.g. from(list).setOnItemClickListener(listener); a null
        // listener turns the reports off.
        return this;
    }
}
