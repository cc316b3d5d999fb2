/*
 * Lets rows of a pullable list be dragged left to uncover a row of menu buttons. setAdapter wraps
 * the caller's adapter in MenuAdapter, whose getView puts each content view inside a SwipeRow and
 * binds it to its position and the current SwipeMenuCreator's menu. onInterceptTouchEvent records
 * each ACTION_DOWN and takes over a gesture once a mostly sideways move passes the touch slop.
 * onTouchEvent then translates the row's content and, on release, snaps it open or shut. openRow
 * is the single row left open; closeMenu, a touch elsewhere, data changes and view recycling all
 * reset it.
 */
package com.example.mylistview.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.example.mylistview.pullListView.PullableListView;

/**
 * A PullableListView whose rows can be swiped left to show a menu built by the SwipeMenuCreator;
 * a tap on a menu item reports the row's position (within the adapter) and the item's index to the
 * OnMenuItemClickListener. The menu stays open until the row is swiped back, another row is
 * touched, closeMenu() is called or the data changes. setIsSwipe(false) turns swiping off.
 */
public class MyListView extends PullableListView {

    /**
     * Builds every row's menu; rows compare it with the creator that built their menu, so setting
     * a new one rebuilds menus on the next bind.
     */
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private OnSwipeListener onSwipeListener;
    /**
     * While false, startSwipe never starts a drag; menus that are already open are closed by
     * setIsSwipe.
     */
    private boolean isSwipe = true;

    /**
     * Distance in px that a finger must move sideways before a gesture can count as a swipe.
     */
    private final int touchSlop;
    /**
     * Position of the last ACTION_DOWN in list coordinates; drag distances are measured from it.
     */
    private float downX;
    private float downY;
    /**
     * Row under the last ACTION_DOWN, or null when the touch began over empty space or a view that
     * is not a SwipeRow.
     */
    private SwipeRow touchedRow;
    private SwipeRow openRow;
    /**
     * True from the move that starts a swipe until its up or cancel; while true, the list's own
     * scroll and click handling get no events.
     */
    private boolean swiping;
    /**
     * touchedRow's offset at ACTION_DOWN, so dragging a row that is already open continues from
     * -menuWidth instead of jumping back to 0.
     */
    private float startOffset;

