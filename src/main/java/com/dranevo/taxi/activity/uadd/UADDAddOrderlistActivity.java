/*
 * Shows the driver a list of orders that can be added, as the view half of a presenter pair. The
 * presenter fetches pages and calls back into the view methods here, which fill the adapter,
 * switch between loading, empty and network-error states, and drive the load-more footer. User
 * actions go the other way: the refresh button, pull-to-refresh, scrolling to the end, the reload
 * callback, the type filter popup and the adapter's take-order callback each forward to the
 * presenter. initView calls presenter.refresh without a null check, so initData has to create the
 * presenter first. Touch dispatch also tracks a row the adapter reports as touched, so that row
 * can be slid sideways while the list layout is frozen.
 */
package com.dranevo.taxi.activity.uadd;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.AddOrderListAdapter;
import com.dranevo.taxi.baselib.view.xrecycerview.CustomFooterViewCallBack;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.NetworkLoadingUtils;
import com.dranevo.taxi.fastbus.view.CustomLoadingMoreFooter;
import com.dranevo.taxi.view.popupwindow.UADDChangedTypePopWindow;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;

import java.util.List;

/**
 * 司机加单列表
 **/
public class UADDAddOrderlistActivity extends BaseAppCompatActivity implements UADDAddOrderlistContract.View, NetworkLoadingUtils.ReloadCallback,
        XRecyclerView.LoadingListener, AddOrderListAdapter.AddOrderCallback {

    @BindView(R.id.XRecyclerView)
    XRecyclerView mXRecyclerView;                   //加单列表

    @BindView(R.id.top_right_btn)
    ImageView topRightBtn;                          //右上角按钮

    private UADDAddOrderlistPresenter presenter;
    private NetworkLoadingUtils loadingUtils;
    private AddOrderListAdapter adapter;
    private CustomLoadingMoreFooter loadMoreFooter;         //加载更多 (状态 0:加载中 1:完成 2:没有更多)
    private UADDChangedTypePopWindow changedTypePopWindow;

    /**
     * X of the touch-down and of the last handled move. downX decides whether the finger is right
     * of the start point, and lastX gives the size of each step.
     */
    private float downX, lastX;
    /**
     * Set by onTouchView for the current gesture and cleared on up or any other action besides
     * down and move. While it is non-null the list layout is frozen.
     */
    private OrderListLeftSileRelativeLayout swipeLayout;     //侧滑列表

    @Override
    public int getItemCounts() {
        // Returns zero before initView creates the adapter. The presenter reads this count to
        // decide whether to fetch another page.
        return adapter != null ? adapter.getItemCount() : 0;
    }

    @Override
    public void complete() {
        // Ends every kind of loading indicator at once: the dialog, the footer, the pull header
        // and the full-page loader.
        dismissLoadingDialog();
        mXRecyclerView.loadMoreComplete();
        mXRecyclerView.refreshComplete();
        if (loadingUtils != null)
            loadingUtils.complete();
    }

    @Override
    public void showLoading(boolean showDialog) {
        if (showDialog) {
            showLoadingDialog();
        } else {
            // Full-page mode empties the adapter so only the loading widget is visible.
            adapter.removeAllData();
            if (loadingUtils != null)
                loadingUtils.showLoading();
        }
    }

    @Override
    public void disLoadDialog() {
        dismissLoadingDialog();
    }

    @Override
    public void showOrderList(boolean clear, List<Order> orders) {
        // The presenter passes true for page 1, so a first-page result replaces the rows and later
        // pages append.
        if (clear)
            adapter.removeAllData();
        adapter.addData(orders);
    }

    @Override
    public void noMoreData() {
        complete();
        // An empty list gets the full-page empty message; otherwise the footer moves to its
        // no-more state through onSetNoMore.
        if (adapter.getItemCount() == 0) {
            if (loadingUtils != null)
                loadingUtils.showNoData(getString(R.string.u_add_order_no_nodata));
        } else {
            mXRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void showNoData() {
        dismissLoadingDialog();
        // Unlike noMoreData, this always clears the rows before showing the empty page.
        adapter.removeAllData();
        mXRecyclerView.loadMoreComplete();
        mXRecyclerView.refreshComplete();
        if (loadingUtils != null)
            loadingUtils.showNoData(getString(R.string.u_add_order_no_nodata));
    }

    @Override
    public void showNetworkErr() {
        dismissLoadingDialog();
        adapter.removeAllData();
        mXRecyclerView.loadMoreComplete();
        mXRecyclerView.refreshComplete();
        if (loadingUtils != null)
            loadingUtils.showNetwrokErr();
    }

    @Override
    public void showFootViewLoading() {
        if (loadMoreFooter != null)
            loadMoreFooter.setState(0);
    }

    @Override
    public void removeOrder(Order order) {
        adapter.removeData(order);
        // Taking the last row would leave a blank list, so switch to the no-data page instead.
        if (adapter.getItemCount() == 0) {
            showNoData();
        }
    }

    @Override
    public void notifyChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @OnClick({R.id.iv_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_refresh:
                // A manual refresh keeps the current rows and shows a dialog instead of clearing
                // the list; the page-1 result then replaces them.
                if (mXRecyclerView != null)
                    mXRecyclerView.scrollToPosition(0);
                if (presenter != null)
                    presenter.refresh(false, true);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_uadd_add_order_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        presenter = new UADDAddOrderlistPresenter(this, this);
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.add_order_title));
        setTopRightBtn(R.mipmap.u_add_list_top_right_btn);
        loadingUtils = new NetworkLoadingUtils(this);
        loadingUtils.setReloadCallback(this);
        adapter = new AddOrderListAdapter(this);
        adapter.setmAddOrderCallback(this);
        mXRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mXRecyclerView.setAdapter(adapter);
        mXRecyclerView.setLoadingListener(this);
        loadMoreFooter = new CustomLoadingMoreFooter(this);
        // Maps the recycler's footer events onto the footer's numeric states, so its text follows
        // loading, done or no more.
        mXRecyclerView.setFootView(loadMoreFooter, new CustomFooterViewCallBack() {
            @Override
            public void onLoadingMore(View yourFooterView) {
                if (loadMoreFooter != null)
                    loadMoreFooter.setState(0);
            }

            @Override
            public void onLoadMoreComplete(View yourFooterView) {
                if (loadMoreFooter != null)
                    loadMoreFooter.setState(1);
            }

            @Override
            public void onSetNoMore(View yourFooterView, boolean noMore) {
                if (loadMoreFooter != null)
                    loadMoreFooter.setState(noMore ? 2 : 1);
            }
        });
        loadMoreFooter.setFootViewText(getString(com.pelrovik.taxi.R.string.listview_loading), getString(R.string.add_order_on_data));
        // The first load clears the list and uses the full-page loader rather than a dialog.
        presenter.refresh(true, false);

    }

    @Override
    public void reload() {
        // Retry from the error or empty page uses the same mode as the first load.
        if (presenter != null)
            presenter.refresh(true, false);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh neither clears nor shows a dialog, because the pull header is already
        // the indicator.
        if (presenter != null)
            presenter.refresh(false, false);
    }

    @Override
    public void onLoadMore() {
        // The presenter decides whether another page exists.
        if (presenter != null)
            presenter.loadNextPage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (loadMoreFooter != null)
            loadMoreFooter.destroy();
    }

    @Override
    protected void onTopRightBtnClick() {
        // The popup is built lazily once and reused. Its listener replaces the presenter's type
        // filter, which reloads the list.
        if (changedTypePopWindow == null) {
            changedTypePopWindow = new UADDChangedTypePopWindow(this);
            changedTypePopWindow.setOnChangedTypeListener(new UADDChangedTypePopWindow.OnChangedTypeListener() {
                @Override
                public void onType(int... type) {
                    if (presenter != null) {
                        presenter.setOrderTypes(type);
                    }
                }
            });
        }
        changedTypePopWindow.showAsDropDown(topRightBtn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Checked on every event before it is handled. The list stays frozen while a row is being
        // swiped, so vertical scrolling does not compete with the sideways drag.
        if (swipeLayout != null) {
            mXRecyclerView.setLayoutFrozen(true);
        } else {
            mXRecyclerView.setLayoutFrozen(false);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                if (swipeLayout != null) {
                    // The row moves only while the finger is right of the down point, by the step
                    // since the last handled move. Example: down at 100, then moves to 130 and 150
                    // send 30 and 20; a move to 90 sends nothing; a move to 120 sends -30.
                    if (x > downX) {
                        swipeLayout.setActionMoving((int) (x - lastX));
                        lastX = x;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // The row settles, the list unfreezes and the row is forgotten, so the next
                // gesture starts with no row.
                if (swipeLayout != null) {
                    swipeLayout.setActionUp();
                }
                mXRecyclerView.setLayoutFrozen(false);
                swipeLayout = null;
                break;
            default:
                // Any other action, such as a cancel, snaps the row back instead of settling it.
                if (swipeLayout != null)
                    swipeLayout.reset();
                swipeLayout = null;
                break;
        }
        // The event is still passed on, so the list and its rows receive it too.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onTouchView(OrderListLeftSileRelativeLayout swipeLayout) {
        // Called by the adapter for the row being touched; dispatchTouchEvent picks it up on the
        // following events.
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void addOrder(Order order) {
        if (presenter != null) {
            presenter.takeOrder(order);
        }
    }

}
