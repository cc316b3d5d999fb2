/*
 * Drives the epidemic-prevention form. Each picked photo is uploaded on its own, and the URL the
 * server returns is kept in savedImages under its photo type. The submit button is enabled only
 * once every type the view requires has an entry. saveForm then copies those URLs into one request
 * and posts it. It reports the outcome to the static PrevalenceUtil.uploadState listener when one
 * is set and closes the page on success.
 */
package com.dranevo.taxi.epidemic_prevention;

import android.content.Context;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.returns.PrevalenceRespone;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BasePageResponse;
import com.dranevo.taxi.baselib.net.retrofit.exception.BaseJavaResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.model.request.PrevalenInfoRequest;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.util.PrevalenceUtil;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EpidemicPreventionPresenter extends EpidemicPreventionContract.Presenter {

    private EpidemicPreventionContract.View view;

    private Context context;

    /**
     * Maps photo type to the server URL of its uploaded image. It holds at most one entry per
     * type, is written only after a successful upload, and removeSavedImage removes entries.
     */
    private HashMap<Integer, String> savedImages = new HashMap<>();

    EpidemicPreventionPresenter(Context context,EpidemicPreventionContract.View view) {

        this.context = context;

        this.view =  view;

    }

    /**
     * Returns an empty string when no image is saved for the type, so saveForm sends "" for a
     * required but missing photo instead of null.
     */
    private String getSavedImage(int type){

        if (savedImages != null && savedImages.size() > 0 && savedImages.containsKey(type)) {

            return savedImages.get(type);

        }

        return "";

    }

    @Override
    protected void releaseResource() {

    }

    @Override
    void updateSubmitState() {

        // Button type 3 is switched on or off according to whether all required photos are saved.
        if (checkSaveMapData()) {

            view.setBtnState(3,true);

        } else {

            view.setBtnState(3,false);

        }

    }

    @Override
    void uploadImage(String url, int photoType) {

        File file = new File(url);

        // The file is always sent as image/jpeg, whatever its actual format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // 和后端约定的表单Key为file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        addDisposable(RetrofitClient.getInstance().getApiService()
                        .doUpdateImg(body)
                        .compose(RxSchedulersHelper.io_main())
                        .subscribeWith(new BaseObserver<BaseJavaResponse<List<String>>>(context, true, false) {
                            @Override
                            public void onNext(BaseJavaResponse<List<String>> stringBaseResponse) {

                                // Success needs all of these: a response, a non-empty data list, a
                                // non-empty first URL and status 0. For example, status 0 with
                                // data [] still counts as a failure. Only the first URL is kept.
                                if (stringBaseResponse != null && stringBaseResponse.getData() != null && stringBaseResponse.getData().size() > 0 && !TextUtils.isEmpty(stringBaseResponse.getData().get(0)) && stringBaseResponse.getStatus() == 0
                                ) {

                                    replaceSaveMap(photoType, stringBaseResponse.getData().get(0));

                                    view.uploadStatus(true, photoType);

                                } else {

                                    view.uploadStatus(false, photoType);

                                    ToastUtil.showToast(context,"上传失败,请重新上传");

                                }

                                // Runs after both branches so the button reflects the map as it
                                // now stands; a failed upload leaves any earlier URL for this type
                                // in place.
                                updateSubmitState();

                            }

                            @Override
                            protected void onError(int code, String message) {

                                // Transport errors report failure to the view but change neither
                                // savedImages nor the button state.
                                view.uploadStatus(false, photoType);

                                ToastUtil.showToast(context,"上传失败,请重新上传");

                            }

                        })
        );

    }

    @Override
    int countSavedImages() {

        if (savedImages != null) {

            return savedImages.size();

        }

        return 0;

    }

    @Override
    public boolean checkSaveMapData() {

        // An empty map always yields false, even when the required list is empty. Example:
        // required [6, 8] with saved {6, 8, 9} gives true, while saved {6} returns false when it
        // reaches 8.
        if (view.getUploadTypes() != null && savedImages != null && savedImages.size() > 0) {

            for (Integer needUploadType : view.getUploadTypes()) {

                if (!savedImages.containsKey(needUploadType)) {

                    return false;

                }

            }

            return true;

        }

        return false;

    }

    @Override
    void removeSavedImage(int photoType) {

        if (savedImages != null && savedImages.size() > 0 && savedImages.containsKey(photoType)) {

            savedImages.remove(photoType);

        }

    }

    @Override
    public void replaceSaveMap(int photoType, String path) {

        // Removing and then putting leaves a single entry for the type that holds the newest URL.
        removeSavedImage(photoType);

        savedImages.put(photoType, path);

    }

    @Override
    public void saveForm() {

        PrevalenInfoRequest request = new PrevalenInfoRequest(context);

        request.setUid(BaseApplication.getmInstance().getUid());
        request.setAccess_token(BaseApplication.getmInstance().getAccess_token());
        request.setLine_id(view.getLineId());

        // Unlike checkSaveMapData, this loop needs getUploadTypes to return a non-null list. Only
        // required types are copied into the request, and types outside 6 to 11 are skipped.
        for (int photoType : view.getUploadTypes()) {

            switch (photoType) {
                //身份证人面像
                case 6 :
                    request.setPrevention_people_url(getSavedImage(6));
                    break;
                //车辆消毒
                case 7 :
                    request.setVehicle_disinfection_url(getSavedImage(7));
                    break;
                //本人健康码
                case 8 :
                    request.setPrevention_health_url(getSavedImage(8));
                    break;
                //行程码
                case 9 :
                    request.setPrevention_travel_url(getSavedImage(9));
                    break;
                //核酸检测
                case 10 :
                    request.setPrevention_test_url(getSavedImage(10));
                    break;
                //体温识别
                case 11 :
                    request.setTemperature(getSavedImage(11));
                    break;
            default:
                break;
            }

        }

        RetrofitEncryptClient.getInstance().getApiService().prevalenceInfoAdd(request)
                .compose(RxSchedulersHelper.io_main())
                .subscribeWith(new BaseObserver<BasePageResponse<PrevalenceRespone>>(context, false) {
                    @Override
                    public void onNext(BasePageResponse<PrevalenceRespone> response) {
                        // Status 0 counts as saved. If a listener is set, it gets the returned
                        // prevention id, or "" when data is null. finishPage runs whether or not a
                        // listener is set.
                        if (response != null && response.getStatus() == 0) {
                            if (PrevalenceUtil.uploadState != null) {
                                if (response.getData() != null){
                                    PrevalenceUtil.uploadState.upLoadSuccess(response.getData().getPrevention_id());
                                }else {
                                    PrevalenceUtil.uploadState.upLoadSuccess("");
                                }
                                ToastUtil.showToast(context, "上传成功");
                            }
                            view.finishPage();
                            return;
                        }
                        // Any other status is a failure, and the page stays open; the failure
                        // toast appears only when a listener is set.
                        if (PrevalenceUtil.uploadState != null) {
                            PrevalenceUtil.uploadState.upLoadFail();
                            ToastUtil.showToast(context, "上传失败，请重试");
                        }
                    }

                    @Override
                    protected void onError(int code, String message) {
                        // Errors are handled the same way as a non-zero status.
                        if (PrevalenceUtil.uploadState != null) {
                            PrevalenceUtil.uploadState.upLoadFail();
                            ToastUtil.showToast(context, "上传失败，请重试");
                        }
                    }
                });

    }

}
