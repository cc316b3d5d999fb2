package com.lh.baseutil.entity.bean;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A line of an order's price list: its name, its price text and a tag (1 marks a fixed line that
 * cannot be edited). getPriceD/setPriceD read and write the same price as a number.
 */
public class PayOrderBean {
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?");

    private String name;
    private String price;
    private int tag;

    public PayOrderBean(String name, String price, int tag) {
        this.name = name;
        this.price = price;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The number at the start of the price text, e.g. 12.5 for "12.5元"; 0 when there is none.
     */
    public double getPriceD() {
        if (price == null) {
            return 0;
        }
        Matcher m = NUMBER.matcher(price);
        return m.find() ? Double.parseDouble(m.group()) : 0;
    }

    public void setPriceD(double priceD) {
        this.price = new BigDecimal(Double.toString(priceD)).stripTrailingZeros().toPlainString();
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }
}
