package com.lh.base.helper;

import com.lh.baseutil.entity.bean.BaseIndexPinyinBean;

import java.util.List;

/**
 * Turns index-bar items into pinyin, group tags and a sorted order.
 */
public interface IIndexBarDataHelper {
    /**
     * Fills each item's pinyin from its target text.
     */
    IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas);

    /**
     * Sets each item's index tag: the first pinyin letter in upper case, or "#".
     */
    IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas);

    /**
     * Sorts the items by tag then pinyin, "#" last.
     */
    IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas);

    /**
     * Does all three and puts the distinct tags, in order, into indexDatas.
     */
    IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas);
}
