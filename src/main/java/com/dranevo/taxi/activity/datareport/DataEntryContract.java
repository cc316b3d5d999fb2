/*
 * Pairs the data-entry screen with its presenter. The Presenter class extends BasePresenter and
 * declares loading, Intent parsing, status refresh, result handling and submission. View lists the
 * display callbacks that DataEntryActivity implements.
 */
package com.dranevo.taxi.activity.datareport;

import android.content.Intent;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.response.DataInitResponse;

/**
 * 数据录入
 */
public interface DataEntryContract {
    /**
     * These abstract methods have package access, so a subclass that implements them must sit in
     * this package.
     */
    abstract class Presenter extends BasePresenter{


        abstract void loadDate(String date, boolean isHistory);  //初始化填报界面

        abstract void submit();  //数据填报提交

        abstract void initFromIntent(Intent intent);

        abstract void refreshStatus(int auditStatus); //刷新状态

        abstract void handleActivityResult(int requestCode, int resultCode, Intent data);
    }
    interface View {
        void showDate(String workTime); //加载数据显示年月日

        void showCarMileageTxt();   //状态显示

        void showCostReportTxt();

        void finishReport();

        void showData(DataInitResponse dataInitResponse, boolean isHistory);
    }
}
