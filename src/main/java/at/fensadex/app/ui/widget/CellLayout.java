/*
 * Lays out children on a fixed grid of columnCount by rowCount cells, each child covering a
 * rectangle of cells described by its GridLayoutParams. The grid size and square-cell mode come
 * from XML attributes; onMeasure divides the available space into equal cells and sizes each child
 * to its span, and onLayout places it at padding plus cell size times its column and row. With
 * autoPlace on, the single-argument addView moves a child whose requested cells are taken to the
 * first free position. Failing that, it packs every child again row by row and rolls back if they
 * no longer fit. Occupancy is computed from the children's current layout params, in cell units.
 */
package at.fensadex.app.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import at.fensadex.app.StyleableAttrs;

import java.util.ArrayList;
import java.util.List;

public class CellLayout extends ViewGroup
{
    private static final String TAG = CellLayout.class.getSimpleName();

    /**
     * Scratch list filled by detachToScrap: the children in their current order, with the view
     * being added last; index i here matches index i in layoutParamsList.
     */
    List<View> childViews = new ArrayList<>();

    /**
     * Params for the entries in childViews; existing children are stored as copies, so the
     * rollback in placeView can restore their positions after the repack has changed the live
     * params.
     */
    List<GridLayoutParams> layoutParamsList = new ArrayList<>();

    protected int cellWidth;

    protected int cellHeight;

    /**
     * Grid size in cells; the 4 x 4 default applies unless XML attributes override it. A zero
     * count makes positionForIndex and onMeasure throw ArithmeticException on integer division.
     */
    protected int columnCount = 4;

    protected int rowCount = 4;

    /**
     * When true, onMeasure shrinks the larger cell dimension to match the smaller one.
     */
    protected boolean squareCells = false;

    /**
     * When true, the single-argument addView routes children through placeView.
     */
    protected boolean autoPlace = true;

