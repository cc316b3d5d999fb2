/*
 * BaseRequest subclass carrying an order id and integer price figures for one order. The figures
 * are the old and new estimated fee, a floating price, overweight and hypervolume fees, and
 * driverPricePlusCount. Each figure starts at 0 and is set independently, and nothing here derives
 * one from another or checks that they agree.
 */
package com.dranevo.api.sdk.model.driver.returns;

import android.content.Context;

import com.dranevo.api.sdk.model.base.BaseRequest;

public class RaicePeiceBean extends BaseRequest {

    /**
     * All figures are int, so only whole numbers fit, and values beyond the int range cannot be
     * stored.
     */
    private int driverPricePlusCount;
    private int floatingPrice;
    private int hypervolumeFee;
    private int newEstimatedFee;
    private int oldEstimatedFee;
    private String order_id;
    private int overweightFee;

    /**
     * The Context is passed straight to BaseRequest, and order_id stays null until setOrder_id
     * runs.
     */
    public RaicePeiceBean(Context context) {
        super(context);
    }

    public int getDriverPricePlusCount() {
        return driverPricePlusCount;
    }

    public int getFloatingPrice() {
        return floatingPrice;
    }

    public int getHypervolumeFee() {
        return hypervolumeFee;
    }

    public int getNewEstimatedFee() {
        return newEstimatedFee;
    }

    public int getOldEstimatedFee() {
        return oldEstimatedFee;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getOverweightFee() {
        return overweightFee;
    }

    public void setDriverPricePlusCount(int driverPricePlusCount) {
        this.driverPricePlusCount = driverPricePlusCount;
    }

    public void setFloatingPrice(int floatingPrice) {
        this.floatingPrice = floatingPrice;
    }

    public void setHypervolumeFee(int hypervolumeFee) {
        this.hypervolumeFee = hypervolumeFee;
    }

    public void setNewEstimatedFee(int newEstimatedFee) {
        this.newEstimatedFee = newEstimatedFee;
    }

    public void setOldEstimatedFee(int oldEstimatedFee) {
        this.oldEstimatedFee = oldEstimatedFee;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOverweightFee(int overweightFee) {
        this.overweightFee = overweightFee;
    }
}
