/*
 * Lets the driver reorder a schedule's pickup and drop-off stops by dragging. Each list the view
 * model publishes rebuilds the adapter and the drag helper in setupSortList. A drop is kept only
 * when the moved stop and the stop below it are draggable and each pickup still comes before its
 * drop-off. A kept drop recomputes distances and overwrites the view model's cached order. Any
 * other drop resets the adapter from that cache, which undoes the drag. Push notifications about
 * order changes for the same schedule reload the schedule details.
 */
package com.pelrovik.taxi.ui.order;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lh.base.notify.Publisher;
import com.lh.baseutil.entity.bean.GMsgDataBean;
import com.lh.baseutil.entity.bean.OrderSortBean;
import com.lh.baseutil.gclient.GMsg;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.StatusBarUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderSortBinding;
import com.pelrovik.taxi.ui.order.adapter.OrderSortAdapter;
import com.pelrovik.taxi.ui.order.viewmodel.OrderSortViewModel;

import java.util.ArrayList;
import java.util.List;

public class OrderSortActivity extends BaseActivity<ActivityOrderSortBinding, OrderSortViewModel> implements Publisher.MyObserver {

    private OrderSortAdapter sortAdapter;
    /**
     * Position where the latest drag began, set in onItemDragStart; it is -1 before any drag.
     */
    private int dragStartPosition=-1;
    /**
     * Kept so that the previous helper can be detached before a new one is attached to the same
     * RecyclerView.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_sort;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }


    @Override
    public void initView() {
        super.initView();
        // Paired with removeOb in onDestroy.
        Publisher.addOb(this);

        //设置状态栏透明
        StatusBarUtil.setStatusBarTranslucent(OrderSortActivity.this.getWindow());
        viewModel.initIntentData(getIntent());
    }

    @Override
    public void initViewObservable() {
        // Each new list rebuilds the adapter and the drag handling from scratch.
        viewModel.orderListSortData.observe(this, new Observer<List<OrderSortBean>>() {
            @Override
            public void onChanged(List<OrderSortBean> sortList) {
                setupSortList(sortList);
            }
        });
    }

    private void setupSortList(List<OrderSortBean> sortList) {
        binding.rvOrderListSort.setLayoutManager(new LinearLayoutManager(OrderSortActivity.this));
        sortAdapter=new OrderSortAdapter(sortList);
        binding.rvOrderListSort.setAdapter(sortAdapter);

        sortAdapter.setOnSortListener(new OrderSortAdapter.OnSortListener() {
            @Override
            public void onNav(OrderSortBean item) {
                // The navigation action on a stop is delegated to the view model.
                viewModel.startNav(item);
            }
        });

        // Detaching the old helper keeps two helpers from handling touches on the same list after
        // a rebuild.
        if (itemTouchHelper != null) {
            itemTouchHelper.attachToRecyclerView(null);
        }
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(sortAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(binding.rvOrderListSort);
        //拖拽
        sortAdapter.enableDragItem(itemTouchHelper);
        sortAdapter.setItemTouchHelper(itemTouchHelper);
        sortAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder holder, int pos) {
                // The moved row's marker view turns light gray while dragging and returns to dark
                // gray in onItemDragEnd.
                holder.itemView.findViewById(R.id.vew_on_first)
                        .setBackgroundColor(getResources().getColor(R.color.gray_ccc));
                LogUtils.e("onItemDragStart ==pos== "+pos);
                dragStartPosition=pos;
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder holder, int pos) {
                holder.itemView.findViewById(R.id.vew_on_first)
                        .setBackgroundColor(getResources().getColor(R.color.black_333));
                LogUtils.e("onItemDragEnd ==pos== "+pos);


                //判断拖过来的项目及其后一项是否可以拖动，不可拖动的时候排序无效！

                OrderSortBean item = sortAdapter.getItem(pos);
                // The drop is accepted only if the moved item is draggable and either it is now
                // last or the next item is draggable too. For example, with 5 items a drop at
                // index 4 checks only the item, while a drop at index 2 also checks index 3.
                if((sortAdapter.itemDragEnable(item)&&pos>=sortAdapter.getData().size()-1)||
                        (sortAdapter.itemDragEnable(item)&&pos<sortAdapter.getData().size()-1
                        &&sortAdapter.itemDragEnable(sortAdapter.getItem(pos+1)))) {


                    // For a start stop, the position returned by itemDragEnableByOrderE must be at
                    // least the drop position, so the pickup cannot land after its drop-off.
                    if (item.isStart()) {   //始
                        //开始位置不能拖到对应结束位置之后
                        int itemDragEnableByOrderE = sortAdapter.itemDragEnableByOrderE(item);

                        // On acceptance, distances are recomputed for the new order and the list
                        // is redrawn. sortChange is also set, and the cache is overwritten so that
                        // later rejected drags revert to this order.
                        if (itemDragEnableByOrderE >= pos) {    //可以换排序

                            //重新计算距离
                            viewModel.initDistance(sortAdapter.getData());

                            sortAdapter.notifyDataSetChanged();
                            viewModel.sortChange.setValue(true);
                            viewModel.getSortlistCash().clear();
                            LogUtils.e("onItemDragEnd ==pos==viewModel.getSortBeanlistCash().clear(); ===========true");
                            viewModel.getSortlistCash().addAll(sortAdapter.getData());
                        } else {    //不可以换排序
                            LogUtils.e("onItemDragEnd ==当前位置无法拖动排序; ===========false");
                            ToastUtils.showShort("无法拖动到当前位置");
                            // Rejection rolls back by giving the adapter a new list holding the
                            // cached order, so the adapter and the cache do not share one list
                            // object.
                            List<OrderSortBean> orderSortCash =
                                    viewModel.getSortlistCash();
                            List<OrderSortBean> newOrderSortCash = new ArrayList<>();
                            newOrderSortCash.addAll(orderSortCash);
                            sortAdapter.setNewData(newOrderSortCash);


                        }
                    } else {    //终
                        //结束位置不能拖到对应开始位置之前
                        int itemDragEnableByOrderS = sortAdapter.itemDragEnableByOrderS(item);
                        // Mirror rule for an end stop: the position returned by
                        // itemDragEnableByOrderS must be at most the drop position, so the
                        // drop-off stays after its pickup.
                        if (itemDragEnableByOrderS <= pos) {    //可以换排序

                            //重新计算距离
                            viewModel.initDistance(sortAdapter.getData());
                            sortAdapter.notifyDataSetChanged();
                            viewModel.sortChange.setValue(true);
                            viewModel.getSortlistCash().clear();
                            LogUtils.e("onItemDragEnd ==pos==viewModel.getSortBeanlistCash().clear(); ===========true");
                            viewModel.getSortlistCash().addAll(sortAdapter.getData());

                        } else {    //不可以换排序

                            LogUtils.e("onItemDragEnd ==当前位置无法拖动排序; ===========false");
                            ToastUtils.showShort("无法拖动到当前位置");
                            List<OrderSortBean> orderSortCash =
                                    viewModel.getSortlistCash();
                            List<OrderSortBean> newOrderSortCash = new ArrayList<>();
                            newOrderSortCash.addAll(orderSortCash);
                            sortAdapter.setNewData(newOrderSortCash);
                        }
                    }



                } else {
                    // The moved item or the item below it cannot be dragged, so the previous order
                    // is restored from the cache.
                    LogUtils.e("onItemDragEnd ==当前位置无法拖动排序; ===========false");
                    ToastUtils.showShort("无法拖动到当前位置");
                    List<OrderSortBean> orderSortCash =
                            viewModel.getSortlistCash();
                    List<OrderSortBean> newOrderSortCash = new ArrayList<>();
                    newOrderSortCash.addAll(orderSortCash);
                    sortAdapter.setNewData(newOrderSortCash);

                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        viewModel.onClickBack();
    }


    @Override
    protected boolean isEnableImmerBar() {
        return false;
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        Publisher.removeOb(this);
    }

    /**
     * Only params 100004 and ONLINE_ORDER_STATUS_CHANGE are handled. For those, data is cast and
     * the schedule details are reloaded when the schedule ids match, and every other param is
     * ignored without a cast.
     */
    @Override
    public void onNotify(int param, Object data) {
        switch (param) {
            case 100004:
            case GMsg.ONLINE_ORDER_STATUS_CHANGE:
                GMsgDataBean msg = (GMsgDataBean) data;
                if (viewModel.getSchdule_id().equals(msg.getSchedule_id())){
                    viewModel.loadSchduleDetail(msg.getSchedule_id());
                }
                break;
        }
    }
}
