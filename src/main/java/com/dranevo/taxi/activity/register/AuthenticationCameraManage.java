/*
 * Owns a single android.hardware.Camera for the authentication screens. One of three open methods
 * chooses a device camera, attaches the SurfaceHolder, sets the display orientation from the
 * screen configuration, picks picture and preview sizes through CameraUtil against the window
 * size, and requests continuous focus. startPreview and stopPreview toggle the preview, guarded by
 * the previewing flag, and closeDriver releases the camera. Most methods are synchronized on this
 * instance, so open, preview and close calls from different threads do not interleave.
 */
package com.dranevo.taxi.activity.register;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.view.SurfaceHolder;

import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.fastbus.qrcode.camera.CameraConfigurationManager;
import com.dranevo.taxi.util.CameraUtil;

import java.io.IOException;
import java.util.List;

/**
 * description：相机管理
 */
public class AuthenticationCameraManage {

	/**
	 * Used only by setTorch to read and change the flash state.
	 */
	private final CameraConfigurationManager configurationManager;
	/**
	 * Must be an Activity, because every open method casts it to read the window width and height.
	 */
	Context context;
	Camera camera;
	private boolean previewing;
	/**
	 * Stays NV21, and the preview width and height stay 0, unless openOpenCvDriver records other
	 * values.
	 */
	private int previewFormat = ImageFormat.NV21;
	private int previewWidth;
	private int previewHeight;

	public AuthenticationCameraManage(Context context) {
		this.context = context;
		configurationManager = new CameraConfigurationManager(context);
	}

	/**
	 * Resetting previewing lets startPreview run again after a later reopen; the call does nothing
	 * when no camera is open.
	 */
	public synchronized void closeDriver() {
		if (camera != null) {
			camera.release();
			camera = null;
			previewing = false;
		}
	}

	public Camera getCamera() {
		return camera;
	}

	public int getmPreviewFormat() {
		return previewFormat;
	}

	public int getmPreviewHeight() {
		return previewHeight;
	}

	public int getmPreviewWidth() {
		return previewWidth;
	}

	public synchronized boolean isOpen() {
		return camera != null;
	}

	public boolean isPreviewing() {
		return previewing;
	}

