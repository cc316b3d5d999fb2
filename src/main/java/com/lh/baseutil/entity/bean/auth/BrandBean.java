/*
 * Describes a car brand and its model names for a letter-indexed list. Every index hook of
 * BaseIndexPinyinBean resolves to brand_letter, so brand rows always group by that letter.
 */
package com.lh.baseutil.entity.bean.auth;

import com.lh.baseutil.entity.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * 车辆品牌集合
 */
public class BrandBean extends BaseIndexPinyinBean {
    private String brand;//奥迪
    private String brand_letter;//A
    /**
     * The list is stored and returned as the same reference, so changes a caller makes to it show
     * up here.
     */
    private List<String> model;//["A1"]

    public String getBrand() {
        return brand;
    }

    public String getBrand_letter() {
        return brand_letter;
    }

    public List<String> getModel() {
        return model;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrand_letter(String brand_letter) {
        this.brand_letter = brand_letter;
    }

    public void setModel(List<String> model) {
        this.model = model;
    }

    @Override
    public String getBaseIndexTag() {
        return brand_letter;
    }

    @Override
    public String getBaseIndexPinyin() {
        return getBaseIndexTag();
    }

    @Override
    public String getSuspensionTag() {
        return getBaseIndexTag();
    }

    @Override
    public String getTarget() {
        return brand_letter;
    }

    @Override
    public String getIndexString() {
        // Null here and true from isNeedToPinyin mean a brand never gets the "#" index that
        // CityBean gives its flagged row.
        return null;
    }

    @Override
    public boolean isNeedToPinyin() {
        return true;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }
}