    public MyListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public MyListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // null is passed on unwrapped; any other adapter is wrapped so that getView returns
        // SwipeRows.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * Closes any open menu and asks the list to redraw, so each row rebuilds its menu in bind on
     * its next getView.
     */
    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        closeMenu();
        ListAdapter adapter = getAdapter();
        // getAdapter can return a wrapper around MenuAdapter, for example when the list has header
        // or footer views, so the loop unwraps until it reaches MenuAdapter or a non-wrapper.
        while (adapter instanceof WrapperListAdapter && !(adapter instanceof MenuAdapter)) {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        // When no MenuAdapter is found (no adapter set yet), nothing is refreshed; rows pick up
        // the creator when they are first bound.
        if (adapter instanceof MenuAdapter) {
            ((MenuAdapter) adapter).notifyDataSetChanged();
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        this.onSwipeListener = listener;
    }

    /** false stops rows from being swiped open. */
    public void setIsSwipe(boolean isSwipe) {
        this.isSwipe = isSwipe;
        if (!isSwipe) {
            closeMenu();
        }
    }

    /** Closes the open row menu, if any. */
    public void closeMenu() {
        if (openRow != null) {
            // setOffset(0) slides the content back over the menu and hides the menu strip.
            openRow.setOffset(0);
            openRow = null;
        }
    }

    /**
     * Maps a touch point to the visible row view under it; returns null for empty space or for a
     * child that is not a SwipeRow, such as a header or footer view.
     */
    private SwipeRow rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        // pointToPosition gives a position across the whole adapter, while getChildAt counts only
        // visible children, hence the subtraction.
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof SwipeRow ? (SwipeRow) child : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // ACTION_DOWN is only recorded here and is still passed on, so taps and scrolling work as
        // usual until a sideways move is seen.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startTouch(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            // the row's own views get a cancel and the rest of the gesture comes to onTouchEvent
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Resets per-gesture state. Touching any row other than the open one, or empty space, closes
     * the open menu at once; touching the open row keeps it open so it can be dragged shut or its
     * buttons tapped.
     */
    private void startTouch(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        touchedRow = rowAt(downX, downY);
        if (openRow != null && openRow != touchedRow) {
            closeMenu();
        }
        startOffset = touchedRow != null ? touchedRow.offset : 0;
    }

    /** Starts swiping the touched row once the finger has moved further sideways than up or down. */
    private boolean startSwipe(MotionEvent ev) {
        float dx = ev.getX() - downX;
        // No swipe starts if one is already running, swiping is off, no row was touched, the row's
        // menu measures 0 wide, or the move is within the slop or not more sideways than vertical.
        // Example: with touchSlop 16, dx -30 and dy 10 start a swipe, but dx -30 and dy 40 do not.
        if (swiping || !isSwipe || touchedRow == null || touchedRow.menuWidth() <= 0
                || Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(ev.getY() - downY)) {
            return false;
        }
        swiping = true;
        // Stops ancestor views from intercepting the rest of this gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        // the list itself neither scrolls nor clicks for this gesture
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        if (onSwipeListener != null) {
            // Reports the row's adapter position, as set by its last bind.
            onSwipeListener.onSwipeStart(touchedRow.position);
        }
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Events arrive here after a swipe has taken over, or directly when no child consumed the
        // DOWN; calling startSwipe here covers that second path.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                startSwipe(ev);
                if (swiping) {
                    // Example: an open row has startOffset -200; dragging 50 px to the right gives
                    // -150. setOffset keeps the result within [-menuWidth, 0].
                    touchedRow.setOffset(startOffset + dx);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // past half of the menu it opens, otherwise it closes
                    if (-touchedRow.offset > touchedRow.menuWidth() / 2f) {
                        touchedRow.setOffset(-touchedRow.menuWidth());
                        openRow = touchedRow;
                    } else {
                        touchedRow.setOffset(0);
                        // A row that was open and has been dragged shut stops being openRow, so
                        // closeMenu later has nothing to close.
                        if (openRow == touchedRow) {
                            openRow = null;
                        }
                    }
                    if (onSwipeListener != null) {
                        onSwipeListener.onSwipeEnd(touchedRow.position);
                    }
                    // The up is consumed, so the list does not treat the end of a swipe as a click
                    // on the row.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** A row: the adapter's view in front, the swipe menu behind it at the right edge. */
    private class SwipeRow extends ViewGroup {
        /**
         * The view returned by the caller's adapter; getView hands it back as convertView when the
         * row is recycled.
         */
        final View content;
        /**
         * Horizontal strip of item views; it stays INVISIBLE while the row is closed, so it
         * neither shows nor takes touches.
         */
        final LinearLayout menuView;
        SwipeMenu menu;
        /**
         * Creator that built menu; bind compares it with the list's current creator to detect a
         * change.
         */
        SwipeMenuCreator menuBuiltBy;
        int position;
        /**
         * Current horizontal translation of content, from -menuWidth() (fully open) to 0 (closed).
         */
        float offset;

        SwipeRow(View content) {
            super(content.getContext());
            this.content = content;
            menuView = new LinearLayout(content.getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            menuView.setVisibility(View.INVISIBLE);
            // menuView is added first so it is drawn beneath content, which covers it until
            // content is translated away.
            addView(menuView);
            addView(content);
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        /**
         * Runs on every getView. It closes the row and records its position, and it rebuilds the
         * menu only when the creator has changed or no menu is built yet, so recycled rows keep
         * their item views. A null creator leaves the menu empty.
         */
        void bind(int position) {
            this.position = position;
            setOffset(0);
            if (menuBuiltBy != menuCreator) {
                menuView.removeAllViews();
                menu = null;
                menuBuiltBy = menuCreator;
            }
            if (menu == null && menuCreator != null) {
                menu = new SwipeMenu(getContext());
                menuCreator.create(menu);
                for (int i = 0; i < menu.getMenuItems().size(); i++) {
                    menuView.addView(itemView(menu.getMenuItems().get(i), i));
                }
            }
        }

        /**
         * Builds one button: the optional icon above the optional title, centred in a vertical
         * stack that has the item's px width and the full row height.
         */
        private View itemView(SwipeMenuItem item, final int index) {
            LinearLayout view = new LinearLayout(getContext());
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            view.setBackgroundColor(item.getBackgroundColor());
            view.setLayoutParams(new LinearLayout.LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            if (item.getIcon() != null) {
                ImageView icon = new ImageView(getContext());
                icon.setImageDrawable(item.getIcon());
                view.addView(icon);
            }
            if (item.getTitle() != null) {
                TextView title = new TextView(getContext());
                title.setText(item.getTitle());
                title.setGravity(Gravity.CENTER);
                title.setTextColor(item.getTitleColor());
                // A titleSize of 0 or less keeps the TextView's default text size.
                if (item.getTitleSize() > 0) {
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                }
                view.addView(title);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps count only while the row is at least partly open; position is read at
                    // click time, so it is the row's current binding.
                    if (onMenuItemClickListener != null && offset < 0) {
                        onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                }
            });
            return view;
        }

        /**
         * This is a measured width, so it is 0 before the first measure pass and for a menu whose
         * items are all zero-width or absent.
         */
        int menuWidth() {
            return menuView.getMeasuredWidth();
        }

        void setOffset(float value) {
            // Clamps into [-menuWidth, 0]. Example: with menuWidth 200, a value of -250 gives -200
            // and a value of 30 gives 0.
            offset = Math.max(-menuWidth(), Math.min(0, value));
            content.setTranslationX(offset);
            menuView.setVisibility(offset < 0 ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            LayoutParams lp = content.getLayoutParams();
            int heightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp.height);
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
                content.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width), heightSpec);
            } else {
                content.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY), heightSpec);
            }
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                    ? content.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
            int height = content.getMeasuredHeight();
            // An UNSPECIFIED width lets the menu take the sum of its items' widths, which
            // menuWidth then reports.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, width, content.getMeasuredHeight());
            // The menu sits flush with the right edge, so translating content left by menuWidth
            // uncovers it exactly.
            menuView.layout(width - menuView.getMeasuredWidth(), 0, width, menuView.getMeasuredHeight());
        }
    }

