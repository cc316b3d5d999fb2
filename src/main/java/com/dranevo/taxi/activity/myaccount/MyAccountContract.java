package com.dranevo.taxi.activity.myaccount;

import android.content.Intent;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.DriverCountsBean;
import com.dranevo.taxi.model.DriverHelperModel;

import java.util.List;

/**
 * The account screen: the driver's balance, counts, certification and the list of helper entries.
 */
public interface MyAccountContract {

    interface View {
        void showAccountBalance(String balance);

        void showDriverCountInfo(DriverCountsBean countsBean);

        void setCardCertifyedState(boolean idCertified, boolean carCertified, boolean netCarCertified);

        /** The helper list was rebuilt. */
        void notifyData();

        void designatedDriverInsurancePhone();

        void showLoadDialog();

        void disLoadDialog();

        /** The driver's service mode changed; the work bench must start over. */
        void backHomeActivity();
    }

    abstract class Presenter extends BasePresenter {
        abstract void loadData();

        abstract void refreshDriverHelpers(List<DriverHelperModel> helperList);

        abstract void handleActivityResult(int requestCode, int resultCode, Intent data);

        abstract void onDriverHelperClick(DriverHelperModel helperModel);

        abstract void refreshDriverDetail();

        public abstract DriverDetail getDriverDetail();

        public abstract void jumpInformation();
    }
}
