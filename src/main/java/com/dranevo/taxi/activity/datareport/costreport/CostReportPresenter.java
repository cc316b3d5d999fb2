/*
 * Holds the state of the cost report screen. loadArguments copies the expenditure item, the date
 * and the fill and detail flags out of the launch intent and hands the item to the view. The
 * fragments read those values back through the getters, and reportResult turns the user's entries
 * into the intent the view finishes with.
 */
package com.dranevo.taxi.activity.datareport.costreport;

import android.content.Context;
import android.content.Intent;

import com.dranevo.taxi.model.datareport.EnergyDailyData;
import com.dranevo.taxi.model.datareport.HighSpeedExpensesBean;
import com.dranevo.taxi.model.datareport.OtherData;
import com.dranevo.taxi.model.response.DataInitResponse;

import java.io.Serializable;
import java.util.List;

public class CostReportPresenter extends CostReportContract.Presenter {

    private Context context;

    private String date;
    private boolean fill;
    private boolean detail;
    private DataInitResponse.ExpenditureItem expenditureItem;
    private CostReportContract.View view;

    public CostReportPresenter(Context context, CostReportContract.View view) {
        this.context = context;
        this.view = view;
    }

    @Override
    void loadArguments(Intent intent) {
        // Until this method runs, the getters return null for the item and date and false for both
        // flags.
        expenditureItem = (DataInitResponse.ExpenditureItem) intent.getSerializableExtra("expenditureitem");
        date = intent.getStringExtra("date");
        fill = intent.getBooleanExtra("isfillcost", false);
        detail = intent.getBooleanExtra("isdetail", false);
        view.showData(expenditureItem);

    }

    @Override
    void onActivityResult(int requestCode, int resultCode, Intent result) {

    }

    @Override
    void reportResult(List<EnergyDailyData> energyDailyData, List<HighSpeedExpensesBean> highSpeedList, List<OtherData> otherList, int type) {
        Intent intent = new Intent();
        // Each list is cast to Serializable, so a non-null list passed in must be of a
        // serializable class such as ArrayList, or the cast throws at runtime.
        intent.putExtra("ENERGYITEM", (Serializable) energyDailyData);
        intent.putExtra("HIGHSPEEDEXPENSESITEM", (Serializable) highSpeedList);
        intent.putExtra("OTHERITEM", (Serializable) otherList);
        intent.putExtra("type", type);
        view.finishReport(intent);
    }

    @Override
    protected void releaseResource() {

    }

    public String getDate() {
        return date;
    }

    public boolean isFill() {
        return fill;
    }

    public boolean isDetail() {
        return detail;
    }

    public DataInitResponse.ExpenditureItem getExpenditureItem() {
        return expenditureItem;
    }
}
