/*
 * A card widget that shows a sample picture for one kind of certificate, asks its host to take a
 * photo, then shows that photo and uploads it for recognition. setCardType picks the label, the
 * sample image and the checks to apply. setDriverName and setCarNumber give the values that a
 * recognized name or plate must equal exactly, so they are set before setFilePath. setFilePath
 * sends the photo with the logged-in user's uid and token, validates the fields in the response,
 * and hands the outcome to identifyCertificateStatus, which updates the status row and passes the
 * data, or null on failure, to the result listener.
 */
package com.dranevo.taxi.view.widget.informationcardview;

import android.app.Dialog;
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

public class InformationPhotographCardView extends LinearLayout implements View.OnClickListener {
    private RoundedImageView cardImage;//身份证人像面
    private ImageView takePictureView;//拍照
    private ImageView recognitionStatusIcon;//识别状态icon
    /**
     * Tapping this row calls the same take-picture listener as takePictureView, so it works as a
     * retake button; setFilePath disables it while a recognition request is pending.
     */
    private LinearLayout resultLayout;//重新识别
    private TextView statusText;//识别状态
    private TextView remakeText;
    private TextView cardTypeText;//证件类型名称
    private Context context;

    /**
     * Starts as "" and setDriverName ignores null, so the equals checks on the recognized name
     * always have a non-null argument.
     */
    private String driverName = "";//司机姓名
    /**
     * A vehicle licence passes only if its recognized plate number equals this value exactly.
     */
    private String carNumber = "";//车牌号码
    /**
     * Package-private and 0 by default, so a view whose setCardType was never called is handled as
     * the portrait side in setFilePath.
     */
    int cardType;//证件类型:
    //0、身份证人像面
    //1、身份证国徽面
    //2、驾驶证面
    //3、车辆行驶证
    //4、网约车驾驶证
    //5、网约车许可证

    Login user;

    private OnIdentifyCertificateResultListener identifyResultListener;
    private OnTakePictureListener takePictureListener;
    /**
     * Created on the first showLoadingDialog call and reused for every later upload.
     */
    private LoadingDialog loadingDialog;

    public InformationPhotographCardView(Context context) {
        this(context, null);
    }

