/*
 * Describes a city row for a pinyin-indexed list by overriding the BaseIndexPinyinBean hooks. The
 * ishistoric flag switches every index value: a flagged row indexes under "#" and skips pinyin,
 * while any other row uses its letter.
 */
package com.lh.baseutil.entity.bean.address;

import com.lh.baseutil.entity.bean.BaseIndexPinyinBean;

public class CityBean extends BaseIndexPinyinBean {
    private String code;
    private String name;
    private String letter;
    private String py;
    private String py1;
    /**
     * When true, getTarget returns the fixed label and getIndexString returns "#"; when false,
     * getIndexString returns null.
     */
    private boolean ishistoric;
    private boolean isShowSuspension = true;

    public void setCode(String code){this.code = code;}
    public String getCode(){return code;}

    public void setName(String name){this.name = name;}
    public String getName(){return name;}

    public void setLetter(String letter){this.letter = letter;}
    public String getLetter(){return letter;}

    public void setPy(String py){this.py = py;}
    public String getPy(){return py;}

    public void setPy1(String py1){this.py1 = py1;}
    public String getPy1(){return py1;}

    public void setIshistoric(boolean ishistoric){this.ishistoric = ishistoric;}
    public boolean isIshistoric(){return ishistoric;}

    @Override
    public String getTarget() {
        // Example: with letter "B" and ishistoric false the result is "B"; with ishistoric true,
        // letter is ignored and the fixed label is returned.
        return isIshistoric()?"当前定位城市":letter;
    }

    @Override
    public boolean isNeedToPinyin() {
        return !isIshistoric();
    }

    @Override
    public boolean isShowSuspension() {
        return isShowSuspension;
    }

    @Override
    public String getIndexString() {
        return ishistoric? "#" : null;
    }

    public void setShowSuspension(boolean isShowSuspension) {
        this.isShowSuspension = isShowSuspension;
    }

    public CityBean() {
    }

    @Override
    public String getBaseIndexTag() {
        // getBaseIndexPinyin and getSuspensionTag both delegate here, so changing this rule
        // changes all three values at once.
        return isIshistoric()?"#":letter;
    }

    @Override
    public String getBaseIndexPinyin() {
        return getBaseIndexTag();
    }

    @Override
    public String getSuspensionTag() {
        return getBaseIndexTag();
    }
}
