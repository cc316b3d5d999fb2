/*
 * Wraps the PictureSelector library to open a full-screen preview of image paths and an image
 * picker, using GlideEngine for loading and the default picture style. The two preview overloads
 * differ only in starting from an Activity or a Fragment. Each turns every path string into a
 * LocalMedia and opens the external preview at the first image. The picker overloads open the
 * gallery for images only, with the camera entry on and cropping off, and deliver the result to
 * the Activity under PictureConfig.CHOOSE_REQUEST, so the context passed in must be an Activity.
 */
package com.dranevo.taxi.util;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.dranevo.taxi.R;
import com.dranevo.taxi.util.guide.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class SelectPhotoUtlis {
    /**
     * 预览图片
     *
     * @param activity
     * @param list
     */
    public static void  PreviewPhoto(Activity activity, List<String> list){
        List<LocalMedia>localMediaList =new ArrayList<LocalMedia>();
        // The list was just created, so this clear has no effect on the result.
        localMediaList.clear();
        LocalMedia localMedia;
        for (String s : list) {
            localMedia=new LocalMedia();
            // The same path string fills the compress, original and cut path fields, so whichever
            // field the preview reads, it finds the image.
            localMedia.setCompressPath(s);
            localMedia.setPath(s);
            localMedia.setCutPath(s);
            localMediaList.add(localMedia);
        }
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .openExternalPreview(0,localMediaList);
    }

    /**
     * @param context
     * @param maxSelectNum：最大选择数
     * @param minSelectNum：最小选择数
     * @param column：每行显示个数
     */
    public static void getPic(Context context, int maxSelectNum, int minSelectNum, int column) {
        // Defaults compression to off.
        getPic(context, maxSelectNum, minSelectNum, column, false);
    }

    public static void getPic(Context context, int maxSelectNum, int minSelectNum, int column, boolean isCompress) {
        // Casts to Activity because forResult hands the selection to that Activity's
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage()) //全部，图片，视频，音频
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(minSelectNum)// 最小选择数量 int
                .imageSpanCount(column)// 每行显示个数 int
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(isCompress)
                .compressQuality(isCompress ? 40 : 80)
                .minimumCompressSize(200)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * 预览图片
     *
     * @param fragment
     * @param list
     */
    public static void  PreviewPhoto(Fragment fragment, List<String> list){
        List<LocalMedia>localMediaList =new ArrayList<LocalMedia>();
        localMediaList.clear();
        LocalMedia localMedia;
        for (String s : list) {
            localMedia=new LocalMedia();
            localMedia.setCompressPath(s);
            localMedia.setPath(s);
            localMedia.setCutPath(s);
            localMediaList.add(localMedia);
        }
        PictureSelector.create(fragment)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)// 预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .openExternalPreview(0,localMediaList);
    }
    /**
     * @param context
     * @param maxSelectNum：最大选择数
     * @param minSelectNum：最小选择数
     * @param column：每行显示个数
     * @param list：已选中图片数组
     */
    public static void getPic(Context context, int maxSelectNum, int minSelectNum, int column ,List<LocalMedia> list) {
        // Unlike the other picker, selectionData pre-marks the given items, isCompress is never
        // set, and minimumCompressSize is 100 instead of 200.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage()) //全部，图片，视频，音频
                .maxSelectNum(maxSelectNum)// 最大图片选择数量 int
                .minSelectNum(minSelectNum)// 最小选择数量 int
                .imageSpanCount(column)// 每行显示个数 int
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .selectionData(list)
                .isPreviewEggs(true)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
