/*
 * Pairs the detail view's callbacks with the operations the detail screen calls on its presenter:
 * handleIntent once with the launching intent, then loadProfitDetail for each range and page.
 */
package com.dranevo.taxi.activity.zx.myProfit.detail;

import android.content.Intent;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.model.response.MyProfitDetailRespone;

import java.util.List;

/**
 * 我的收益详情
 */

public interface MyProfitDetailContract {

    interface MyProfitDetailView extends BaseView {

        void showMyProfitDetail(List<MyProfitDetailRespone.DataBean> dataList);

        void showIsNoData(boolean isNodata);

        /**
         * code takes the presenter's REFRESH_STATUS_ values.
         */
        void showRefreshStatus(int code);

        void showDetailTopInfo(String totalPrice, String startDate,String shareName);
    }

    abstract class MyProfitDetailBasePresenter extends BasePresenter {

        abstract void loadProfitDetail(String startDate, String endDate, int pageIndex);
        abstract void handleIntent(Intent intent);
    }
}
