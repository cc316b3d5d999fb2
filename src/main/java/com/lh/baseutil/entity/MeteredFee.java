/*
 * Holds the metered billing for one order: mileage in metres, time in seconds, the order id and a
 * price detail object, through plain getters and setters. Because the class is Serializable,
 * PriceDetailBean must be serializable too, or writing an instance fails.
 */
package com.lh.baseutil.entity;

import com.lh.baseutil.entity.bean.PriceDetailBean;

import java.io.Serializable;

/**
 * 该表格合理计费信息
 */
public class MeteredFee implements Serializable {




    /**
     * 1,合理计费里程，单位米
     */

    private double mile;
    /**
     * 订单id
     */

    private String order_id;
    /**
     * 价格相关
     */

    private PriceDetailBean price;
    /**
     * 2.合理计费时间，单位：秒
     */

    private int time;



    public double getMile() {
        return mile;
    }

    public String getOrder_id() {
        return order_id;
    }

    public PriceDetailBean getPrice() {
        return price;
    }

    public int getTime() {
        return time;
    }



    public void setMile(double mile) {
        this.mile = mile;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPrice(PriceDetailBean price) {
        this.price = price;
    }

    public void setTime(int time) {
        this.time = time;
    }




}
