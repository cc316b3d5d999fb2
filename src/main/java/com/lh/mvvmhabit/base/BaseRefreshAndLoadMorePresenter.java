/*
 * Drives paging for a SmartRefreshLayout list. initRefreshView binds the caller's list to the
 * adapter, registers this object as the refresh and load-more listener, and observes the
 * subclass's dataEvent, using the layout's context as LifecycleOwner. Pull-to-refresh resets
 * pageNum to 1 and load-more increments it; both call the abstract getData. The subclass posts the
 * page result to dataEvent, and showData then replaces or appends the items and ends the refresh
 * or load animation. Call enableRefresh, enableLoadMore and setPageParam before initRefreshView,
 * because listeners are registered only there, and call destroy to detach the observers.
 */
package com.lh.mvvmhabit.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.collections.DiffObservableList;

/**
 * 封装了刷新界面存储分页数据的层。
 */
public abstract class BaseRefreshAndLoadMorePresenter<T> implements OnRefreshListener, OnLoadMoreListener {
    /**
     * A weak reference, so the presenter does not keep the view alive; destroy clears it and sets
     * it to null.
     */
    private WeakReference<SmartRefreshLayout> refreshLayoutWeakReference;
    private List<T> datas;
    /**
     * For a DiffObservableList source, pages are accumulated here and the whole list is passed to
     * update(), instead of appending to the source itself.
     */
    private List<T> myDifferDatas = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    /**
     * Page numbering is 1-based; page 1 means the list is replaced, and any higher page means
     * items are appended.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * These flags are read by initRefreshView to decide whether to register the listeners.
     */
    private boolean enableRefresh=true;
    private boolean enableLoadMore=true;

    private SingleLiveEvent<List<T>> dataEvent;
    private SingleLiveEvent<Void> refreshCommentEvetnt;

    public BaseRefreshAndLoadMorePresenter initRefreshView(SmartRefreshLayout refreshLayout, List<T> datas, RecyclerView.Adapter adapter) {
        this.refreshLayoutWeakReference = new WeakReference<>(refreshLayout);
        this.datas = datas;
        this.adapter = adapter;

        //将数据源绑定到适配器
        if (adapter != null) {
            // The adapter gets the same list instance that showData later changes in place.
            if (adapter instanceof BaseQuickAdapter) {
                ((BaseQuickAdapter) adapter).setNewData(datas);
            } else if (adapter instanceof MyBaseAdapter) {
                ((MyBaseAdapter) adapter).setNewDataSource(datas);
            }
        }
        // Applies to the layout any flags that were stored before a layout existed.
        enableRefresh(enableRefresh);
        enableLoadMore(enableLoadMore);
        if (enableRefresh){
            // Dereferenced without a null check, so refreshLayout must be non-null whenever either
            // flag is true.
            refreshLayoutWeakReference.get().setOnRefreshListener(this);
        }
        if (enableLoadMore){
            refreshLayoutWeakReference.get().setOnLoadMoreListener(this);
        }

        //viewmodel监听事件
        dataEvent = getDataEvent();
        refreshCommentEvetnt = getRefreshCompleteEvent();
        if (dataEvent != null) {
            // The observer is added only when the layout's context is a LifecycleOwner; otherwise
            // results posted to dataEvent never reach showData.
            if (refreshLayout != null && refreshLayout.getLayout() != null
                    && refreshLayout.getLayout().getContext() != null
                    && refreshLayout.getLayout().getContext() instanceof LifecycleOwner)
                dataEvent.observe((LifecycleOwner) refreshLayout.getLayout().getContext(), new Observer<List<T>>() {
                    @Override
                    public void onChanged(@Nullable List<T> ts) {
                        if (refreshLayoutWeakReference != null && refreshLayoutWeakReference.get() != null) {
                            // A null payload means no data. On page 1 it stops the refresh at
                            // once; on a later page it marks the footer as having no more data,
                            // and pageNum stays incremented.
                            if (ts == null) {
                                if (pageNum == 1) {
                                    refreshLayoutWeakReference.get().finishRefresh(0, true, Boolean.FALSE);
                                } else {
                                    refreshLayoutWeakReference.get().setNoMoreData(true);
                                }
                                return;
                            }
                            showData(ts);
                        }
                    }
                });
        }

        return this;
    }

    public abstract SingleLiveEvent<List<T>> getDataEvent();

    /**
     * Optional hook: when it returns non-null, the event is fired each time page 1 finishes
     * loading.
     */
    protected SingleLiveEvent<Void> getRefreshCompleteEvent() {
        return null;
    }

