package com.lh.baseutil.entity.bean;

/**
 * An index-bar item whose group letter comes from the pinyin of its target text (see
 * IndexBarDataHelperImpl).
 */
public abstract class BaseIndexPinyinBean extends BaseIndexBean {
    /**
     * The pinyin of getTarget(), filled in by the index helper.
     */
    private String baseIndexPinyin;

    public String getBaseIndexPinyin() {
        return baseIndexPinyin;
    }

    public BaseIndexPinyinBean setBaseIndexPinyin(String baseIndexPinyin) {
        this.baseIndexPinyin = baseIndexPinyin;
        return this;
    }

    /**
     * Whether getTarget() still needs its pinyin worked out; fixed entries answer false.
     */
    public boolean isNeedToPinyin() {
        return true;
    }

    /**
     * The text the item is sorted and grouped by.
     */
    public abstract String getTarget();

    /**
     * An index letter fixed by the item itself, or null to use the one from its pinyin.
     */
    public String getIndexString() {
        return null;
    }
}
