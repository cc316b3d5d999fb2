/*
 * Shows an example picture for a document type together with a camera button, and turns a chosen
 * photo into an upload followed by a recognition request. Both buttons report to the same
 * OnTakePictureListener, so the host decides how the photo is taken. setCardType must run before
 * setFilePath, because it stores the type that gates the upload. That type is also sent to
 * driverOCR with the uploaded file's URL, and the result goes into the caller's LiveData. One
 * LoadingDialog is created lazily and reused for both network steps.
 */
package com.lh.base.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.base.R;
import com.lh.base.widget.roundedimageview.RoundedImageView;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.entity.respone.upload.UploadImageBean;
import com.lh.baseutil.utils.GlideLoadUtil;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.http.BaseResponse;
import com.lh.mvvmhabit.widget.dialog.LoadingDialog;

import io.reactivex.annotations.Nullable;

import java.io.File;

public class InformationPhotographCardView extends RelativeLayout implements View.OnClickListener {

    public RoundedImageView mRoundImgCardView;
    private ImageView reTakeView, takePictureView;
    private OnTakePictureListener takePictureListener;
    private OnIdentifyCertificateResultListener identifyCertificateResultListener;
    private String imageUrl = "";
    /**
     * Set only by setCardType. It picks the placeholder drawable and is passed as the type to
     * driverOCR.
     */
    String cardType;
    private Context context;
    private LoadingDialog loadingDialog;
    private String filePath = "";

    public InformationPhotographCardView(Context context) {
        this(context, null);
    }

    public InformationPhotographCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InformationPhotographCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        // Inflating with this view as root attaches the layout's children directly to this
        // RelativeLayout before the three views are looked up.
        LayoutInflater.from(context).inflate(R.layout.layout_photograph, this);
        mRoundImgCardView = findViewById(R.id.round_img_card);
        reTakeView = findViewById(R.id.img_re_take);
        takePictureView = findViewById(R.id.img_take_picture);
        reTakeView.setOnClickListener(this);
        takePictureView.setOnClickListener(this);
    }


    /**
     * 取消加载框
     */
    public void disLoadingDialog() {
        // Exceptions from dismiss are printed and swallowed, so this can be called whether or not
        // a dialog was ever shown.
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否显示重新拍摄按钮
     *
     * @param isShowReTake
     */
    public void isShowReTake(boolean isShowReTake) {
        if (isShowReTake) {
            reTakeView.setVisibility(VISIBLE);
            takePictureView.setVisibility(GONE);
        } else {
            reTakeView.setVisibility(GONE);
            takePictureView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons trigger the same callback, so the listener cannot tell a first shot from a
        // retake.
        if (id == R.id.img_take_picture || id == R.id.img_re_take) {
            if (takePictureListener != null) {
                takePictureListener.takePicture();
            }
        }
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
        // A switch on a null string throws NullPointerException. Unknown types keep the current
        // image, but cardType is still stored.
        switch (cardType) {
            case "idcard":
                mRoundImgCardView.setImageResource(R.drawable.ic_id_card_front);
                break;
            case "idcard_back":
                mRoundImgCardView.setImageResource(R.drawable.ic_id_card_back);
                break;
            case "driving_license":
                mRoundImgCardView.setImageResource(R.drawable.ic_driver_lience);
                break;
            case "vehicle_license":
                mRoundImgCardView.setImageResource(R.drawable.ic_driving_card);
                break;
            case "vehicle_license2":
                mRoundImgCardView.setImageResource(R.drawable.ic_driving_card_second);
                break;
            case "vehicle_body":
                mRoundImgCardView.setImageResource(R.drawable.ic_car);
                break;
            case "taxi_driver":
                mRoundImgCardView.setImageResource(R.drawable.example_driver_card_for_internet);
                break;
            case "taxi_vehicle":
                mRoundImgCardView.setImageResource(R.drawable.example_transport_card);
                break;
        }
    }

    /**
     * 设置图片地址
     *
     * @param imagePath
     */
    public void setFilePath(String imagePath, MutableLiveData<BaseResponse<IdentifyResponse>> identifyCertificateResponse) {
        try {
            File file = new File(imagePath);
            // With a missing file or an empty cardType the call does nothing: no dialog and no
            // message.
            if (!StringUtils.isEmpty(cardType) && file.exists()) {
                String loading = context.getString(R.string.loading);
                showLoadingDialog(loading);
                CommonModel.getInstance().uploadImage(file, file.getName(),"hitch_private").observeForever(new Observer<BaseResponse<UploadImageBean>>() {
                    @Override
                    public void onChanged(BaseResponse<UploadImageBean> baseResponse) {
                        // The upload dialog closes first. On success a second dialog opens that
                        // this class does not close after driverOCR, so closing it through
                        // disLoadingDialog is left to whoever observes
                        // identifyCertificateResponse.
                        disLoadingDialog();
                        // Success needs both a non-null result and code 0; any other response
                        // shows the server message as a long toast.
                        if (baseResponse.getResult() != null && baseResponse.getCode() == 0) {
                            String loading = context.getString(R.string.loading);
                            showLoadingDialog(loading);
                            CommonModel.getInstance().driverOCR(baseResponse.getResult().getFile_url(), cardType, identifyCertificateResponse);
                        } else {
                            ToastUtils.showLong(baseResponse.getMessage());
                        }
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions from building or uploading the file, including a null path, end up here;
            // the loading dialog is closed and the error is logged.
            disLoadingDialog();
            // String.valueOf turns a null exception message into the text "null".
            Log.d("TAG", String.valueOf(e.getMessage()), e);
        }
    }


    public void setImageUrl(String onlineUrl) {
        GlideLoadUtil.loadImage(context, mRoundImgCardView, onlineUrl);
    }

    /**
     * 显示加载框
     */
    public void showLoadingDialog(String loadingDialogTips) {
        // The dialog is built once and then reused. Its text is updated on every call, but show()
        // is skipped while it is already showing, so repeated calls do not stack dialogs.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.setLoadingText(loadingDialogTips);
        Dialog dialog = loadingDialog;
        if (dialog != null && !dialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * 设置拍摄接口
     *
     * @param listener
     */
    public void setOnTakePictureListener(OnTakePictureListener listener) {
        takePictureListener = listener;
    }

    /**
     * 用于拍摄界面点击照相机的回调
     */
    public interface OnTakePictureListener {
        void takePicture();
    }

    /**
     * 身份认证结果的监听
     *
     * @param listener
     */
    public void setOnIdentifyCertificateResultListener(OnIdentifyCertificateResultListener listener) {
        identifyCertificateResultListener = listener;
    }

    /**
     * 用于身份认证的回调接口
     */
    public interface OnIdentifyCertificateResultListener {
        void identifyCertificateResult(IdentifyResponse identifyResponse);
    }
}
