/*
 * Defines the two sides of the cost report screen: the view shows the expenditure item and
 * finishes with a result intent, while the presenter reads the launch intent, receives activity
 * results and packs the three cost lists plus a type into that result.
 */
package com.dranevo.taxi.activity.datareport.costreport;

import android.content.Intent;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.datareport.EnergyDailyData;
import com.dranevo.taxi.model.datareport.HighSpeedExpensesBean;
import com.dranevo.taxi.model.datareport.OtherData;
import com.dranevo.taxi.model.response.DataInitResponse;

import java.util.List;

public interface CostReportContract {


    interface View {

        void showData(DataInitResponse.ExpenditureItem item);

        void finishReport(Intent intent);
    }

    abstract class Presenter extends BasePresenter {

        abstract void loadArguments(Intent intent);

        abstract void onActivityResult(int requestCode, int resultCode, Intent result);

        abstract void reportResult(List<EnergyDailyData> energyDailyData, List<HighSpeedExpensesBean> highSpeedList, List<OtherData> otherList, int type);
    }


}
