/*
 * Declares the two sides of the mileage screen: the view shows an item and returns the result, and
 * the presenter loads the intent, tracks photos per slot and saves.
 */
package com.dranevo.taxi.activity.datareport.carmileage;

import android.content.Intent;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.datareport.BeforePic;
import com.dranevo.taxi.model.datareport.MiliageItem;

public interface CarMileageContract {
    interface View {
        public void finish(MiliageItem v);

        public void showData(MiliageItem v);

    }

    abstract class Presenter extends BasePresenter {
        abstract void loadIntent(Intent intent);

        abstract void onActivityResult(int code, int result, Intent data);

        abstract void saveMileage(boolean isPickCar, int pickCar, int putCar);

        abstract void putBeforePic(int slot, BeforePic before);

        abstract void removeBeforePic(int slot);
    }
}
