/*
 * Card for photographing an identity or vehicle document. It shows a sample image for the chosen
 * card type and passes taps on to the host's take-picture listener. When the host supplies a photo
 * path, it shows the photo; for card types 0, 2 and 3 it also uploads the photo as a multipart
 * request while a loading dialog is open. The response is adjusted for its card type and passed to
 * identifyCertificateStatus, which reveals the result area and notifies the result listener, with
 * null meaning failure. cardType is 0 by default, so setCardType must run before setFilePath
 * because it picks both the upload type and how the response is handled.
 */
package com.dranevo.taxi.view.widget.informationcardview;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.LoadingDialog;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.exception.BaseJavaResponse;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.IdentifyResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitClient;
import com.dranevo.taxi.view.widget.roundedimageview.RoundedImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 个人/车辆证件功能CardView
 */
public class NoInformationPhotographCardView extends LinearLayout implements View.OnClickListener {

    private Context          context;
    private OnTakePictureListener takePictureListener;      //拍摄照片对外状态监听
    private OnIdentifyCertificateResultListener identifyCertificateResultListener; //证件认证返回结果监听

    private LoadingDialog loadingDialog;

    private String driverName = "";
    private String carNumber = "";

    //布局
    private RoundedImageView cardImage;             //圆角ImageView(样例或当前证件图片)
    private ImageView        takePictureImage;            //拍摄照片或重新拍照图片按钮
    private ImageView        recognitionStatusImage;      //证件认证成功或失败icon
    private TextView         recognitionStatusText;       //证件认证进度文字
    private LinearLayout     resultLayout;
    private TextView         cardTypeNameText;            //证件种类
    private TextView         remakeText;
    /**
     * Chooses the sample image in setCardType, and the upload type code and response handling in
     * setFilePath. setCardType recognises 0 to 5.
     */
    int cardType;

    /**
     * Read once in the constructor. setFilePath reads its uid and access_token for every upload.
     */
    Login user;

    public NoInformationPhotographCardView(Context context) {
        this(context, null);
    }

