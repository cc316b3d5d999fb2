/*
 * Defines the contract between the add-order list screen and its presenter. The presenter calls
 * View methods to report list contents and loading, empty, error and no-more states. The screen
 * calls Presenter methods for refresh, paging, taking an order and changing the order type filter.
 */
package com.dranevo.taxi.activity.uadd;

import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.fastbus.base.BasePresenter;

import java.util.List;

public interface UADDAddOrderlistContract {

    /**
     * Implemented by the screen. In showOrderList, a first argument of true means existing rows
     * are replaced rather than appended.
     */
    interface View {
        /**
         * 获取列表总计
         */
        int getItemCounts();

        /**
         * 完成操作，隐藏所有loading动画
         */
        void complete();

        /**
         * 显示加载动画
         *
         * @param showDialog true：弹出对话框 false: 隐藏整个列表，显示loading控件
         */
        void showLoading(boolean showDialog);

        /**
         * 去掉加载动画
         */
        void disLoadDialog();

        /**
         * 显示加单列表
         */
        void showOrderList(boolean isRefresh, List<Order> orders);

        /**
         * 没有更多数据
         */
        void noMoreData();

        /**
         * 没有数据
         */
        void showNoData();

        /**
         * 网络错误
         */
        void showNetworkErr();

        /**
         * 显示加载更多的动画
         */
        void showFootViewLoading();

        /**
         * 抢单成功后删除该条加单
         */
        void removeOrder(Order order);

        /**
         * 通知更新
         */
        void notifyChanged();
    }

    /**
     * Extends the base presenter so subclasses can register subscriptions with addDisposable.
     */
    abstract class Presenter extends BasePresenter {
        /**
         * 刷新列表
         *
         * @param clear       true：清空列表并显示loading控件
         * @param showLoading true：显示弹出框
         */
        abstract void refresh(boolean clear, boolean showLoading);

        /**
         * 加载下一页
         */
        abstract void loadNextPage();

        /**
         * 抢单
         */
        abstract void takeOrder(Order order);

        /**
         * 设置订单类型
         */
        abstract void setOrderTypes(int... type);
    }
}
