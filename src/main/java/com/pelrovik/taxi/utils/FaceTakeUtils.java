/*
 * Runs a face check for a page. It asks for storage permission, then camera permission, through
 * chained callbacks. Then it builds liveness settings from a console config, launches face
 * collection, and sends the captured data with the caller's key to faceMatchV4, posting a true or
 * false FaceResult on the RxBus. State shared between steps: activityRef is set by
 * startFaceTakePage and read by both permission callbacks and collectAndMatch, and consoleConfig
 * is set by initFaceLiveConfig and read by applyLivenessConfig. So startFaceTakePage must come
 * first, and initFaceLiveConfig must run before applyLivenessConfig.
 */
package com.pelrovik.taxi.utils;

import android.Manifest;

import androidx.lifecycle.Observer;

import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.facelive.api.FaceLiveManager;
import com.baidu.idl.facelive.api.entity.FaceLiveConfig;
import com.baidu.idl.facelive.api.entity.FaceLivenessType;
import com.baidu.idl.facelive.api.entity.LivenessValueModel;
import com.lh.base.utils.PermissionsUtils;
import com.lh.baseutil.entity.bean.face.FaceMatchBean;
import com.lh.baseutil.entity.bean.face.FaceResult;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 人脸采集，上传比对
 */
public class FaceTakeUtils {


    //存储权限、相机权限
    private List<String> storagePermissions = Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    /**
     * Package-private so StoragePermissionCallback can pass it when it requests camera access.
     */
    List<String> cameraPermissions = Arrays.asList(Manifest.permission.CAMERA);
    /**
     * Held weakly because the singleton outlives any single page. Every step calls get() again,
     * and a collection result that arrives after the page is gone is dropped.
     */
    WeakReference<BaseActivity> activityRef;

    /**
     * 申请权限后调起百度活体页面
     *
     * @param activity
     * @param key
     */
    public void startFaceTakePage(BaseActivity activity, final String key) {
        // Must be assigned before the permission request, because every later step, including the
        // callbacks, reads the page from this field.
        activityRef = new WeakReference<>(activity);
        // Chain: StoragePermissionCallback.onGranted requests the camera, and
        // CameraPermissionCallback.onGranted calls collectAndMatch(key). If either permission is
        // denied the chain stops and no FaceResult is posted.
        PermissionsUtils.permission(activityRef.get(), storagePermissions, "permission_storage_type", new StoragePermissionCallback(this, key));
    }

    private static FaceTakeUtils instance;

    /**
     * The first call creates the shared instance and later calls return it, so activityRef and
     * consoleConfig carry over from one face check to the next until they are overwritten.
     */
    public static FaceTakeUtils init() {
        if (instance == null) {
            instance = new FaceTakeUtils();
        }
        return instance;
    }

    /**
     * 百度人脸SDK配置的实体
     */
    private ConsoleConfig consoleConfig;