    public CellLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        readAttributes(attrs);
    }

    /**
     * Snapshots all current children, plus addedView when given, into the scratch lists and then
     * removes every child from this layout; callers must re-add the views themselves, and until
     * they do the grid is empty.
     */
    private void detachToScrap(View addedView)
    {
        childViews.clear();
        layoutParamsList.clear();
        int childCount = getChildCount();
        Log.d(TAG, "detachToScrap ccount: " + childCount);
        for (int i = 0; i < childCount; i++)
        {
            Log.d(TAG, "detaching at " + i);
            View child = getChildAt(i);
            GridLayoutParams layoutParams = (GridLayoutParams) child.getLayoutParams();
            childViews.add(child);
            // A copy is kept because the repack loop in placeView overwrites column and row on the
            // live params.
            layoutParamsList.add(layoutParams.copy());
            Log.d(TAG, "detach: " + layoutParams);
        }
        if (addedView != null)
        {
            GridLayoutParams layoutParams = (GridLayoutParams) addedView.getLayoutParams();
            childViews.add(addedView);
            // The incoming view keeps its live params, not a copy; the rollback never reads this
            // last entry.
            layoutParamsList.add(layoutParams);
        }

        removeAllViews();
    }

    private void readAttributes(AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.cardAttrs);
            columnCount = a.getInteger(1, columnCount);
            rowCount = a.getInteger(5, rowCount);
            autoPlace = a.getBoolean(3, autoPlace);
            squareCells = a.getBoolean(7, false);
            a.recycle();
        }
    }

    /**
     * Counts unoccupied cells as total cells minus the summed span areas of all children, without
     * checking where they sit. Example: a 4 x 4 grid holding a 2 x 2 child and a 1 x 3 child gives
     * 16 - 4 - 3 = 9.
     */
    private int getFreeCellCount()
    {
        int cellCount = getCellCount();
        for (int i = 0; i < getChildCount(); i++)
        {
            GridLayoutParams layoutParams = (GridLayoutParams) getChildAt(i).getLayoutParams();
            cellCount -= layoutParams.getArea();
        }

        return cellCount;
    }

    /**
     * Returns true only when it has already added the child itself during a repack; false tells
     * addView to add it normally, with params possibly moved here to a free spot. Throws
     * IllegalArgumentException when the child cannot fit.
     */
    private boolean placeView(View child)
    {
        GridLayoutParams layoutParams = (GridLayoutParams) child.getLayoutParams();
        // With no params there is nothing to place; addView then adds the child and ViewGroup
        // supplies params from generateDefaultLayoutParams.
        if (layoutParams == null)
        {
            return false;
        }

        int column = layoutParams.column;
        int row = layoutParams.row;
        int colSpan = layoutParams.colSpan;
        int rowSpan = layoutParams.rowSpan;

        // The area counts as taken when the requested rectangle overlaps any existing child;
        // touching edges do not count as overlap.
        Rect rect = layoutParams.getRect();
        boolean areaFree = isAreaFree(rect);
        if (!areaFree)
        {
            // First free slot in row-major order with the same spans; entries [2] and [3] echo the
            // spans, so only the position actually changes.
            int[] freePosition = findFreePosition(colSpan, rowSpan);
            if (freePosition != null)
            {
                layoutParams.column = freePosition[0];
                layoutParams.row = freePosition[1];
                layoutParams.colSpan = freePosition[2];
                layoutParams.rowSpan = freePosition[3];
                child.setLayoutParams(layoutParams);
            }
            // no space?
            else
            {
                // No contiguous slot exists; if the total of free cells could still hold the
                // child, the code tries to make room by packing everything again from the
                // top-left.
                int freeCellCount = getFreeCellCount();
                if (freeCellCount >= layoutParams.getArea())
                {
                    // Empties the layout; from here each view must be added again or it stays out
                    // of the layout.
                    detachToScrap(child);
                    int viewCounter = 0;

                    // Adds the views again in their old order, each at the first free row-major
                    // position that fits its spans. The two-argument addView is not overridden, so
                    // this does not recurse into placeView.
                    for (View childView : childViews)
                    {
                        GridLayoutParams childParams = (GridLayoutParams) childView.getLayoutParams();
                        freePosition = findFirstFreeHorizontalPosition(childParams.colSpan, childParams.rowSpan);
                        if (freePosition != null)
                        {
                            childParams.column = freePosition[0];
                            childParams.row = freePosition[1];

                            addView(childView, childParams);
                            viewCounter++;
                        }
                    }

                    // Some view did not fit after packing, so the partial result is cleared and
                    // the original children are restored with their saved params.
                    if (viewCounter < childViews.size())
                    {
                        removeAllViews();
                        for (int i = 0; i < childViews.size(); i++)
                        {
                            // The last entry is the view being added, which is left out before
                            // throwing.
                            if (i == childViews.size() - 1)
                            {
                                break;
                            }

                            View childView = childViews.get(i);
                            GridLayoutParams layoutParams1 = layoutParamsList.get(i);
                            addView(childView, layoutParams1);
                        }

                        throw new IllegalArgumentException("No space for view which size is " + layoutParams.getArea());
                    }
                }
                // no space left
                else
                {
                    // The total of free cells is smaller than the child's span area, so no
                    // rearrangement can help.
                    throw new IllegalArgumentException("No space for view which size is " + layoutParams.getArea());
                }

                // The child was already added during the repack, so addView must not add it again.
                return true;
            }
        }

        return false;
    }

    @Override
    public void addView(View child)
    {
        // Only this one-argument overload auto-places; addView calls that pass params or an index
        // go straight to ViewGroup.
        if (!autoPlace || !placeView(child))
        {
            super.addView(child);
            Log.d(TAG, "added view ccount: " + getChildCount());
        }
    }

    /**
     * Scans rows top to bottom and columns left to right and returns the first in-bounds position
     * whose span rectangle overlaps no child, as {column, row, colSpan, rowSpan}, or null when
     * none exists.
     */
    public int[] findFirstFreeHorizontalPosition(int colSpan, int rowSpan)
    {
        int columnCount = getColumnCount();
        int[] position = null;
        Log.d(TAG, "findFirstFreeHorisontalPosition cspan: " + colSpan + " rspan: " + rowSpan);
        Log.d(TAG, "________________________________________________________________________");
        for (int r = 0; r < getRowCount(); r++)
        {
            for (int i = 0; i < columnCount; i++)
            {
                // Row-major index, so positionForIndex turns it back into column i and row r.
                int posId = (r * columnCount + i);
                int[] pos = positionForIndex(posId, colSpan, rowSpan);
                boolean posFree = isPositionFree(pos);
                boolean oob = isOutOfBounds(pos);
                Log.d(TAG, "r: " + r + " i: " + i + " posId: " + posId + " position, col: " +
                        pos[0] + " row: " + pos[1] + " cspan: " + pos[2] + " rspan: " + pos[3] +
                        " free: " + posFree + " oob: " + oob);
                // Once a position runs past an edge, later columns in this row do too, so the scan
                // moves on to the next row.
                if (oob)
                {
                    break;
                }

                if (posFree && !oob)
                {
                    position = pos;
                    Log.e(TAG, "found hor position col: " + position[0] + " row: " + position[1] +
                            " cspan: " + position[2] + " rspan: " + position[3]);
                    return position;
                }
            }
        }

        return position;
    }

    /**
     * Runs the same search as findFirstFreeHorizontalPosition over every cell index in row-major
     * order, but skips out-of-bounds positions instead of leaving the row. Example: in a 4-column
     * grid with a 2 x 1 request and cells 0 and 1 of row 0 taken, index 2 gives column 2, row 0,
     * spanning to the edge, and is returned.
     */
    public int[] findFreePosition(int colSpan, int rowSpan)
    {
        int cellCount = getCellCount();

        // Reused for each candidate; its edges are reset before every test because a successful
        // intersect shrinks it to the overlap.
        Rect rect = new Rect(0, 0, colSpan, rowSpan);
        for (int i = 0; i < cellCount; i++)
        {
            int[] pos = positionForIndex(i, colSpan, rowSpan);
            if (!isOutOfBounds(pos))
            {
                rect.left = pos[0];
                rect.top = pos[1];
                rect.right = rect.left + pos[2];
                rect.bottom = rect.top + pos[3];

                boolean free = true;
                for (int j = 0; j < getChildCount(); j++)
                {
                    GridLayoutParams gridLayoutParams = (GridLayoutParams) getChildAt(j).getLayoutParams();
                    Rect childRect = gridLayoutParams.getRect();
                    if (rect.intersect(childRect))
                    {
                        free = false;
                        break;
                    }
                }

                if (free)
                {
                    return pos;
                }
            }
        }

        return null;
    }

    /**
     * Converts a row-major cell index to {column, row, colSpan, rowSpan}. Example: index 6 in a
     * 4-column grid gives column 2, row 1.
     */
    public int[] positionForIndex(int i, int colSpan, int rowSpan)
    {
        int columnCount = this.columnCount;
        int[] pos = new int[]{i % columnCount, i / columnCount, colSpan, rowSpan};
        return pos;
    }

    /**
     * True when the span would reach past the last column or row. Example: with 4 columns, column
     * 3 with colSpan 2 gives 4 - 3 - 2 = -1, so it is out of bounds.
     */
    public boolean isOutOfBounds(int[] pos)
    {
        boolean column = (getColumnCount() - pos[0] - pos[2]) < 0;
        boolean row = (rowCount - pos[1] - pos[3]) < 0;

        return column || row;
    }

    /**
     * Checks a rectangle in cell units against every child's rectangle. Rect.intersect changes
     * rect when it returns true, so callers should not reuse the rectangle they pass.
     */
    public boolean isAreaFree(Rect rect)
    {
        boolean free = true;
        for (int i = 0; i < getChildCount(); i++)
        {
            GridLayoutParams layoutParams = (GridLayoutParams) getChildAt(i).getLayoutParams();
            Rect r = layoutParams.getRect();
            if (rect.intersect(r))
            {
                free = false;
                break;
            }
        }

        return free;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams()
    {
        // Uses a 1 x 1 cell at the first free position, or -1, -1 when the grid is full;
        // setCellSize ignores such negative positions, so the child's pixel size stays 0.
        int[] pos = findFreePosition(1, 1);
        return new GridLayoutParams(pos != null ? pos[0] : -1, pos != null ? pos[1] : -1, 1, 1);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        if (attrs != null)
        {
            TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableAttrs.cardAttrs);

            // Spans are read first so that the fallback free-position search uses the child's real
            // size; explicit column and row attributes override that fallback.
            int colSpan = a.getInteger(2, 1);
            int rowSpan = a.getInteger(6, 1);

            int[] pos = findFreePosition(colSpan, rowSpan);

            int column = a.getInteger(0, pos != null ? pos[0] : -1);
            int row = a.getInteger(4, pos != null ? pos[1] : -1);

            a.recycle();

            return new GridLayoutParams(column, row, colSpan, rowSpan);
        }
        else
        {
            return generateDefaultLayoutParams();
        }
    }

    public int getCellCount()
    {
        return columnCount * rowCount;
    }

    public int getCellHeight()
    {
        return cellHeight;
    }

    public int getCellWidth()
    {
        return cellWidth;
    }

    public int getColumnCount()
    {
        return columnCount;
    }

    public int getRowCount()
    {
        return rowCount;
    }

    public boolean isPositionFree(int[] position)
    {
        Rect rect = new Rect(position[0], position[1], position[0] + position[2], position[1] + position[3]);
        return isAreaFree(rect);
    }

    /**
     * Places each visible child at padding plus cell size times its column and row, using the
     * pixel width and height that setCellSize derived from the spans; GONE children are not laid
     * out again.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int childCount = getChildCount();
        int cellWidth = getCellWidth();
        int cellHeight = getCellHeight();

        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);

            if (child.getVisibility() == GONE)
            {
                continue;
            }

            GridLayoutParams layoutParams = (GridLayoutParams) child.getLayoutParams();
            layoutParams.setCellSize(cellWidth, cellHeight);
            int childLeft = getPaddingLeft() + (cellWidth * layoutParams.column);
            int childTop = getPaddingTop() + (cellHeight * layoutParams.row);
            child.layout(childLeft, childTop, (childLeft + layoutParams.width),
                    (childTop + layoutParams.height));
        }
    }

    /**
     * Splits the space inside the padding into equal integer cells and measures every child at
     * exactly its span times the cell size. Example: a width of 410 with 5 px padding per side and
     * 4 columns gives (410 - 10) / 4 = 100 per cell. The layout always reports the spec sizes as
     * its own size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        cellWidth = (widthSize - (getPaddingRight() + getPaddingLeft())) / columnCount;
        cellHeight = (heightSize - (getPaddingTop() + getPaddingBottom())) / rowCount;

        // Square mode uses the smaller of the two sizes for both dimensions, so 100 x 80 cells
        // become 80 x 80.
        if (squareCells)
        {
            if (cellHeight < cellWidth)
            {
                cellWidth = cellHeight;
            }
            else
            {
                cellHeight = cellWidth;
            }
        }

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++)
        {
            View child = getChildAt(i);
            GridLayoutParams layoutParams = (GridLayoutParams) child.getLayoutParams();
            layoutParams.setCellSize(cellWidth, cellHeight);
            child.measure(MeasureSpec.makeMeasureSpec(layoutParams.width,
                    MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY));
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * A value set here lasts only until the next onMeasure, which computes both cell sizes again.
     */
    public void setCellHeight(int height)
    {
        this.cellHeight = height;
        invalidate();
    }

    public void setCellWidth(int width)
    {
        this.cellWidth = width;
        invalidate();
    }

    /**
     * invalidate only schedules a redraw; the new count affects cell sizes on the next measure
     * pass and does not move existing children.
     */
    public void setColumnCount(int count)
    {
        this.columnCount = count;
        invalidate();
    }

    public void setRowCount(int count)
    {
        this.rowCount = count;
        invalidate();
    }

    /**
     * Position and size of a child in cell units; a negative row or column marks an unplaced
     * child.
     */
    public static class GridLayoutParams extends ViewGroup.LayoutParams
    {
        public int rowSpan = 1;

        public int colSpan = 1;

        public int row = -1;

        public int column = -1;

        public GridLayoutParams(int column, int row, int colSpan, int rowSpan)
        {
            // Pixel width and height start at 0 and are filled in by setCellSize during measure
            // and layout.
            super(0, 0);

            this.colSpan = colSpan;
            this.rowSpan = rowSpan;
            this.column = column;
            this.row = row;
        }

        /**
         * Converts spans to pixels, and is skipped for negative positions, which leaves the
         * previous size. Example: colSpan 2 with 100 px cells gives a width of 200.
         */
        public void setCellSize(int cellWidth, int cellHeight)
        {
            if ((row < 0) || (column < 0))
            {
                return;
            }

            this.width = (cellWidth * colSpan);
            this.height = (cellHeight * rowSpan);
        }

        public GridLayoutParams copy()
        {
            return new GridLayoutParams(column, row, colSpan, rowSpan);
        }

        /**
         * Cell rectangle with exclusive right and bottom edges. Example: column 1, row 2 with a 2
         * x 1 span gives Rect(1, 2, 3, 3), which does not overlap a child starting at column 3.
         */
        public Rect getRect()
        {
            return new Rect(column, row, column + colSpan, row + rowSpan);
        }

        public int getArea()
        {
            return colSpan * rowSpan;
        }

        @Override
        public String toString()
        {
            return "LayoutParams{" +
                    "rowSpan=" + rowSpan +
                    ", colSpan=" + colSpan +
                    ", row=" + row +
                    ", column=" + column +
                    '}';
        }
    }
}
