/*
 * Stand-in for codewaves' StickyHeaderGridAdapter (not served by any registry): written for this
 * project. It lays a list of sections out as adapter positions, each section a header followed by
 * its items, and hands creation and binding to the section methods of its subclass.
 */
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    /** Item counts of the sections as last laid out, for the section notifications. */
    private int[] sectionItemCounts = new int[0];

    /** Base holder of headers and items. */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public boolean isHeader() {
            return false;
        }
    }

    /** Holder of a section header. */
    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public boolean isHeader() {
            return true;
        }
    }

    /** Holder of a section item. */
    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    public int getSectionItemViewType(int section, int offset) {
        return 0;
    }

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    // Reads the section sizes from the subclass and remembers them.
    private int[] layoutSections() {
        int count = getSectionCount();
        int[] counts = new int[count];
        for (int i = 0; i < count; i++) {
            counts[i] = getSectionItemCount(i);
        }
        sectionItemCounts = counts;
        return counts;
    }

    // Adapter position of the header of the given section, in the given layout.
    private static int headerPosition(int[] counts, int section) {
        int position = 0;
        for (int i = 0; i < section; i++) {
            position += 1 + counts[i];
        }
        return position;
    }

    /** Returns the section of an adapter position, or -1 when it lies past the last section. */
    public int getAdapterPositionSection(int position) {
        int[] counts = layoutSections();
        int start = 0;
        for (int i = 0; i < counts.length; i++) {
            int end = start + 1 + counts[i];
            if (position >= start && position < end) {
                return i;
            }
            start = end;
        }
        return -1;
    }

    /** Returns the item offset of an adapter position inside its section; -1 for the header. */
    public int getItemSectionOffset(int section, int position) {
        return position - headerPosition(layoutSections(), section) - 1;
    }

    @Override
    public int getItemCount() {
        int total = 0;
        for (int count : layoutSections()) {
            total += 1 + count;
        }
        return total;
    }

    @Override
    public int getItemViewType(int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        // The subclass's type goes in the upper bits and header or item in the lowest byte.
        if (offset < 0) {
            return (getSectionHeaderViewType(section) << 8) | TYPE_HEADER;
        }
        return (getSectionItemViewType(section, offset) << 8) | TYPE_ITEM;
    }

    /** True when the view type of a position stands for a header. */
    public boolean isHeaderViewType(int viewType) {
        return (viewType & 0xFF) == TYPE_HEADER;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int externalType = viewType >> 8;
        if (isHeaderViewType(viewType)) {
            return onCreateHeaderViewHolder(parent, externalType);
        }
        return onCreateItemViewHolder(parent, externalType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        if (holder.isHeader()) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, section, offset);
        }
    }

    /** Reloads every section. */
    public void notifyAllSectionsDataSetChanged() {
        layoutSections();
        notifyDataSetChanged();
    }

    /** Reloads one section: its header and its items. */
    public void notifySectionDataSetChanged(int section) {
        int[] before = sectionItemCounts;
        int[] after = layoutSections();
        if (before.length != after.length || section < 0 || section >= after.length) {
            notifyDataSetChanged();
            return;
        }
        int start = headerPosition(before, section);
        int oldCount = 1 + before[section];
        int newCount = 1 + after[section];
        notifyItemRangeChanged(start, Math.min(oldCount, newCount));
        if (newCount > oldCount) {
            notifyItemRangeInserted(start + oldCount, newCount - oldCount);
        } else if (newCount < oldCount) {
            notifyItemRangeRemoved(start + newCount, oldCount - newCount);
        }
    }

    /** Rebinds the header of one section. */
    public void notifySectionHeaderChanged(int section) {
        notifyItemChanged(headerPosition(layoutSections(), section));
    }
}
