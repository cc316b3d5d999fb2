/*
 * Bottom sheet with a title, content text and two action buttons. It is configured through chained
 * setters that push values into the data-binding variables. Each action button calls the matching
 * method of OnDialogBottomDoubleBtnClickListener, if one is set, and then dismisses. The close
 * icon calls OnDialogClickCloseListener instead. Listeners are read at click time, so they can be
 * registered before or after the sheet is shown.
 */
package com.lh.base.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lh.base.R;
import com.lh.base.databinding.DialogBottomDoubleBtnBinding;
import com.lh.mvvmhabit.base.BaseDialog;

/**
 * <p>
 *     描述：底部二选一弹窗
 * </p>
 */
public class DialogBottomDoubleBtn extends BaseDialog<DialogBottomDoubleBtnBinding> {

    private OnDialogBottomDoubleBtnClickListener btnClickListener;

    /**
     * Notified only by the close icon, never by the two action buttons.
     */
    private OnDialogClickCloseListener closeListener;

    public DialogBottomDoubleBtn(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_bottom_double_btn;
    }

    @Override
    public void initView() {
        getBinding().ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != closeListener){
                    closeListener.onClose();
                }
                // Dismiss runs whether or not a close listener is set.
                dismiss();
            }
        });

        getBinding().tvDialogLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null != btnClickListener){
                    btnClickListener.onClickLeft();
                }

                dismiss();
            }
        });

        getBinding().tvDialogRightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (null != btnClickListener){
                    btnClickListener.onClickRight();
                }

                dismiss();
            }
        });
    }



    /**
     * Stored in a binding variable, so the layout's binding expression decides how the text
     * appears. Returns this for chaining, like the other setters.
     */
    public DialogBottomDoubleBtn setDialogBtnLeftStr(String leftStr) {
        getBinding().setDialogLeftBtn(leftStr);
        return this;
    }

    public DialogBottomDoubleBtn setDialogBtnRightStr(String rightStr) {
        getBinding().setDialogRightBtn(rightStr);
        return this;
    }

    public DialogBottomDoubleBtn setDialogContent(String dialogContent) {
        getBinding().setDialogContent(dialogContent);
        return this;
    }

    /**
     * Takes a color resource id and resolves it through mContext into an actual color before
     * applying it.
     */
    public DialogBottomDoubleBtn setDialogContentColor(int colorResId) {
        getBinding().tvDialogContent.setTextColor(mContext.getResources().getColor(colorResId));
        return this;
    }

    public DialogBottomDoubleBtn setDialogTitle(String dialogTitle) {
        getBinding().setDialogTitle(dialogTitle);
        return this;
    }

    public DialogBottomDoubleBtn setOnDialogBottomDoubleBtnClickListener(OnDialogBottomDoubleBtnClickListener listener) {
        btnClickListener = listener;
        return this;
    }

    public DialogBottomDoubleBtn setOnDialogClickCloseListener(OnDialogClickCloseListener listener) {
        this.closeListener = listener;
        return this;
    }

    public interface OnDialogClickCloseListener {
        void onClose();
    }


    public interface OnDialogBottomDoubleBtnClickListener {
        void onClickLeft();
        void onClickRight();
    }

}
