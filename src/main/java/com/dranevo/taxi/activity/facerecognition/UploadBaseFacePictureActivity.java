/*
 * Captures a reference face photo from a live camera preview, checks each preview frame for a
 * usable face, and uploads the chosen shot. Frames reach onPreviewFrame and are copied into a
 * shared buffer. They are converted from YUV to RGBA with OpenCV, rotated and mirrored, then
 * passed to the native tracker, and the returned code updates the prompt and enables or disables
 * submit. The first tap on submit takes a picture; the next uploads the bytes for a URL, then
 * sends that URL with the user's uid and access token. Flags shared between callbacks decide which
 * step may run, and a two-second timer after resume shows a permissions dialog if no frame has
 * arrived.
 */
package com.dranevo.taxi.activity.facerecognition;

import android.graphics.ImageFormat;
import android.graphics.drawable.AnimationDrawable;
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

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.register.AuthenticationCameraManage;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.ImageUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.dialog.PermissionsDialog;
import com.dranevo.taxi.model.request.FaceRecognitionRequest;
import com.dranevo.taxi.model.response.ImageUploadResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.ThreadPoolManager;
import com.dranevo.taxi.view.widget.StrokeTextView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.facedetect.Constants;
import org.facedetect.DetectionBasedTracker;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

/**
 * 上传基准人脸照片
 */
