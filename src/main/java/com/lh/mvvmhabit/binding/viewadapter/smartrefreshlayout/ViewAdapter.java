package com.lh.mvvmhabit.binding.viewadapter.smartrefreshlayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lh.mvvmhabit.base.BaseRefreshAndLoadMorePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * Binding adapter joining a SmartRefreshLayout to a list ViewModel's load helper.
 */
public class ViewAdapter {

    /**
     * Binds the layout's pull-to-refresh and load-more to the helper, which fills dataSource and
     * shows it through the adapter.
     */
    public static void refreshAndLoadMoreHelper(SmartRefreshLayout refreshLayout, BaseRefreshAndLoadMorePresenter loadHelper,
                                                List dataSource, RecyclerView.Adapter adapter) {
        if (refreshLayout == null || loadHelper == null) {
            return;
        }
        loadHelper.initRefreshView(refreshLayout, dataSource, adapter);
    }
}
