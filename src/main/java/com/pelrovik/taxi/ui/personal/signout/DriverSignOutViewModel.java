/*
 * Runs the first half of account sign-out. A confirm tap shows a two-button dialog, and its right
 * button asks LoginRepository whether the driver may sign out. On success an SMS code is sent to
 * the phone number read from the intent, and VerifyCodeSignOutActivity is opened with that number.
 * Each network step shows a loading dialog and dismisses it when the reply arrives.
 */
package com.pelrovik.taxi.ui.personal.signout;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.LoginRepository;
import com.pelrovik.taxi.ui.personal.signout.code.VerifyCodeSignOutActivity;

public class DriverSignOutViewModel extends BaseViewModel<LoginRepository> {

    /**
     * The dialog content string is parsed as HTML, so markup in that resource renders as formatted
     * text; the left button's listener is empty, so only the right button moves the flow on.
     */
    public BindingCommand onSignOutComfirm = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            new DialogDoubleBtn(getActivity())
                    .setDialogTitle(getActivity().getString(R.string.sign_out_dialog_title))
                    .setDialogContent(Html.fromHtml(getActivity().getString(R.string.sign_out_dialog_content)))
                    .setDialogContentGravity(Gravity.START)
                    .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_333))
                    .setDialogBtnLeftStr(getActivity().getString(R.string.string_order_trip_cancel_wait_pay))
                    .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                    .setDialogBtnRightStr(getActivity().getString(R.string.sign_out_dialog_comfirm))
                    .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                        @Override
                        public void onClickRight() {
                            verifyDriverSignOut();
                        }

                        @Override
                        public void onClickLeft() {

                        }
                    }).show();
        }
    });

    /**
     * Set only by initIntenData; if the intent has no intent_phone extra it stays null, and null
     * is what sendCode receives.
     */
    private String phoneNumber;


    public DriverSignOutViewModel(@NonNull Application application) {
        super(application);
        model = new LoginRepository();
    }


    /**
     * 校验当前状态
     */
    private void verifyDriverSignOut() {
        getActivity().showLoadingDialog();
        model.checkDriverSignOut()
                .observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
                    @Override
                    public void onChanged(BaseResponse<CommonResponeBean> bean) {
                        getActivity().dismissLoadingDialog();
                        if (bean.getCode() == 0) {
                            //下一步--- 发送验证码
                            sendSignOutCode();
                        } else {
                            // Any nonzero code ends the flow here with the server's message, and
                            // no SMS is requested.
                            ToastUtils.showLong(bean.getMessage());
                        }

                    }
                });
    }

    /**
     * 发送短信
     */
    private void sendSignOutCode() {
        getActivity().showLoadingDialog();
        // Runs only after the sign-out check returned code 0, and sends the SMS with type
        // bbx_cancel.
        CommonModel.getInstance().sendCode(phoneNumber, "bbx_cancel").observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> commonResponeBeanBaseResponse) {
                //获取验证码
                getActivity().dismissLoadingDialog();
                // A null reply or a nonzero code only dismisses the loading dialog and leaves the
                // user on this screen with no message.
                if (commonResponeBeanBaseResponse != null && commonResponeBeanBaseResponse.getCode() == 0) {
                    Bundle bundle = new Bundle();
                    // These are the two keys VerifyCodeSignOutActivity reads in initView;
                    // f_driver_sign_out as intent_from makes its resends use the same bbx_cancel
                    // type.
                    bundle.putString("intent_login_phone_number", phoneNumber);
                    bundle.putString("intent_from", "f_driver_sign_out");
                    startActivity(VerifyCodeSignOutActivity.class, bundle);
                }

            }
        });
    }


    /**
     * Must run before the confirm dialog can reach sendSignOutCode, which reads phoneNumber;
     * DriverSignOutActivity calls it from initView.
     */
    public void initIntenData(Intent intent) {
        phoneNumber = intent.getStringExtra("intent_phone");
    }
}
