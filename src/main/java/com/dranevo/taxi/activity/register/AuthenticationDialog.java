/*
 * Shows a bottom-anchored dialog that guides the user through photographing one document and then
 * reports how its check went. The caller chooses the document with setType, which resets the panel
 * to its take-picture state and loads the matching title, prompt and sample image. The captured
 * photo path comes back through takePictureResult, and the verification outcome through
 * authenticationResult. Taps on take-picture or retake go through a camera permission request to
 * the listener's onTackPicture. Ok and commit close the dialog and call onCommit. Both callbacks
 * carry the type last set.
 */
package com.dranevo.taxi.activity.register;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.listener.OnCustomPermissions;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.util.PermissionsUtils;
import com.dranevo.taxi.view.widget.roundedimageview.RoundedImageView;

public class AuthenticationDialog extends Dialog {


    /**
     * Passed to the camera permission request; stays null until setActivity is called.
     */
    private Activity activity;
    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.iv_img)
    RoundedImageView ivImg;
    @BindView(R.id.iv_result_state)
    ImageView ivResultState;
    @BindView(R.id.tv_result_state)
    TextView tvResultState;
    @BindView(R.id.layout_result_state)
    LinearLayout layoutResultState;
    @BindView(R.id.btn_take_picture)
    Button btnTakePicture;
    @BindView(R.id.layout_again)
    LinearLayout layoutAgain;
    @BindView(com.lh.base.R.id.tv_prompt)
    TextView tvPrompt;

    /**
     * Kept from the constructor for the string lookups in setType and for sizing the window in
     * setupWindow.
     */
    private Context context;
    /**
     * Document kind set by setType and passed back unchanged in every listener callback; it is 0
     * until setType runs.
     */
    private int type;

    /**
     * Callbacks through which the dialog hands photo capture and submission back to its owner;
     * both receive the current type.
     */
    interface AuthenticationListener {
        /**
         * 请求拍照
         */
        void onTackPicture(int type);


        void onCommit(int type);
    }

    private AuthenticationListener authenticationListener;

    public AuthenticationDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Inflates and binds the layout right away, so the bound views can be used as soon as the
     * constructor returns.
     */
    public AuthenticationDialog(@NonNull Context context, int themeResId) {
        super(context, com.pelrovik.taxi.R.style.dialog_no_center);
        this.context = context;
        setupWindow();
    }

    /**
     * The content view must be set before binding, because the binding looks the views up in the
     * window's view tree.
     */
    private void setupWindow() {
        setContentView(R.layout.dialog_authentication);
        ButterKnife.bind(this);

        Window window = getWindow();
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The dialog spans the full window width, so the bottom panel runs edge to edge; the
        // context must be an Activity or this cast throws ClassCastException.
        p.width = DeviceUtil.getWindowWidth((Activity) context);

        window.setAttributes(p);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    //拍照结果
    public void takePictureResult(String path) {
        // Switches from the take-picture button to the retake/commit row and hides any earlier
        // result; if the file can't be decoded, decodeFile returns null and the image is cleared.
        layoutAgain.setVisibility(View.VISIBLE);
        btnTakePicture.setVisibility(View.GONE);
        layoutResultState.setVisibility(View.GONE);
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        ivImg.setImageBitmap(bitmap);
    }

    //认证结果
    public void authenticationResult(boolean isSuccess) {
        // Only reveals the result row; the take-picture or retake/commit controls stay as they
        // were left.
        layoutResultState.setVisibility(View.VISIBLE);
        if (isSuccess) {
            tvResultState.setText(R.string.tv_authentication_success);
            ivResultState.setImageResource(R.mipmap.iv_authentication_sucess);
        } else {
            tvResultState.setText(R.string.tv_authentication_error);
            ivResultState.setImageResource(R.mipmap.iv_authentication_prompt);
        }

    }

    /**
     * One handler for all five clickable views, chosen by view id.
     */
    @OnClick({com.pelrovik.taxi.R.id.tv_cancel, R.id.tv_ok, R.id.tv_rephotograph, R.id.btn_take_picture, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.pelrovik.taxi.R.id.tv_cancel:
                dismiss();
                break;
            case R.id.btn_take_picture:
            case R.id.tv_rephotograph:
                // With no listener set, the click does nothing and no permission is requested.
                if (authenticationListener != null)
                    PermissionsUtils.permission(activity, PermissionsUtils.needCameraPermissions, false, "permission_camera_type",
                            new OnCustomPermissions() {
                        // Denied and granted both forward to the listener, so capture is requested
                        // whatever the permission outcome.
                        @Override
                        public void onDenied() {
                            authenticationListener.onTackPicture(type);
                        }

                        @Override
                        public void onGranted() {
                            authenticationListener.onTackPicture(type);
                        }
                    });
                break;
            case R.id.tv_ok:
            case R.id.tv_commit:
                // The dialog closes even when no listener is set; onCommit runs only after
                // dismiss.
                dismiss();
                if (authenticationListener != null)
                    authenticationListener.onCommit(type);
                break;
        }
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAuthenticationClick(AuthenticationListener listener) {
        this.authenticationListener = listener;
    }

    /**
     * Call this after construction and before showing the dialog. It restores the initial
     * take-picture state, so a reused dialog drops the previous photo and result. For example,
     * setType(AuthenticationActivity.ID_CARD) loads the ID-card title, prompt and sample image. A
     * value matching no case still stores the type but leaves the texts and image unchanged.
     */
    public void setType(int type) {
        this.type = type;
        btnTakePicture.setVisibility(View.VISIBLE);
        layoutAgain.setVisibility(View.GONE);
        layoutResultState.setVisibility(View.GONE);

        switch (type) {
            case AuthenticationActivity.ID_CARD:
                tvDialogTitle.setText(context.getString(R.string.tv_authentication_id_card));
                tvPrompt.setText(context.getString(R.string.tv_id_card_picture_prompt));
                ivImg.setImageResource(R.mipmap.iv_id_card);
                break;
            case AuthenticationActivity.DRIVING_LICENCE:
                tvDialogTitle.setText(context.getString(R.string.tv_authentication_driving_licence));
                tvPrompt.setText(context.getString(R.string.tv_driving_licence_picture_prompt));
                ivImg.setImageResource(R.mipmap.iv_driving_licence);
                break;
            case AuthenticationActivity.VEHICLE_LICENCE:
                tvDialogTitle.setText(context.getString(R.string.tv_authentication_vehicle_license));
                tvPrompt.setText(context.getString(R.string.tv_vehicle_license_picture_prompt));
                ivImg.setImageResource(R.mipmap.example_driving_licence);
                break;
            case AuthenticationActivity.TRANSPORTATION:
                tvDialogTitle.setText(context.getString(R.string.tv_authentication_transportation));
                tvPrompt.setText(context.getString(R.string.tv_transportation_picture_prompt));
                ivImg.setImageResource(R.mipmap.iv_transportation);
                break;
            case AuthenticationActivity.ONLINE_CAR_HAILING:
                tvDialogTitle.setText(context.getString(R.string.tv_authentication_online_car_hailing));
                tvPrompt.setText(context.getString(R.string.tv_online_car_hailing_picture_prompt));
                ivImg.setImageResource(R.mipmap.iv_online_car_hailing);
                break;
            default:
                break;
        }
    }
}
