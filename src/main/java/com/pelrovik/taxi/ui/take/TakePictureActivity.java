/*
 * Runs a full-screen camera capture page. A SurfaceView callback opens the camera through
 * AuthenticationCameraManage once the surface exists. The capture button takes a picture, whose
 * bytes TakePictureCallback stores before showing a commit button. Commit saves a cropped image,
 * posts a TakePictureEvent with the requested type and finishes. Boolean flags guard against
 * double taps and track the surface, and a two-second timer started in onResume shows a permission
 * dialog if no preview frame has arrived. Preview follows the lifecycle: onPause stops it,
 * onResume restarts it when the surface is ready, and surfaceDestroyed closes the camera.
 */
package com.pelrovik.taxi.ui.take;

import android.hardware.Camera;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.View;

import com.lh.base.utils.camera.AuthenticationCameraManage;
import com.lh.base.widget.dialog.PermissionsDialog;
import com.lh.baseutil.entity.bean.auth.TakePictureEvent;
import com.lh.baseutil.utils.ConvertUtils;
import com.lh.baseutil.utils.DeviceUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.TakeImageUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.bus.Messenger;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityTakePictureBinding;
import com.pelrovik.taxi.ui.viewmodel.TakePictureViewModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TakePictureActivity extends BaseActivity<ActivityTakePictureBinding, TakePictureViewModel> implements SurfaceHolder.Callback, Camera.PreviewCallback {
    public static final String FIlE_NAME_KEY = "file_name";
    PermissionsDialog permissionsDialog;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume uses it to choose between
     * restarting preview and adding the surface callback again.
     */
    private boolean surfaceReady = false;
    //是否开启手电筒
    private boolean flashOn = false;
    //是否正在保存照片，防止重复点击
    boolean committing = false;
    //是否可以拍照，防止重复点击
    boolean readyToCapture = true;
    private Disposable timerDisposable;

    /**
     * Stays true until onPreviewFrame runs; while true, the one-shot preview callback is
     * registered again on surface changes.
     */
    boolean oneShotPending = true;
    /**
     * Frame from the one-shot preview callback; the permission timer treats null as no camera
     * frames.
     */
    byte[] previewData;
    /**
     * Bytes of the taken picture, set by TakePictureCallback and saved on commit.
     */
    byte[] pictureData;
    AuthenticationCameraManage cameraManager;
    /**
     * Plays a tone on shutter; the generator is created on first use and released in onDestroy.
     */
    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(3, 100);
            }
            toneGenerator.startTone(28);
        }
    };
    ToneGenerator toneGenerator;


    private void disposeDisposable(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void disposeTimer() {
        disposeDisposable(timerDisposable);
    }

    /**
     * Does nothing without a holder or when the camera is already open. Open errors are swallowed,
     * so no frames arrive and the timer in onResume can show the permission dialog.
     */
    private void openCamera(SurfaceHolder holder) {
        if (holder == null) {
            return;
        }
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(holder);
        } catch (Exception e) {
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_take_picture;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    @Override
    protected boolean isEnableFullScreen() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        // The requested type is kept so it can be sent back in the TakePictureEvent.
        viewModel.type.setValue(getIntent().getStringExtra("type"));
        binding.capturePreview.getHolder().addCallback(this);
        //初始化 CameraManager
        cameraManager = new AuthenticationCameraManage(this);
        //闪灯关闭打开
        binding.ivFlashlight.setOnClickListener(v -> {
            // The icon switches to the new state, then the torch follows the toggled flag.
            if (flashOn) {
                binding.ivFlashlight.setImageResource(R.drawable.iv_flashlight_close);
            } else {
                binding.ivFlashlight.setImageResource(R.drawable.iv_flashlight_open);
            }
            flashOn = !flashOn;
            cameraManager.setTorch(flashOn);
        });
        binding.ivTakePicture.setOnClickListener(v -> {
            // readyToCapture is cleared before takePicture and set back by TakePictureCallback, so
            // taps while a picture is pending are ignored. It is reset at once if preview is not
            // running.
            if (!readyToCapture) return;
            readyToCapture = false;
            if (!cameraManager.isPreviewing() || cameraManager.getCamera() == null) {
                readyToCapture = true;
                return;
            }
            cameraManager.getCamera().takePicture(shutterCallback, null, new TakePictureCallback(TakePictureActivity.this));
        });
        binding.tvCancel.setOnClickListener(v -> {
            // While a picture awaits commit, cancel discards it by hiding commit and restarting
            // preview; otherwise it leaves the page.
            if (binding.tvCommit.getVisibility() == View.VISIBLE) {
                binding.tvCommit.setVisibility(View.GONE);
                cameraManager.startPreview();
            } else {
                finish();
            }
        });
        binding.tvCommit.setOnClickListener(v -> {
            // committing blocks repeated taps; it is cleared only when saving fails, since success
            // finishes the activity.
            if (!committing) {
                committing = true;
                savePictureAndReturn();
            }
        });

    }

    private void savePictureAndReturn() {
        // The third argument centres viewPicture's height on the window and adds 10dp: a 2000px
        // window, a 600px view and 10dp as 30px give 1000 - 300 + 30 = 730. The width is the full
        // window width.
        String imageUrl = TakeImageUtils.savePicture(this, pictureData, (DeviceUtil.getWindowHeight(this) / 2
                - binding.viewPicture.getHeight() / 2 + ConvertUtils.dp2px(10.0F)),
                DeviceUtil.getWindowWidth(this), binding.viewPicture.getHeight());
        // An empty path means the save failed; preview restarts so the user can take the picture
        // again.
        if (StringUtils.isEmpty(imageUrl)) {
            committing = false;
            ToastUtils.showShort(getString(R.string.save_code_failure));
            cameraManager.startPreview();
            binding.tvCommit.setVisibility(View.GONE);
        } else {
            Messenger.getDefault().send(new TakePictureEvent(imageUrl, viewModel.type.getValue()));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerDisposable != null) {
            disposeDisposable(timerDisposable);
        }
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only preview stops here; the camera stays open until the surface is destroyed.
        cameraManager.stopPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        oneShotPending = false;
        previewData = data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume asks for a fresh one-shot frame and resets the torch flag and icon to off.
        oneShotPending = true;
        flashOn = false;
        binding.ivFlashlight.setImageResource(R.drawable.iv_flashlight_close);
        if (surfaceReady) {
            cameraManager.startPreview();
            if (oneShotPending && cameraManager.getCamera() != null)
                cameraManager.getCamera().setOneShotPreviewCallback(this);
        } else {
            // Without a surface the callback is added again, because surfaceDestroyed removed it
            // and surfaceCreated must run to open the camera.
            binding.capturePreview.getHolder().addCallback(this);
        }
        if (permissionsDialog != null && permissionsDialog.isShowing()) {
            if (!isFinishing())
                permissionsDialog.dismiss();
        }

        // Cancels any earlier timer before starting a new one, so at most one runs after each
        // resume.
        disposeTimer();
        //未收到预览帧时提示权限弹窗
        Observable.interval(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                timerDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                // The first tick without a frame stops the timer and shows the permission dialog
                // once. While frames exist, the timer keeps ticking until disposed.
                if (previewData == null) {
                    disposeTimer();
                    if (permissionsDialog == null)
                        permissionsDialog = new PermissionsDialog(TakePictureActivity.this);
                    if (!permissionsDialog.isShowing() && !isFinishing())
                        permissionsDialog.show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            // preview surface does not exist
            return;
        }
        // Preview is restarted on every surface change, then the one-shot callback is armed if no
        // frame has come yet.
        cameraManager.stopPreview();
        cameraManager.startPreview();
        if (oneShotPending && cameraManager.getCamera() != null)
            cameraManager.getCamera().setOneShotPreviewCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Opens the camera only on the first creation after a destroy.
        if (!surfaceReady) {
            surfaceReady = true;
            //surface已经创建了，打开相机
            openCamera(binding.capturePreview.getHolder());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        // Preview is stopped and the frame callback cleared before closeDriver. Because this
        // callback is removed, onResume must add it again.
        cameraManager.stopPreview();
        if (cameraManager.getCamera() != null) {
            cameraManager.getCamera().setPreviewCallback(null);
        }
        binding.capturePreview.getHolder().removeCallback(this);
        //关闭相机
        cameraManager.closeDriver();
    }
}
