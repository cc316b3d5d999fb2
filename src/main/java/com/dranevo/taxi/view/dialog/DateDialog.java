/*
 * A bottom dialog with a DatePicker capped at the current time. It returns the chosen day as an
 * eight-digit year-month-day string through SelectDate. initView inflates the layout, binds the
 * views and the two buttons through ButterKnife, and sizes the window to the full window width and
 * height. Cancel only dismisses. Submit dismisses and then passes the formatted date to the
 * listener, if one is set.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;

public class DateDialog extends Dialog {

    @BindView(com.pelrovik.taxi.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.picker)
    DatePicker picker;

    private Context context;
    private SelectDate selectDateListener;

    public DateDialog(@NonNull Context context) {
        this(context, -1);
    }

    public DateDialog(@NonNull Context context, int themeResId) {
        super(context, com.pelrovik.taxi.R.style.dialog_no_center);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_driver_license_date);
        // Must come after setContentView, because binding looks up tvTitle, picker and the buttons
        // in the inflated content.
        ButterKnife.bind(this);
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // Both casts need an Activity context.
        lp.width = DeviceUtil.getWindowWidth((Activity) context);
        lp.height = DeviceUtil.getWindowHeight((Activity) context);
        window.setAttributes(lp);

        // Capping at the current time keeps future dates out of the picker.
        picker.setMaxDate(System.currentTimeMillis());
    }

    @OnClick({com.pelrovik.taxi.R.id.btnCancel, com.pelrovik.taxi.R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pelrovik.taxi.R.id.btnCancel:
                dismiss();
                break;
            case com.pelrovik.taxi.R.id.btnSubmit:
                // The dialog is dismissed first, but the picker still holds its values, so the
                // read below is unaffected.
                dismiss();
                if (selectDateListener != null){
                    // DatePicker months start at 0, hence the +1. The year is padded to four
                    // digits and the month and day to two, so month index 2 with day 7 gives the
                    // suffix 0307.
                    selectDateListener.selectDate(String.format("%04d%02d%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
                }

                break;
        }
    }

    public void setmSelectDate(SelectDate selectDate){
        this.selectDateListener = selectDate;
    }


    public interface SelectDate{
        void selectDate(String date);
    }


}