    /**
     * 主要用于设置人脸识别各种配置参数
     */
    private void initFaceLiveConfig() {
        // Reloads the config for the current page on every collection. Any exception thrown while
        // building the config is caught below, and then applyLivenessConfig is never reached.
        consoleConfig = ConsoleConfigManager.getInstance(activityRef.get()).getConfig();
        try {
            FaceLiveConfig faceLiveConfig = new FaceLiveConfig();
            //设置是非显示识别成功后的页面
            faceLiveConfig.setShowResultView(false);
            // 模糊度检测阀值(默认值:0.5)阈值越小，表示对模糊检测越严格，用户拍摄的照片低于这个模糊度阈值，会一直提示，直至图片模糊度低于阈值为止。
            faceLiveConfig.setBlurnessValue(consoleConfig.getBlur());
            // 亮度检测阀值(默认值:40)阈值越小，表示对灯光要求更低
            faceLiveConfig.setBrightnessValue(consoleConfig.getIllumination());
            // 最大亮度检测阀值(默认值:255)阈值越大，表示对灯光要求更低
            faceLiveConfig.setBrightnessMaxValue(consoleConfig.getMaxIllumination());
            // 左眼遮挡阈值(默认值:0.5)  阈值越大，表示对左眼遮挡检测的越低
            faceLiveConfig.setOcclusionLeftEyeValue(consoleConfig.getLeftEyeOcclu());
            // 右眼遮挡阈值(默认值:0.5)  阈值越大，表示对右眼遮挡检测的越低
            faceLiveConfig.setOcclusionRightEyeValue(consoleConfig.getRightEyeOcclu());
            // 鼻子遮挡阈值(默认值:0.5)
            faceLiveConfig.setOcclusionNoseValue(consoleConfig.getNoseOcclu());
            // 嘴巴遮挡阈值(默认值:0.5)
            faceLiveConfig.setOcclusionMouthValue(consoleConfig.getMouthOcclu());
            // 左脸颊遮挡阈值(默认值:0.5)
            faceLiveConfig.setOcclusionLeftContourValue(consoleConfig.getLeftCheekOcclu());
            // 右脸颊遮挡阈值(默认值:0.5)
            faceLiveConfig.setOcclusionRightContourValue(consoleConfig.getRightCheekOcclu());
            // 下巴遮挡阈值(默认值:0.5)
            faceLiveConfig.setOcclusionChinValue(consoleConfig.getChinOcclu());
            // 设置人脸Pitch(抬头、低头)角度
            faceLiveConfig.setHeadPitchValue(consoleConfig.getPitch());
            // 设置人脸Yaw(向左转、向右转（水平旋转）)角度
            faceLiveConfig.setHeadYawValue(consoleConfig.getYaw());
            // 设置人脸Roll(左右歪头)角度
            faceLiveConfig.setHeadRollValue(consoleConfig.getRoll());
            //是否录制视频
            faceLiveConfig.setOpenRecord(false);
            //因为识别过慢导致超时，是否展示超时提示
            faceLiveConfig.setIsShowTimeoutDialog(true);
            // 活体视频生成的图片类型 0 背景图   1 人脸居中的图片
            faceLiveConfig.setOutputImageType(0);
            // 录制视频失败时，是否忽略。true 忽略  false 不忽略
            faceLiveConfig.setIgnoreRecordError(true);
            /**
             * Strict  true:表示人脸检测，每个动作都都必须有人脸（人脸不离开屏幕）,否则，表示动作无效
             * 例如：现在做张嘴的动作，人脸不离开屏幕，这个动作才是有效的，否则到下一个动作。反之亦然。
             */
            faceLiveConfig.setActiveStrict(true);
            /**
             * 设置动作活体随机动作的难度
             * true：随机动作的动作是有序的      false：相当于比对模式，随机动作的动作是无序的
             */
            faceLiveConfig.setChangeAction(false);
            // 设置多语言
            faceLiveConfig.setLivenessLanguage(language);
            // 设置是否展示语言切换按钮。true展示   false隐藏
            faceLiveConfig.setShowLanguageSwitch(false);

            //设置带进来的实名认证信息，如果不进行设置，页面不显示认证信息
            faceLiveConfig.setName("");
            faceLiveConfig.setIdcardNumber("");
            //执行个配置参数
            applyLivenessConfig(faceLiveConfig);

        } catch (Exception e) {
            // Reached if a getter or setter throws; the new config is then not handed to
            // FaceLiveManager.
            e.printStackTrace();
        }

    }

