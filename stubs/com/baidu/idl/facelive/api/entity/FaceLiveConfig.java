/*
 * Stand-in for the Baidu face liveness configuration: keeps every setting the code makes.
 * Thresholds are taken as double so that int, float or double values fit.
 */
package com.baidu.idl.facelive.api.entity;

/**
 * Apart from the liveness model, no getter gives these settings back, so none of them changes
 * anything here, whereas the SDK applies its configuration to the liveness check.
 */
public class FaceLiveConfig {
    private boolean activeStrict;
    private boolean changeAction;
    private boolean ignoreRecordError;
    private boolean isOpenActionLive;
    private boolean isOpenColorLive;
    private boolean isShowTimeoutDialog;
    private boolean openRecord;
    private boolean showLanguageSwitch;
    private boolean showResultView;
    private String idcardNumber;
    private String livenessLanguage;
    private String name;
    private int outputImageType;
    private double blurnessValue;
    private double brightnessMaxValue;
    private double brightnessValue;
    private double headPitchValue;
    private double headRollValue;
    private double headYawValue;
    private double occlusionChinValue;
    private double occlusionLeftContourValue;
    private double occlusionLeftEyeValue;
    private double occlusionMouthValue;
    private double occlusionNoseValue;
    private double occlusionRightContourValue;
    private double occlusionRightEyeValue;
    private LivenessValueModel livenessValueModel = new LivenessValueModel();

    public LivenessValueModel getLivenessValueModel() {
        return livenessValueModel;
    }

    public void setLivenessValueModel(LivenessValueModel model) {
        livenessValueModel = model;
    }

    public void setActiveStrict(boolean value) {
        activeStrict = value;
    }

    public void setChangeAction(boolean value) {
        changeAction = value;
    }

    public void setIgnoreRecordError(boolean value) {
        ignoreRecordError = value;
    }

    public void setIsOpenActionLive(boolean value) {
        isOpenActionLive = value;
    }

    public void setIsOpenColorLive(boolean value) {
        isOpenColorLive = value;
    }

    public void setIsShowTimeoutDialog(boolean value) {
        isShowTimeoutDialog = value;
    }

    public void setOpenRecord(boolean value) {
        openRecord = value;
    }

    public void setShowLanguageSwitch(boolean value) {
        showLanguageSwitch = value;
    }

    public void setShowResultView(boolean value) {
        showResultView = value;
    }

    public void setIdcardNumber(String value) {
        idcardNumber = value;
    }

    public void setLivenessLanguage(String value) {
        livenessLanguage = value;
    }

    public void setName(String value) {
        name = value;
    }

    public void setOutputImageType(int value) {
        outputImageType = value;
    }

    public void setBlurnessValue(double value) {
        blurnessValue = value;
    }

    public void setBrightnessMaxValue(double value) {
        brightnessMaxValue = value;
    }

    public void setBrightnessValue(double value) {
        brightnessValue = value;
    }

    public void setHeadPitchValue(double value) {
        headPitchValue = value;
    }

    public void setHeadRollValue(double value) {
        headRollValue = value;
    }

    public void setHeadYawValue(double value) {
        headYawValue = value;
    }

    public void setOcclusionChinValue(double value) {
        occlusionChinValue = value;
    }

    public void setOcclusionLeftContourValue(double value) {
        occlusionLeftContourValue = value;
    }

    public void setOcclusionLeftEyeValue(double value) {
        occlusionLeftEyeValue = value;
    }

    public void setOcclusionMouthValue(double value) {
        occlusionMouthValue = value;
    }

    public void setOcclusionNoseValue(double value) {
        occlusionNoseValue = value;
    }

    public void setOcclusionRightContourValue(double value) {
        occlusionRightContourValue = value;
    }

    public void setOcclusionRightEyeValue(double value) {
        occlusionRightEyeValue = value;
    }
}
