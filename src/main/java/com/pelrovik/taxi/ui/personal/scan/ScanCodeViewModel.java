/*
 * Fetches a code image for the scan screen and exposes it as LiveData, together with a countdown
 * label that the activity writes. loadScanCode shows a loading dialog, waits for the reply and
 * turns its string result into a Bitmap for miniCode.
 */
package com.pelrovik.taxi.ui.personal.scan;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.baseutil.utils.ImageUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.model.ScanCodeRespository;

public class ScanCodeViewModel extends BaseViewModel<ScanCodeRespository> {
    public MutableLiveData<Bitmap> miniCode = new MutableLiveData<>();
    public MutableLiveData<Spanned> timeCountDownData=new MutableLiveData<>();
    public ScanCodeViewModel(@NonNull Application application) {
        super(application);
        model=new ScanCodeRespository();
    }

    public void loadScanCode() {
        getActivity().showLoadingDialog();
        model.getScanCode().observe(getActivity(), new Observer<BaseResponse<String>>() {
            @Override
            public void onChanged(BaseResponse<String> scanCodeResponeMiniBean) {
                getActivity().dismissLoadingDialog();
                // Only code 0 with a non-empty string yields an image. Any other reply leaves
                // miniCode as it was, so the view keeps whatever it showed before.
                if (scanCodeResponeMiniBean.getCode() == 0 && !TextUtils.isEmpty(scanCodeResponeMiniBean.getResult())) {
                    Bitmap bitmap = ImageUtils.base64StringToImage(ImageUtils.convertStringToBase64(scanCodeResponeMiniBean.getResult()));
                    miniCode.setValue(bitmap);
                }

            }
        });

    }

}
