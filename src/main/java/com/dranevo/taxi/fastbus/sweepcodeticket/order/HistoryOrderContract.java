/*
 * Pairs the history list's presenter and view: the presenter fetches a page by number and size,
 * and the view takes either a first page that replaces its rows or a later page that appends them,
 * each with the server's count.
 */
package com.dranevo.taxi.fastbus.sweepcodeticket.order;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.fastbus.entity.response.OrderBean;

import java.util.List;

public interface HistoryOrderContract {
    abstract class Presenter extends BasePresenter {
        protected abstract void getListData(int page,int pageSize);
    }
    interface View extends BaseView {
        void setListData(int count, List<OrderBean> orders);
        void setMoreData(int count, List<OrderBean> orders);
    }
}
