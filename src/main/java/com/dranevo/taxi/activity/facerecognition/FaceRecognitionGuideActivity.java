/*
 * Guide screen shown before face capture. It shows a line that addresses the logged-in driver by
 * surname and launches UploadBaseFacePictureActivity. The driver record comes from the
 * application-wide store under "key_info"; if that record is absent, the text is left unset. The
 * result of the upload page comes back through onActivityResult, which passes a success code on
 * and closes the guide.
 */
package com.dranevo.taxi.activity.facerecognition;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.StringUtil;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.umeng.analytics.MobclickAgent;

/**
 * 人脸验证指导页
 */
public class FaceRecognitionGuideActivity extends BaseActivity {

    /**
     * FaceRecognitionGuideActivity_ViewBinding writes this field directly, so it must stay
     * non-private.
     */
    @BindView(R.id.tv_check_driver)
    TextView tvCheckDriver;

    @Override
    protected void initView() {
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.face_recogntion));
        DriverDetail driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
        if (driverDetail != null) {
            // Only names with at least one character take this path.
            if (driverDetail.driver_name != null && driverDetail.driver_name.length() >= 1) {

                //取得驾驶员姓氏
                try {
                    String firstName = "";
                    boolean flag = false;
                    // The two-character prefix is checked against StringUtil.fuXing; a match
                    // replaces the prefix with that entry, and otherwise the first character alone
                    // is used. For a one-character name the loop is skipped and that character
                    // becomes the surname.
                    if (driverDetail.driver_name.length() > 1) {
                        firstName = driverDetail.driver_name.substring(0, 2);
                        for (int i = 0; i < StringUtil.fuXing.length; i++) {
                            if (firstName.contains(StringUtil.fuXing[i])) {
                                firstName = StringUtil.fuXing[i];
                                flag = true;
                                break;
                            }
                        }
                    }
                    if (!flag) {
                        firstName = driverDetail.driver_name.substring(0, 1);
                    }
                    // The surname fills the format argument and the result is parsed as HTML, so
                    // the string resource may carry markup.
                    tvCheckDriver.setText(Html.fromHtml(getString(R.string.face_recogntion_tips_check_driver, firstName)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Reached when driver_name is null or empty, and an empty surname goes into the
                // string.
                tvCheckDriver.setText(Html.fromHtml(getString(R.string.face_recogntion_tips_check_driver, driverDetail.driver_name == null ? "" : driverDetail.driver_name)));
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 111 is the request code for the upload page. UPLOAD_BASE_FACE_SUCCESS is passed on to
        // this page's caller, and the guide closes after any result from it, including cancel.
        if (requestCode == 111) {
            if (resultCode == UploadBaseFacePictureActivity.UPLOAD_BASE_FACE_SUCCESS) {
                setResult(UploadBaseFacePictureActivity.UPLOAD_BASE_FACE_SUCCESS);
            }
            finish();
        }
    }

    @Override
    @OnClick({R.id.top_left_layout, R.id.tv_start_camera})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.tv_start_camera:
                // Request code 111 must match the check in onActivityResult.
                startActivityForResult(new Intent(this, UploadBaseFacePictureActivity.class), 111);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_face_recogntion_guide);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onPause() {
        // The page name must match the one in onResume so Umeng pairs the start and end of this
        // page.
        MobclickAgent.onPageEnd("FaceRecognitionGuideActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("FaceRecognitionGuideActivity");
        super.onResume();
    }
}
