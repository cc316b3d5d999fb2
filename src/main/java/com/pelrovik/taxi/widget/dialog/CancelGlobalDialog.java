/*
 * Shows an order in a centred, non-full-width dialog. On confirm, it posts an order-cancel event
 * on RxBus carrying orderId and then closes. The order reaches the binding either directly through
 * setOrder or from a network lookup in loadOrderDetail. During the lookup, a lazily created
 * loading dialog is shown. Dismissing this dialog also closes that loading dialog, so the spinner
 * never outlives it.
 */
package com.pelrovik.taxi.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.LogUtils;
import com.lh.mvvmhabit.base.BaseDialog;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.lh.mvvmhabit.widget.dialog.LoadingDialog;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.DialogCancelGlobalBinding;

public class CancelGlobalDialog extends BaseDialog<DialogCancelGlobalBinding> {

    private Context context;
    private LoadingDialog loadingDialog;
    private Order order;
    private String orderId;

    public CancelGlobalDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void dismiss() {
        // The loading dialog is a separate window, so it has to be closed here as well.
        super.dismiss();
        dismissLoadingDialog();
    }
    public void dismissLoadingDialog() {
        // The null check covers the case where dismiss is called before showLoadingDialog has ever
        // created the loading dialog.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
    @Override
    public void initView() {
        getBinding().tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts event code 21 with orderId, the driver_oid that the code 21 handlers
                // match. orderId is set by setOrder and by loadOrderDetail's reply.
                RxBus.getDefault().post(RxBusFlags.MSG_ORDER_CANCEL,orderId);
                dismiss();
            }
        });
    }

    /**
     * 加载网络订单详情
     * @param order_id
     */
    public void loadOrderDetail(String order_id) {
        showLoadingDialog();
        // The loading dialog is dismissed on every response. The stored order takes the result
        // even on failure, but orderId and the binding are refreshed only for code 0 with a
        // non-null order.
        CommonModel.getInstance().getNetOrerDetail(order_id,-1).observeForever(
                new Observer<BaseResponse<Order>>() {
                    @Override
                    public void onChanged(BaseResponse<Order> response) {
                        dismissLoadingDialog();
                        order = response.getResult();
                        if (response.getCode() == 0 && order != null) {
                            orderId = order.getDriver_oid();
                            getBinding().setOrder(order);
                        }
                    }
                });
    }

    /**
     * order must be non-null. show_end is set to 1 on the caller's own object before it is bound.
     * orderId comes from the argument, not from the order.
     */
    public void setOrder(Order order,String order_id) {
        LogUtils.e("================CancelGlobalDialog==============setOrder=========================");
        this.order = order;
        orderId = order_id;
        order.setShow_end(1);

        getBinding().setOrder(order);
    }

    public void showLoadingDialog() {
        // One loading dialog is created and reused across calls. Touch cancelling is turned off
        // again on every call.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setCancelTouch(false);
        // Skips show when the dialog is already visible, so repeated loads do not stack.
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_cancel_global;
    }

    @Override
    public int getWindowAnimations() {
        return R.style.picker_view_scale_anim;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public boolean isMatchWidth() {
        return false;
    }


}
