/*
 * Turns Chinese text into lowercase pinyin without tones and keeps other characters as they are.
 * converterToSpell is a static single pass. onCn2Spell, reached through the lazily created shared
 * instance, converts city names the same way and then corrects a few leading characters that have
 * more than one reading, matching them against string resources.
 */
package com.lh.base.utils;

import android.content.Context;

import com.lh.base.R;
import com.lh.baseutil.utils.StringUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Cn2Spell {

    private static Cn2Spell instance;

    public static String converterToSpell(String str) {
        char[] array = str.toCharArray();
        String pingyin = "";
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        for (int i = 0; i < array.length; i++) {
            // Only chars above 128 are looked up; ASCII letters, digits and punctuation are copied
            // unchanged.
            if (array[i] > 128) {

                try {
                    String[] readings = PinyinHelper.toHanyuPinyinStringArray(array[i], format);
                    // Only the first reading is kept; when pinyin4j returns null for the char, the
                    // char itself is appended instead.
                    pingyin += readings != null ? readings[0] : String.valueOf(array[i]);
                } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
                    badHanyuPinyinOutputFormatCombination.printStackTrace();
                }
            } else {
                pingyin += array[i];
            }
        }
        return pingyin;
    }

    /**
     * Created on the first call and reused on every later call.
     */
    public static Cn2Spell getInstance() {
        if (null == instance) {
            instance = new Cn2Spell();
        }
        return instance;
    }

    public String onCn2Spell(Context context, String cityname) {
        // When StringUtils reports the name as empty, an empty string is returned without any
        // lookup.
        if (StringUtils.isEmpty(cityname)) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        char[] array = cityname.toCharArray();
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < array.length; i++) {
            if (array[i] > 128) {
                try {
                    String[] strings = PinyinHelper.toHanyuPinyinStringArray(array[i], format);
                    // When the char has no reading, strings is null and indexing it throws. That
                    // exception is caught, so the char is left out, unlike in converterToSpell.
                    sb.append(strings[0]);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                sb.append(array[i]);
            }
        }
        // Only the first prefix that matches is corrected, and replace rewrites every occurrence
        // in the whole pinyin, not just the first syllable.
        String pingyin = sb.toString();
        //厦为xiamen，厦门可以为xiamen，也可为厦门shamen，需要特殊处理
        if (cityname.startsWith(context.getResources().getString(R.string.city_xiamen))) {
            // For example, a name read as "shamen" becomes "xiamen".
            pingyin = pingyin.replace("sha", "xia");

            //重庆的“重”读作chong
        } else if (cityname.startsWith(context.getResources().getString(R.string.city_chongqing))) {
            pingyin = pingyin.replace("zhong", "chong");
            //以“长”开头的城市读作chang
        } else if (cityname.startsWith(context.getResources().getString(R.string.city_chang))) {
            pingyin = pingyin.replace("zhang", "chang");
        }
        return pingyin;
    }


}
