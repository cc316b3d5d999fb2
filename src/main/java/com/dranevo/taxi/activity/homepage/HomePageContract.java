/*
 * Declares the two halves of the home page screen's model-view-presenter pairing. View lists the
 * display operations a screen must offer. Presenter lists the work a presenter must do, such as
 * reporting, line selection, face-recognition results and order queries.
 */
package com.dranevo.taxi.activity.homepage;

import android.content.Intent;

import com.dranevo.api.sdk.model.comm.returns.Area;
import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.model.DriverCountsBean;

public interface HomePageContract {
    /**
     * Extends BaseView, so an implementing screen must also satisfy that interface's methods.
     */
    interface View extends BaseView {
        void setAddOrderBtnVisibility(int visibility);

        void setNotSubmitClassStatus();

        void getMsgDatas();

        void setDriverInformaintion();

        /**
         * Returns the driver type as a plain int; the interface does not tie it to the DriverType
         * constants.
         */
        int getNowDriverType();

        void showHomeAct(boolean isFaceRecogntion, String title, String url);

        void showPromise(String promise);

        void showPreSentReportDialog(int preSentOrderTime);

        void showTimeErrDialog();

        void showAccountBalance(String accountBalance, String promise);

        void showFaceRecogntionStartDialog();

        void showReportChoiceLineDialog(boolean isReportClass);

        void showReport();

        void showReportClassSuccessDialog();

        void showUnpayOrderInfo(int count);

        void showDriverCountInfo(DriverCountsBean data);

        void setDriverRankInfo(int score);
    }

    /**
     * All methods are abstract and package-private, so only a subclass inside
     * com.dranevo.taxi.activity.homepage can implement them, and only code in that package can
     * call them.
     */
    abstract class Presenter extends BasePresenter {
        abstract void uploadLocation();

        abstract void setNewbieGuideVisible(boolean visible);

        abstract void checkNewbieGuide();

        abstract void requestDriverRank(boolean loading);

        abstract void setMsgVisible(boolean visible);

        abstract void showDriverStatus();

        abstract void bindPromise(String promise);

        abstract void refreshOrders();

        abstract void queryDriverCounts();

        abstract void handleTimeError();

        abstract void switchReportMode(boolean isReportClass);

        abstract void stopReporting();

        abstract void cancelReport();

        abstract void handleFaceResult(int flag, int resultCode, Intent intent);

        abstract void startUaddSelectOrder();

        abstract void queryUnpayOrder();

        /**
         * isReportAvailable and getPreSentOrderTime are the only two members returning values;
         * every other presenter method is void.
         */
        abstract boolean isReportAvailable();

        abstract void reportWithLine(DriverLineInfo lineInfo, Area area);

        abstract void selectLine(DriverLineInfo lineInfo, Area area);

        abstract void onResultIntent(Intent data);

        abstract void checkFaceRecognition();

        abstract void toggleLineSelection(boolean isReportClass);

        abstract void startTaskHall();

        abstract void startOrderReceiving();

        abstract void loadMessages();

        abstract void showUnpayOrder();

        abstract int getPreSentOrderTime();

        abstract void setCarClassReport();

        abstract void updateRankInfo();

        /**
         * Takes the same DriverLineInfo and Area pair as reportWithLine and selectLine, plus an
         * online flag.
         */
        abstract void reportClassWithLine(boolean isOnline, DriverLineInfo lineInfo, Area area);

        abstract void requestDriverInfo();

        abstract void requestAccountBalance();
    }
}
