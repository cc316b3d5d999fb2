/*
 * Bottom dialog holding a two-column time wheel that initView builds inside llOptionspicker; on
 * confirm it passes the wheel's indexes and texts to a TimePickerViewNew listener. The last
 * confirmed indexes are kept in currentIndexes, and setCurrentIndex pushes them back into the
 * wheel. setCurrentIndex does nothing until initView has created the wheel. The dialog passes
 * itself to the wheel constructor as its OnTimeSelectListener.
 */
package com.lh.base.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lh.base.R;
import com.lh.base.databinding.TimeHourMinsDialogBinding;
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.base.widget.pickerview.TwoTimeWheelView;
import com.lh.base.widget.pickerview.listener.OnTimeSelectListener;
import com.lh.mvvmhabit.base.BaseDialog;

import io.reactivex.annotations.NonNull;

public class TimeHourMinsDialog extends BaseDialog<TimeHourMinsDialogBinding> implements OnTimeSelectListener {

    private TimePickerViewNew.OnTimeSelectListener listener;
    TwoTimeWheelView wheelView;
    /**
     * Starting indexes for the two wheels before any confirm; replaced by the wheel's current
     * items on each accepted confirm.
     */
    private int[] currentIndexes = {9, 0};//默认当前位置

    public TimeHourMinsDialog(@NonNull Context context, TimePickerViewNew.OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.time_hour_mins_dialog;
    }

    @Override
    public void initView() {
        // Built here rather than in the constructor because it needs the bound llOptionspicker
        // container.
        wheelView = new TwoTimeWheelView<>(getContext(), getBinding().llOptionspicker, this);

        wheelView.setTime(0, 5);
        wheelView.setData();

        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //点击确定按钮响应
        getBinding().tvConfrimTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //正在点击下滑滚轮且未结束时不回调
                if (listener != null && !wheelView.isTouchDown()) {
                    // Saved before the callback so that a later setCurrentIndex reopens on this
                    // choice.
                    currentIndexes = wheelView.getCurrentItems();
                    listener.onTimeSelect(wheelView.getCurrentItems(), wheelView.getCurrentItemsData());
                }
                // Dismisses even when the callback was skipped because a wheel was still being
                // touched.
                dismiss();
            }
        });
    }

    /**
     * 设置默认的index
     */
    public void setCurrentIndex() {
        // wheelView is null until initView runs, so a call before that has no effect.
        if (wheelView != null) {
            wheelView.setindex(currentIndexes);
        }
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isCancelable() {
        return true;
    }

    @Override
    public boolean isCanceledOnTouchOutside() {
        return true;
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }

    @Override
    public void onTimeSelect(int[] index, String[] data) {

    }

}