    /**
     * 销毁时调用
     */
    public void destroy() {
        // A second call does nothing, because the reference is already null.
        if (refreshLayoutWeakReference != null && refreshLayoutWeakReference.get() != null) {
            if (dataEvent != null && refreshLayoutWeakReference.get().getContext() instanceof LifecycleOwner){
                dataEvent.removeObservers((LifecycleOwner) refreshLayoutWeakReference.get().getContext());
            }
            if (refreshCommentEvetnt != null && refreshLayoutWeakReference.get().getContext() instanceof LifecycleOwner){
                refreshCommentEvetnt.removeObservers((LifecycleOwner) refreshLayoutWeakReference.get().getContext());
            }
            refreshLayoutWeakReference.clear();
            refreshLayoutWeakReference = null;
        }
    }

    /**
     * 是否开启刷新,用于开启或者关闭刷新功能
     * @param enable
     * @return
     */
    public BaseRefreshAndLoadMorePresenter enableRefresh(boolean enable){
        this.enableRefresh=enable;
        if (refreshLayoutWeakReference!=null&&refreshLayoutWeakReference.get()!=null) {
            refreshLayoutWeakReference.get().setEnableRefresh(enable);
        }
        return this;
    }

    /**
     * 是否开启加载,用于开启或者关闭加载功能
     * @param enable
     * @return
     */
    public BaseRefreshAndLoadMorePresenter enableLoadMore(boolean enable){
        this.enableLoadMore=enable;
        if (refreshLayoutWeakReference!=null&&refreshLayoutWeakReference.get()!=null) {
            refreshLayoutWeakReference.get().setEnableLoadMore(enable);
        }
        return this;
    }


    public List<T> getDataSource() {
        return datas;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * 设置分页参数
     *
     * @param pageNum  第几页
     * @param pageSize 每页大小
     * @return
     */
    public BaseRefreshAndLoadMorePresenter setPageParam(int pageNum, int pageSize) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        return this;
    }

    /**
     * 调用子类的获取数据的方法
     */
    private void handleData() {
        getData(pageNum, pageSize);
    }

    /**
     * The subclass must fetch the given page and post the list, or null, to the event returned by
     * getDataEvent.
     */
    public abstract void getData(int pageNum, int pageSize);


    public void refreshData(){
        this.pageNum = 1;
        handleData();
    }

    /**
     * Resets the page without fetching, so the next result posted to dataEvent is treated as page
     * 1.
     */
    public void refreshPageNum(){
        this.pageNum = 1;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.pageNum = 1;
        handleData();
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, after page 1 this requests getData(2, 10), and its result is appended.
        this.pageNum++;
        handleData();
        //标记是否加载更多后的数据
        afterLoadMore=true;
    }
    /**
     * Set to true after the first load-more and never reset by this class.
     */
    public boolean afterLoadMore=false;

    public void showData(List<T> datas) {
        //刷新第一页
        if (pageNum == 1) {
            // Re-enables loading more after an earlier setNoMoreData(true).
            refreshLayoutWeakReference.get().setNoMoreData(false);
            if (this.datas instanceof DiffObservableList) {
                myDifferDatas.clear();
            } else {
                this.datas.clear();
            }
        }
        if (this.datas instanceof DiffObservableList) {
            // Example: page 1 holds 10 items; page 2 adds 10 more, so update() receives all 20
            // items and the diff list computes the change.
            myDifferDatas.addAll(datas);
            ((DiffObservableList) this.datas).update(myDifferDatas);
        } else {
            this.datas.addAll(datas);
        }

        if (pageNum == 1) {
            // Finishes after a 200 ms delay, marked as successful, with "no more data" left off.
            refreshLayoutWeakReference.get().finishRefresh(200, true, Boolean.FALSE);
            if (refreshCommentEvetnt != null){
                refreshCommentEvetnt.call();
            }
        } else {
            refreshLayoutWeakReference.get().finishLoadMore(200, true, false);
        }

        if (adapter != null) {
            // The whole adapter is notified, because the list was changed in place rather than
            // through item-level calls.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 是否可能还有更多数据
     * @return
     */
    private boolean hasMore(){
        if (this.datas==null){
            return false;
        }
        // Example: with pageSize 10 and pageNum 2, 20 items gives 20 <= 20, so true, while 15
        // items gives false.
        return this.datas.size()>0&&pageSize*pageNum<=this.datas.size();
    }
}
