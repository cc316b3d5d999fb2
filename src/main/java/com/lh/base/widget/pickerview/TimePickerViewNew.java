/*
 * Shows a bottom-anchored, full-width dialog for picking a time from one of two wheel views,
 * chosen once by the limit flag passed at construction. When the flag is true a TimeRangeWheelView
 * is built; otherwise a TimeWheelView is built. The other wheel field stays null, so callers must
 * feed data through the setters that match that mode. The confirm text passes the active wheel's
 * current indices and strings to the caller's listener. The close icon runs the close callback and
 * then dismisses the dialog.
 */
package com.lh.base.widget.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.lh.base.R;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.baseutil.utils.StringUtils;

import java.util.List;

/**
 * The implemented interface is the listener package's OnTimeSelectListener, not the nested
 * interface of the same simple name declared below, which is what callers register.
 */
public class TimePickerViewNew<T> extends Dialog implements com.lh.base.widget.pickerview.listener.OnTimeSelectListener {
    private TextView confirmTimeText;
    private View options2Line1;
    private View options2Line2;
    private View options3Line1;
    private View options3Line2;
    private TextView timePrompt;
    private TextView timeTitle;
    private Context context;
    private TextView colon;
    /**
     * Only one of these two wheel fields is non-null, depending on isLimit when initView ran.
     */
    private TimeRangeWheelView<T> timeRangeWheelView;
    private TimeWheelView<T> timeWheelView;
    private OnTimeSelectCloseClick timeSelectCloseClick;
    private OnTimeSelectListener timeSelectListener;
    /**
     * This flag is read by initView and again on each confirm click, so it must be set before
     * initView is called, as both constructors do.
     */
    private boolean isLimit = false;

    public TimePickerViewNew(Context context) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.isLimit = false;
        initView();
    }

    public TimePickerViewNew(Context context, boolean limit) {
        super(context, R.style.CustomDialog);
        this.context = context;
        this.isLimit = limit;
        initView();
    }

    private void initView() {
        // 设置通用属性
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.pickerview_time_options);
        Window window = this.getWindow();
        if (window != null) {
            // 修改属性
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.picker_view_slide_anim);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            Resources resources = context.getResources();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // Setting the width to the screen's pixel width makes the bottom sheet span the whole
            // display.
            layoutParams.width = displayMetrics.widthPixels;
            window.setAttributes(layoutParams);
        }
        // 头部二次确认取消，确认相关控件
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close callback fires before dismiss, while the dialog is still showing.
                if (timeSelectCloseClick != null) {
                    timeSelectCloseClick.onTimeSelectClose();
                }
                dismiss();
            }
        });
        confirmTimeText = (TextView) findViewById(R.id.tv_confrim_time);
        options2Line1 = findViewById(R.id.options2_line1);
        options2Line2 = findViewById(R.id.options2_line2);
        options3Line1 = findViewById(R.id.options3_line1);
        options3Line2 = findViewById(R.id.options3_line2);
        colon = (TextView) findViewById(R.id.tv_colon);

        View time_picker = findViewById(R.id.ll_optionspicker);

        timeTitle = (TextView) findViewById(R.id.tv_time_title);
        timePrompt = (TextView) findViewById(R.id.tv_time_prompt);
        // 时间添加
        if (getIsLimit()) {
            // The dialog passes itself to the wheel as the listener-package callback.
            timeRangeWheelView = new TimeRangeWheelView<>(context, time_picker, this);
        } else {
            timeWheelView = new TimeWheelView<>(context, time_picker, this);
        }
        // 设置事件
        confirmTimeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIsLimit()) {
                    // A click is ignored while the wheel reports a touch in progress, so a
                    // mid-scroll value is never delivered. Confirming does not dismiss the dialog.
                    if (timeSelectListener != null&&!timeRangeWheelView.isTouchDown()) {
                        timeSelectListener.onTimeSelect(timeRangeWheelView.getCurrentItems(),
                                timeRangeWheelView.getCurrentItemsData());
                    }
                } else {
                    if (timeSelectListener != null&&!timeWheelView.isTouchDown()) {
                        timeSelectListener.onTimeSelect(timeWheelView.getCurrentItems(),
                                timeWheelView.getCurrentItemsData());
                    }
                }
            }
        });
    }

    /**
     * Reads timeWheelView, so this is only meaningful for a dialog built without the limit flag.
     */
    public String[] getDefaultTime() {
        return timeWheelView.getCurrentItemsData();
    }

    public boolean getIsLimit() {
        return isLimit;
    }

    public TimeRangeWheelView getTimeRangeWheelView() {
        return timeRangeWheelView;
    }

    public TimeWheelView getTimeWheelView() {
        return timeWheelView;
    }

    @Override
    public void onTimeSelect(int[] tempSelectArray, String[] tempSelect) {
        if (TextUtils.isEmpty(tempSelect[1])) {
            colon.setVisibility(View.GONE);
        } else {
            PickerViewDateUtil.getHourFormate(tempSelect[1]);
            PickerViewDateUtil.getMinuteFormate(tempSelect[2]);
            colon.setVisibility(View.GONE);
        }
    }

    /**
     * Non-limit mode only. The wheel's year and maximum month are set before its items and default
     * indices.
     */
    public void setData(List<T> options1Items, int[] mIndexs, int currentYear, int MaxMonth) {
        timeWheelView.setTime(currentYear, MaxMonth);
        timeWheelView.setData(options1Items, mIndexs);
    }


    public void setOnTimeSelectCloseClick(OnTimeSelectCloseClick onTimeSelectCloseClick) {
        this.timeSelectCloseClick = onTimeSelectCloseClick;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    /**
     * 设置年时间显示日期及默认选中
     */
    public void setOnlyData(List<T> options1Items, String startTime, String endTime, int[] mIndex) {
        timeRangeWheelView.setOnlyDate(options1Items, startTime, endTime, mIndex);
    }

    /**
     * 设置年月时间显示日期及默认选中
     */
    public void setRangeData(List<T> options1Items, String startTime, String endTime, int[] mIndex, int currentYear, int MaxMonth) {
        timeRangeWheelView.setTime(currentYear, MaxMonth);
        timeRangeWheelView.setData(options1Items, startTime, endTime, mIndex);
    }

    /**
     * A non-empty prompt shows the text; an empty one hides the prompt view entirely.
     */
    public void setTvTimePrompt(String promptms) {
        if (!StringUtils.isEmpty(promptms)) {
            timePrompt.setText(StringUtils.parseEmpty(promptms));
            timePrompt.setVisibility(View.VISIBLE);
        } else {
            timePrompt.setVisibility(View.GONE);
        }
    }

    /**
     * An empty title leaves the previously shown title text unchanged rather than clearing it.
     */
    public void setTvTimeTitle(String timeTitles) {
        if (!StringUtils.isEmpty(timeTitles)) {
            timeTitle.setText(StringUtils.parseEmpty(timeTitles));
        }
    }

    /* -------------------------------------接口--------------------------------------- */
    /**
     * 滚轮选择
     */
    public interface OnTimeSelectListener {
        void onTimeSelect(int[] tempSelectArray, String[] tempSelect);
    }

    /**
     * x菜单
     */
    public interface OnTimeSelectCloseClick {
        void onTimeSelectClose();
    }

    @Override
    public void show() {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || this.isShowing()) {
                return;
            }
            super.show();
        }
    }
}
