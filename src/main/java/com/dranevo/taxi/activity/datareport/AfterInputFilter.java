/*
 * Limits typed numbers to at most maxIntegerDigits digits before a decimal point and decimalDigits
 * after it. It works as an Android InputFilter: it returns an empty string to reject an edit, null
 * to accept it as typed, or replacement text.
 */
package com.dranevo.taxi.activity.datareport;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

public class AfterInputFilter implements InputFilter {
    int decimalDigits;
    int maxIntegerDigits;
    /**
     * @param decimalDigits        小数位数
     * @param maxIntegerDigits     整数位数
     */
    public AfterInputFilter(int decimalDigits, int maxIntegerDigits) {
        this.decimalDigits = decimalDigits;
        this.maxIntegerDigits = maxIntegerDigits;
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        String sourceText = source.toString();
        String destText = dest.toString();
        // An empty source is a deletion, and returning "" leaves it unchanged.
        if (TextUtils.isEmpty(sourceText)) {
            return "";
        }
        //第1个字符如果是小数点，前面加个"0"
        if (sourceText.equals(".")&&destText.length()==0){
            return "0"+sourceText;
        }
        //第1个字符如果是0，后面加个"."
        if ("0".equals(sourceText)&&destText.length()==0){
            return  "0.";
        }
        if (destText.indexOf(".") != -1) {
            int index = destText.indexOf(".");
            // A second dot is rejected unless the existing dot lies in the replaced range
            // dstart..dend.
            if (sourceText.contains(".") && !(index >= dstart && index < dend)) {
                return "";
            }

            //小数点后位数已满时，不再允许在小数部分输入
            if (destText.substring(index).length() > decimalDigits && dend > index) {
                return "";
            }
            // The integer part is full, for example "12345." with maxIntegerDigits 5, so inserts
            // before the dot are refused.
            if(index==maxIntegerDigits){//小数点之前
                if(dend<=index){
                    return "";
                }
            }
        }else {
            if (!sourceText.equals(".")&&destText.length() == maxIntegerDigits) {
                return "";
            }
            if (sourceText.equals(".")) {
                // A dot may only go where at most decimalDigits characters follow it: for "12345"
                // with 2 decimals, dend must be at least 3.
                if (dend < destText.length()-decimalDigits) {
                    return "";
                }
            }
        }
        return null;
    }
}
