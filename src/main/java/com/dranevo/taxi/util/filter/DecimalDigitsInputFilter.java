/*
 * An input filter that builds the text as it would read after the edit and rejects the edit unless
 * the result is a run of integer digits, optionally followed by a point and decimal digits, within
 * the configured counts.
 */
package com.dranevo.taxi.util.filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

//限制小数点前后位数的  输入规则验证 filter
public class DecimalDigitsInputFilter implements InputFilter {
    Pattern digitPattern;

    //格式化规则 (\.[0-9]{0,n})? 表示小数部分允许出现0次或者1次
    public DecimalDigitsInputFilter(int digitsFrontPoint, int digitsAfterPoint) {
        // With (3, 2), "123.45" and "12." match, while "1234" and "1.234" do not. The whole text
        // must match, so signs and other characters are refused.
        digitPattern = Pattern.compile(String.format("[0-9]{0,%d}+(\\.[0-9]{0,%d})?", digitsFrontPoint, digitsAfterPoint));
    }


    // 01、判断首位输入是否为 “.” ，首位为 “.” 默认为 “0.”。
    // 02、判断输入完成后的文本是否匹配正则表达式。
    // 注： dstart、dend 用于标识输入位置（插入、替换、删除）。
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (".".equals(source)&&"".equals(dest.toString())){
            return "0.";

        }
        StringBuilder sb = new StringBuilder(dest);
        if ("".equals(source)) {

            // Deletions are checked as well, so removing a character is refused when the remaining
            // text would break the pattern.
            sb.replace(dstart, dend, "");
        } else {

            sb.replace(dstart, dend, source.subSequence(start, end).toString());
        }

        String text = sb.toString();
        Matcher matcher = digitPattern.matcher(text);
        if (matcher.matches()) {

            // Null keeps the typed change unchanged; the empty string at 120 discards it.
            return null;
        } else {

            return "";
        }
    }
}
