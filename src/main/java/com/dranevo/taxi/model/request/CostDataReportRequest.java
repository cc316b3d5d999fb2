package com.dranevo.taxi.model.request;

import com.dranevo.taxi.model.datareport.EnergyDailyData;
import com.dranevo.taxi.model.datareport.HighSpeedExpensesBean;
import com.dranevo.taxi.model.datareport.MiliageItem;
import com.dranevo.taxi.model.datareport.OtherData;

import java.util.List;

/**
 * Public fields with no accessors. The lists and mileageItem stay null until assigned.
 */
public class CostDataReportRequest {
    public String date;
    public List<EnergyDailyData> energyItems;
    public List<HighSpeedExpensesBean> highSpeedExpensesItems;
    public int lastEnergyType;
    public MiliageItem mileageItem;
    public String motorCadeCode;
    public List<OtherData> otherItems;
    public String uid;
    public String vehicleId;
}
