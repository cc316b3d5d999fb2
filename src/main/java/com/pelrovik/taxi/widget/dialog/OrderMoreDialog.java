/*
 * Bottom sheet of extra actions for an order, shown full width with a slide animation and closable
 * by tapping outside. The host calls setOrder to decide which rows are visible and registers an
 * OnDialogClickListener to receive the outcome. Reassignment opens a separate reason picker and
 * relays the chosen reason to the listener. Cancel calls the listener directly, and service opens
 * ServiceActivity. Each action row dismisses this dialog after it acts.
 */
package com.pelrovik.taxi.widget.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.mvvmhabit.base.BaseDialog;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.DialogOrderMoreBinding;
import com.pelrovik.taxi.ui.personal.service.ServiceActivity;

public class OrderMoreDialog extends BaseDialog<DialogOrderMoreBinding> {
    private Context context;

    public OrderMoreDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The picker is shown before its listener is attached. This works because the listener is read
     * only when the picker's confirm button is tapped. By then this dialog is already dismissed,
     * and the reason goes to this dialog's listener only if one is set.
     */
    private void showReassignReasonDialog() {
        OrderReassignMentReasonDialog reassignMentReasonDialog = new OrderReassignMentReasonDialog(context);
        reassignMentReasonDialog.show();
        reassignMentReasonDialog.setOnReassignmentClickListener(new OrderReassignMentReasonDialog.OnReassignmentClickListener() {
            @Override
            public void onClick(String reason) {
                if(dialogClickListener != null) {
                    dialogClickListener.gaipaiOrder(reason);
                }
            }
        });
    }

    @Override
    public void initView() {
        setCancelableAndCancelOutside(true);

        getBinding().ivDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        getBinding().llReassignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is its own dialog object built from the stored context, so dismissing
                // this dialog on the next line leaves the picker open.
                showReassignReasonDialog();
                dismiss();
            }
        });

        getBinding().llService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.startActivity(new Intent(mContext, ServiceActivity.class));
                dismiss();
            }
        });

        getBinding().llCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(dialogClickListener != null) {
                    dialogClickListener.cancelPassengerOrder();
                }
                dismiss();
            }
        });
    }

    private OnDialogClickListener dialogClickListener;

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.dialogClickListener = listener;
    }

    public interface OnDialogClickListener {
        void gaipaiOrder(String reason);
        void cancelPassengerOrder();
    }

    /**
     * The reassignment row shows only while order_status is below 4. The cancel row hides when
     * order_status is 4 or more, or when the absolute value returned by TimeUtil.getBeforeTime for
     * the arrival time is under 3. For example, with status 2, a result of -2 or 2 hides cancel,
     * while 5 keeps it visible.
     */
    public void setOrder(Order order) {
        getBinding().llReassignment.setVisibility(order.getOrder_status() < 4 ? View.VISIBLE : View.GONE);

        long timeSpace = TimeUtil.getBeforeTime("yyyy-MM-dd HH:mm:ss", order.getArrive_start_point_time());
        getBinding().llCancel.setVisibility((Math.abs(timeSpace) < 3 || order.getOrder_status() >= 4) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_order_more;
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.picker_view_slide_anim;
    }
}
