/*
 * Shows a modal loading dialog built on the R.style.CustomDialog theme, with its content inflated
 * from R.layout.dialog_loading. Callers construct it, can set whether it may be cancelled and what
 * message it shows, and then display and dismiss it through the inherited Dialog methods.
 */
package com.lh.mvvmhabit.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lh.mvvmhabit.R;

import io.reactivex.annotations.NonNull;

public class LoadingDialog extends Dialog {

    private Context mContext;
    private TextView tvContent;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        this.mContext = context;
        init();
    }

    private void init() {
        View contentView = View.inflate(mContext, R.layout.dialog_loading, null);
        setContentView(contentView);
        // The message view is looked up once here, so setLoadingText depends on the layout
        // containing R.id.tv_content.
        tvContent = (TextView) contentView.findViewById(R.id.tv_content);
    }

    //设置加载框是否能被touch
    public void setCancelTouch(boolean isTouch) {
        // One flag controls both back-key cancellation and cancellation by touching outside the
        // dialog, so the two cannot be set separately through this method.
        setCancelable(isTouch);
        setCanceledOnTouchOutside(isTouch);
    }

    //设置提示文本
    public void setLoadingText(String txt) {
        // Null or empty text is ignored, so the previous message stays on screen instead of being
        // cleared.
        if (tvContent != null && !TextUtils.isEmpty(txt)) {
            tvContent.setText(txt);
        }
    }

}
