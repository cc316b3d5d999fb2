/*
 * Full-screen camera screen that takes one photo, lets the user confirm or retake it, and returns
 * a cropped saved file to the caller. The surface holder callbacks open and close the camera
 * through AuthenticationCameraManage. onResume restarts preview and arms a one-shot frame
 * callback, and a 2-second RxJava timer shows a PermissionsDialog if no preview frame has arrived
 * by then. Clicks drive a small state machine in which a visible tvCommit means a picture is held
 * for confirmation. In that state cancel and back return to live preview, while commit saves the
 * picture and finishes with the file name as a result extra.
 */
package com.dranevo.taxi.activity.register;

import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.ImageUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.dialog.PermissionsDialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class TakePictureActivity extends BaseAppCompatActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Intent extra key under which the saved file name is returned with RESULT_OK.
     */
    public static final String FIlE_NAME_KEY = "file_name";
    @BindView(R.id.iv_flashlight)
    ImageView ivFlashlight;
    @BindView(R.id.iv_take_picture)
    ImageView ivTakePicture;
    @BindView(com.pelrovik.taxi.R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.view_picture)
    View viewPicture;
    @BindView(R.id.layout_top)
    View layout_top;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to choose between
     * restarting preview and waiting for the surface.
     */
    private boolean surfaceReady = false;
    private AuthenticationCameraManage cameraManage;
    @BindView(R.id.capture_preview)
    SurfaceView mSurfaceView;
    private boolean flashOn = false;
    /**
     * JPEG bytes from the last takePicture callback, read by savePictureAndReturn.
     */
    byte[] pictureData;
    /**
     * Set by the one-shot preview callback; while it stays null the timer treats the camera as not
     * delivering images.
     */
    byte[] previewFrame;
    ToneGenerator toneGenerator;
    /**
     * Blocks repeated commit clicks until a save fails or the activity finishes.
     */
    boolean saving = false;
    PermissionsDialog permissionsDialog;
    private Disposable timerDisposable;

    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is inflated and views bound before super.onCreate, so the bound fields are
        // already set when base-class code runs during that call.
        setContentView(R.layout.activity_take_picture2);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // timerDisposable is still null if onResume never subscribed.
        if (timerDisposable != null) {
            disposeSubscription(timerDisposable);
        }
        if (toneGenerator != null) {
            // Frees the audio resource that onShutter creates on first use.
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    @Override
    protected void initView() {
        layout_top.setVisibility(View.GONE);
        mSurfaceView.getHolder().addCallback(this);
        cameraManage = new AuthenticationCameraManage(this);
    }

    @Override
    public void onBackPressed() {
        // A visible commit button means a captured picture is awaiting confirmation; back then
        // discards it and resumes preview instead of leaving.
        if (tvCommit.getVisibility() == View.VISIBLE) {
            tvCommit.setVisibility(View.GONE);
            cameraManage.startPreview();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraManage.stopPreview();
    }

    /**
     * Cleared while a takePicture call is pending so a second shutter tap cannot start another
     * capture.
     */
    boolean canCapture = true;
    boolean previewActive = true;

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Runs for at most one frame per registration, because onResume and surfaceChanged
        // register through setOneShotPreviewCallback.
        previewActive = false;
        previewFrame = data;
    }

    @Override
    protected void onResume() {
        super.onResume();
        previewActive = true;
        // Flash state and icon are reset together on each resume so the icon matches flashOn.
        flashOn = false;
        ivFlashlight.setImageResource(R.mipmap.iv_flashlight_close);
        // When the surface is not ready, surfaceCreated opens the camera later; re-adding the
        // callback covers the case where surfaceDestroyed removed it.
        if (surfaceReady) {
            cameraManage.startPreview();
            if (previewActive) {
                if (cameraManage.getCamera() != null) {
                    cameraManage.getCamera().setOneShotPreviewCallback(this);
                }
            }
        } else {
            mSurfaceView.getHolder().addCallback(this);
        }
        if (permissionsDialog != null && permissionsDialog.isShowing()) {
            if (!isFinishing()) {
                permissionsDialog.dismiss();
            }
        }
        // Any earlier timer is disposed first so only one check runs at a time.
        disposeTimer();
        // interval first emits after 2 seconds and then every 2 seconds; observeOn delivers the
        // ticks on the main thread so the dialog can be shown from onNext.
        Observable.interval(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timerDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // No preview frame has arrived: the camera is not delivering images
                        if (previewFrame == null) {
                            // The timer stops on the first tick that finds no frame, so the dialog
                            // is shown at most once per resume; once a frame has arrived the ticks
                            // keep running and do nothing.
                            disposeTimer();
                            if (permissionsDialog == null) {
                                permissionsDialog = new PermissionsDialog(TakePictureActivity.this);
                            }
                            if (!permissionsDialog.isShowing() && !isFinishing()) {
                                permissionsDialog.show();
                            }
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

    @OnClick({R.id.iv_flashlight, R.id.iv_take_picture, com.pelrovik.taxi.R.id.tv_cancel, R.id.tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_flashlight:
                // The icon is picked from the old value before flashOn is flipped and passed to
                // setTorch.
                if (flashOn) {
                    ivFlashlight.setImageResource(R.mipmap.iv_flashlight_close);
                } else {
                    ivFlashlight.setImageResource(R.mipmap.iv_flashlight_open);
                }
                flashOn = !flashOn;
                cameraManage.setTorch(flashOn);
                break;
            case R.id.iv_take_picture:
                if (canCapture) {
                    canCapture = false;
                    if (cameraManage.isPreviewing() && cameraManage.getCamera() != null) {
                        // The third argument is the JPEG callback; no raw callback is passed.
                        cameraManage.getCamera().takePicture(shutterCallback, null, new Camera.PictureCallback() {
                            @Override
                            public void onPictureTaken(byte[] data, Camera camera) {
                                pictureData = data;
                                cameraManage.stopPreview();
                                tvCommit.setVisibility(View.VISIBLE);
                                canCapture = true;
                            }
                        });
                    } else {
                        // With no active preview nothing is captured, so the guard is released at
                        // once.
                        canCapture = true;
                    }
                }
                break;
            case com.pelrovik.taxi.R.id.tv_cancel:
                if (tvCommit.getVisibility() == View.VISIBLE) {
                    tvCommit.setVisibility(View.GONE);
                    cameraManage.startPreview();
                } else {
                    finish();
                }
                break;
            case R.id.tv_commit:
                if (saving){
                    return;
                }
                saving = true;
                savePictureAndReturn();
                break;
        }
    }

    /**
     * Creates the ToneGenerator on first use and plays a tone when the shutter fires; onDestroy
     * releases it.
     */
    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME);
            }
            toneGenerator.startTone(28);
        }
    };

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // Preview is restarted on every surface change, because the surface's size or format may
        // have changed.
        cameraManage.stopPreview();
        cameraManage.startPreview();
        if (previewActive) {
            if (cameraManage.getCamera() != null){
                cameraManage.getCamera().setOneShotPreviewCallback(this);
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps repeated surfaceCreated calls from reopening the camera.
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera(mSurfaceView.getHolder());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        cameraManage.stopPreview();
        if (cameraManage.getCamera() != null){
            // Preview callbacks are cleared and this holder callback removed before the camera is
            // closed; onResume adds the callback back when it finds surfaceReady false.
            cameraManage.getCamera().setPreviewCallback(null);
        }
        mSurfaceView.getHolder().removeCallback(this);
        cameraManage.closeDriver();
    }

    private void openCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            return;
        }
        if (cameraManage.isOpen()) {
            return;
        }
        // An exception from openDriver is ignored, so the camera stays closed, no frame arrives,
        // and the timer then shows the permissions dialog.
        try {
            cameraManage.openDriver(surfaceHolder);
        } catch (Exception ioe) {
        }
    }

    private void savePictureAndReturn() {
        // Crops a band of viewPicture's height, centred vertically in the window. With a
        // 1920-pixel window and a 600-pixel view, top is 960 - 300 = 660, and the band spans the
        // full window width.
        int top = DeviceUtil.getWindowHeight(this) / 2 - viewPicture.getHeight() / 2;
        String fileName = ImageUtils.savePicture(this, pictureData, top,
                DeviceUtil.getWindowWidth(this), viewPicture.getHeight());
        // An empty file name counts as failure: the commit guard is released, a toast is shown,
        // and the screen returns to live preview.
        if (StringUtils.isEmpty(fileName)) {
            saving = false;
            ToastUtil.showToast(this, getString(R.string.save_code_failure));
            cameraManage.startPreview();
            tvCommit.setVisibility(View.GONE);
            return;
        }

        // The launching intent is reused as the result, so the caller gets back its own extras
        // plus the file name.
        Intent intent = getIntent();
        intent.putExtra(FIlE_NAME_KEY, fileName);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void disposeTimer() {
        disposeSubscription(timerDisposable);
    }

    /**
     * Skips null and already-disposed subscriptions, so it can be called repeatedly or before any
     * timer exists.
     */
    private void disposeSubscription(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
