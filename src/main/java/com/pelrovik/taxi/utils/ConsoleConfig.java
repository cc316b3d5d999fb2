/*
 * Plain holder of face capture settings with fixed defaults. It holds a blur limit, a brightness
 * range, an occlusion limit of 0.5 for each of eyes, nose, mouth, cheeks and chin, and head-pose
 * limits. It also holds the liveness actions, an action count and a score of 0.8. Only the
 * liveness type has a setter. getActions hands out the list itself, so callers can change its
 * contents.
 */
package com.pelrovik.taxi.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 百度人脸采集的质量与活体配置：模糊度、亮度、各部位遮挡、头部角度阈值，活体类型、动作及得分。
 */
public class ConsoleConfig {
    /**
     * 活体类型：0 动作加颜色，1 纯动作，2 静默，3 纯色
     */
    private int faceLiveType = 1;
    private double blur = 0.5;
    /**
     * Pairs with maxIllumination to give a brightness range from 40 to 255.
     */
    private double illumination = 40;
    private double maxIllumination = 255;
    private double leftEyeOcclu = 0.5;
    private double rightEyeOcclu = 0.5;
    private double noseOcclu = 0.5;
    private double mouthOcclu = 0.5;
    private double leftCheekOcclu = 0.5;
    private double rightCheekOcclu = 0.5;
    private double chinOcclu = 0.5;
    /**
     * Head-pose limits: yaw is 18, slightly tighter than pitch and roll at 20.
     */
    private double pitch = 20;
    private double yaw = 18;
    private double roll = 20;
    /**
     * Copied into an ArrayList because Arrays.asList is fixed size; the copy can grow or shrink.
     */
    private List<String> actions = new ArrayList<>(Arrays.asList("eye", "mouth", "headLeft", "headRight"));
    /**
     * 2 by default, while the list holds four entries.
     */
    private int faceActionNum = 2;
    private double liveScore = 0.8;

    public int getFaceLiveType() {
        return faceLiveType;
    }

    /**
     * Accepts any int. Values outside the 0 to 3 listed on the field are not rejected.
     */
    public void setFaceLiveType(int faceLiveType) {
        this.faceLiveType = faceLiveType;
    }

    public double getBlur() {
        return blur;
    }

    public double getIllumination() {
        return illumination;
    }

    public double getMaxIllumination() {
        return maxIllumination;
    }

    public double getLeftEyeOcclu() {
        return leftEyeOcclu;
    }

    public double getRightEyeOcclu() {
        return rightEyeOcclu;
    }

    public double getNoseOcclu() {
        return noseOcclu;
    }

    public double getMouthOcclu() {
        return mouthOcclu;
    }

    public double getLeftCheekOcclu() {
        return leftCheekOcclu;
    }

    public double getRightCheekOcclu() {
        return rightCheekOcclu;
    }

    public double getChinOcclu() {
        return chinOcclu;
    }

    public double getPitch() {
        return pitch;
    }

    public double getYaw() {
        return yaw;
    }

    public double getRoll() {
        return roll;
    }

    public List<String> getActions() {
        // Returns the internal list, so a change made by one caller is seen by every later caller.
        return actions;
    }

    public int getFaceActionNum() {
        return faceActionNum;
    }

    public double getLiveScore() {
        return liveScore;
    }
}