	/**
	 * 打开后置摄像头开始预览
	 */
	public synchronized void openDriver(SurfaceHolder holder) {
		// Camera.open() with no argument opens the first back-facing camera; any failure is only
		// printed, so camera can stay set even if later steps did not run.
		try {
			camera = Camera.open();
			camera.setPreviewDisplay(holder);
			Camera.Parameters params = camera.getParameters();
			// Any orientation other than landscape rotates the preview 90 degrees to match a
			// portrait screen; landscape uses no rotation.
			if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
				params.set("orientation", "portrait");
				camera.setDisplayOrientation(90);
			} else {
				// 横屏
				params.set("orientation", "portrait");
				camera.setDisplayOrientation(0);
			}

			List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();// 获取所有支持的预览大小
			List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();// 获取所有支持的图片大小

			Camera.Size picSize = new CameraUtil().getSize(pictureSizes,
					DeviceUtil.getWindowWidth((Activity) context),
					DeviceUtil.getWindowHeight((Activity) context));
			Camera.Size preSize = new CameraUtil().getPreviewSize(previewSizes,
					DeviceUtil.getWindowWidth((Activity) context),
					DeviceUtil.getWindowHeight((Activity) context));
			// picSize is used without a null check, while a null preSize leaves the camera's
			// default preview size in place.
			params.setPictureSize(picSize.width, picSize.height);
			if (preSize != null) {
				params.setPreviewSize(preSize.width, preSize.height);
			}
			camera.setParameters(params);

			// 设置持续聚焦
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			// Focus goes in a second setParameters call, so the sizes applied just above stay in
			// force even if the device rejects the focus mode.
			camera.setParameters(params);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 打开前置摄像头
	 */
	public synchronized void openFrontDriver(SurfaceHolder holder) {
		// Scans ids for the first front-facing camera; with two cameras and the front one at index
		// 1, cameraId becomes 1, and with none it stays -1 and the method returns without opening
		// anything.
		int cameraCount = 0;
		Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
		int cameraId = -1;
		try {

			cameraCount = Camera.getNumberOfCameras();
			for (int i = 0; i < cameraCount; i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					cameraId = i;
					break;
				}
			}
			if (cameraId == -1) {
				return;
			}
			camera = Camera.open(cameraId);
			camera.setPreviewDisplay(holder);
			Camera.Parameters params = camera.getParameters();
			if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
				params.set("orientation", "portrait");
				camera.setDisplayOrientation(90);
			} else {
				// 横屏
				params.set("orientation", "portrait");
				camera.setDisplayOrientation(0);
			}

			List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();// 获取所有支持的预览大小
			List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();// 获取所有支持的图片大小

			Camera.Size picSize = new CameraUtil().getSize(pictureSizes,
					DeviceUtil.getWindowWidth((Activity) context),
					DeviceUtil.getWindowHeight((Activity) context));
			Camera.Size preSize = new CameraUtil().getPreviewSize(previewSizes,
					DeviceUtil.getWindowWidth((Activity) context),
					DeviceUtil.getWindowHeight((Activity) context));
			params.setPictureSize(picSize.width, picSize.height);
			if (preSize != null) {
				params.setPreviewSize(preSize.width, preSize.height);
			}
			// 设置持续聚焦
			List<String> focusModes = params.getSupportedFocusModes();
			// Continuous focus is requested only when the device lists it, so a single
			// setParameters call carries sizes and focus together.
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			}
			camera.setParameters(params);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
	}

	/**
	 * Prefers the first front-facing camera and falls back to id 0, and is the only open method
	 * that records preview format and size for the getters.
	 */
	public synchronized void openOpenCvDriver(SurfaceHolder holder) {
		try {
			Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
			// 优先前置摄像头，没有则用第一个
			int cameraId = 0;

			for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
				Camera.getCameraInfo(i, cameraInfo);
				if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
					cameraId = i;
					break;
				}
			}
			camera = Camera.open(cameraId);
			camera.setPreviewDisplay(holder);
			Camera.Parameters params = camera.getParameters();
			if (context.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
				params.set("orientation", "portrait");
				camera.setDisplayOrientation(90);
			} else {
				// 横屏
				params.set("orientation", "portrait");
				camera.setDisplayOrientation(0);
			}
			// Emulator builds get YV12 and devices get NV21; previewFormat is then read back from
			// the parameters rather than assumed.
			if (Build.FINGERPRINT.startsWith("generic")
					|| Build.FINGERPRINT.startsWith("unknown")
					|| Build.MODEL.contains("google_sdk")
					|| Build.MODEL.contains("Emulator")
					|| Build.MODEL.contains("Android SDK built for x86")
					|| Build.MANUFACTURER.contains("Genymotion")
					|| (Build.BRAND.startsWith("generic") && Build.DEVICE
							.startsWith("generic"))
					|| "google_sdk".equals(Build.PRODUCT)) {// 模拟器
				params.setPreviewFormat(ImageFormat.YV12);
			} else {// 真机
				params.setPreviewFormat(ImageFormat.NV21);
			}
			previewFormat = params.getPreviewFormat();
			List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();// 获取所有支持的预览大小
			List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();// 获取所有支持的图片大小

			Camera.Size picSize = new CameraUtil().getSize(pictureSizes,
					DeviceUtil.getWindowWidth((Activity) context),
					DeviceUtil.getWindowHeight((Activity) context));
			Camera.Size preSize = new CameraUtil().getPreviewSize(previewSizes,
					DeviceUtil.getWindowWidth((Activity) context),
					DeviceUtil.getWindowHeight((Activity) context));
			params.setPictureSize(picSize.width, picSize.height);
			if (preSize != null) {
				// The preview width and height are recorded only when a preview size was chosen,
				// so the getters keep their earlier values otherwise.
				previewWidth = preSize.width;
				previewHeight = preSize.height;
				params.setPreviewSize(preSize.width, preSize.height);
			}

			camera.setParameters(params);

			// 设置持续聚焦
			params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
			camera.setParameters(params);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		} catch (Exception e) {
			if (camera != null) {
				// On a failure other than IOException, the format and size are read back from the
				// opened camera so the getters report what it actually uses.
				previewFormat = camera.getParameters().getPreviewFormat();
				previewWidth = camera.getParameters().getPreviewSize().width;
				previewHeight = camera.getParameters().getPreviewSize().height;
			}
		}
	}

	public synchronized void setTorch(boolean newSetting) {
		// Asks the camera only when the requested torch state differs from the current one.
		if (newSetting != configurationManager.getTorchState(camera)) {
			if (camera != null) {
				configurationManager.setTorch(camera, newSetting);
			}
		}
	}

	public synchronized void startPreview() {
		if (camera != null && !previewing) {
			// The flag is set before starting so a repeated call is ignored; autofocus is
			// cancelled right after the preview starts.
			previewing = true;
			camera.startPreview();// 开始预览
			camera.cancelAutoFocus();// 取消自动对焦
		}
	}

	public synchronized void stopPreview() {
		if (camera != null && previewing) {
			camera.stopPreview();
			previewing = false;
		}
	}
}
