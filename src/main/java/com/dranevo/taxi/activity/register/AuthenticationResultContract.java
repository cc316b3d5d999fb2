/*
 * Sets out the two sides of the submission screen: the view gets a success callback and the three
 * documents to show, while the presenter restores and saves state, submits, and moves on to the
 * main screen.
 */
package com.dranevo.taxi.activity.register;

import android.os.Bundle;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.response.IdentifyResponse;

public interface AuthenticationResultContract {
    interface View {
        void registerSuccess();

        void showResult(IdentifyResponse idCard, IdentifyResponse drivingLicense, IdentifyResponse vehicleLicense);
    }

    abstract class Presenter extends BasePresenter {
        protected abstract void onCreateGetData(Bundle savedInstanceState);

        protected abstract void savaData(Bundle bundle);

        protected abstract void submit();

        protected abstract void goMainActivity();
    }
}
