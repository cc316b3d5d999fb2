/*
 * Adds vertical gaps between RecyclerView items: every item after the first gets spaceBetween
 * above it, the first item can get its own top gap, and the last item its own bottom gap. The
 * sizes are fixed by the constructors, with the shorter ones setting the missing gaps to 0, and
 * the parent must use a LinearLayoutManager.
 */
package com.dranevo.taxi.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spaceBetween;
    private int firstItemSpace;
    private int lastItemSpace;

    public VerticalSpaceItemDecoration(int spaceBetween) {
        this(spaceBetween, 0);
    }

    public VerticalSpaceItemDecoration(int spaceBetween, int firstItemSpace) {
        this(spaceBetween, firstItemSpace, 0);
    }

    public VerticalSpaceItemDecoration(int spaceBetween, int firstItemSpace, int lastItemSpace) {
        this.spaceBetween = spaceBetween;
        this.firstItemSpace = firstItemSpace;
        this.lastItemSpace = lastItemSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With spaceBetween 10 and firstItemSpace 20, position 0 gets top 20 and positions 1 and
        // up get top 10. A view with no adapter position (-1) matches neither branch.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spaceBetween;
        } else if (firstItemSpace > 0 && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = firstItemSpace;
        }
        // Any other layout manager fails this cast with ClassCastException; its item count decides
        // which position counts as last.
        LinearLayoutManager llm = (LinearLayoutManager) parent.getLayoutManager();
        if (lastItemSpace > 0 && parent.getChildAdapterPosition(view) == llm.getItemCount() - 1) {
            outRect.bottom = lastItemSpace;
        }
    }
}
