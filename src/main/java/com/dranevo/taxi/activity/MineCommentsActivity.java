/*
 * Shows a list of evaluations fetched by GetEvaluateInfoTask and pages it locally, not from the
 * server. A refresh (the initial load or a pull-down) fetches the list into allComments and then
 * broadcasts an action that this activity's own receiver handles by rebuilding the first page.
 * Pulling up at the end of the list copies the next slice of allComments into displayedComments,
 * which the adapter shows. loadMode and loadedCount are shared state that every refresh resets to
 * 0 before fetching and that every page step advances.
 */
package com.dranevo.taxi.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.driver.port.EvaluateInfo;
import com.dranevo.api.sdk.model.driver.port.GetEvaluateInfo;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.adapter.MineCommentsAdapter;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.GetEvaluateInfoTask;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;
import com.example.mylistview.swipemenu.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MineCommentsActivity extends BaseActivity implements PullableListView.OnLoadListener, PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.MyListView)
    MyListView mMyListView;
    @BindView(R.id.pullToRefreshLayout)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.nodata)
    View nodata;

    private MineCommentsAdapter adapter;
    /**
     * Rows handed to the adapter; this list grows by one page per load-more and is emptied on each
     * first-page rebuild.
     */
    private List<EvaluateInfo> displayedComments = new ArrayList<>();
    //评论总数集合
    private List<EvaluateInfo> allComments = new ArrayList<>();

    //默认pageSize
    private int pageSize = 10;

    //已经加载的数据量
    private int loadedCount = 0;

    //数据加载模式 0：刷新 1：上拉加载
    private int loadMode = 0;

    @Override
    protected void desotryItems() {
        super.desotryItems();
    }

    /**
     * Starts an asynchronous fetch. On success it ends the pull-to-refresh state with code 0,
     * stores the list, and broadcasts action_notify_adapter_comments so the receiver from initData
     * rebuilds the first page. The broadcast is sent even when the result is null or empty, so the
     * old allComments is shown again from the top.
     */
    private void getRefresh() {
        new GetEvaluateInfoTask(mContext, true, new BaseBBXTask.Back() {
            @Override
            public void success(Object o) {

                if (loadMode == 0) {
                    pullToRefreshLayout.refreshFinish(0);
                }

                if (o != null && o instanceof GetEvaluateInfo) {
                    GetEvaluateInfo mGetEvaluateInfo = (GetEvaluateInfo) o;

                    List<EvaluateInfo> mEvaluateInfos = mGetEvaluateInfo.info;

                    if (null != mEvaluateInfos && 0 != mEvaluateInfos.size()) {
                        allComments.clear();
                        allComments.addAll(mGetEvaluateInfo.info);
                    }
                }

                sendBroadcast(new Intent("action_notify_adapter_comments"));
            }

            @Override
            public void fail(int errcode, String errmsg, Object o) {
                // A failed refresh ends the pull-to-refresh state with code 1 and shows the server
                // message; no broadcast is sent, so the displayed list stays as it was.
                if (loadMode == 0) {
                    pullToRefreshLayout.refreshFinish(1);
                    ToastUtil.showToast(mContext, errmsg);

                } else if (loadMode == 1) {
                    ToastUtil.showToast(mContext, getString(R.string.get_evaluation_list_fail));
                }
            }
        }).start();
    }

    /**
     * 获取下一页
     */
    private List<EvaluateInfo> getNextPage() {
        // Copies at most pageSize items starting at loadedCount, without changing loadedCount.
        // With 23 items and pageSize 10, loadedCount 10 takes the first branch and returns items
        // 10 to 19; 20 takes the second branch and returns 20 to 22; 23 fails both tests and
        // returns an empty list.
        List<EvaluateInfo> nextPageData = new ArrayList<>();

        // Exactly pageSize remaining items also take this branch, because the test is >=.
        if (allComments.size() > loadedCount && allComments.size() >= loadedCount + pageSize) {
            for (int i = loadedCount; i < loadedCount + pageSize; i++) {
                nextPageData.add(allComments.get(i));
            }
            return nextPageData;
        }

        //如果所剩数量小于pageSize，则取出所有剩余的数据
        if (allComments.size() > loadedCount && allComments.size() <= loadedCount + pageSize) {
            for (int i = loadedCount; i < allComments.size(); i++) {
                nextPageData.add(allComments.get(i));
            }
        }

        return nextPageData;
    }

    /**
     * Load-more pages from the cached list and makes no network call.
     */
    private void loadMore() {
        loadMode = 1;
        getCommentsData();
    }

    /**
     * Resetting the counters before the fetch makes the success broadcast rebuild from the first
     * item.
     */
    private void refresh() {
        loadedCount = 0;
        loadMode = 0;
        getRefresh();
    }


    /**
     * Rebuilds or extends displayedComments according to loadMode and pushes it to the adapter, so
     * the adapter must exist before the first call.
     */
    public void getCommentsData() {

        if (loadMode == 0) {
            //清空数据
            displayedComments.clear();

            //如果获取的list列表个数 比一页显示的个数大
            if (allComments.size() >= pageSize) {

                //新的数据集合
                List<EvaluateInfo> newDatas = new ArrayList<>();

                for (int i = 0; i < pageSize; i++) {
                    newDatas.add(allComments.get(i));
                }

                //添加到显示的集合中
                displayedComments.addAll(newDatas);

                //还有数据加载
                mMyListView.setHasMoreData(true);

            } else {
                //列表数据未填满页面，直接添加即可
                displayedComments.addAll(allComments);

                //没有数据加载
                mMyListView.setHasMoreData(false);
            }

            //更新加载的数量
            loadedCount += displayedComments.size();

            adapter.setmDatas(displayedComments);

        } else {
            //获取下一页列表数据
            List<EvaluateInfo> nextPageData = getNextPage();

            // An empty page means the end was reached: has-more is turned off and the end message
            // is shown, while displayedComments stays unchanged.
            if (nextPageData.size() > 0) {
                //还有数据加载
                displayedComments.addAll(nextPageData);
                mMyListView.setHasMoreData(true);
                loadedCount += nextPageData.size();
            } else {
                //没有数据加载
                mMyListView.setHasMoreData(false);
                //加载完成
                ToastUtil.showToast(mContext, getString(R.string.it_is_over));
            }

            //      更新数据
            adapter.setmDatas(displayedComments);
        }

        //      更改提示文字的显隐状态及ListView的背景
        if (displayedComments.size() == 0) {
            // Reached on any path that leaves nothing to show, including an empty first fetch.
            ToastUtil.showToast(mContext, getString(R.string.no_evaluation_data));
            mMyListView.hideStateTextView(true);
            mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);
        } else {
            mMyListView.hideStateTextView(false);
            mMyListView.setBackgroundLoadingRelative(R.color.gray);
        }

    }

    @Override
    protected void initData() {

        // The notify action rebuilds page one from allComments; a connectivity change only warns
        // when the network is down. The receiver is registered before the first getRefresh, so it
        // is in place for that fetch's success broadcast.
        receiver = new BaseBroadcast(MineCommentsActivity.this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                String action = intent.getAction();

                if ("action_notify_adapter_comments".equals(action)) {//通知适配器更新数据
                    loadedCount = 0;
                    loadMode = 0;
                    getCommentsData();
                } else if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {//对网络的监听
                    boolean networkStatus = SystemUtil.getNetworkStatus(context);
                    if (!networkStatus) {
                        ToastUtil.showToast(context, getResources().getString(R.string.no_network));
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_notify_adapter_comments");
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(receiver, filter);

        //创建Adapter对象
        adapter = new MineCommentsAdapter(mContext, displayedComments);
        // The adapter is created before getRefresh because the broadcast handler calls
        // adapter.setmDatas.
        mMyListView.setAdapter(adapter);

        loadedCount = 0;
        loadMode = 0;
        getRefresh();
    }

    @Override
    protected void initView() {

        // Sets up the shared title bar so that only the back button and the title are visible.
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);

        tx_title.setText(getString(R.string.my_evaluation));
        tx_title.setVisibility(View.VISIBLE);

        //为上拉刷新下拉加载控件设置监听器
        pullToRefreshLayout.setOnRefreshListener(this);

        //为ListView设置监听器
        mMyListView.setOnLoadListener(this);

        //设置单元项之间的分割线高度
        mMyListView.setDividerHeight(0);

        //设置提示加载文字状态
        mMyListView.hideStateTextView(true);

        //设置背景颜色
        mMyListView.setBackgroundLoadingRelative(android.R.color.transparent);

        // While a row is being swiped, pull-to-refresh is blocked so that the two gestures do not
        // act at the same time.
        mMyListView.setOnSwipeListener(new MyListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {
                pullToRefreshLayout.setIsProhibitPull(true);
            }

            @Override
            public void onSwipeEnd(int position) {
                pullToRefreshLayout.setIsProhibitPull(false);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comments);
        super.onCreate(savedInstanceState);
    }

    @Override
    @OnClick({R.id.top_left_layout})
    public void onClick(View v) {
        // The top-left layout closes the screen; any other id goes to the superclass handler.
        switch (v.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    public void onLoad(PullableListView pullableListView) {
        // Pull-up at the list end pages the cached data forward.
        loadMore();
    }

    @Override
    protected void onPause() {
        // Analytics page timing is ended here and started in onResume under the same page name, so
        // the two calls stay paired.
        MobclickAgent.onPageEnd("MineCommentsActivity");
        super.onPause();
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        refresh();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("MineCommentsActivity");
        super.onResume();
    }
}
