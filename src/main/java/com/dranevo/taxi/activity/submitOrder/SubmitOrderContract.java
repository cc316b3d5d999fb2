/*
 * Pairs an abstract presenter with the two view interfaces of the order flow: SubmitOrderView for
 * the order form and AddressSelectView for address picking, each extending BaseView. The
 * activities implement these views, and the operations they call on SubmitOrderPresenter, such as
 * submit, searchAddress and setEndAddress, appear here as abstract methods.
 */
package com.dranevo.taxi.activity.submitOrder;

import android.graphics.Bitmap;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;

import java.util.ArrayList;

public interface SubmitOrderContract {

    abstract class Presenter extends BasePresenter {

        protected abstract void setPhone(String phone);

        protected abstract void getCacheData();

        protected abstract void closeDriverRecord();

        protected abstract void jumpAddress();

        protected abstract void submit();

        protected abstract void getHistoryAddress();

        protected abstract void searchAddress(String key);

        protected abstract void setEndAddress(PoiInfo poiInfo);

        protected abstract void getCodeImage();
    }


    interface SubmitOrderView extends BaseView {
        void showAddress(String address);

        String getName();

        void setSubmitState(boolean enable);

        void setCodeImage(Bitmap bitmap);
    }


    interface AddressSelectView extends BaseView {

        /**
         * Any type other than 0 gets the non-history row icon.
         */
        void setAddressData(int type, ArrayList<PoiInfo> addressBeans);

        void setAdapterNowKey(String key);
    }
}
