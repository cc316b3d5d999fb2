/*
 * Loads the driver's QR code for the scan-ticket screen. It serves the code from shared
 * preferences when possible and otherwise fetches it from the API. A successful fetch is converted
 * to base64, decoded into a bitmap for the view, and cached under a key that includes the user's
 * uid, so later openings skip the network. codeBase64 holds the current code and also gates
 * saving, which renders a given view to a file.
 */
package com.dranevo.taxi.fastbus.sweepcodeticket;

import android.content.Context;
import android.view.View;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.exception.BaseJavaResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.utils.ImageUtils;
import com.dranevo.taxi.fastbus.utils.SharedPreferenceUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.JavaRetrofitClient;

public class SweepCodeTicketPresenter extends SweepCodeTicketContract.Presenter {

  SweepCodeTicketContract.View view;
  protected Context mContext;
  private Login user;
  private SharedPreferenceUtil preferenceUtil;
  String codeBase64;

  /**
   * The user is read once, here, and its uid supplies both the request parameter and the cache
   * key.
   */
  public SweepCodeTicketPresenter(Context context, SweepCodeTicketContract.View view) {
    this.mContext = context;
    this.view = view;
    user = BaseSDK.getUser(mContext);
    preferenceUtil = new SharedPreferenceUtil(context);
  }

  @Override
  protected void getCodeImage() {
    view.showLoading(false);
    BaseRequest baseRequest = new BaseRequest(mContext);
    addDisposable(JavaRetrofitClient.getInstance().getApiService()
        .getWxaCodeunlimit(baseRequest, user.uid)
        .compose(RxSchedulersHelper.<BaseJavaResponse<String>>io_main())
        .subscribeWith(new BaseObserver<BaseJavaResponse<String>>(mContext, false, false) {
          @Override
          public void onNext(BaseJavaResponse<String> response) {
            // A null response or any non-zero status counts as failure, and the server message is
            // toasted only when it is non-empty.
            if (response == null || response.getStatus() != 0) {
              view.showNetworkErr(false);
              if (response != null && !StringUtils.isEmpty(response.getMessage())) {
                ToastUtil.showToast(SweepCodeTicketPresenter.this.mContext, response.getMessage());
              }
            } else {
              view.complete(false);
              // The converted string is what gets cached, so both the cached path and the fresh
              // path decode the same form.
              codeBase64 = ImageUtils.convertStringToBase64(response.getData());
              view.setCodeImage(ImageUtils.base64StringToImage(codeBase64));
              // For uid 42 the key is "sweep_code_save_key42" in the
              // "sweep_code_save_file_name_sp" store, which keeps each driver's code separate.
              preferenceUtil.saveData("sweep_code_save_file_name_sp",
                  "sweep_code_save_key" + user.uid, codeBase64);
            }
          }

          @Override
          protected void onError(int status, String msg) {
            view.showNetworkErr(false);
          }
        }));
  }

  @Override
  protected void saveCodeImage(View view) {
    // Nothing happens until a code has come from the cache or the network, and no toast is shown
    // in that case.
    if (!StringUtils.isEmpty(codeBase64)) {
      String filePath = ImageUtils.saveCurrentImage(mContext, view);
      // An empty path from saveCurrentImage is read as a failed save.
      if (StringUtils.isEmpty(filePath)) {
        ToastUtil.showToast(mContext, mContext.getString(R.string.save_code_failure));
      } else {
        ToastUtil.showToast(mContext, mContext.getString(R.string.save_code_success));
      }
    }
  }

  @Override
  protected void getCacheData() {
    codeBase64 = preferenceUtil.getData("sweep_code_save_file_name_sp",
        "sweep_code_save_key" + user.uid);
    // An empty cache entry triggers a network fetch, and a non-empty entry is used as it stands
    // without being refreshed.
    if (StringUtils.isEmpty(codeBase64)) {
      getCodeImage();
    } else {
      view.setCodeImage(ImageUtils.base64StringToImage(codeBase64));
    }
  }

  @Override
  protected void releaseResource() {

  }
}