    public InformationPhotographCardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * user is read once here, after the layout is inflated; setFilePath later reads its uid and
     * access_token for each upload.
     */
    public InformationPhotographCardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
        user = BaseSDK.getUser(this.context);
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout as children of this LinearLayout,
        // so the returned view is this view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_information_photograph_cardview, this);
        cardImage = (RoundedImageView) view.findViewById(R.id.round_img_card);
        takePictureView = (ImageView) view.findViewById(R.id.img_take_picture);
        recognitionStatusIcon = (ImageView) view.findViewById(R.id.img_recogntion_status);
        resultLayout = (LinearLayout) view.findViewById(R.id.lin_id_card_result);
        statusText = (TextView) view.findViewById(R.id.img_recogntion_status_txt);
        cardTypeText = (TextView) view.findViewById(R.id.tv_card_type_name);
        remakeText = (TextView) view.findViewById(R.id.tv_remake);
        takePictureView.setOnClickListener(this);
        resultLayout.setOnClickListener(this);
    }

    //初始化LoadingDialog
    private void initLoadingDialog() {
        loadingDialog = new LoadingDialog(context, false);
        loadingDialog.setTextMsg(context.getString(com.pelrovik.taxi.R.string.loading));
    }

    public void disLoadingDialog() {
        // Exceptions from dismiss are caught and printed, so the network callbacks still go on to
        // update the status text.
        try {
            if (loadingDialog != null)
                loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //识别状态更新
    public void identifyCertificateStatus(IdentifyResponse data) {
        // Retake is enabled again after every result, successful or not, undoing the disable done
        // in setFilePath.
        resultLayout.setEnabled(true);
        remakeText.setVisibility(VISIBLE);
        recognitionStatusIcon.setVisibility(VISIBLE);
        // The listener is called before the status text is set; callers in onNext that want a more
        // specific message call this first and then overwrite statusText.
        if (identifyResultListener != null)
            identifyResultListener.identifyCertificateResult(data);
        // A null argument is the single failure signal used by onError, by an empty or
        // unsuccessful response and by every failed field check.
        if (data != null) {
            statusText.setText(context.getString(R.string.tv_authentication_success));
            recognitionStatusIcon.setImageResource(R.mipmap.iv_authentication_sucess);
        } else {
            statusText.setText(context.getString(R.string.information_recognition_fail));
            recognitionStatusIcon.setImageResource(R.mipmap.iv_authentication_prompt);
        }
    }

    //展示拍摄结果
    public Disposable setFilePath(final String filePath) {
        // Shows the taken photo, hides the camera button and shows the status row in its
        // in-progress state.
        cardImage.setImageBitmap(BitmapFactory.decodeFile(filePath));
        takePictureView.setVisibility(GONE);
        resultLayout.setVisibility(VISIBLE);
        recognitionStatusIcon.setVisibility(GONE);
        remakeText.setVisibility(GONE);
        statusText.setText(context.getString(R.string.information_in_recognition));

        // Local code sent to the server, shadowing the field; for example card kind 0 sends "3",
        // kind 2 sends "2" and kind 3 sends "1".
        String cardType = null;
        switch (this.cardType) {
            case 0://身份证人像面
                cardType = "3";
                resultLayout.setEnabled(false);
                break;
            case 2://驾驶证
                resultLayout.setEnabled(false);
                cardType = "2";
                break;
            case 3://车辆行驶证
                resultLayout.setEnabled(false);
                cardType = "1";
                break;
            // Kinds 1, 4 and 5 get no code, so no request is made: retake stays enabled, the
            // status text is hidden and the method returns null below.
            default:
                resultLayout.setEnabled(true);
                statusText.setVisibility(INVISIBLE);
                remakeText.setVisibility(VISIBLE);
                break;
        }
        // Callers must allow for a null Disposable when nothing is uploaded.
        if (StringUtils.isEmpty(cardType))
            return null;

        showLoadingDialog();

        // Each text field goes as a plain-text multipart part; is_register is always "0".
        Map<String, RequestBody> params = new HashMap<>();
        params.put("type", RequestBody.create(MediaType.parse("text/plain"), cardType));
        params.put("uid", RequestBody.create(MediaType.parse("text/plain"), user.uid));
        params.put("access_token", RequestBody.create(MediaType.parse("text/plain"), user.access_token));
        params.put("is_register", RequestBody.create(MediaType.parse("text/plain"), "0"));
        File file = new File(filePath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        // The file is sent under the form name "upfile" with an image/jpeg type, whatever the file
        // really contains.
        MultipartBody.Part fileHead = MultipartBody.Part.createFormData("upfile", file.getName(), requestFile);
        // onError, onNext and dispose dismiss the loading dialog. The Disposable is
        // returned so the caller can cancel the request.
        return (Disposable) RetrofitClient.getInstance().getApiService().identifyCertificate(params, fileHead).
                compose(RxSchedulersHelper.<BaseJavaResponse<IdentifyResponse>>io_main()).doOnDispose(new Action() {
            @Override
            public void run() {
                disLoadingDialog();
            }
        }).subscribeWith(new BaseObserver<BaseJavaResponse<IdentifyResponse>>(context, true, false) {
            @Override
            protected void onError(int code, String message) {
                disLoadingDialog();
                // A failed request shows the generic failure state and tells the listener with
                // null.
                identifyCertificateStatus(null);
            }

            @Override
            public void onNext(BaseJavaResponse<IdentifyResponse> response) {
                disLoadingDialog();
                // An empty response, a response whose isSuccess is false, or one with no
                // Info_Positive block is treated as a failure before any field is read.
                IdentifyResponse data = response != null ? response.getData() : null;
                if (data == null || !data.isSuccess() || data.getInfo_Positive() == null) {
                    identifyCertificateStatus(null);
                    return;
                }
                // Stores the local photo path on the result so the listener can reach the file
                // together with the recognized fields.
                data.setFileName(filePath);
                // Reads the cardType field when the response arrives, not the value in force when
                // the request was sent.
                switch (InformationPhotographCardView.this.cardType) {
                    case 0://身份证人像面
                        // The birthday is filled from the birth value through StringUtils.initDate
                        // before the checks.
                        data.getInfo_Positive().setBirthday(StringUtils.initDate(data.getInfo_Positive().getBirth()));
                        // Every listed field must pass and the recognized name must equal
                        // driverName exactly; one failure rejects the card.
                        if (!StringUtils.isName(data.getInfo_Positive().getName())//姓名
                                || !StringUtils.isIdCard(data.getInfo_Positive().getNum())//身份证号码
                                || StringUtils.isEmpty(data.getInfo_Positive().getSex())//性别
                                || StringUtils.isEmpty(data.getInfo_Positive().getNation())//民族（族群）
                                || StringUtils.isEmpty(data.getInfo_Positive().getAddress())//住址
                                || !data.getInfo_Positive().getName().equals(driverName)) {
                            // The failure state is set first so that the more specific message
                            // below can replace the generic failure text.
                            identifyCertificateStatus(null);
                            // The "use your own card" message appears only when a name was
                            // recognized but differs; a missing name keeps the generic text.
                            if (!TextUtils.isEmpty(data.getInfo_Positive().getName()) && !data.getInfo_Positive().getName().equals(driverName)) {
                                statusText.setText(context.getString(R.string.information_please_use_mine_id_card));
                            }
                            return;
                        }

                        identifyCertificateStatus(data);
                        break;

                    case 2://驾驶证面
                        // All three dates go through StringUtils.initDate first so the length
                        // checks below test the normalized form.
                        data.getInfo_Positive().setStart_date(StringUtils.initDate(data.getInfo_Positive().getStart_date()));
                        data.getInfo_Positive().setEnd_date(StringUtils.initDate(data.getInfo_Positive().getEnd_date()));
                        data.getInfo_Positive().setFirstGetDocDate(StringUtils.initDate(data.getInfo_Positive().getFirstGetDocDate()));

                        // An end date that is empty or shorter than 4 characters is treated as a
                        // validity period in years, and a full end date is computed from the start
                        // date only when the start date has 8 characters.
                        if (TextUtils.isEmpty(data.getInfo_Positive().getEnd_date()) || data.getInfo_Positive().getEnd_date().length() < 4) {
                            String time = "";
                            if (data.getInfo_Positive().getStart_date().length() == 8) {
                                try {
                                    // The year-unit text from the string resource is removed and
                                    // the rest is parsed as an int; any failure here, including a
                                    // null end date, leaves the end date empty.
                                    int year = Integer.valueOf(data.getInfo_Positive().getEnd_date().replaceAll(context.getString(com.pelrovik.taxi.R.string.pickerview_year), ""));
                                    time = TimeUtils.getFutureDate(year, data.getInfo_Positive().getStart_date());
                                } catch (Exception e) {
                                    time = "";
                                }
                            } else {
                                time = "";
                            }
                            data.getInfo_Positive().setEnd_date(time);
                        }

                        // Any end date that is not exactly 8 characters is cleared, so the check
                        // below rejects it.
                        if (data.getInfo_Positive().getEnd_date().length() != 8)
                            data.getInfo_Positive().setEnd_date("");

                        // Besides the field checks, the licence is rejected when parserTime
                        // returns a positive value for the first-issue date against the date that
                        // getFutureDate(-3, today) gives.
                        if (!StringUtils.isName(data.getInfo_Positive().getName())//姓名
                                || StringUtils.isEmpty(data.getInfo_Positive().getNum())//身份证号码
                                || !StringUtils.isVehicleType(data.getInfo_Positive().getType())//准驾车型（即允许驾驶的车型）
                                || data.getInfo_Positive().getStart_date().length() != 8//有效起始日期
                                || data.getInfo_Positive().getFirstGetDocDate().length() != 8//初次领取驾驶证的日期
                                || data.getInfo_Positive().getEnd_date().length() != 8//有效期截止日期
                                || TimeUtils.parserTime("yyyyMMdd", data.getInfo_Positive().getFirstGetDocDate(), TimeUtils.getFutureDate(-3, TimeUtils.getCurTime("yyyyMMdd"))) > 0//初次领证须在3年前
                                || !data.getInfo_Positive().getName().equals(driverName)) {
                            identifyCertificateStatus(null);
                            // Name mismatch has priority; otherwise the licence-year prompt is
                            // shown only when the first-issue date has 8 characters and parserTime
                            // returns exactly 1.
                            if (!TextUtils.isEmpty(data.getInfo_Positive().getName()) && !data.getInfo_Positive().getName().equals(driverName)) {
                                statusText.setText(context.getString(R.string.information_please_use_mine_driving_licence));
                            } else {
                                if (data.getInfo_Positive().getFirstGetDocDate().length() == 8)
                                    if (TimeUtils.parserTime("yyyyMMdd", data.getInfo_Positive().getFirstGetDocDate(), TimeUtils.getFutureDate(-3, TimeUtils.getCurTime("yyyyMMdd"))) == 1)
                                        statusText.setText(context.getString(R.string.information_driving_licence_year_prompt));
                            }
                            return;
                        }

                        identifyCertificateStatus(data);
                        break;

                    case 3://车辆行驶证
                        // Both dates are normalized so the 8-character checks below see the same
                        // form as the licence dates.
                        data.getInfo_Positive().setRegister_date(StringUtils.initDate(data.getInfo_Positive().getRegister_date()));
                        data.getInfo_Positive().setIssue_date(StringUtils.initDate(data.getInfo_Positive().getIssue_date()));

                        // Success needs every field to pass and the plate to equal carNumber
                        // exactly.
                        if (StringUtils.isName(data.getInfo_Positive().getOwner())//所有人
                                && !StringUtils.isEmpty(data.getInfo_Positive().getPlate_num())//车牌号
                                && StringUtils.isVin(data.getInfo_Positive().getVin())//识别码
                                && !StringUtils.isEmpty(data.getInfo_Positive().getEngine_num())//发动号
                                && data.getInfo_Positive().getRegister_date().length() == 8//注册日期
                                && data.getInfo_Positive().getIssue_date().length() == 8//发证日期
                                && !StringUtils.isEmpty(data.getInfo_Positive().getAddress())//住址地址
                                && !StringUtils.isEmpty(data.getInfo_Positive().getModel())//品牌型号
                                && !StringUtils.isEmpty(data.getInfo_Positive().getUse_character())//使用性质
                                && !StringUtils.isEmpty(data.getInfo_Positive().getCarType())//车辆类型
                                && data.getInfo_Positive().getPlate_num().equals(carNumber)) {
                            identifyCertificateStatus(data);
                        } else {
                            identifyCertificateStatus(null);
                            // The "use your own vehicle licence" message appears only when a plate
                            // was recognized but differs from carNumber.
                            if (!StringUtils.isEmpty(data.getInfo_Positive().getPlate_num()) && !data.getInfo_Positive().getPlate_num().equals(carNumber)) {
                                statusText.setText(context.getString(R.string.information_please_use_mine_car_licence));
                            }
                        }
                        break;
                }

            }
        });

    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null removes it.
     */
    public void setOnIdentifyCertificateResultListener(OnIdentifyCertificateResultListener listener) {
        identifyResultListener = listener;
    }

    public void setOnTakePictureListener(OnTakePictureListener listener) {
        takePictureListener = listener;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both the camera icon and the result row request a new photo; this view never takes the
        // picture itself.
        if (id == R.id.img_take_picture || id == R.id.lin_id_card_result) {
            if (takePictureListener != null) {
                takePictureListener.takePicture();
            }
        }
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    //设置证件类型
    public void setCardType(int cardType) {
        // The value is stored for any int, but only 0 to 5 change the label and sample image;
        // other values leave the previous ones.
        this.cardType = cardType;
        switch (this.cardType) {
            case 0://身份证人像面
                cardTypeText.setText(context.getString(R.string.information_idcarno_front_title));
                cardImage.setImageResource(R.mipmap.example_idcardno_face);
                break;
            case 1://身份证国徽面
                cardTypeText.setText(context.getString(R.string.information_idcarno_back_title));
                cardImage.setImageResource(R.mipmap.example_idcardno_back);
                break;
            case 2://驾驶证正面
                cardTypeText.setText(context.getString(R.string.information_driving_licence_front));
                cardImage.setImageResource(R.mipmap.example_driver_card);
                break;
            case 3://车辆行驶证正面
                cardTypeText.setText(context.getString(R.string.information_car_licence_front));
                cardImage.setImageResource(R.mipmap.example_driving_licence);
                break;
            case 4://网约车驾驶证
                cardTypeText.setText(context.getString(R.string.information_driving_licence_for_internet));
                cardImage.setImageResource(R.mipmap.example_driver_card_for_internet);
                break;
            case 5://网约车许可证
                cardTypeText.setText(context.getString(R.string.information_transport_for_internet));
                cardImage.setImageResource(R.mipmap.example_transport_card);
                break;
        }
    }

    //设置司机姓名
    public void setDriverName(String driverName) {
        // A null name is ignored and the previous value, "" at first, is kept.
        if (driverName == null) return;

        this.driverName = driverName;
    }

    //拍照回调监听
    public interface OnTakePictureListener {
        /**
         * Called on each tap of either clickable area; a photo taken in response reaches this view
         * again only through setFilePath.
         */
        void takePicture();
    }

    //识别回调监听
    public interface OnIdentifyCertificateResultListener {
        /**
         * Receives the validated response with its file name set, or null for any failure.
         */
        void identifyCertificateResult(IdentifyResponse identifyResponse);
    }

    /**
     * Shows the dialog only when it is not already showing, so a retake while it is still up does
     * not show it twice.
     */
    public void showLoadingDialog() {
        if (loadingDialog == null)
            initLoadingDialog();
        Dialog dialog = loadingDialog;
        if (dialog != null && !dialog.isShowing())
            loadingDialog.show();
    }

}
