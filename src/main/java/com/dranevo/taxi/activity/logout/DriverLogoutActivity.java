/*
 * First step of account cancellation: shows an explanatory note and a commit button. Commit opens
 * a two-button confirmation dialog, and only the confirm button asks the server whether the
 * account may be cancelled. Status 0 opens DriverLogoutAccountActivity, where the verification
 * code is entered. Any other status shows a failure dialog, and request errors show a toast. The
 * screen has no presenter and makes its one request directly, registering it through
 * addDisposable.
 */
package com.dranevo.taxi.activity.logout;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;
import com.dranevo.taxi.view.dialog.DialogLogoutFailBtn;

public class DriverLogoutActivity extends BaseAppCompatActivity {

    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected BasePresenter getmPresenter() {
        // No presenter, so the base class always receives null.
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set first so its views exist before the base onCreate runs.
        setContentView(R.layout.activity_driver_logout);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.string_logout_title));
        // The note resource is rendered with Html.fromHtml, so markup inside the string takes
        // effect.
        tvNote.setText(Html.fromHtml(getString(R.string.string_logout_1)));
        // Rounded background with a fixed fill and 7 dp corners, built the same way as the submit
        // button on the next screen.
        Shape shape = new Shape.Builder().solidColor(Color.parseColor("#F4F6F8")).cornerRadius(ShapeUtil.dip2px(7.0F)).bulider();
        ShapeUtil.gradientBackground(shape, btnCommit);
    }


    @OnClick(R.id.btn_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit:
                // A new dialog is built on each click of the commit button.
                DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(this);
                dialogDoubleBtn.setDialogTitle(getString(R.string.logout_dialog_comfirm_title));
                dialogDoubleBtn.setDialogContent(Html.fromHtml(getString(R.string.logout_dialog_comfirm_content)));
                dialogDoubleBtn.setDialogContentGravity(Gravity.CENTER);
                dialogDoubleBtn.setDialogBtnLeftColor(getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                dialogDoubleBtn.setDialogBtnLeftText(getString(R.string.logout_dialog_comfirm_left));
                dialogDoubleBtn.setDialogBtnRightColor(getResources().getColor(R.color.pub_main_color));
                dialogDoubleBtn.setDialogBtnRightText(getString(R.string.logout_dialog_comfirm_right));
                dialogDoubleBtn.show();
                dialogDoubleBtn.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                    // Only the right-hand button starts the check; the left one has no action
                    // here.
                    @Override
                    public void onClickRight() {
                        //点击确定按钮的时候进行提交信息到服务器
                        submit();
                    }

                    @Override
                    public void onClickLeft() {

                    }
                });
                break;
            default:
                break;
        }
    }


    private void submit() {
        // The request is built with this activity as context plus the uid and access token from
        // application state.
        BaseRequest baseRequest = new BaseRequest(this);
        baseRequest.setUid(BaseApplication.getmInstance().getUid());
        baseRequest.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        // Loading is shown before the request; both callbacks below dismiss it.
        showLoadingDialog();

        addDisposable(RetrofitEncryptClient.getInstance()
                .getApiService()
                .checkBeforeCancellation(baseRequest)
                .compose(RxSchedulersHelper.<BaseResponse>io_main())
                .subscribeWith(new BaseObserver<BaseResponse>(this) {
                    @Override
                    public void onNext(BaseResponse baseData) {
                        DriverLogoutActivity.this.dismissLoadingDialog();
                        // Status 0 means cancellation may continue. This activity is not finished,
                        // so it stays in the back stack under the code screen.
                        if (baseData.getStatus() == 0) {
                            //跳转到提交页面
                            startActivity(new Intent(DriverLogoutActivity.this, DriverLogoutAccountActivity.class));
                        } else {
                            //弹出一个Dialog
                            DialogLogoutFailBtn dialogLogoutFailBtn = new DialogLogoutFailBtn(DriverLogoutActivity.this);
                            dialogLogoutFailBtn.show();
                        }
                    }

                    @Override
                    protected void onError(int errorCode, String errorMsg) {
                        // Errors dismiss loading and toast the message that BaseObserver passes
                        // in.
                        DriverLogoutActivity.this.dismissLoadingDialog();
                        ToastUtil.showToast(DriverLogoutActivity.this, errorMsg);
                    }
                })
        );


    }
}
