package com.example.mylistview.pullListView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A ListView with a load-more footer: when the footer scrolls into view while there is more data
 * and no load is running, the footer shows "loading" and OnLoadListener.onLoad is called once; the
 * caller ends the load by telling the list with setHasMoreData whether more pages remain. Pull-down
 * refresh is done by the PullToRefreshLayout around it.
 */
public class PullableListView extends ListView {

    private OnLoadListener onLoadListener;
    private boolean hasMoreData = true;
    private boolean isLoading = false;
    private boolean showProgress = true;

    private final RelativeLayout loadingRelative;
    private final LinearLayout loadingRow;
    private final ProgressBar progressBar;
    private final TextView stateTextView;

    public PullableListView(Context context) {
        this(context, null);
    }

    public PullableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PullableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        loadingRelative = new RelativeLayout(context);
        loadingRow = new LinearLayout(context);
        loadingRow.setOrientation(LinearLayout.HORIZONTAL);
        loadingRow.setGravity(Gravity.CENTER);
        int pad = dp(10);
        loadingRow.setPadding(0, pad, 0, pad);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        stateTextView = new TextView(context);
        stateTextView.setTextColor(Color.GRAY);
        stateTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stateTextView.setPadding(pad, 0, 0, 0);
        loadingRow.addView(progressBar);
        loadingRow.addView(stateTextView);
        RelativeLayout.LayoutParams rowParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        loadingRelative.addView(loadingRow, rowParams);
        addFooterView(loadingRelative, null, false);
        showState();
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem + visibleItemCount >= totalItemCount && visibleItemCount > 0) {
                    checkLoad();
                }
            }
        });
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Starts a load when the footer is shown, rows are present, more data remains and none is running. */
    private void checkLoad() {
        int rows = getCount() - getHeaderViewsCount() - getFooterViewsCount();
        if (onLoadListener == null || !hasMoreData || isLoading || rows <= 0
                || getLastVisiblePosition() < getCount() - getFooterViewsCount()) {
            return;
        }
        isLoading = true;
        showState();
        onLoadListener.onLoad(this);
    }

    private void showState() {
        progressBar.setVisibility(isLoading && showProgress ? View.VISIBLE : View.GONE);
        stateTextView.setText(isLoading ? "加载中..." : hasMoreData ? "上拉加载更多" : "没有更多数据了");
    }

    public void setOnLoadListener(OnLoadListener listener) {
        this.onLoadListener = listener;
    }

    /** Ends a running load and says whether another page can be loaded. */
    public void setHasMoreData(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        this.isLoading = false;
        showState();
    }

    /** true hides the footer's state text, false shows it. */
    public void hideStateTextView(boolean hide) {
        stateTextView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    /** Sets the footer's background to the colour resource. */
    public void setBackgroundLoadingRelative(int colorResId) {
        loadingRelative.setBackgroundColor(getContext().getColor(colorResId));
    }

    /** Sets the footer's state text to the colour resource. */
    public void setTextColorStateTextView(int colorResId) {
        stateTextView.setTextColor(getContext().getColor(colorResId));
    }

    /** Never shows the footer's progress spinner. */
    public void hideLoad() {
        showProgress = false;
        showState();
    }

    /** Leaves a 10 dp margin around the footer's state row. */
    public void setMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loadingRow.getLayoutParams();
        int margin = dp(10);
        params.setMargins(margin, margin, margin, margin);
        loadingRow.setLayoutParams(params);
    }

    public interface OnLoadListener {
        void onLoad(PullableListView pullableListView);
    }
}
