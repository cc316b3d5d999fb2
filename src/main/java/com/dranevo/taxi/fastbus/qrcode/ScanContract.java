/*
 * Defines the pairing between the scan screen and its presenter. The View side takes check results
 * and focus requests, and the Presenter side performs code checks and boarding confirmation.
 */
package com.dranevo.taxi.fastbus.qrcode;

import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.fastbus.entity.response.ScanCheckResponse;

public interface ScanContract {
    interface View extends BaseView {
        void showWarnDialog(BaseResponse<ScanCheckResponse> response);

        void autoFoucs();

        void showCodeCheckDialog();

        void checkTicketfinish();
    }


    /**
     * Declares the presenter operations ScanActivity calls: stopping decoding, checking a scanned
     * code, confirming boarding, disposing a pending check, starting auto focus and loading data.
     */
    abstract class Presenter extends BasePresenter {
        abstract void stopDecoding();

        abstract void checkCode(String rawResult, String flightId, String dispatchedId);

        abstract void loadData();

        abstract void confirmBoarding(String order_id, String passenger_id, String dispatchedId);

        abstract void disCodeCheckDisposable();

        abstract void startAutoFocus();
    }
}
