/*
 * Chooses the currency unit string for a price. HKD selects the Hong Kong and Macau unit resource,
 * and every other code, CNY included, falls back to the general unit.
 */
package com.dranevo.taxi.util;

import android.content.Context;

import com.dranevo.taxi.R;

public class PriceUnitUtil {

    //通用	0 元
    public static final int CNY = 0;
    //港澳	1 港币
    public static final int HKD = 1;

    /**
     * 获取货币单位
     * @param context
     * @param unitType 0内地(元 CNY) 1港澳(港币 HKD)
     * @return
     */
    public static String getPriceUnit(Context context, int unitType){
        // Only an exact match with HKD selects the HKD text, so an unknown code such as 5 shows
        // the default unit.
        if (unitType == HKD){
            return context.getString(R.string.tv_price_unit_hkd);
        }
        return context.getString(R.string.tv_price_unit);
    }

    public static String getPriceUnit(Context context, int unitType,double price){
        if (unitType == HKD){
            // The number is formatted by FormatUtil and the unit is appended right after it with
            // no space.
            return FormatUtil.onFormatPrice(price)+context.getString(R.string.tv_price_unit_hkd);
        }
        return FormatUtil.onFormatPrice(price)+context.getString(R.string.tv_price_unit);
    }
}
