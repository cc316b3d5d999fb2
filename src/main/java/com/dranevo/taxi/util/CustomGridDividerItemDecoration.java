/*
 * Lays out a RecyclerView grid by giving each item a left, right, top and bottom inset, and paints
 * filled divider strips beside each attached child. getItemOffsets reads the span count from the
 * grid or staggered-grid layout manager and stores it in the spanCount field, which the width
 * helpers then read. It finds the width left over after the item widths from the shorter display
 * side. When an item has no fixed width, it writes a square size into that item's layout params.
 * The leftover width is split into left and right insets by column index, and top and bottom
 * insets follow first-row and last-row rules.
 */
package com.dranevo.taxi.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class CustomGridDividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * the spacing in pixels between items, also edge space spacing if includeEdge == true
     */
    private int spacing;
    /** spacing above the first row */
    private int topSpacing = 0;
    /**
     * whether the spacing should be included on the edges of the list.
     */
    private boolean includeEdge = false;

    /** whether to add bottom spacing to the last row */
    private boolean includeLastRowSpacing = false;

    /** The number of columns in the grid */
    int spanCount = 0;

    /**
     * Bottom inset for every row, or for every row except the last unless includeLastRowSpacing is
     * set.
     */
    private int bottomSpacing = 0;

    private Context            context;
    /**
     * Fill paint for the divider strips; its colour comes from the last constructor argument.
     */
    private Paint              dividerPaint;

    public CustomGridDividerItemDecoration(Context context, int spacing, boolean includeEdge) {
        this(context, spacing, 0, 0, includeEdge, false);
    }

    public CustomGridDividerItemDecoration(Context context, int spacing, int topSpacing, boolean includeEdge) {
        this(context, spacing, 0, topSpacing, includeEdge, false);
    }

    public CustomGridDividerItemDecoration(Context context, int dividerSpacing, int bottomSpacing, int topSpacing,
                                           boolean includeEdge, boolean includeLastRowSpacing) {
        // Passes -1 as the divider colour to the full constructor.
        this(context, dividerSpacing, bottomSpacing, topSpacing, includeEdge, includeLastRowSpacing, -1);
    }

    public CustomGridDividerItemDecoration(Context context, int dividerSpacing, int bottomSpacing, int topSpacing,
            boolean includeEdge, boolean includeLastRowSpacing, @ColorInt int dividerColor) {
        this.spacing = dividerSpacing;
        this.includeEdge = includeEdge;
        this.context = context;
        this.includeLastRowSpacing = includeLastRowSpacing;
        this.topSpacing = topSpacing;
        this.bottomSpacing = bottomSpacing;
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setColor(dividerColor);
        dividerPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * For each child, paints a strip spacing pixels tall below it and a strip spacing pixels wide
     * to its right. The vertical strip runs down to bottom + spacing, so the two strips fill the
     * corner together. It runs from onDraw, so the strips are drawn before, and under, the item
     * views.
     */
    private void drawDividers(Canvas canvas, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Horizontal lines (top, bottom)
            int left = child.getLeft();
            int right = child.getRight();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + spacing;

            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
            // vertical dividers
            top = child.getTop();
            bottom = child.getBottom() + spacing;
            left = child.getRight() + params.rightMargin;
            right = left + spacing;
            if (dividerPaint != null) {
                canvas.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * Takes the shorter display side, removes two edge spacings when includeEdge is set, divides
     * by spanCount, and subtracts 40 pixels. For example, 1080 pixels with 3 spans and no edge
     * gives 1080 / 3 - 40 = 320. It depends on spanCount already set by getItemOffsets. Any
     * exception, such as division by a zero spanCount, is caught and the result is 0.
     */
    private int calculateItemWidth() {
        int itemWidth = 0;
        try {

            int screenWidthPixels = 0;
            if (context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels) {
                // use the shorter side of the screen
                screenWidthPixels = context.getResources().getDisplayMetrics().heightPixels;
            } else {
                screenWidthPixels = context.getResources().getDisplayMetrics().widthPixels;
            }

            int availableWidth = screenWidthPixels - (includeEdge ? (spacing * 2) : 0);
            itemWidth = (availableWidth / spanCount) - (2 * 20); // Subtract padding or margins from both sides
            return itemWidth;
        } catch (Exception e) {
           e.printStackTrace();
        }

        return itemWidth;
    }

    /**
     * Returns the shorter display side minus the width of all items in one row. A negative layout
     * width, such as the match-parent or wrap-content constants, is replaced in place: width and
     * height are both set to calculateItemWidth, so the item becomes square. This changes the
     * view's layout params as a side effect. For example, 1080 minus 3 × 320 leaves 120.
     */
    private int getAvailableWidth(View view) {
        int manualWidth = view.getLayoutParams().width;
        int manualHeight = view.getLayoutParams().height;

        int screenWidthPixels = 0;
        if (context.getResources().getDisplayMetrics().widthPixels > context.getResources().getDisplayMetrics().heightPixels) {
            // use the shorter side of the screen
            screenWidthPixels = context.getResources().getDisplayMetrics().heightPixels;
        } else {
            screenWidthPixels = context.getResources().getDisplayMetrics().widthPixels;
        }

        int availableWidth = screenWidthPixels - (manualWidth * spanCount);
        if (manualWidth < 0) {
            // Manual Wdth not given
            view.getLayoutParams().width = calculateItemWidth();
            view.getLayoutParams().height = calculateItemWidth();
            availableWidth = screenWidthPixels - (view.getLayoutParams().width * spanCount);
        }
        // now we have available width,then calculate left and right
        return availableWidth;
    }

    /**
     * For a grid manager, and a vertical staggered grid, the first column is any position that
     * divides evenly by spanCount. Any other manager returns false.
     */
    private boolean isFirstColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if (pos % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if (pos % spanCount == 0) // check if it's first column aka span index 0
                    return true;
            }
        }
        return false;
    }

    /**
     * Only grid managers are checked; a position is in the first row when it is below spanCount.
     */
    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos / spanCount + 1) == 1) {
                return true;
            }
        }
        return false;
    }

    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) // check if it's last column aka span index 2 (max)
                    return true;
            }
        }
        return false;
    }

    /**
     * The row count is the item count divided by spanCount, rounded up. For example, 7 items in 3
     * spans give 3 rows, and position 6 falls in row 6 / 3 + 1 = 3, so it is in the last row.
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            int itemsLeft = childCount % spanCount;
            int totalRows = childCount / spanCount;
            totalRows = itemsLeft != 0 ? totalRows + 1 : totalRows;
            if (totalRows == (pos / spanCount + 1)) {
                // total count % spanCount is the remaining count. (last row count)
                return true;
            }
        }
        return false;
    }

    /**
     * Returns -1 for any layout manager that is not a grid or staggered grid.
     */
    private int getSpanCount(RecyclerView parent) {
        // list is a RecyclerView
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        }
        return spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Uses the layout position and the adapter's item count, not the number of attached
        // children, so an adapter must be attached.
        int seqPos = ((RecyclerView.LayoutParams)view.getLayoutParams()).getViewLayoutPosition();
        spanCount = getSpanCount(parent);
        int childCount = parent.getAdapter().getItemCount();
        int width = getAvailableWidth(view);

        int calculatedLeftWidth;
        int calculatedRightWidth;
        int spacingForCalc = 0;
        if (includeEdge) {
            spacingForCalc = spacing;
        }
        int eachItemWidth = (width) / spanCount;
        // With a single span there is no inner gap, so the extra space is left at 0.
        int extraItemSpaceLeft = spanCount > 1 ? (width - (spacingForCalc * 2)) / (spanCount - 1) : 0;
        int calculatedIndex = ((seqPos % spanCount));
        // Left is edge + index × (extra − each) and right is each − left, so every item gets the
        // same total horizontal inset. For example, with width 120, 3 spans and no edge: each = 40
        // and extra = 60. That gives insets (0, 40), (20, 20) and (40, 0), leaving 60 pixels
        // between neighbouring items.
        calculatedLeftWidth = spacingForCalc + (calculatedIndex * (extraItemSpaceLeft - eachItemWidth));
        int top, bottom = 0;
        calculatedRightWidth = eachItemWidth - calculatedLeftWidth;
        top = topSpacing > 0 && isFirstRow(parent, seqPos, spanCount, childCount) ? topSpacing : 0; // conditinoal top edge spacing
        // The bottom inset is dropped only for the last row, and only when includeLastRowSpacing
        // is false.
        bottom = includeLastRowSpacing || !isLastRow(parent, seqPos, spanCount, childCount) ? bottomSpacing : 0; // conditional bottom edge spacing
        outRect.set(calculatedLeftWidth, top, calculatedRightWidth, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawDividers(c, parent);
    }

}
