/*
 * Uploads a local image file as a multipart request to the configured upload URL and reports the
 * outcome through an optional listener. The file goes in an "upfile" part labelled image/jpeg,
 * next to a text part holding a fresh random object_id. Success needs status 0 and a non-null
 * result; any other response and any error call upLoadFail. The returned Disposable lets the
 * caller cancel the request.
 */
package com.dranevo.taxi.util;

import android.content.Context;

import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.model.response.ImageUploadResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UpLoadFileUtil {

  public static Disposable upLoadFile(
      Context context,
      String path,
      final UpLoadListener listener) {
    File file = new File(path);
    // The media type is fixed as image/jpeg whatever the file's extension, and OkHttp reads the
    // file only when the body is written.
    RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
    MultipartBody.Part body = MultipartBody.Part.createFormData("upfile",
        file.getName(), requestFile);
    Map<String, RequestBody> params = new HashMap<>();
    // A new UUID on each call gives each upload its own object_id.
    params.put("object_id", RequestBody.create(MediaType.parse("text/plain"),
        UUID.randomUUID().toString()));
    return RetrofitClient
        .getInstance()
        .getApiService()
        .imageUpload(com.dranevo.api.sdk.Config.getInstance().UPLOAD_URL_SOURCE, body, params)
        .compose(RxSchedulersHelper.<BaseResponse<ImageUploadResponse>>io_main())
        .subscribeWith(
            new BaseObserver<BaseResponse<ImageUploadResponse>>(
                context, false) {

              @Override
              public void onNext(BaseResponse<ImageUploadResponse> t) {
                // A response with status 0 but no result counts as a failure.
                if (t != null && t.getStatus() == 0 && t.getResult() != null) {
                  if (listener != null) {
                    listener.upLoadSuccess(t.getResult());
                  }
                } else {
                  if (listener != null) {
                    listener.upLoadFail();
                  }
                }
              }

              @Override
              protected void onError(int code, String msg) {
                if (listener != null) {
                  listener.upLoadFail();
                }
              }
            });
  }

  public interface UpLoadListener {

    void upLoadSuccess(ImageUploadResponse response);

    void upLoadFail();
  }
}
