/*
 * Pairs the epidemic-prevention screen with its presenter: View exposes the form inputs and the UI
 * callbacks, and Presenter declares the photo upload, the tracking of saved images per photo type
 * and the final form submission.
 */
package com.dranevo.taxi.epidemic_prevention;

import com.dranevo.taxi.fastbus.base.BasePresenter;

import java.util.List;

/**
 * 疫情防控的契约类
 */
public interface EpidemicPreventionContract {

    interface View {

        String getLineId();

        String getTemperature();

        //需要上传的资料类型
        List<Integer> getUploadTypes();

        //设置提交按钮
        void setBtnState(int type,boolean enable);

        /**
         * Reports the outcome of one photo upload for the given photo type, on success or on
         * failure.
         */
        void uploadStatus(boolean isSuccess,int photoType);

        //完成界面
        void finishPage();

    }

    abstract class Presenter extends BasePresenter {

        abstract void updateSubmitState();

        abstract void uploadImage(String url, int photoType);

        //已保存的图片数量
        abstract int countSavedImages();

        //保存的图片数据有效检验
        abstract boolean checkSaveMapData();

        abstract void removeSavedImage(int photoType);

        abstract void replaceSaveMap(int photoType, String realUrl);

        abstract void saveForm();

    }

}
