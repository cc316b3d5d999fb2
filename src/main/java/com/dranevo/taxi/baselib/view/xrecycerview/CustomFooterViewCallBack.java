package com.dranevo.taxi.baselib.view.xrecycerview;

import android.view.View;

/**
 * Tells a custom footer of XRecyclerView which load-more state to show.
 */
public interface CustomFooterViewCallBack {
    void onLoadingMore(View yourFooterView);

    void onLoadMoreComplete(View yourFooterView);

    void onSetNoMore(View yourFooterView, boolean noMore);
}