    /**
     * 主要用于设置活体的检测类型
     */
    private void applyLivenessConfig(FaceLiveConfig mFaceLiveConfig) {
        // Stays null if the console's live type is not 0 to 3, and that null is what
        // setLivenessValueModel receives.
        LivenessValueModel model = null;
        try {
            // Type 0 turns on color and action liveness with the console's action list and score.
            // Type 1 is action only and also sets how many random actions are used. Type 2 is
            // silent, with only a score. Type 3 is color only and keeps the model's values
            // unchanged.
            if (consoleConfig.getFaceLiveType() == 0) {  //动作加颜色
                FaceLivenessType livenessType = FaceLivenessType.COLORLIVENESS; // 动作活体+颜色活体
                mFaceLiveConfig.setIsOpenColorLive(true);
                mFaceLiveConfig.setIsOpenActionLive(true);

                model = mFaceLiveConfig.getLivenessValueModel();
                // 活体检测集合(行为活体)
                model.actionList.addAll(consoleConfig.getActions());
                // 活体得分(该值范围在0-1之间,该值越大,对于活体检测要求越严格)
                model.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 1) {  //纯动作活体
                FaceLivenessType livenessType = FaceLivenessType.ACTIONLIVENESS; // 动作活体
                mFaceLiveConfig.setIsOpenColorLive(false);
                mFaceLiveConfig.setIsOpenActionLive(true);

                model = mFaceLiveConfig.getLivenessValueModel();
                // 活体检测集合(行为活体)
                model.actionList.addAll(consoleConfig.getActions());
                // 动作活体随机动作个数
                model.actionRandomNumber = consoleConfig.getFaceActionNum();
                // 活体得分(该值范围在0-1之间,该值越大,对于活体检测要求越严格)
                model.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 2) {  //静默活体
                FaceLivenessType livenessType = FaceLivenessType.SILENTLIVENESS; // 静默活体
                mFaceLiveConfig.setIsOpenColorLive(false);
                mFaceLiveConfig.setIsOpenActionLive(false);

                model = mFaceLiveConfig.getLivenessValueModel();
                // 活体得分(该值范围在0-1之间,该值越大,对于活体检测要求越严格)
                model.livenessScore = consoleConfig.getLiveScore();
            } else if (consoleConfig.getFaceLiveType() == 3) {  //纯色活体
                mFaceLiveConfig.setIsOpenColorLive(true);
                mFaceLiveConfig.setIsOpenActionLive(false);
                // Color-only mode passes the model back as it came, with no action list or score
                // applied.
                model = mFaceLiveConfig.getLivenessValueModel();
            }
            //给mFaceLiveConfig赋值配置
            mFaceLiveConfig.setLivenessValueModel(model);
            // Registers the finished config before collectAndMatch calls startFaceCollect.
            FaceLiveManager.getInstance().setFaceConfig(mFaceLiveConfig);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 百度采集人脸
     */
    final void collectAndMatch(final String faceToken) {
        //配置参数，调起活体页面
        initFaceLiveConfig();
        // initFaceLiveConfig runs just above so the liveness settings are in place before
        // collection starts. faceToken is the key given to startFaceTakePage.
        FaceServiceManager.getInstance().startFaceCollect(activityRef.get(), new FaceServiceCallbck() {
            @Override
            public void onCallback(final int resultCode, final Map<String, Object> result) {
                // The page is looked up again when the result arrives. If it has been destroyed,
                // the result is dropped and nothing is posted.
                final BaseActivity activity = activityRef.get();
                if (activity == null) {
                    return;
                }
                // Switches to the UI thread because the loading dialog touches views, and
                // LiveData.observeForever must be called on the main thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only result code 0 goes on to server matching; any other code posts a
                        // failed FaceResult at once.
                        if (resultCode == 0) {
                            activity.showLoadingDialog();

                            // String.valueOf turns a missing map entry into the text "null". For
                            // example, a result without "sKey" sends "null" as that argument
                            // rather than failing here.
                            CommonModel.getInstance().faceMatchV4(faceToken, String.valueOf(result.get("sKey")), String.valueOf(result.get("xDeviceId")), String.valueOf(result.get("data"))).observeForever(new Observer<BaseResponse<FaceMatchBean>>() {
                                @Override
                                public void onChanged(BaseResponse<FaceMatchBean> response) {
                                    // The page may close while the request is in flight, so the
                                    // dialog is dismissed only if the page still exists. The
                                    // result is posted either way.
                                    BaseActivity current = activityRef.get();
                                    if (current != null) {
                                        current.dismissLoadingDialog();
                                    }
                                    // A null response or any non-zero code counts as a failed
                                    // match.
                                    if (response != null && response.getCode() == 0) {
                                        RxBus.getDefault().post(RxBusFlags.MSG_GLOBAL_FACE_AUTH_RESULT, new FaceResult(true));
                                    } else {
                                        RxBus.getDefault().post(RxBusFlags.MSG_GLOBAL_FACE_AUTH_RESULT, new FaceResult(false));
                                    }
                                }
                            });
                        } else {
                            RxBus.getDefault().post(RxBusFlags.MSG_GLOBAL_FACE_AUTH_RESULT, new FaceResult(false));
                        }
                    }
                });

            }

            // Cancelling collection posts no FaceResult, so listeners get no event for a cancelled
            // check.
            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Field initializers run in the constructor, so this value is already set when
     * initFaceLiveConfig passes it to setLivenessLanguage.
     */
    private String language = "ZH_CN";

}
