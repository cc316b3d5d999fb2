/*
 * Handles the reply to a daily-data submit. The outer response's result is re-serialized and
 * parsed as an inner BaseResponse whose status decides the outcome. Status 0 closes the report
 * screen. Status 600 shows a one-button dialog whose button also closes it. Status 602 shows an
 * exit dialog handled by ExitAppListener using the stored driver detail. Any other status, or a
 * failed outer response, shows the message as a toast.
 */
package com.dranevo.taxi.activity.datareport;

import android.content.Context;
import android.view.View;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.GsonUtil;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.view.dialog.DialogSingleBtn;
import com.dranevo.taxi.view.dialog.MyAlertDailog;

class ReportSubmitObserver extends BaseObserver<BaseResponse<Object>>{

    final DataEntryPresenter presenter;
    final DriverDetail detail;

    ReportSubmitObserver(DataEntryPresenter presenter,Context context,boolean isNeedDialog,DriverDetail detail){
        super(context, isNeedDialog);
        this.presenter = presenter;
        this.detail = detail;
    }

    @Override
    public void onNext(BaseResponse<Object> response) {
        // Outer success needs status 0 and a non-null result; otherwise the outer message is
        // shown.
        if (response.getStatus() == 0 && response.getResult() != null){
            BaseResponse<Object> reportResponse = (BaseResponse<Object>) GsonUtil.getInstance().fromJson(GsonUtil.getInstance().toJson(response.getResult()),new ReportResponseType(this).getType());
            // Inner status 0: the submit went through and the view finishes the report.
            if (reportResponse != null && reportResponse.getStatus() == 0 ) {
                presenter.view.finishReport();
            } else if (reportResponse != null && reportResponse.getStatus() == 600){
                DialogSingleBtn dialog = new DialogSingleBtn(presenter.context);
                dialog.setDialogContent( reportResponse.getMessage()).
                        setDialogTitleVisibility(View.INVISIBLE).
                        setDialogBtnStr( "关闭").
                        setDialogBtnColor(presenter.context.getResources().getColor(R.color.blue2)).
                        setOnDialogClickListener(() -> presenter.view.finishReport());
                dialog.show();
            } else if (reportResponse.getStatus() == 602){
                // 退出应用 跳转到首页或排班计划页面
                MyAlertDailog quit = new MyAlertDailog(presenter.context);
                quit.setTitle(presenter.context.getString(R.string.dialog_warm_reminder_title));
                quit.setContent1( reportResponse.getMessage());
                quit.setSingle("退出");
                // The dialog is shown only when not already showing; the exit listener is attached
                // right after.
                if(!quit.isShowing()) {
                    quit.show();
                }
                quit.setOnClickSingleListener(new ExitAppListener(this));
            }
            else {
                // Any other inner status, for example 1, shows the inner message as a toast and
                // keeps the screen open.
                ToastUtil.showToast(presenter.context, reportResponse.getMessage());
            }
        } else {
            ToastUtil.showToast(presenter.context, response.getMessage());
        }
    }

    @Override
    protected void onError(int code, String message) {
        // Transport or observer errors show their message as a toast, and the screen stays open.
        ToastUtil.showToast(presenter.context, message);
    }

}
