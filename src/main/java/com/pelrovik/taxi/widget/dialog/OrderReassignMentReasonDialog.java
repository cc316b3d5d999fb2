/*
 * Lists reassignment reasons from the "reassignment_reason" config entry and lets the driver pick
 * one. The confirm button sends the reason at the adapter's selected position to the
 * OnReassignmentClickListener and then dismisses. Cancel only dismisses.
 */
package com.pelrovik.taxi.widget.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.base.databinding.DialogOrderReassignmentReasonBinding;
import com.lh.base.widget.dialog.adapter.OrderChangeReasonAdapter;
import com.lh.baseutil.utils.manager.ConfigManager;
import com.lh.mvvmhabit.base.BaseDialog;
import com.pelrovik.taxi.R;

import java.util.List;

public class OrderReassignMentReasonDialog extends BaseDialog<DialogOrderReassignmentReasonBinding> {
    private Context context;
    private OrderChangeReasonAdapter adapter;
    private List<String> reasons;
    public OrderReassignMentReasonDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void initView() {
        // The same list feeds the adapter and the confirm lookup, so the selected position indexes
        // exactly the rows on screen.
        reasons = ConfigManager.getInstance().getConfigType("reassignment_reason");

        getBinding().rvReason.setLayoutManager(new LinearLayoutManager(context));
        adapter = new OrderChangeReasonAdapter();
        getBinding().rvReason.setAdapter(adapter);
        adapter.setNewData(reasons);

        getBinding().tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getBinding().tvReassignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(reassignmentListener != null) {
                    // The adapter's selected position is used as an index into reasons. For
                    // example, position 1 in a three-entry list sends the second reason. The
                    // caller receives that string even if it registered the listener after show().
                    reassignmentListener.onClick(reasons.get(adapter.getSelectorPosition()));
                }
                dismiss();
            }
        });
    }

    private OnReassignmentClickListener reassignmentListener;

    public void setOnReassignmentClickListener(OnReassignmentClickListener listener) {
        reassignmentListener = listener;
    }

    public interface OnReassignmentClickListener {
        void onClick(String reason);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_order_reassignment_reason;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.picker_view_scale_anim;
    }

}
