/*
 * Runs a camera-based QR scanning screen that checks scanned codes against a trip, identified by
 * the flight and dispatch ids taken from the launching Intent. onResume creates the camera manager
 * and either opens the camera at once or waits for the preview surface callbacks. openCamera then
 * starts the decode handler, maps the on-screen scan box onto camera pixels and animates the scan
 * line. Each decoded string goes to handleDecode, which asks the presenter to check it. The
 * presenter answers through showWarnDialog or showCodeCheckDialog, and their buttons restart
 * scanning or open the car-yards list. onPause tears down the decode handler, torch and camera,
 * and the next onResume rebuilds them.
 */
package com.dranevo.taxi.fastbus.qrcode;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.net.retrofit.NetWorkUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.entity.response.ScanCheckResponse;
import com.dranevo.taxi.fastbus.qrcode.camera.CameraManager;
import com.dranevo.taxi.fastbus.qrcode.caryards.PassengerCarYardsListActivity;
import com.dranevo.taxi.fastbus.qrcode.decode.CaptureHandler;
import com.dranevo.taxi.fastbus.view.dialog.CheckTicketDialog;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.nineoldandroids.view.ViewHelper;

public class ScanActivity extends BaseAppCompatActivity implements SurfaceHolder.Callback, ScanContract.View, View.OnClickListener {

