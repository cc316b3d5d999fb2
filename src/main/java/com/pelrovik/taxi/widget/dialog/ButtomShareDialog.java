/*
 * Shows a full-width share sheet that slides in at the bottom and can be closed by back or by an
 * outside tap. Each of the two share rows passes its SHARE_MEDIA value to the listener and then
 * dismisses. Cancel only dismisses.
 */
package com.pelrovik.taxi.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lh.mvvmhabit.base.BaseDialog;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.DialogButtomShareBinding;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ButtomShareDialog extends BaseDialog<DialogButtomShareBinding>{


    private Context context;
    private OnDialogClickListener listener;


    public ButtomShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initView() {

        setCancelableAndCancelOutside(true);

        getBinding().tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getBinding().llWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is notified before dismiss, so it runs while the dialog is still
                // showing. With no listener set, a tap just closes the sheet.
                if (listener != null){
                    listener.onShare(SHARE_MEDIA.WEIXIN);
                }
                dismiss();
            }
        });

        getBinding().llWeixinCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onShare(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                dismiss();
            }
        });

    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_buttom_share;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.picker_view_slide_anim;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }

    /**
     * Returns this so the setter can be chained after construction.
     */
    public ButtomShareDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnDialogClickListener {
        void onShare(SHARE_MEDIA share_media);
    }


}
