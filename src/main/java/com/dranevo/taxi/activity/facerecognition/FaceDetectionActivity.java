/*
 * Runs a camera preview, checks preview frames for a face on a background thread, and once a frame
 * is accepted turns it into a JPEG, uploads it and sends the returned URL to the face check. A
 * passing check sets RESULT_OK and finishes; a failing one opens a reusable dialog whose retry
 * resumes from the step that failed. The flags detecting and faceCaptured gate which frames get
 * processed, imageUrl decides whether a retry uploads again, and frameBytes staying null is what
 * the two-second timer started in onResume reads as a reason to show the permissions dialog.
 */
package com.dranevo.taxi.activity.facerecognition;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import butterknife.BindView;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.register.AuthenticationCameraManage;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.fastbus.utils.ImageUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.dialog.PermissionsDialog;
import com.dranevo.taxi.model.request.FaceRecognitionRequest;
import com.dranevo.taxi.model.response.CheckFaceResponse;
import com.dranevo.taxi.model.response.ImageUploadResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.TelUtil;
import com.dranevo.taxi.util.ThreadPoolManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;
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
 * Description:人脸检测
 */

public class FaceDetectionActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    @BindView(R.id.view_surface)
    SurfaceView viewSurface;
    @BindView(R.id.view_face_detection)
    FaceDetectionView viewFaceDetection;
    Login login;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume reads it to choose between
     * registering the holder callback again and restarting the preview directly.
     */
    private boolean surfaceReady = false;
    private DetectionBasedTracker faceTracker;
    /**
     * True while one copied frame is being checked, so frames arriving meanwhile are skipped and
     * at most one check runs at a time.
     */
    boolean detecting = false;
    /**
     * Once true, onPreviewFrame ignores every frame until a rejected verification's retry resets
     * it.
     */
    boolean faceCaptured = false;
    private AuthenticationCameraManage cameraManage;
    /**
     * Copy buffer sized from the first non-null frame; it stays null until the camera delivers
     * anything.
     */
    private byte[] frameBytes;
    /**
     * While true, each onResume starts the permission timer; the first tick that finds a frame
     * clears it for good.
     */
    boolean permissionCheckPending = true;

    PermissionsDialog permissionsDialog;
    private Disposable timerDisposable;
    Context context;

    /**
     * Reused across frames and created lazily inside the background detection step.
     */
    Mat yuvMat;
    Mat rgbMat;

    /**
     * URL returned by the upload; when set, a retry after a network error skips the upload and
     * only verifies again.
     */
    String imageUrl;

    FaceDetectionDialog dialog;
    /**
     * Kept in a field because the dialog and its click callback are built once, and the callback
     * must see the latest failure kind.
     */
    boolean networkError;

    /**
     * Counts verifications the server rejected, not transport errors; from the fifth rejection on,
     * the call-service dialog is shown instead of the retry dialog.
     */
    int failureCount = 0;
    FaceDetectionDialog callServiceDialog;
    /**
     * Set when the user picks the call action, so the next onPause finishes the activity.
     */
    boolean callServiceRequested = false;

    /**
     * Builds the dialog on first use and only swaps its icon and texts afterwards. Its right
     * button, after a network error, retries the failed step: upload when imageUrl is empty,
     * otherwise verification only. After a rejection it clears imageUrl and faceCaptured so the
     * next preview frames start detection again.
     */
    private void showFailureDialog(Boolean networkError) {
        this.networkError = networkError;
        if (dialog == null) {
            dialog = new FaceDetectionDialog(this);
            dialog.setOnClickCallBack(new FaceDetectionDialog.ClickCallback() {
                @Override
                public void onLeftClick() {
                    FaceDetectionActivity.this.finish();
                }

                @Override
                public void onRightClick() {
                    if (FaceDetectionActivity.this.networkError) {
                        viewFaceDetection.startCertification();
                        if (StringUtils.isEmpty(imageUrl)) {
                            uploadImage();
                        } else {
                            verifyFace();
                        }

                    } else {
                        imageUrl = null;
                        faceCaptured = false;
                        viewFaceDetection.clearLoading();
                    }
                }
            });
        }
        if (networkError) {
            dialog.setIvPromptType(R.mipmap.iv_network_error);
            dialog.setTvResult(getString(R.string.tv_network_timeout));
            dialog.setTvResultPrompt(getString(R.string.tv_network_timeout_prompt));
        } else {
            dialog.setIvPromptType(R.mipmap.iv_face_detection_failure);
            dialog.setTvResult(getString(R.string.tv_face_detection_failure));
            dialog.setTvResultPrompt(getString(R.string.tv_face_detection_failure_prompt));
        }
        // Skipped when already visible or when the activity is finishing, so a window is never
        // shown for a closing activity.
        if (!dialog.isShowing() && !isFinishing()) dialog.show();
    }

    /**
     * Sends the uploaded URL with the user's uid and token. Success needs status 0, a non-null
     * result and a true result status; anything else counts as a rejection, while onError shows
     * the network dialog without counting.
     */
    private void verifyFace() {
        FaceRecognitionRequest request = new FaceRecognitionRequest(this);
        request.image_url = imageUrl;
        request.uid = login.uid;
        request.access_token = login.access_token;
        // A fixed fallback value is sent when no imei has been stored.
        request.setImei(SharedPreUtil.getStringValue(context, "imei", "00:00:00:00:00:00"));
        addDisposable(RetrofitEncryptClient.getInstance().getApiService().checkFace(request).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseResponse<CheckFaceResponse>>(context) {
            @Override
            public void onNext(BaseResponse<CheckFaceResponse> baseResponse) {
                if (baseResponse != null && baseResponse.getStatus() == 0 && baseResponse.getResult() != null && baseResponse.getResult().isStatus()) {
                    FaceDetectionActivity.this.setResult(RESULT_OK);
                    FaceDetectionActivity.this.finish();
                } else {
                    failureCount++;
                    // Example: rejections one to four each show the retry dialog; the fifth and
                    // every later one shows the call-service dialog instead.
                    if (failureCount >= 5) {
                        if (callServiceDialog == null) {
                            callServiceDialog = new FaceDetectionDialog(context);
                            callServiceDialog.setOnClickCallBack(new FaceDetectionDialog.ClickCallback() {
                                @Override
                                public void onLeftClick() {
                                    FaceDetectionActivity.this.finish();
                                }

                                @Override
                                public void onRightClick() {
                                    FaceDetectionActivity.this.addDisposable(TelUtil.onCallKF(FaceDetectionActivity.this.context));
                                    callServiceRequested = true;
                                }
                            });
                        }
                        callServiceDialog.setIvPromptType(R.mipmap.iv_face_detection_failure);
                        callServiceDialog.setTvResult(getString(R.string.tv_face_detection_failure));
                        callServiceDialog.setTvResultPrompt(getString(R.string.tv_face_failure_call_service_prompt));
                        callServiceDialog.setTvRight(getString(R.string.tv_security_number_call_service_tel));
                        callServiceDialog.setTvLeft(getString(R.string.to_home));
                        if (!callServiceDialog.isShowing() && !isFinishing()) callServiceDialog.show();
                    } else showFailureDialog(false);
                }
            }

            @Override
            protected void onError(int code, String message) {
                showFailureDialog(true);
            }
        }));
    }

    /**
     * Rotated JPEG of the captured frame, kept so a network retry can upload again without a new
     * capture.
     */
    byte[] jpegBytes;

    /**
     * Posts the JPEG as multipart field "upfile" with a random UUID as object_id. On success it
     * stores the raw URL and chains straight into verifyFace; a missing result or an error shows
     * the network dialog, and because imageUrl is still empty the retry uploads again.
     */
    private void uploadImage() {
        MultipartBody.Part part = MultipartBody.Part.createFormData("upfile", "image", RequestBody.create(MediaType.parse("image/jpeg"), jpegBytes));
        Map<String, RequestBody> requestParam = new HashMap<>();
        requestParam.put("object_id", RequestBody.create(MediaType.parse("text/plain"), UUID.randomUUID().toString()));
        addDisposable(RetrofitClient.getInstance().getApiService().imageUpload(com.dranevo.api.sdk.Config.getInstance().UPLOAD_URL_IMAGES, part, requestParam).compose(RxSchedulersHelper.io_main()).subscribeWith(new BaseObserver<BaseResponse<ImageUploadResponse>>(context, false, false) {
            @Override
            public void onNext(BaseResponse<ImageUploadResponse> imageUploadResponseBaseResponse) {
                if (imageUploadResponseBaseResponse != null && imageUploadResponseBaseResponse.getStatus() == 0 && imageUploadResponseBaseResponse.getResult() != null) {
                    imageUrl = imageUploadResponseBaseResponse.getResult().getRaw();
                    verifyFace();
                } else showFailureDialog(true);
            }

            @Override
            protected void onError(int code, String message) {
                showFailureDialog(true);
            }
        }));
    }

    private void disposeSafely(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    private void disposeTimer() {
        disposeSafely(timerDisposable);
    }

    /**
     * Converts a YV12 preview frame (16-aligned strides) into a packed NV21 frame.
     */
    private static byte[] yv12ToNv21(byte[] yv12, int width, int height) {
        // Row strides are rounded up to multiples of 16: for width 360 the Y stride is 368 and the
        // chroma stride is (184+15)/16*16 = 192.
        int yStride = (width + 15) / 16 * 16;
        int uvStride = (yStride / 2 + 15) / 16 * 16;
        int ySize = yStride * height;
        // YV12 stores the full Y plane, then the V plane, then the U plane, each chroma plane
        // having height/2 rows.
        int uvSize = uvStride * (height / 2);
        // The output has no padding: width*height luma bytes plus width*height/2 chroma bytes,
        // e.g. 640x480 gives 307200 + 153600 = 460800.
        byte[] nv21 = new byte[width * height + 2 * (width / 2) * (height / 2)];
        for (int row = 0; row < height; row++)
            System.arraycopy(yv12, row * yStride, nv21, row * width, width);
        int offset = width * height;
        // NV21 wants V and U interleaved, so each chroma position writes the V byte first and then
        // the U byte at the same row and column.
        for (int row = 0; row < height / 2; row++)
            for (int col = 0; col < width / 2; col++) {
                nv21[offset++] = yv12[ySize + row * uvStride + col];
                nv21[offset++] = yv12[ySize + uvSize + row * uvStride + col];
            }
        return nv21;
    }

    /**
     * Opens only when there is a holder and the camera is not already open; exceptions from
     * opening are caught and not rethrown.
     */
    private void openCamera(SurfaceHolder holder) {
        if (holder != null && !cameraManage.isOpen())
            try {
                cameraManage.openOpenCvDriver(holder);
            } catch (Exception e) {
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // viewSurface is used right after super.onCreate with no bind call here, so the layout has
        // to be in place before the base class runs.
        setContentView(R.layout.activity_face_detection);
        super.onCreate(savedInstanceState);
        context = this;
        login = BaseSDK.getUser(this);
        viewSurface.getHolder().addCallback((SurfaceHolder.Callback) this);
        cameraManage = new AuthenticationCameraManage(this);
        viewFaceDetection.setPrompt(getString(R.string.tv_face_loading));
        // Model files are prepared and the tracker built on a pool thread; until faceTracker is
        // set, onPreviewFrame skips detection.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                FaceDetectionUtil.initFile(context);
                faceTracker = new DetectionBasedTracker(Constants.getFaceShapeModelPath(context, "shape_predictor_5_face_landmarks.dat"), Constants.getFaceShapeModelPath(context, "haarcascade_mcs_righteye_alt.xml"), Constants.getFaceShapeModelPath(context, "haarcascade_frontalface_alt2.xml"));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerDisposable != null) disposeSafely(timerDisposable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview callback is detached so no frames arrive while paused; onResume attaches it
        // again.
        cameraManage.stopPreview();
        if (cameraManage.getCamera() != null) cameraManage.getCamera().setPreviewCallback(null);
        if (callServiceRequested) finish();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Allocated once from the first frame's length, so later frames are expected to keep that
        // size.
        if (frameBytes == null && data != null) {
            frameBytes = new byte[data.length];
        }
        if (faceTracker != null && !detecting && !faceCaptured && data != null) {
            // A frame arriving shows the camera works, so any open permissions dialog is closed.
            if (permissionsDialog != null && permissionsDialog.isShowing() && !isFinishing())
                permissionsDialog.dismiss();
            detecting = true;
            // The frame is copied because the camera buffer is handed back at the end of this
            // branch and may be overwritten while the background step runs.
            System.arraycopy(data, 0, frameBytes, 0, data.length);
            Observable.create(new ObservableOnSubscribe<Object>() {
                @Override
                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                    if (yuvMat == null)
                        yuvMat = new Mat(cameraManage.getmPreviewHeight() + cameraManage.getmPreviewHeight() / 2, cameraManage.getmPreviewWidth(), CvType.CV_8UC1);
                    yuvMat.put(0, 0, frameBytes);
                    if (rgbMat == null) rgbMat = new Mat();
                    if (cameraManage.getmPreviewFormat() == ImageFormat.NV21)
                        Imgproc.cvtColor(yuvMat, rgbMat, 96, 4);
                    else if (cameraManage.getmPreviewFormat() == ImageFormat.YV12)
                        Imgproc.cvtColor(yuvMat, rgbMat, Imgproc.COLOR_YUV2RGBA_YV12, 4);
                    // The image is rotated 90 degrees counter-clockwise and then mirrored around
                    // the vertical axis before detection.
                    Core.rotate(rgbMat, rgbMat, Core.ROTATE_90_COUNTERCLOCKWISE);
                    Core.flip(rgbMat, rgbMat, 1);
                    int result = faceTracker.detectFace(rgbMat);
                    // Only a result of 2 counts as a capture and emits the copied frame; every
                    // other value is turned into prompt text for the user.
                    if (result == 2) {
                        faceCaptured = true;
                        emitter.onNext(frameBytes);
                    } else {
                        viewFaceDetection.setPrompt(FaceDetectionUtil.getStateMessage(result, context));
                    }
                    // Cleared at the end so the next frame is accepted; after a capture,
                    // faceCaptured keeps further frames out instead.
                    detecting = false;

                }
            }).compose(RxSchedulersHelper.io_main()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(Object o) {
                    viewFaceDetection.setPrompt("");
                    viewFaceDetection.setResult(getString(R.string.face_recognition));
                    faceCaptured = true;
                    byte[] data = (byte[]) o;
                    Camera.Parameters parameters = cameraManage.getCamera().getParameters();
                    Camera.Size size = parameters.getPreviewSize();
                    // YV12 is converted to NV21 first because YuvImage only accepts NV21 and YUY2.
                    YuvImage image = cameraManage.getmPreviewFormat() == ImageFormat.YV12
                            ? new YuvImage(yv12ToNv21(data, size.width, size.height), ImageFormat.NV21, size.width, size.height, null)
                            : new YuvImage(data, cameraManage.getmPreviewFormat(), size.width, size.height, null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The whole frame is compressed at quality 100, then rotated before being kept
                    // for upload.
                    image.compressToJpeg(new Rect(0, 0, size.width, size.height), 100, byteArrayOutputStream);
                    jpegBytes = ImageUtils.rotationBitmap(byteArrayOutputStream.toByteArray());
                    viewFaceDetection.startCertification();
                    uploadImage();
                }

                @Override
                public void onError(Throwable e) {
                    detecting = false;
                }

                @Override
                public void onComplete() {

                }
            });
            // Hands the buffer back to the camera; this only happens on the branch that took the
            // frame.
            camera.addCallbackBuffer(data);
            return;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a surface, the callback is registered again so surfaceCreated opens the camera;
        // with one, the preview restarts and the frame callback removed in onPause is reattached.
        if (!surfaceReady) {
            viewSurface.getHolder().addCallback((SurfaceHolder.Callback) this);
        } else {
            cameraManage.startPreview();
            if (cameraManage.getCamera() != null)
                cameraManage.getCamera().setPreviewCallback(this);
        }
        if (permissionsDialog != null && permissionsDialog.isShowing() && !isFinishing())
            permissionsDialog.dismiss();
        // Any earlier timer is disposed first so that at most one permission timer runs.
        disposeTimer();
        if (permissionCheckPending)
            Observable.interval(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
                @Override
                public void onSubscribe(Disposable d) {
                    timerDisposable = d;
                }

                @Override
                public void onNext(Long time) {
                    if (frameBytes == null && permissionCheckPending) {
                        disposeTimer();
                        if (permissionsDialog == null)
                            permissionsDialog = new PermissionsDialog(FaceDetectionActivity.this);
                        if (!permissionsDialog.isShowing() && !isFinishing())
                            permissionsDialog.show();
                    } else permissionCheckPending = false;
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
        // A changed surface restarts the preview and reattaches this activity as the frame
        // callback.
        if (holder.getSurface() == null) return;
        cameraManage.startPreview();
        if (cameraManage.getCamera() != null)
            cameraManage.getCamera().setPreviewCallback(this);
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        // The camera is opened once per surface lifetime; repeated calls while surfaceReady is
        // true do nothing.
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera(viewSurface.getHolder());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Tears down in reverse: stop preview, detach frame callback, remove the holder callback
        // (onResume adds it back) and close the camera.
        surfaceReady = false;
        cameraManage.stopPreview();
        if (cameraManage.getCamera() != null)
            cameraManage.getCamera().setPreviewCallback(null);
        viewSurface.getHolder().removeCallback((SurfaceHolder.Callback) this);
        cameraManage.closeDriver();
    }

}