    public NoInformationPhotographCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NoInformationPhotographCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
        user = BaseSDK.getUser(this.context);
    }

    //初始化界面
    private void initViews() {
        // Inflates with this view as parent and attaches the children to it, so the findViewById
        // calls below find the layout's views.
        LayoutInflater.from(context).inflate(R.layout.item_information_photograph_cardview, this);
        cardImage = findViewById(R.id.round_img_card);
        takePictureImage = findViewById(R.id.img_take_picture);
        recognitionStatusImage = findViewById(R.id.img_recogntion_status);
        resultLayout = findViewById(R.id.lin_id_card_result);
        recognitionStatusText = findViewById(R.id.img_recogntion_status_txt);

        cardTypeNameText = findViewById(R.id.tv_card_type_name);
        remakeText = findViewById(R.id.tv_remake);
        // The button and the result area share one click handler, which treats them alike.
        takePictureImage.setOnClickListener(this);
        resultLayout.setOnClickListener(this);

    }

    /**
     * Only showLoadingDialog calls this, and only when no dialog exists yet, so each view builds
     * one dialog and reuses it.
     */
    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(context, false);
        loadingDialog.setTextMsg(context.getString(com.pelrovik.taxi.R.string.loading));
    }

    /**
     * Does nothing when no dialog was ever created and swallows exceptions from dismiss, so every
     * exit path of an upload can call it without checking the dialog's state.
     */
    public void disLoadingDialog() {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //证件认证状态 成功或失败
    public void identifyCertificateStatus(IdentifyResponse result) {
        // Re-enables taps on the result area, which setFilePath disabled for uploading types, so
        // the user can retake the photo.
        resultLayout.setEnabled(true);
        resultLayout.setVisibility(VISIBLE);
        remakeText.setVisibility(View.VISIBLE);

        // The listener is told before the status is updated and gets null on failure, so it must
        // handle null.
        if (identifyCertificateResultListener != null) {
            identifyCertificateResultListener.identifyCertificateResult(result);
        }
        //认证成功时显示成功文字和图标
        if (result != null) {
            recognitionStatusText.setText(context.getString(R.string.tv_authentication_success));
            recognitionStatusImage.setImageResource(R.mipmap.iv_authentication_sucess);
            recognitionStatusImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Both views only ask the host to take or retake a photo; this view never starts a camera
        // itself.
        switch (view.getId()) {
            case R.id.img_take_picture:
            case R.id.lin_id_card_result:
                if (takePictureListener != null) {
                    takePictureListener.takePicture();
                }
                break;
        }
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    //设置证件类型 0身份证正面 1身份证反面 2驾驶证主页
    public void setCardType(int type) {
        cardType = type;

        // Types 4 and 5 get a sample image here, but setFilePath does not upload them. Values
        // outside 0 to 5 leave the inflated title and image unchanged.
        switch (cardType) {
            case 0:
                cardTypeNameText.setText(context.getString(R.string.information_idcarno_front_title));
                cardImage.setImageResource(R.mipmap.example_idcardno_face);
                break;
            case 1:
                cardTypeNameText.setText(context.getString(R.string.information_idcarno_back_title));
                cardImage.setImageResource(R.mipmap.example_idcardno_back);
                break;
            case 2:
                cardTypeNameText.setText(context.getString(R.string.information_driving_licence_front));
                cardImage.setImageResource(R.mipmap.example_driver_card);
                break;
            case 3:
                cardTypeNameText.setText(context.getString(R.string.information_car_licence_front));
                cardImage.setImageResource(R.mipmap.example_driving_licence);
                break;
            case 4:
                cardTypeNameText.setText(context.getString(R.string.information_driving_licence_for_internet));
                cardImage.setImageResource(R.mipmap.example_driver_card_for_internet);
                break;
            case 5:
                cardTypeNameText.setText(context.getString(R.string.information_transport_for_internet));
                cardImage.setImageResource(R.mipmap.example_transport_card);
                break;
        }
    }

    public void setDriverName(String driverName) {
        // A null name is ignored, so the field keeps its previous value, which is empty by
        // default.
        if (driverName == null) {
            return;
        }
        this.driverName = driverName;
    }

    /**
     * Returns the upload's Disposable so the caller can cancel it; cancelling also closes the
     * dialog through doOnDispose. Returns null when the card type has no upload.
     */
    public Disposable setFilePath(final String filePath) {
        // Decodes the file at full size with no downsampling.
        cardImage.setImageBitmap(BitmapFactory.decodeFile(filePath));
        takePictureImage.setVisibility(View.GONE);
        resultLayout.setVisibility(VISIBLE);
        recognitionStatusImage.setVisibility(View.GONE);
        remakeText.setVisibility(View.VISIBLE);
        recognitionStatusText.setText("");
        String type = null;

        //设置状态为禁用
        switch (cardType) {
            // Maps cardType to the server's type code: 0 to "3", 2 to "2", 3 to "1". These three
            // disable the result area until identifyCertificateStatus enables it again. Every
            // other type keeps the area tappable, hides the status text and leaves type null.
            case 0:
                type = "3";
                resultLayout.setEnabled(false);
                break;
            default:
                resultLayout.setEnabled(true);
                recognitionStatusText.setVisibility(INVISIBLE);
                remakeText.setVisibility(View.VISIBLE);
                break;
            case 2:
                type = "2";
                resultLayout.setEnabled(false);
                break;
            case 3:
                type = "1";
                resultLayout.setEnabled(false);
                break;
        }
        // A null type means no request, so no dialog is shown and the caller gets null instead of
        // a Disposable.
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        // The dialog is dismissed in onNext, in onError and on dispose.
        showLoadingDialog();
        // Each field goes as its own text/plain part under its form key, next to the image part.
        Map<String, RequestBody> params = new HashMap<>();
        RequestBody requestType = RequestBody.create(MediaType.parse("text/plain"), type);
        params.put("type", requestType);
        RequestBody requestUID = RequestBody.create(MediaType.parse("text/plain"), user.uid);
        params.put("uid", requestUID);
        RequestBody requestAccessToken = RequestBody.create(MediaType.parse("text/plain"), user.access_token);
        params.put("access_token", requestAccessToken);

        RequestBody requestIsRegister = RequestBody.create(MediaType.parse("text/plain"), "0");

        params.put("is_register", requestIsRegister);

        File file = new File(filePath);

        // 创建 RequestBody，用于封装 图片
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

        // MultipartBody.Part，图片的 key 为 upfile
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("upfile", file.getName(), requestBody);
        // subscribeWith returns the BaseObserver itself, and that observer is what the caller
        // receives as the Disposable.
        return RetrofitClient.getInstance().getApiService().identifyCertificate(params, imagePart).compose(RxSchedulersHelper.io_main()).doOnDispose(new Action() {
            @Override
            public void run() {
                NoInformationPhotographCardView.this.disLoadingDialog();
            }
        }).subscribeWith(new BaseObserver<BaseJavaResponse<IdentifyResponse>>(context, false, false) {
            @Override
            public void onNext(BaseJavaResponse<IdentifyResponse> result) {
                // Closes the dialog first, so it closes on every response, whether it succeeds or
                // fails.
                NoInformationPhotographCardView.this.disLoadingDialog();
                IdentifyResponse idCardResponse = null;
                if (result != null) {
                    idCardResponse = result.getData();
                }
                // A missing body, a false success flag or a null Info_Positive all count as
                // failure and are reported with null.
                if (idCardResponse == null || !idCardResponse.isSuccess() || idCardResponse.getInfo_Positive() == null) {
                    //证件认证失败
                    NoInformationPhotographCardView.this.identifyCertificateStatus(null);
                } else {
                    // Attaches the local photo path to the response, so listeners receive both the
                    // recognised data and the file that was uploaded.
                    idCardResponse.setFileName(filePath);
                    switch (cardType) {
                        // For type 0, birth is copied into birthday, for consumers that read the
                        // birthday field.
                        case 0:
                            //身份证
                            idCardResponse.getInfo_Positive().setBirthday(idCardResponse.getInfo_Positive().getBirth());

                            //证件认证成功
                            NoInformationPhotographCardView.this.identifyCertificateStatus(idCardResponse);
                            break;
                        // For type 2, end_date is normalised below so that listeners only ever see
                        // an end_date of exactly 8 characters or an empty one.
                        case 2:
                            //驾驶证
                            idCardResponse.getInfo_Positive().setStart_date(idCardResponse.getInfo_Positive().getStart_date());
                            idCardResponse.getInfo_Positive().setEnd_date(idCardResponse.getInfo_Positive().getEnd_date());
                            idCardResponse.getInfo_Positive().setFirstGetDocDate(idCardResponse.getInfo_Positive().getFirstGetDocDate());
                            //证件认证成功
                            if (TextUtils.isEmpty(idCardResponse.getInfo_Positive().getEnd_date()) || idCardResponse.getInfo_Positive().getEnd_date().length() < 4) {
                                // An end_date that is empty or shorter than 4 characters is read
                                // as a validity length in years. For example, "6" followed by the
                                // year word becomes 6, which TimeUtils.getFutureDate combines with
                                // the 8-character start_date to give the new end_date. A parse
                                // error, such as on an empty end_date, or a start_date of any
                                // other length empties end_date.
                                if (idCardResponse.getInfo_Positive().getStart_date().length() == 8) {
                                    try {
                                        Integer integer = Integer.valueOf(idCardResponse.getInfo_Positive().getEnd_date().replaceAll(NoInformationPhotographCardView.this.context.getString(com.pelrovik.taxi.R.string.pickerview_year), ""));
                                        String time;
                                        time = TimeUtils.getFutureDate(integer, idCardResponse.getInfo_Positive().getStart_date());
                                        idCardResponse.getInfo_Positive().setEnd_date(time);
                                    } catch (Exception e) {
                                        idCardResponse.getInfo_Positive().setEnd_date("");
                                    }
                                } else {
                                    idCardResponse.getInfo_Positive().setEnd_date("");
                                }
                            }
                            // Also clears computed or server-sent dates that are not exactly 8
                            // characters long.
                            if (idCardResponse.getInfo_Positive().getEnd_date().length() != 8) {
                                idCardResponse.getInfo_Positive().setEnd_date("");
                            }

                            NoInformationPhotographCardView.this.identifyCertificateStatus(idCardResponse);
                            break;
                        case 3:
                            idCardResponse.getInfo_Positive().setRegister_date(idCardResponse.getInfo_Positive().getRegister_date());
                            idCardResponse.getInfo_Positive().setIssue_date(idCardResponse.getInfo_Positive().getIssue_date());

                            //证件认证成功
                            NoInformationPhotographCardView.this.identifyCertificateStatus(idCardResponse);
                            break;
                    }
                }

            }

            // Server and network errors close the dialog and report failure with null, the same
            // way a failed response does.
            @Override
            protected void onError(int errorCode, String msg) {
                NoInformationPhotographCardView.this.disLoadingDialog();
                //证件认证失败
                NoInformationPhotographCardView.this.identifyCertificateStatus(null);
            }
        });

    }

    //拍摄照片回调
    public interface OnTakePictureListener {
        void takePicture();
    }

    public void setOnTakePictureListener(OnTakePictureListener listener) {
        this.takePictureListener = listener;
    }

    //证件认证结果回调
    public interface OnIdentifyCertificateResultListener {
        /**
         * Receives the processed response on success or null on failure, before the card updates
         * its own status.
         */
        void identifyCertificateResult(IdentifyResponse identifyResult);
    }

    public void setOnIdentifyCertificateResultListener(OnIdentifyCertificateResultListener listener) {
        this.identifyCertificateResultListener = listener;
    }

    /**
     * Builds the dialog on first use and shows it only when it is not already showing, so repeated
     * uploads reuse one dialog.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null) {
            initLoadingDialog();
        }

        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

}