public class UploadBaseFacePictureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Result code passed to setResult once the server accepts the face image with status 0.
     */
    public static final int UPLOAD_BASE_FACE_SUCCESS = 10;
    @BindView(R.id.iv_head_contour_bg)
    ImageView ivHeadContourBg;
    @BindView(R.id.capture_preview)
    SurfaceView mSurfaceView;
    @BindView(com.lh.base.R.id.tv_prompt)
    StrokeTextView tvPrompt;
    @BindView(R.id.tv_prompt_new)
    TextView tvPromptNew;
    @BindView(R.id.tv_prompt_upload_result)
    TextView tvPromptUploadResult;
    @BindView(R.id.tv_rephotograph)
    StrokeTextView tvRephotograph;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    //是否surface已创建可用
    private boolean surfaceReady = false;
    /**
     * Created in initView and used by every surface, lifecycle and click callback below.
     */
    private AuthenticationCameraManage cameraManage;
    //是否可拍照
    boolean canTakePicture = true;
    /**
     * Read once in onCreate; supplies uid and access_token to submitFaceRecognition.
     */
    Login loginUser;
    /**
     * Null means no photo yet: tv_submit then takes a picture, otherwise it uploads these bytes.
     */
    byte[] capturedImage;
    /**
     * Created on the first shutter event and released in onDestroy.
     */
    ToneGenerator toneGenerator;
    //拍照后图片上传需要时间，此变量控制上传过程中不可点击任何按钮
    boolean actionEnabled = true;
    /**
     * Animated background of the submit button while uploading; stopped and cleared on every
     * failure and on rephotograph.
     */
    AnimationDrawable uploadAnimation;
    //是否启用人脸检测，点击拍照后关闭
    boolean detectionEnabled = true;
    /**
     * URL from a finished upload; while non-empty, a retry skips the upload and only resubmits.
     * Reset to an empty string on rephotograph.
     */
    String imageUrl;
    /**
     * Built on a pool thread in onCreate; until then it is null and onPreviewFrame skips
     * detection.
     */
    private DetectionBasedTracker faceTracker;
    /**
     * Allocated once with height + height/2 rows and width columns of one byte, the size of a
     * 4:2:0 frame; a 640x480 preview gives a 720x640 Mat of 460800 bytes.
     */
    Mat yuvMat;
    /**
     * Reused for every frame as the converted, rotated and mirrored image.
     */
    Mat rgbMat;
    //正在分析帧
    boolean frameBusy = false;
    /**
     * Sized from the first non-null frame and reused; being non-null also tells the wait timer
     * that frames have arrived.
     */
    byte[] previewBuffer;
    /**
     * Handle of the preview-wait timer, captured in its onSubscribe.
     */
    private Disposable timerDisposable;

    /**
     * 是否仍在等待相机预览数据
     * 等待期间若一直没有预览帧，则提示相机权限问题
     */
    boolean waitingForPreview = true;

    /**
     * Created lazily when the timer sees no frames; dismissed on resume and when a frame reaches
     * analysis.
     */
    PermissionsDialog permissionsDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Views are bound before super.onCreate, so the bound fields are already set when the base
        // class's onCreate runs.
        setContentView(R.layout.activity_face_recognition_camera);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        loginUser = BaseSDK.getUser(mContext);

        showInitialPrompt();
        // Model loading runs off the main thread; initFile runs first in the same task, so it
        // finishes before the tracker is built from the three model paths.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FaceDetectionUtil.initFile(mContext);
                faceTracker = new DetectionBasedTracker(
                        Constants.getFaceShapeModelPath(mContext, "shape_predictor_5_face_landmarks.dat"),
                        Constants.getFaceShapeModelPath(mContext, "haarcascade_mcs_righteye_alt.xml"),
                        Constants.getFaceShapeModelPath(mContext, "haarcascade_frontalface_alt2.xml")
                );
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Only the timer and tone generator are released here; the camera is closed in
        // surfaceDestroyed.
        super.onDestroy();
        if (timerDisposable != null) {
            disposeSafely(timerDisposable);
        }
        if (toneGenerator != null) {
            toneGenerator.release();
            toneGenerator = null;
        }
    }

    /**
     * The null and already-disposed checks make repeated calls harmless.
     */
    private void disposeSafely(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private void cancelTimer() {
        disposeSafely(timerDisposable);
    }

    /**
     * Opens the camera only when it is not already open. Any exception is caught here; with no
     * frames arriving, the timer from onResume then shows the permissions dialog.
     */
    private void openCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder != null) {
            if (!cameraManage.isOpen()) {
                try {
                    cameraManage.openOpenCvDriver(surfaceHolder);
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    protected void initView() {
        cameraManage = new AuthenticationCameraManage(this);
        tvPrompt.setText(getString(R.string.please_put_your_face_in_outline_start_tack_picture));
    }

    /**
     * Return and rephotograph do nothing while actionEnabled is false, that is while an upload is
     * in flight.
     */
    @OnClick({R.id.tv_rephotograph, R.id.tv_submit, R.id.iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                if (actionEnabled) {
                    finish();
                }
                break;
            case R.id.tv_rephotograph:
                if (actionEnabled) {
                    // Returns to the initial state: clearing the image and URL makes the next
                    // submit take a new photo and upload it fresh, and detection is switched back
                    // on.
                    tvRephotograph.setVisibility(View.GONE);
                    capturedImage = null;
                    imageUrl = "";
                    detectionEnabled = true;
                    if (uploadAnimation != null) {
                        uploadAnimation.stop();
                        uploadAnimation = null;
                    }
                    tvSubmit.setText("");
                    tvSubmit.setBackgroundResource(R.drawable.bg_face_submit);
                    // Submit stays disabled until a frame's detection result enables it.
                    tvSubmit.setEnabled(false);
                    ivHeadContourBg.setVisibility(View.VISIBLE);
                    tvPrompt.setText(R.string.please_put_your_face_in_outline_start_tack_picture);
                    tvPromptNew.setVisibility(View.GONE);
                    tvPrompt.setVisibility(View.VISIBLE);
                    tvPromptUploadResult.setVisibility(View.GONE);
                    // The capture flow stopped the preview, so it is restarted and the frame
                    // callback attached again.
                    if (cameraManage != null) {
                        cameraManage.startPreview();
                        cameraManage.getCamera().setPreviewCallback(this);
                    }
                }
                break;
            case R.id.tv_submit:
                // Submit has two roles, chosen by whether a photo has been captured.
                if (capturedImage == null) {
                    // Turned off before shooting, so results from frames still being analysed no
                    // longer change the button's enabled state.
                    detectionEnabled = false;
                    if (canTakePicture) {
                        // Blocks a second takePicture while one is pending; restored in the
                        // picture callback, or at once when the preview is not running.
                        canTakePicture = false;
                        if (cameraManage.isPreviewing() && cameraManage.getCamera() != null) {
                            cameraManage.getCamera().takePicture(shutterCallback, null, new Camera.PictureCallback() {
                                @Override
                                public void onPictureTaken(byte[] data, Camera camera) {
                                    // The processed bytes are kept and the preview stopped, so the
                                    // captured view stays on screen until the user uploads or
                                    // reshoots.
                                    capturedImage = ImageUtils.rotationBitmap(data);
                                    ivHeadContourBg.setVisibility(View.INVISIBLE);
                                    cameraManage.stopPreview();
                                    canTakePicture = true;
                                    tvSubmit.setText(getString(R.string.tv_face_recongnition_upload));
                                    tvSubmit.setBackgroundResource(R.drawable.tv_face_recognition_btn_shape);
                                    tvRephotograph.setVisibility(View.VISIBLE);
                                    tvPrompt.setText(getString(R.string.click_button_upload_photo));
                                    tvPromptNew.setVisibility(View.VISIBLE);
                                    tvPrompt.setVisibility(View.GONE);
                                    tvPromptUploadResult.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            canTakePicture = true;
                        }
                    }
                } else {
                    if (actionEnabled) {
                        // Blocks back, return, rephotograph and repeated submits until the server
                        // answers.
                        actionEnabled = false;
                        tvSubmit.setText("");
                        tvSubmit.setBackgroundResource(R.drawable.anim_upload_face_recognition);
                        tvPrompt.setText(getString(R.string.uploading_please_wait));
                        tvPromptNew.setVisibility(View.GONE);
                        tvPrompt.setVisibility(View.VISIBLE);
                        tvPromptUploadResult.setVisibility(View.GONE);
                        // The background was just set to the animated drawable, so it is read back
                        // and started.
                        uploadAnimation = (AnimationDrawable) tvSubmit.getBackground();
                        if (uploadAnimation != null) {
                            uploadAnimation.start();
                        }
                        // Two steps: upload the image to get a URL, then submit that URL; a cached
                        // URL skips the first step.
                        if (StringUtils.isEmpty(imageUrl)) {
                            //先将图片上传,获取url
                            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), capturedImage);
                            MultipartBody.Part part = MultipartBody.Part.createFormData("upfile", "image", requestBody);
                            Map<String, RequestBody> requestBodyMap = new HashMap<>();
                            // Each upload carries a fresh random UUID as its object_id field.
                            RequestBody requestBody2 = RequestBody.create(MediaType.parse("text/plain"), UUID.randomUUID().toString());
                            requestBodyMap.put("object_id", requestBody2);
                            addDisposable(RetrofitClient.getInstance().getApiService()
                                    .imageUpload(com.dranevo.api.sdk.Config.getInstance().UPLOAD_URL_SOURCE_UPLOAD, part, requestBodyMap)
                                    .compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseResponse<ImageUploadResponse>>(mContext, false, false) {
                                        @Override
                                        public void onNext(BaseResponse<ImageUploadResponse> response) {
                                            // Success needs status 0 and a non-null result; the
                                            // raw URL is stored before submitting so a failed
                                            // submit can be retried without uploading again.
                                            if (response != null && response.getStatus() == 0 && (response.getResult() != null)) {
                                                imageUrl = response.getResult().getRaw();
                                                //提交人脸照片
                                                submitFaceRecognition();
                                            } else {
                                                // Failure restores the button as a reupload action;
                                                // imageUrl is still empty, so the next tap uploads
                                                // again.
                                                actionEnabled = true;
                                                if (uploadAnimation != null) {
                                                    uploadAnimation.stop();
                                                    uploadAnimation = null;
                                                }
                                                tvSubmit.setBackgroundResource(R.drawable.tv_face_recognition_btn_shape);
                                                tvSubmit.setText(getString(R.string.tv_reupload));
                                                tvRephotograph.setVisibility(View.VISIBLE);
                                                tvPrompt.setText(getString(R.string.upload_fail_restart_upload));
                                                tvPromptNew.setVisibility(View.GONE);
                                                tvPrompt.setVisibility(View.GONE);
                                                tvPromptUploadResult.setVisibility(View.VISIBLE);
                                            }
                                        }

                                        @Override
                                        protected void onError(int errorCode, String errorMessage) {
                                            // Network-level failure gets the same retry state as a
                                            // rejected upload.
                                            actionEnabled = true;
                                            if (uploadAnimation != null) {
                                                uploadAnimation.stop();
                                                uploadAnimation = null;
                                            }
                                            tvSubmit.setBackgroundResource(R.drawable.tv_face_recognition_btn_shape);
                                            tvSubmit.setText(getString(R.string.tv_reupload));
                                            tvRephotograph.setVisibility(View.VISIBLE);
                                            tvPrompt.setText(getString(R.string.upload_fail_restart_upload));
                                            tvPromptNew.setVisibility(View.GONE);
                                            tvPrompt.setVisibility(View.GONE);
                                            tvPromptUploadResult.setVisibility(View.VISIBLE);
                                        }
                                    }));
                        } else {
                            submitFaceRecognition();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the stored imageUrl with the user's uid and token through the encrypted client. Status
     * 0 returns UPLOAD_BASE_FACE_SUCCESS and finishes; any other outcome shows the retry state and
     * keeps imageUrl, so the next tap only resubmits.
     */
    private void submitFaceRecognition() {
        FaceRecognitionRequest request = new FaceRecognitionRequest(this);
        request.image_url = imageUrl;
        request.uid = loginUser.uid;
        request.access_token = loginUser.access_token;
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().setFaceImage(request).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse response) {
                // Re-enabled before either branch, so back and the buttons work again whatever the
                // status.
                actionEnabled = true;
                if (response != null && response.getStatus() == 0) {
                    setResult(UPLOAD_BASE_FACE_SUCCESS);
                    finish();
                } else {
                    if (uploadAnimation != null) {
                        uploadAnimation.stop();
                        uploadAnimation = null;
                    }
                    tvSubmit.setBackgroundResource(R.drawable.tv_face_recognition_btn_shape);
                    tvSubmit.setText(getString(R.string.tv_reupload));
                    tvRephotograph.setVisibility(View.VISIBLE);
                    tvPrompt.setText(getString(R.string.upload_fail_restart_upload));
                    tvPromptNew.setVisibility(View.GONE);
                    tvPrompt.setVisibility(View.GONE);
                    tvPromptUploadResult.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                actionEnabled = true;
                if (uploadAnimation != null) {
                    uploadAnimation.stop();
                    uploadAnimation = null;
                }
                tvSubmit.setBackgroundResource(R.drawable.tv_face_recognition_btn_shape);
                tvSubmit.setText(getString(R.string.tv_reupload));
                tvRephotograph.setVisibility(View.VISIBLE);
                tvPrompt.setText(getString(R.string.upload_fail_restart_upload));
                tvPromptNew.setVisibility(View.GONE);
                tvPrompt.setVisibility(View.GONE);
                tvPromptUploadResult.setVisibility(View.VISIBLE);
            }
        }));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The flag keeps a repeated callback from opening the camera twice; onResume also reads it
        // to choose between waiting for a surface and restarting the preview.
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera(mSurfaceView.getHolder());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        // Restarts the preview for the new surface size and attaches the frame callback again.
        cameraManage.stopPreview();
        cameraManage.startPreview();
        if (cameraManage.getCamera() != null) {
            cameraManage.getCamera().setPreviewCallback(this);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag and removing this callback make the next onResume register for a new
        // surface, which reopens the camera via surfaceCreated.
        surfaceReady = false;
        cameraManage.stopPreview();
        if (cameraManage.getCamera() != null) {
            cameraManage.getCamera().setPreviewCallback(null);
        }
        mSurfaceView.getHolder().removeCallback(this);
        cameraManage.closeDriver();
    }

    @Override
    public void onBackPressed() {
        // Back is ignored while an upload is in flight.
        if (actionEnabled) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops frames while paused; the camera itself stays open until the surface is destroyed.
        cameraManage.stopPreview();
        if (cameraManage.getCamera() != null) {
            cameraManage.getCamera().setPreviewCallback(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a ready surface the activity waits for surfaceCreated; otherwise the existing
        // surface is reused and only the preview restarted.
        if (!surfaceReady) {
            mSurfaceView.getHolder().addCallback(this);
        } else {
            cameraManage.startPreview();
            if (cameraManage.getCamera() != null) {
                cameraManage.getCamera().setPreviewCallback(this);
            }
        }
        // A dialog left from before the pause is dismissed so the check can run again.
        if ((permissionsDialog != null && permissionsDialog.isShowing()) && !isFinishing()) {
            permissionsDialog.dismiss();
        }
        // The old timer is cancelled first so only one can run.
        cancelTimer();
        if (waitingForPreview) {
            // Ticks every two seconds. If frames start 0.5s after resume, the first tick finds
            // previewBuffer set and clears waitingForPreview, so later resumes start no timer;
            // with no frames, the first tick stops the timer and shows the dialog.
            Observable.interval(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    timerDisposable = d;
                }

                @Override
                public void onNext(Long aLong) {
                    if (previewBuffer == null && waitingForPreview) {
                        cancelTimer();
                        if (permissionsDialog == null) {
                            permissionsDialog = new PermissionsDialog(UploadBaseFacePictureActivity.this);
                        }
                        if (!permissionsDialog.isShowing() && !isFinishing()) {
                            permissionsDialog.show();
                        }
                    } else {
                        waitingForPreview = false;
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
    }

    private Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            // Plays a beep on the music stream at volume 100 each time the shutter fires, creating
            // the generator on first use.
            if (toneGenerator == null) {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
            }
            toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2);
        }
    };

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The shared buffer is sized from the first non-null frame only, so later frames are
        // assumed to have the same length.
        if (previewBuffer == null && data != null) {
            previewBuffer = new byte[data.length];
        }
        // Analysis runs only when the tracker has loaded, no frame is in progress and no photo has
        // been taken.
        if (faceTracker != null && !frameBusy && data != null && detectionEnabled) {
            // A frame reaching analysis shows the camera works, so any permissions dialog is
            // closed.
            if (permissionsDialog != null && permissionsDialog.isShowing() && !isFinishing()) {
                permissionsDialog.dismiss();
            }
            frameBusy = true;
            // The frame is copied so the later work reads previewBuffer rather than the array
            // passed to this callback.
            System.arraycopy(data, 0, previewBuffer, 0, data.length);
            // Conversion and detection run inside an Observable composed with
            // RxSchedulersHelper.io_main(); the result updates the views in the observer below.
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    if (yuvMat == null) {
                        yuvMat = new Mat(cameraManage.getmPreviewHeight() + cameraManage.getmPreviewHeight() / 2, cameraManage.getmPreviewWidth(), CvType.CV_8UC1);
                    }
                    yuvMat.put(0, 0, previewBuffer);
                    if (rgbMat == null) {
                        rgbMat = new Mat();
                    }
                    // Only NV21 and YV12 frames are converted into rgbMat.
                    if (cameraManage.getmPreviewFormat() == ImageFormat.NV21) {
                        Imgproc.cvtColor(yuvMat, rgbMat, Imgproc.COLOR_YUV2RGBA_NV21, 4);
                    } else if (cameraManage.getmPreviewFormat() == ImageFormat.YV12) {
                        Imgproc.cvtColor(yuvMat, rgbMat, Imgproc.COLOR_YUV2RGBA_YV12, 4);
                    }
                    // Rotating 90 degrees counterclockwise and flipping around the vertical axis
                    // turns a 640x480 frame into a mirrored 480x640 image before detection.
                    Core.rotate(rgbMat, rgbMat, Core.ROTATE_90_COUNTERCLOCKWISE);
                    Core.flip(rgbMat, rgbMat, 1);
                    // The tracker's integer result is emitted, then frameBusy is cleared so the
                    // next frame may start.
                    emitter.onNext(faceTracker.nativeDlibFace(rgbMat));
                    frameBusy = false;
                }
            }).compose(RxSchedulersHelper.io_main()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                    // The subscription is registered with addDisposable.
                    addDisposable(disposable);
                }

                @Override
                public void onNext(Object o) {
                    // The code is turned into prompt text; only the value 2 enables submit, and
                    // only while detection is still on, so a captured photo's button state is left
                    // alone.
                    int result = (int) o;
                    String message = FaceDetectionUtil.getStateMessage(result, mContext);
                    tvPrompt.setText(message);
                    if (detectionEnabled) {
                        if (result == 2) {
                            tvSubmit.setEnabled(true);
                        } else {
                            tvSubmit.setEnabled(false);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Clearing the flag lets analysis resume with the next frame after a failure.
                    frameBusy = false;
                    ToastUtil.showToast(mContext, e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });

            // Hands the frame array back to the camera with addCallbackBuffer.
            camera.addCallbackBuffer(data);
        }
    }

    /**
     * 初始化提示
     */
    private void showInitialPrompt() {
        // Shows the same starting prompt that initView and rephotograph set; called from onCreate.
        tvPrompt.setText(getString(R.string.please_put_your_face_in_outline_start_tack_picture));
    }
}
