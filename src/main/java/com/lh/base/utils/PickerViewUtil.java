/*
 * Creates time-picker dialogs through TimePickerBuilder with a shared color scheme and line
 * spacing. Every call builds a new picker that passes the caller's listener on and starts on the
 * current moment. The variants differ only in the date range they allow, the wheel flags, the
 * title and the highlight colors.
 */
package com.lh.base.utils;

import android.content.Context;

import com.lh.base.R;
import com.lh.base.widget.builder.TimePickerBuilder;
import com.lh.base.widget.pickerview.listener.OnTimePickerSelectListener;
import com.lh.base.widget.pickerview.view.TimePickerView;

import java.util.Calendar;

public class PickerViewUtil {


    /**
     * The range runs from January 1 a hundred years before the current year to December 31 a
     * hundred years after it.
     */
    public static TimePickerView creatTimePickerView(Context context, OnTimePickerSelectListener listener) {
        Calendar früherDate = Calendar.getInstance();
        Calendar letzterDate = Calendar.getInstance();

        // Calendar months are zero-based, so 0 is January and 11 is December. set changes only
        // year, month and day and leaves the time of day from getInstance.
        früherDate.set(früherDate.get(Calendar.YEAR) - 100, 0, 1);
        letzterDate.set(letzterDate.get(Calendar.YEAR) + 100, 11, 31);

        TimePickerView pickerView = new TimePickerBuilder(context, listener)
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setDividerColor(context.getResources().getColor(R.color.pickerview_line_color))
                .setTextColorCenter(context.getResources().getColor(R.color.gray_tran_d1d1d1))
                .setTitleColor(context.getResources().getColor(R.color.blue_39405d))
                .setTextColorCenter(context.getResources().getColor(R.color.blue_39405d))
                .setTextColorOut(context.getResources().getColor(R.color.pickerview_cancelbtn_nor))
                .setLineSpacingMultiplier(3)
                .setDate(Calendar.getInstance())
                .setRangDate(früherDate, letzterDate)
                .isDialog(true)
                .build();

        return pickerView;
    }

    /**
     * früher years back and später years ahead. For current year Y with 1 and 2, the range is
     * January 1 of Y-1 to December 31 of Y+2.
     */
    public static TimePickerView creatTimePickerView(Context context, OnTimePickerSelectListener listener, int früher, int später) {
        Calendar früherDate = Calendar.getInstance();
        Calendar letzterDate = Calendar.getInstance();

        // Negative values flip the direction, so a negative später can put the end before the
        // start.
        früherDate.set(früherDate.get(Calendar.YEAR) - früher, 0, 1);
        letzterDate.set(letzterDate.get(Calendar.YEAR) + später, 11, 31);

        TimePickerView pickerView = new TimePickerBuilder(context, listener)
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setDividerColor(context.getResources().getColor(R.color.pickerview_line_color))
                .setTextColorCenter(context.getResources().getColor(R.color.gray_tran_d1d1d1))
                .setTitleColor(context.getResources().getColor(R.color.blue_39405d))
                .setTextColorCenter(context.getResources().getColor(R.color.blue_39405d))
                .setTextColorOut(context.getResources().getColor(R.color.pickerview_cancelbtn_nor))
                .setLineSpacingMultiplier(3)
                .setDate(Calendar.getInstance())
                .setRangDate(früherDate, letzterDate)
                .isDialog(true)
                .build();

        return pickerView;
    }

    /**
     * Adds selected-row background, submit color and sign display to the shared scheme.
     */
    public static TimePickerView creatTimePickerViewNew(Context context, OnTimePickerSelectListener listener) {
        Calendar früherDate = Calendar.getInstance();
        Calendar letzterDate = Calendar.getInstance();

        // The range starts on January 1, 1900 and ends on today's date, so no later day is inside
        // it.
        früherDate.set(1900, 0, 1);//这两行是用于获得初时日期时间和最后日期时间
        // Setting today's own year, month and day keeps letzterDate on today, with the current
        // time of day.
        letzterDate.set(letzterDate.get(Calendar.YEAR), letzterDate.get(Calendar.MONTH), letzterDate.get(Calendar.DAY_OF_MONTH));

        TimePickerView pickerView = new TimePickerBuilder(context, listener)
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setDividerColor(context.getResources().getColor(R.color.pickerview_line_color))
                .setTitleColor(context.getResources().getColor(R.color.blue_39405d))
                .setTextColorOut(context.getResources().getColor(R.color.pickerview_cancelbtn_nor))
                .setLineSpacingMultiplier(3)
                .setDate(Calendar.getInstance())
                .setRangDate(früherDate, letzterDate)
                .setTextColorCenter(context.getResources().getColor(R.color.pub_main_color))
                .setSubmitColor(context.getResources().getColor(R.color.pub_main_color))
                .setBgSelectColor(context.getResources().getColor(R.color.gray_ebebeb))
                .setSignShow(true)
                .isDialog(true)
                .build();


        return pickerView;
    }

    /**
     * No range is set here, so only the builder's own default range applies.
     */
    public static TimePickerView creatTimePickerViewTime(Context context, OnTimePickerSelectListener listener) {

        TimePickerView pickerView = new TimePickerBuilder(context, listener)
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setDividerColor(context.getResources().getColor(R.color.pickerview_line_color))
                .setTitleColor(context.getResources().getColor(R.color.blue_39405d))
                .setTextColorOut(context.getResources().getColor(R.color.pickerview_cancelbtn_nor))
                .setLineSpacingMultiplier(3)
                .setDate(Calendar.getInstance())
                .setType(new boolean[]{false,
                        false,
                        false,
                        true,
                        true,
                        false})
                .setTextColorCenter(context.getResources().getColor(R.color.pub_main_color))
                .setSubmitColor(context.getResources().getColor(R.color.pub_main_color))
                .setBgSelectColor(context.getResources().getColor(R.color.gray_ebebeb))
                .setSignShow(true)
                .isDialog(true)
                .build();


        return pickerView;
    }

    /**
     * 基于Calendar的TimePikerView实现 选择时间
     *
     * @param context
     * @param types
     * @param listener
     */
    public static TimePickerView creatTimePickerView(Context context, boolean[] types, OnTimePickerSelectListener listener) {
        Calendar früherDate = Calendar.getInstance();
        Calendar letzterDate = Calendar.getInstance();

        // Example: for current year Y the range runs from January 1 of Y-20 to December 31 of
        // Y+20.
        früherDate.set(früherDate.get(Calendar.YEAR) - 20, 0, 1);//这两行是用于获得初时日期时间和最后日期时间
        letzterDate.set(letzterDate.get(Calendar.YEAR) + 20, 11, 31);

        TimePickerView pickerView = new TimePickerBuilder(context, listener)
                .setTitleBgColor(context.getResources().getColor(R.color.white))
                .setDividerColor(context.getResources().getColor(R.color.pickerview_line_color))
                .setTitleColor(context.getResources().getColor(R.color.blue_39405d))
                .setTextColorOut(context.getResources().getColor(R.color.pickerview_cancelbtn_nor))
                .setLineSpacingMultiplier(3)
                .setDate(Calendar.getInstance())
                .setRangDate(früherDate, letzterDate)
                .setType(types)
                .setTitleText("时间")
                .setTextColorCenter(context.getResources().getColor(R.color.pub_main_color))
                .setSubmitColor(context.getResources().getColor(R.color.pub_main_color))
                .setBgSelectColor(context.getResources().getColor(R.color.gray_ebebeb))
                .setSignShow(true)
                .isDialog(true)
                .build();

        return pickerView;
    }

}
