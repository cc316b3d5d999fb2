/*
 * Passes two city beans, in the order 上海 then 北京, to an IndexBar. setSourceDatas must sort the
 * caller's own list in place and tag each bean with its pinyin letter.
 */
package com.lh.base.widget;

import static org.junit.Assert.assertEquals;

import com.lh.baseutil.entity.bean.BaseIndexPinyinBean;
import com.pelrovik.taxi.AppTest;
import com.pelrovik.taxi.MyApplication;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The index bar groups a list of names under their pinyin letters. */
public class IndexBarTest extends AppTest {

    @Test
    public void fixedAlphabetStillTagsAndSortsTheData() {
        // The list is copied into an ArrayList because the call reorders it, and a List.of list
        // cannot be reordered.
        List<BaseIndexPinyinBean> cities = new ArrayList<>(List.of(city("上海"), city("北京")));
        new IndexBar(MyApplication.mIns).setSourceDatas(cities);
        assertEquals("北京", cities.get(0).getTarget());
        assertEquals("B", cities.get(0).getBaseIndexTag());
        assertEquals("S", cities.get(1).getBaseIndexTag());
    }

    private static BaseIndexPinyinBean city(String name) {
        return new BaseIndexPinyinBean() {
            @Override
            public String getTarget() {
                return name;
            }
        };
    }
}
