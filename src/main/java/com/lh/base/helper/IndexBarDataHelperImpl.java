/*
 * Prepares index-bar data in passes over the same list: convert writes an upper-case, toneless
 * pinyin string for each item that needs one, fillInexTag derives a one-letter tag from it, and
 * sortSourceDatas runs both and then sorts. getSortedIndexDatas calls sortSourceDatas and collects
 * the distinct tags in sorted order. Items whose isNeedToPinyin is false get no pinyin or tag and
 * sort first.
 */
package com.lh.base.helper;

import android.text.TextUtils;

import com.lh.baseutil.entity.bean.BaseIndexPinyinBean;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Index-bar data helper working out pinyin with pinyin4j.
 */
public class IndexBarDataHelperImpl implements IIndexBarDataHelper {
    /**
     * Tag for any item whose pinyin does not start with a letter A to Z.
     */
    private static final String OTHER = "#";

    @Override
    public IIndexBarDataHelper convert(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            String target = bean.getTarget();
            if (target == null) {
                continue;
            }
            StringBuilder sb = new StringBuilder();
            for (char c : target.toCharArray()) {
                String[] py = null;
                try {
                    // For a character with several readings only the first is used; pinyin4j
                    // returns null for non-Chinese characters, and a swallowed format exception
                    // leaves null too, so both fall back to the character upper-cased. Example:
                    // "a1" gives "A1".
                    py = PinyinHelper.toHanyuPinyinStringArray(c, format);
                } catch (Exception ignored) {
                }
                if (py != null && py.length > 0) {
                    sb.append(py[0]);
                } else {
                    sb.append(Character.toUpperCase(c));
                }
            }
            bean.setBaseIndexPinyin(sb.toString());
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper fillInexTag(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null) {
            return this;
        }
        for (BaseIndexPinyinBean bean : datas) {
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            String pinyin = bean.getBaseIndexPinyin();
            String tag = OTHER;
            if (!TextUtils.isEmpty(pinyin)) {
                // Example: pinyin "9X" gives "9", which fails the [A-Z] check, so the tag stays
                // "#"; empty or null pinyin also gives "#".
                String first = pinyin.substring(0, 1).toUpperCase(Locale.ROOT);
                if (first.matches("[A-Z]")) {
                    tag = first;
                }
            }
            bean.setBaseIndexTag(tag);
        }
        return this;
    }

    @Override
    public IIndexBarDataHelper sortSourceDatas(List<? extends BaseIndexPinyinBean> datas) {
        if (datas == null || datas.isEmpty()) {
            return this;
        }
        // Pinyin and tags are rebuilt on every sort, so a list changed since the last call is
        // sorted on fresh values.
        convert(datas);
        fillInexTag(datas);
        Collections.sort(datas, new Comparator<BaseIndexPinyinBean>() {
            @Override
            public int compare(BaseIndexPinyinBean lhs, BaseIndexPinyinBean rhs) {
                if (!lhs.isNeedToPinyin() || !rhs.isNeedToPinyin()) {
                    if (lhs.isNeedToPinyin() == rhs.isNeedToPinyin()) {
                        return 0;
                    }
                    // An item without pinyin sorts before one with it; Collections.sort is stable,
                    // so such items keep their relative order.
                    return lhs.isNeedToPinyin() ? 1 : -1;
                }
                String l = lhs.getBaseIndexTag() == null ? OTHER : lhs.getBaseIndexTag();
                String r = rhs.getBaseIndexTag() == null ? OTHER : rhs.getBaseIndexTag();
                // "#" goes after every letter: tags B, #, A sort to A, B, #; equal tags fall back
                // to the whole pinyin.
                if (OTHER.equals(l) && !OTHER.equals(r)) {
                    return 1;
                }
                if (!OTHER.equals(l) && OTHER.equals(r)) {
                    return -1;
                }
                int byTag = l.compareTo(r);
                if (byTag != 0) {
                    return byTag;
                }
                String lp = lhs.getBaseIndexPinyin() == null ? "" : lhs.getBaseIndexPinyin();
                String rp = rhs.getBaseIndexPinyin() == null ? "" : rhs.getBaseIndexPinyin();
                return lp.compareTo(rp);
            }
        });
        return this;
    }

    @Override
    public IIndexBarDataHelper getSortedIndexDatas(List<? extends BaseIndexPinyinBean> sourceDatas, List<String> indexDatas) {
        // A null or empty source returns early without clearing indexDatas, which keeps any
        // earlier tags.
        if (sourceDatas == null || sourceDatas.isEmpty()) {
            return this;
        }
        sortSourceDatas(sourceDatas);
        if (indexDatas != null) {
            indexDatas.clear();
            for (BaseIndexPinyinBean bean : sourceDatas) {
                // An item's own index string wins over the computed tag; a tag's first appearance
                // fixes its place, and contains stops repeats.
                String tag = bean.getIndexString() != null ? bean.getIndexString() : bean.getBaseIndexTag();
                if (tag != null && !indexDatas.contains(tag)) {
                    indexDatas.add(tag);
                }
            }
        }
        return this;
    }
}
