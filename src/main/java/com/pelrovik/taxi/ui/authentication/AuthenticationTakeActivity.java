/*
 * Screen for adding one document photo, where the "type" extra chooses the illustration, title and
 * hint. An unrecognised type clears these and hides the camera button. The camera button asks for
 * camera permission and hands control to TakePicturePermissionListener. The album button asks for
 * storage permissions and then opens the picker through PhotoUtlis. An album pick returns in
 * onActivityResult, where the best available path is chosen. That path is sent together with
 * cardType as a TakePictureEvent on Messenger, and the screen closes.
 */
package com.pelrovik.taxi.ui.authentication;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.lh.base.listener.OnCustomPermissions;
import com.lh.base.utils.PermissionsUtils;
import com.lh.baseutil.entity.bean.auth.TakePictureEvent;
import com.lh.baseutil.utils.PhotoUtlis;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.bus.Messenger;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityAuthenticationTakeBinding;
import com.pelrovik.taxi.ui.viewmodel.CommonViewModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Arrays;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * <pre>
 *     desc:   拍照界面
 * </pre>
 */
public class AuthenticationTakeActivity extends BaseActivity<ActivityAuthenticationTakeBinding, CommonViewModel> implements CancelAdapt {
    /**
     * 拍照当前类型
     */
    String cardType;
    /**
     * 存储权限
     */
    private List<String> storagePermissions = Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE);
    /**
     * Only the camera button uses this list; the album button uses the storage list above.
     */
    private List<String> cameraPermissions = Arrays.asList(Manifest.permission.CAMERA);
    @Override
    protected boolean useTransparentStatusBar() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_authentication_take;
    }

    @Override
    public int initVariableId() {
        return 0;
    }

    @Override
    public boolean statusBarDarkFont() {
        // A false value asks for light status bar text over the transparent bar.
        return false;
    }
    @Override
    public void initView() {
        super.initView();
        // cardType is kept in a field because it travels back with the photo, telling the receiver
        // which document the picture belongs to.
        cardType = getIntent().getStringExtra("type");
        // Each case sets the matching illustration and title. Every case except vehicle_body uses
        // the shared card hint; vehicle_body uses take_car_hint. Html.fromHtml renders any markup
        // in the hint string.
        switch (cardType) {
            case "idcard":
                binding.ivPic.setBackground(getDrawable(R.drawable.ic_take_id_card_front));
                binding.tvTitle.setText(getString(R.string.take_id_card_front_tips));
                binding.tvHint.setText(Html.fromHtml(getString(R.string.take_card_hint)));
                break;
            case "idcard_back":
                binding.ivPic.setBackground(getDrawable(R.drawable.ic_take_id_card_back));
                binding.tvTitle.setText(getString(R.string.take_id_card_back_tips));
                binding.tvHint.setText(Html.fromHtml(getString(R.string.take_card_hint)));
                break;
            case "vehicle_license"://行驶证
                binding.ivPic.setBackground(getDrawable(R.drawable.ic_take_driving_card));
                binding.tvTitle.setText(getString(R.string.take_driving_card_tips));
                binding.tvHint.setText(Html.fromHtml(getString(R.string.take_card_hint)));
                break;
            case "vehicle_license2"://行驶证
                binding.ivPic.setBackground(getDrawable(R.drawable.ic_take_driving_card2));
                binding.tvTitle.setText(getString(R.string.take_driving_card_second_tips));
                binding.tvHint.setText(Html.fromHtml(getString(R.string.take_card_hint)));
                break;
            case "driving_license"://驾驶证
                binding.ivPic.setBackground(getDrawable(R.drawable.ic_take_drvier_lience));
                binding.tvTitle.setText(getString(R.string.take_driver_lience_tips));
                binding.tvHint.setText(Html.fromHtml(getString(R.string.take_card_hint)));
                break;
            case "taxi_driver"://网约车从业任职证明
                binding.ivPic.setBackground(getDrawable(R.drawable.icon_auth_driver));
                binding.tvTitle.setText(getString(R.string.take_net_driver_lience_tips));
                binding.tvHint.setText(Html.fromHtml(getString(R.string.take_card_hint)));
                break;
            case "taxi_vehicle"://网约车从业运输证明
                binding.ivPic.setBackground(getDrawable(R.drawable.icon_auth_transport));
                binding.tvTitle.setText(getString(R.string.take_net_driver_transport_tips));
                binding.tvHint.setText(Html.fromHtml(getString(R.string.take_card_hint)));
                break;
            case "vehicle_body"://车身照片
                binding.ivPic.setBackground(getDrawable(R.drawable.ic_take_car_info));
                binding.tvTitle.setText(getString(R.string.take_car_tips));
                binding.tvHint.setText(Html.fromHtml(getString(R.string.take_car_hint)));
                break;
            default:
                binding.ivPic.setBackground(null);
                binding.tvTitle.setText("");
                // For an unknown type only the camera button is hidden; the album button stays
                // usable.
                binding.btnTake.setVisibility(View.GONE);
                binding.tvHint.setText("");
                break;
        }
        binding.btnTake.setOnClickListener(view -> {
            // The photo itself is taken inside TakePicturePermissionListener once the camera
            // permission check completes.
            PermissionsUtils.permission(AuthenticationTakeActivity.this,
                    cameraPermissions,
                    "permission_camera_type",
                    new TakePicturePermissionListener(AuthenticationTakeActivity.this));
        });
        binding.btnTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionsUtils.permission(AuthenticationTakeActivity.this,
                        storagePermissions,
                        "permission_storage_type",
                        new OnCustomPermissions() {
                            @Override
                            public void onGranted() {
                                PhotoUtlis.getPic(AuthenticationTakeActivity.this, false, 1);
                            }

                            // A denial does nothing, so the user stays on this screen.
                            @Override
                            public void onDenied() {
                            }
                        });
            }
        });
    }

    @Override
    protected boolean containFragment() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //相册选择请求码
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // A null intent, for example when the picker is closed without a choice, returns
            // quietly with no toast.
            if (data == null) {
                return;
            }
            // Only the first picked item is used.
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                LocalMedia localMedia = result.get(0);
                String path = "";
                // The path is chosen in order: compressed file, then Android Q copy, then real
                // path, then raw path. For an uncompressed pick that has an Android Q copy, the
                // copy's path is sent.
                if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                    path = localMedia.getCompressPath();
                } else if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                    path = localMedia.getAndroidQToPath();
                } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                    path = localMedia.getRealPath();
                } else {
                    path = localMedia.getPath();
                }
                //发送照片结果
                Messenger.getDefault().send(new TakePictureEvent(path, cardType));
                // The screen closes only after a path has been sent.
                finish();
            } else {
                // An empty result shows the failure toast and keeps the screen open for another
                // try.
                ToastUtils.showShort("获取照片失败");
            }
        }
    }
}
