/*
 * Uses the order-more layout as a dialog with a scale animation, in which the close button and the
 * reassignment and service rows only dismiss it. It exposes no listener, so a row tap reports
 * nothing back. The layout's cancel row gets no click handler here.
 */
package com.pelrovik.taxi.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lh.mvvmhabit.base.BaseDialog;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.DialogOrderMoreBinding;

public class OrderReassignMentDialog extends BaseDialog<DialogOrderMoreBinding> {

    public OrderReassignMentDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void initView() {
        getBinding().ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getBinding().llReassignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getBinding().llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_order_more;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.picker_view_scale_anim;
    }

}
