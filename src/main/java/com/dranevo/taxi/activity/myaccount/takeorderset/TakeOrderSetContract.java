/*
 * Pairs the presenter's two load operations with the three view callbacks the activity implements
 * for the car list, the settings and the post-save flag.
 */
package com.dranevo.taxi.activity.myaccount.takeorderset;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.CarData;
import com.dranevo.taxi.model.OptionsSettingBean;

import java.util.List;

public interface TakeOrderSetContract {

    abstract class Prensenter extends BasePresenter {
        abstract void loadMultipleCarList();

        abstract void loadOptions();
    }


    interface View {

        void setIsMultipleCarAssign(int flag);

        void showMultipleCarList(List<CarData> list);

        void showWidgetData(OptionsSettingBean optionsSettingBean);
    }


}