    /**
     * Created in openCamera and discarded in onPause and onDestroy; while it is null,
     * restartPreviewAndDecode sends no message.
     */
    private CaptureHandler captureHandler;
    private CameraManager cameraManager;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed; onResume and onPause read it to
     * decide whether to open the camera directly and whether to remove the surface callback.
     */
    private boolean surfaceReady;
    private SurfaceView previewView;
    private ImageView scanMask;
    private FrameLayout cropView;
    private RelativeLayout container;
    private boolean torchOn = false;
    private TextView torchText;
    private ImageView torchIcon;
    private String flightId;
    private String dispatchedId;
    private ObjectAnimator scanLineAnimator;
    private Rect cropRect;
    private ScanPresenter presenter;
    private CheckTicketDialog checkTicketDialog;
    private TextView noNetworkText;
    /**
     * While true, handleDecode ignores new scan results; showCodeCheckDialog sets it and either of
     * that dialog's buttons clears it.
     */
    private boolean checkDialogShowing = false;


    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Both ids may be null if the launching Intent lacks the extras; they are passed on
        // unchanged to the presenter and to the dialogs.
        this.flightId = getIntent().getStringExtra("flight_id_key");
        this.dispatchedId = getIntent().getStringExtra("dispatched_id_key");
        // The presenter is created here, and initView calls presenter.loadData(), so this method
        // has to run before initView.
        this.presenter = new ScanPresenter(this, this);
    }

    /**
     * Hides the no-network text and, if a decode handler exists, asks it to restart the preview.
     * With no handler yet, only the text changes.
     */
    public void restartPreviewAndDecode() {
        noNetworkText.setVisibility(View.GONE);
        if (captureHandler != null) {
            captureHandler.sendEmptyMessage(CaptureHandler.RESTART_PREVIEW);
        }
    }

    /**
     * 初始化扫码相关view
     */
    @Override
    protected void initView() {
        setTopTitle(getString(R.string.scan_title));
        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        scanMask = (ImageView) findViewById(R.id.capture_scan_mask);
        cropView = (FrameLayout) findViewById(R.id.capture_crop_view);
        container = (RelativeLayout) findViewById(R.id.capture_container);
        noNetworkText = (TextView) findViewById(R.id.tv_no_network);


        torchText = (TextView) findViewById(R.id.tv_torch);
        torchIcon = (ImageView) findViewById(R.id.iv_torch);
        findViewById(R.id.lin_torch).setOnClickListener(this);
        TextView carYards = (TextView) findViewById(R.id.tv_car_yards);
        carYards.setOnClickListener(this);
        findViewById(R.id.ll_back).setOnClickListener(this);

        // When offline, scanning is not restarted and the warning text stays visible; disNetDialog
        // restarts scanning once the network returns.
        if (NetWorkUtil.isNetworkAvailable(this)) {
            restartPreviewAndDecode();
        } else {
            noNetworkText.setVisibility(View.VISIBLE);
        }

        presenter.loadData();

        // The car-yards entry is hidden for flights that OrderUtil reports as MaaS for this
        // dispatch id.
        if (OrderUtil.getIsMaasFlight(dispatchedId)) {
            carYards.setVisibility(View.GONE);
        } else {
            carYards.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views already exist if the base class
        // looks them up during its own onCreate.
        setContentView(R.layout.activity_scan);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void showNetDialog() {
        noNetworkText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void disNetDialog() {
        super.disNetDialog();
        restartPreviewAndDecode();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager is created on every resume, replacing the one closed in onPause.
        cameraManager = new CameraManager(getApplicationContext());

        // If the surface survived the pause, the camera can open now; otherwise surfaceCreated or
        // surfaceChanged will open it once the callback is registered.
        if (surfaceReady) {
            openCamera(previewView.getHolder());
        } else {
            previewView.getHolder().addCallback(this);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lifting triggers a focus; other touch actions pass straight through.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            autoFoucs();
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void autoFoucs() {
        if (cameraManager != null)
            cameraManager.autoFocus();
    }

    @Override
    protected void onPause() {
        // Decoding and the handler are stopped before the driver closes, so no decode step runs
        // against a closed camera.
        presenter.stopDecoding();

        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }

        // setTorchStatus toggles, so it is called only when the torch is on; this turns the light
        // off and resets its label and icon for the next resume.
        if (torchOn) {
            setTorchStatus();
        }
        cameraManager.closeDriver();

        // The callback is removed only when the surface is not ready. When it is ready, the
        // callback stays registered and surfaceDestroyed can still clear surfaceReady.
        if (!surfaceReady) {
            previewView.getHolder().removeCallback(this);
        }

        if (scanLineAnimator != null && scanLineAnimator.isStarted()) {
            scanLineAnimator.cancel();
        }
        super.onPause();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // openCamera returns at once if the camera is already open, so repeated size changes do
        // not reopen it.
        openCamera(holder);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (!surfaceReady) {
            surfaceReady = true;
            openCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /**
     * 打开相机进行扫描
     */
    private void openCamera(SurfaceHolder surfaceHolder) {

        // A null holder or an already open camera makes this a no-op; surfaceCreated and
        // surfaceChanged may both arrive for the same surface.
        if (surfaceHolder == null || cameraManager.isOpen()) {
            return;
        }

        try {
            cameraManager.openDriver(surfaceHolder);
            // The handler is created only once per open camera, and auto focus starts only
            // together with a new handler and only if the camera supports it.
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, cameraManager);
                if (cameraManager.isCanAutoFocus()) {
                    presenter.startAutoFocus();
                }
            }
            setupScanView();
        } catch (Exception e) {
            finish();
        }
    }


    /**
     * 设置扫描框区域信息，开启扫描动画
     */
    private void setupScanView() {
        //设置扫码框crop
        initCrop();
        //开启扫描动画
        startScanAnimation();
    }

    /**
     * 扫码框动画
     */
    private void startScanAnimation() {
        // Pivot 0 makes the mask scale from its top edge, so the line appears to sweep downward.
        // The animation takes 2000 ms per pass, repeats without end, and restarts from 0 on each
        // pass.
        ViewHelper.setPivotY(scanMask, 0);
        // Each openCamera call builds a new animator in this field; onPause cancels only the one
        // held here.
        scanLineAnimator = ObjectAnimator.ofFloat(scanMask, "scaleY", 0f, 1f);
        scanLineAnimator.setDuration(2 * 1000);
        scanLineAnimator.setRepeatCount(-1);
        scanLineAnimator.setRepeatMode(ValueAnimator.RESTART);
        scanLineAnimator.start();
    }


    /**
     * 初始化取景框在整个相机图片中的位置
     */

    public void initCrop() {
        // The camera resolution's x and y are swapped here, so the camera's long side is matched
        // against the container's height.
        int cameraWidth = cameraManager.getCameraResolution().y;
        int cameraHeight = cameraManager.getCameraResolution().x;


        /** 获取布局中扫描框的位置信息 */
        int[] location = new int[2];
        // If the container has not been laid out, its width or height is 0 and the integer
        // division below throws. openCamera catches that exception and finishes the activity.
        int screenWidth = container.getWidth();
        int screenHeight = container.getHeight();

        int cropWidth = cropView.getWidth();
        int cropHeight = cropView.getHeight();
        cropView.getLocationInWindow(location);
        int[] containerLocation = new int[2];
        container.getLocationInWindow(containerLocation);
        // Example: camera 1920x1080 gives cameraWidth 1080 and cameraHeight 1920. With a 720x1280
        // container and the crop box at (180,320) within it: left = 180*1080/720 = 270, top = 320*1920/1280
        // = 480.
        int cropLeft = (location[0] - containerLocation[0]) * cameraWidth / screenWidth;
        int cropTop = (location[1] - containerLocation[1]) * cameraHeight / screenHeight;

        // These are the crop box's width and height in camera pixels, not right and bottom edges;
        // they are added to the left and top offsets below.
        int cropRight = cropWidth * cameraWidth / screenWidth;
        int cropBottom = cropHeight * cameraHeight / screenHeight;
        setCropRect(new Rect(cropLeft, cropTop, cropLeft + cropRight, cropTop + cropBottom));
    }

    @Override
    public void checkTicketfinish() {
        restartPreviewAndDecode();
    }

    //处理扫码结果
    public void handleDecode(String rawResult, Bundle bundle) {
        // Any check still in flight from an earlier scan is disposed first, so only the newest
        // result can open a dialog.
        presenter.disCodeCheckDisposable();
        if (checkDialogShowing) {
            return;
        }
        // When offline, the result is dropped without restarting the preview.
        if (!NetWorkUtil.isNetworkAvailable(this)) {
            return;
        }
        presenter.checkCode(rawResult, flightId, dispatchedId);
    }

    /**
     * Exposes the capture handler so the decode thread can post results back to the UI thread; it
     * is null whenever the camera is not open.
     */
    public Handler getHandler() {
        return captureHandler;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public void setCropRect(Rect cropRect) {
        this.cropRect = cropRect;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.checkTicketDialog = null;
        if (captureHandler != null) {
            // Clears any decode messages still queued, so none reach the activity after it is
            // destroyed.
            captureHandler.removeCallbacksAndMessages(null);
            captureHandler = null;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lin_torch) {
            setTorchStatus();
        } else if (id == R.id.ll_back) {
            finish();
        } else if (id == R.id.tv_car_yards) {
            toPassengerCarYardsCheckActivity();
        }
    }

    /**
     * 开关手电筒
     */
    public void setTorchStatus() {
        // Flips the flag and updates the label and icon first, then passes the new state to the
        // camera.
        if (!torchOn) {
            torchOn = true;
            torchText.setText(getString(R.string.close_torch));
            torchIcon.setImageResource(R.mipmap.flashlight_blue);
        } else {
            torchOn = false;
            torchText.setText(getString(R.string.open_torch));
            torchIcon.setImageResource(R.mipmap.flashlight_white);
        }
        cameraManager.setTorch(torchOn);
    }

    /**
     * 信息展示
     */
    @Override
    public void showWarnDialog(final BaseResponse<ScanCheckResponse> result) {
        // One dialog is built lazily and reused; its right button always dismisses it and resumes
        // scanning.
        if (checkTicketDialog == null) {
            checkTicketDialog = new CheckTicketDialog(this);
            checkTicketDialog.setRightBtnCLickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkTicketDialog.dismiss();
                    restartPreviewAndDecode();
                }
            });
        }

        // The left button is hidden on every call, so it shows only when the status below is
        // -10132.
        checkTicketDialog.setleftBtnVisibility(View.GONE);

        switch (result.getStatus()) {
            case -10147:
                checkTicketDialog.setmContent(getString(R.string.tv_flights_no_flight_err));
                break;
            case -10132:
                checkTicketDialog.setleftBtnVisibility(View.VISIBLE);
                checkTicketDialog.setmContent(result.getMessage());
                // For -10132, the left button confirms boarding with the order and passenger ids
                // from the response. If the response carries no result, it resumes scanning
                // instead.
                checkTicketDialog.setLeftBtnCLickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkTicketDialog.dismiss();
                        if (result.getResult() != null)
                            presenter.confirmBoarding(result.getResult().getOrder_id(), result.getResult().getPassenger_id(), dispatchedId);
                        else
                            restartPreviewAndDecode();
                    }
                });
                break;
            case -10135:
                checkTicketDialog.setmContent(getString(com.pelrovik.taxi.R.string.tv_ticket_state_overdue));
                break;
            case -10134:
                checkTicketDialog.setmContent(getString(com.pelrovik.taxi.R.string.tv_ticket_state_check));
                break;
            case -10133:
                checkTicketDialog.setmContent(getString(R.string.tv_other_err));
                break;
            default:
                // Statuses without a case of their own show the server message, or a fallback
                // string when that message is null or empty.
                if (TextUtils.isEmpty(result.getMessage())) {
                    checkTicketDialog.setmContent(getString(R.string.tv_scan_other_error));
                } else {
                    checkTicketDialog.setmContent(result.getMessage());
                }
                break;
        }
        // Reusing the dialog means a second response while it is open only updates its content.
        // Nothing is shown if the activity is already finishing.
        if (!checkTicketDialog.isShowing() && !isFinishing())
            checkTicketDialog.show();
    }

    public void toPassengerCarYardsCheckActivity() {
        // The pending code check is disposed before leaving, so no dialog appears on this screen
        // afterwards.
        presenter.disCodeCheckDisposable();
        Intent intent = new Intent();
        intent.setClass(this, PassengerCarYardsListActivity.class);
        startActivity(intent);
    }

    @Override
    public void showCodeCheckDialog() {
        // A new alert is built on each call, and the flag stays set until the user presses one of
        // its two buttons.
        checkDialogShowing = true;
        MyAlertDailog myAlertDailog = new MyAlertDailog(this);
        myAlertDailog.setContent(getString(R.string.code_check_tip));
        myAlertDailog.setLeftButtonText(getString(R.string.cancel));
        myAlertDailog.setRightButtonText(getString(R.string.check_code));
        myAlertDailog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
            @Override
            public void onClickLeft() {
                checkDialogShowing = false;
                restartPreviewAndDecode();
            }
        });
        myAlertDailog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
            @Override
            public void onClickRight() {
                checkDialogShowing = false;
                toPassengerCarYardsCheckActivity();
            }
        });
        myAlertDailog.show();
    }

    public int getDataMode() {
        return 10004;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void complete(boolean pullToRefresh) {

    }

    @Override
    public void showNoData(boolean pullToRefresh) {

    }

    @Override
    public void showNetworkErr(boolean pullToRefresh) {
    }
}
