/*
 * Builds one view per adapter item and tracks the selected positions in a set. setAdapter
 * registers this layout as the adapter's listener, clears the selection and rebuilds; later data
 * changes return through onChanged, which also clears and rebuilds. Each tag's click listener
 * flips both the set entry and the view's selected state, so the two stay in step.
 */
package com.lh.base.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

/**
 * A FlowLayout of the adapter's tags; tapping a tag toggles its selection (shown through the
 * view's selected state).
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter mTagAdapter;
    /**
     * Holds positions, not items; a HashSet has no order, so getSelectedList sorts a copy.
     */
    private final Set<Integer> mSelectedView = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * adapter must be non-null: it is dereferenced on the next line.
     */
    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        mSelectedView.clear();
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Old views are removed first so a rebuild does not add a second copy of each tag.
        removeAllViews();
        if (mTagAdapter == null) {
            return;
        }
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // Both callers clear mSelectedView before this loop, so each view starts unselected
            // here.
            final int position = i;
            tagView.setClickable(true);
            tagView.setSelected(mSelectedView.contains(i));
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSelectedView.contains(position)) {
                        mSelectedView.remove(position);
                        v.setSelected(false);
                    } else {
                        mSelectedView.add(position);
                        v.setSelected(true);
                    }
                }
            });
            addView(tagView);
        }
    }

    /**
     * The positions of the selected tags, in order.
     */
    public Set<Integer> getSelectedList() {
        // A sorted copy in ascending order; changing it does not change the selection.
        return new TreeSet<>(mSelectedView);
    }

    @Override
    public void onChanged() {
        mSelectedView.clear();
        changeAdapter();
    }
}