    /** Wraps the caller's adapter so that each of its views is shown inside a SwipeRow. */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;
        /**
         * Counts list observers registered here. The first registration attaches observer to the
         * wrapped adapter and the last removal detaches it, so the wrapped adapter holds one
         * reference at most.
         */
        private int observerCount;
        /**
         * Closes any open menu before passing the wrapped adapter's change events on to the list,
         * since positions may no longer match the rows.
         */
        private final DataSetObserver observer = new DataSetObserver() {
            @Override
            public void onChanged() {
                closeMenu();
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                closeMenu();
                notifyDataSetInvalidated();
            }
        };

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver dataSetObserver) {
            super.registerDataSetObserver(dataSetObserver);
            if (observerCount++ == 0) {
                adapter.registerDataSetObserver(observer);
            }
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
            super.unregisterDataSetObserver(dataSetObserver);
            if (--observerCount == 0) {
                adapter.unregisterDataSetObserver(observer);
            }
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled SwipeRow offers its inner content as convertView to the wrapped adapter.
            SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : null;
            View content = adapter.getView(position, row != null ? row.content : null, parent);
            // A new row is made when there was nothing to recycle or when the adapter returned a
            // view other than the recycled content.
            if (row == null || row.content != content) {
                // A view can have only one parent, so new content is detached from any previous
                // parent before it goes into a row.
                if (content.getParent() instanceof ViewGroup) {
                    ((ViewGroup) content.getParent()).removeView(content);
                }
                row = new SwipeRow(content);
            }
            // A recycled row is about to be bound to another position and closed by bind, so it
            // can no longer be the open row.
            if (row == openRow) {
                openRow = null;
            }
            row.bind(position);
            return row;
        }
    }

    /**
     * position is the row's adapter position; index is the item's place in menu's item list.
     */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * Each method receives the row's adapter position: onSwipeStart when a swipe takes over a
     * gesture, onSwipeEnd when that gesture lifts or is cancelled.
     */
    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }
}
