/*
 * Defines the view and presenter roles for identity verification. The presenter takes image paths
 * and request codes, checks whether verification can proceed, saves and restores data through
 * Bundles, and holds the licence date. The view shows the dialog result, images, per-document
 * results and any name mismatch between the ID card and the driving licence.
 */
package com.dranevo.taxi.activity.register;

import android.os.Bundle;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;
import com.dranevo.taxi.model.response.IdentifyResponse;

/**
 * description：实名认证Mvp
 */
public interface AuthenticationContract {

    abstract class Presenter extends BasePresenter {

        protected abstract boolean isCanAuthentication();

        protected abstract void saveAuthenticationData(int requestCode);

        protected abstract void authenticationImg(String path, int requestCode);

        protected abstract void savaData(Bundle value);

        protected abstract void goSubmitActivity();

        protected abstract void setDriverLicenseDate(String date);

        /**
         * Called at creation with a Bundle to load existing data.
         */
        protected abstract void onCreateGetData(Bundle value);//初始化获取资料
    }

    interface View extends BaseView {

        void setDialogAuthenticationResult(boolean Result);

        void setDialogImg(String path);

        void showDriverLicenseDate(String date);//显示驾照时间到界面

        void setImage(int requestCode, IdentifyResponse identifyResponse);

        /**
         * Takes results for the ID card, driving licence and transport documents in one call.
         */
        void showResult(IdentifyResponse idCard, IdentifyResponse driver, IdentifyResponse transport);

        void showNameDifferent(IdentifyResponse idCard, IdentifyResponse driver);

        void hideNameDifferent();

        void hideResult();
    }
}
