/*
 * Builds pre-styled time picker dialogs with the project's picker builder. Each factory takes the
 * caller's Context and selection listener, reads its colours from the Context's resources, starts
 * the wheels at the current moment and returns the built view. The factories differ in the range
 * the user may pick and in extra styling: one allows twenty years either side of the current year,
 * one allows 1900 up to the present, and one also lets the caller choose which time columns
 * appear.
 */
package com.dranevo.taxi.util;

import android.content.Context;

import com.dranevo.taxi.R;
import com.dranevo.taxi.pickerview.builder.TimePickerBuilder;
import com.dranevo.taxi.pickerview.listener.OnTimeSelectListener;
import com.dranevo.taxi.pickerview.view.TimePickerView;

import java.util.Calendar;

public class PickerViewUtil {

    /**
     * The range runs from 1 January twenty years before the current year to 31 December twenty
     * years after, so a current year Y allows Y-20-01-01 through Y+20-12-31, a span of forty-one
     * calendar years that always contains the starting date.
     */
    public static TimePickerView creatTimePickerView(Context context, OnTimeSelectListener onTimeSelect){
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar.set(year, month, day) changes only the date fields, so both bounds keep the
        // hour, minute and second of the moment getInstance was called.
        startDate.set(selectedDate.get(Calendar.YEAR)-20, Calendar.JANUARY, 1);
        endDate.set(selectedDate.get(Calendar.YEAR)+20, Calendar.DECEMBER, 31);
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(context, onTimeSelect)
                .setTitleBgColor(context.getResources().getColor(com.pelrovik.taxi.R.color.white))
                .setDividerColor(context.getResources().getColor(com.dranevo.taxi.R.color.pickerview_line_color))
                .setTextColorCenter(context.getResources().getColor(com.dranevo.taxi.R.color.line_color))
                .setTitleColor(context.getResources().getColor(com.dranevo.taxi.R.color.withdraw_cash_color))
                .setTextColorCenter(context.getResources().getColor(com.dranevo.taxi.R.color.withdraw_cash_color))
                .setTextColorOut(context.getResources().getColor(com.dranevo.taxi.R.color.item_balance_gray))
                .setLineSpacingMultiplier(3.0F)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate,endDate)
                .isDialog(true)
                .build();
        return pvCustomTime;
    }
    /**
     * Limits selection to dates from 1 January 1900 up to now, so no future date can be picked. It
     * also adds the main colour to the selected text and the buttons, a grey selection background
     * and setSignShow.
     */
    public static TimePickerView creatTimePickerViewNew(Context context, OnTimeSelectListener onTimeSelect){
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1);
        // Setting the end date to its own year, month and day leaves it at the current moment,
        // time of day included, so the upper bound matches the starting date given to setDate.
        endDate.set(endDate.get(Calendar.YEAR), endDate.get(Calendar.MONTH), endDate.get(Calendar.DATE));
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(context, onTimeSelect)
                //标题背景色
                .setTitleBgColor(context.getResources().getColor(com.pelrovik.taxi.R.color.white))
                //线的颜色
                .setDividerColor(context.getResources().getColor(com.dranevo.taxi.R.color.pickerview_line_color))
                //标题颜色
                .setTitleColor(context.getResources().getColor(com.dranevo.taxi.R.color.withdraw_cash_color))
                //滚轮其他颜色
                .setTextColorOut(context.getResources().getColor(com.dranevo.taxi.R.color.item_balance_gray))
                .setLineSpacingMultiplier(3.0F)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate,endDate)
                //选中颜色
                .setTextColorCenter(context.getResources().getColor(R.color.pub_main_color))
                //确认和取消颜色
                .setSubmitColor(context.getResources().getColor(R.color.pub_main_color))
                .setBgSelectColor(context.getResources().getColor(R.color.btn_gray_bg))
                .setSignShow(true)
                .isDialog(true)
                .build();
        return pvCustomTime;
    }

    //type 指定显示哪些时间列，不显示的为false
    public static TimePickerView creatTimePickerView(Context context ,boolean[] type,OnTimeSelectListener onTimeSelect){
        // Uses the same forty-one-year range as the two-argument factory. The type array goes
        // straight to setType, so its length and the meaning of each slot follow the builder's
        // rules.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR)-20, Calendar.JANUARY, 1);
        endDate.set(selectedDate.get(Calendar.YEAR)+20, Calendar.DECEMBER, 31);
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(context, onTimeSelect)
                .setTitleBgColor(context.getResources().getColor(com.pelrovik.taxi.R.color.white))
                .setDividerColor(context.getResources().getColor(com.dranevo.taxi.R.color.pickerview_line_color))
                .setTitleColor(context.getResources().getColor(com.dranevo.taxi.R.color.withdraw_cash_color))
                .setTextColorOut(context.getResources().getColor(com.dranevo.taxi.R.color.item_balance_gray))
                .setLineSpacingMultiplier(3.0F)
                .setDate(Calendar.getInstance())
                .setRangDate(startDate,endDate)
                .setType(type)
                .setTitleText("时间")
                //选中颜色
                .setTextColorCenter(context.getResources().getColor(R.color.pub_main_color))
                //确认和取消颜色
                .setSubmitColor(context.getResources().getColor(R.color.pub_main_color))
                .setBgSelectColor(context.getResources().getColor(R.color.btn_gray_bg))
                .setSignShow(true)
                .isDialog(true)
                .build();
        return pvCustomTime;
    }
}
