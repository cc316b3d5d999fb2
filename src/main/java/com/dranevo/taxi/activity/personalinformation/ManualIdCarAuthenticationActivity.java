/*
 * Lets a driver fill in identity-card details by hand, photograph both sides of the card and
 * submit everything for certification. A front photo is handed to the front card view, and that
 * view's recognition result clears the form and refills it. The back photo is only stored and
 * shown. Each field edit, photo result or birthday pick re-runs updateUploadButtonState, so
 * submitting is possible only with both photos and a complete form. Submitting starts both image
 * uploads, and each completion calls uploadIdCardInfo, which sends the certification request only
 * once both upload states are 1, then saves the data locally, posts an RxBus message and closes.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.driver.port.Login;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.BaseSDK;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.register.TakePictureActivity;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.baselib.util.permission.acp.Acp;
import com.dranevo.taxi.baselib.util.permission.acp.AcpListener;
import com.dranevo.taxi.baselib.util.permission.acp.AcpOptions;
import com.dranevo.taxi.db.IdCardDb;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.request.IdCardCertificationRequest;
import com.dranevo.taxi.model.request.ImagesBean;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.model.response.IdentifyResponse;
import com.dranevo.taxi.model.response.ImageUploadResponse;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.pickerview.listener.OnTimeSelectListener;
import com.dranevo.taxi.pickerview.view.TimePickerView;
import com.dranevo.taxi.util.PickerViewUtil;
import com.dranevo.taxi.util.UpLoadFileUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.dialog.SelectDataDialog;
import com.dranevo.taxi.view.widget.informationcardview.NoInformationPhotographCardView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/*身份信息————手动填写*/
public class ManualIdCarAuthenticationActivity extends BaseActivity implements TextWatcher {

    public static final String IDCARDNUM_KEY = "idcardnum_key";//身份证号码key
    @BindView(R.id.carview_front)
    NoInformationPhotographCardView carviewFront;//正面
    @BindView(R.id.carview_back)
    NoInformationPhotographCardView carviewBack;//反面
    @BindView(R.id.et_driver_name)
    EditText etDriverName;//司机姓名
    @BindView(R.id.et_id_card_no)
    EditText etIdCardNo;//身份证号码
    @BindView(R.id.et_driver_address)
    EditText etAddress;//身份证地址
    @BindView(R.id.tv_upload_information)
    TextView tvUploadInformation;//提交
    @BindView(R.id.tv_id_card_sex)
    TextView tvSex;//性别
    @BindView(R.id.tv_birthday_date)
    TextView tvBirthdayDate;//生日
    @BindView(R.id.tv_id_card_nation)
    TextView tvNation;//民族
    public static final int IDCARD_FRONT = 1;//身份证正面
    public static final int IDCARD_BACK = 2;//身份证反面
    private String frontImagePath;//身份证正面图片地址
    private String backImagePath;//身份证反面图片地址
    /**
     * frontUploadState and backUploadState are reset to 0 on every submit tap, and
     * uploadIdCardInfo reads the pair to decide whether to wait, submit or report failure.
     */
    private int frontUploadState;  //身份证正面上传状态：1--上传成功  0--未上传或上传中 -1--上传失败
    private int backUploadState;//身份证反面上传状态：1--上传成功  0--未上传或上传中 -1--上传失败

    /**
     * Holds the back image's upload result, whose raw and thumbnail URLs go into the request. It
     * is cleared whenever a new back photo is taken, so a result from an older photo is never
     * sent.
     */
    private ImageUploadResponse backImageResponse; //反面图片响应数据


    /**
     * Starts as an empty instance in initView and is replaced by each recognition result. A
     * successful front upload writes its URLs into this object's images, so the front image URLs
     * always travel here rather than in a separate field.
     */
    private IdentifyResponse identifyResponse;//身份证识别结果

    private MyAlertDailog leaveDialog;//离开对话框

    private SelectDataDialog selectDataDialog;//数据选择对话框
    /**
     * Holds "sex_type" or "nocation_type" for the dialog currently built, so showDataDialog can
     * tell whether selectDataDialog can be reused and which text view a selection goes to.
     */
    private String dialogType = "";//对话框类型
    private TimePickerView birthdayPickerView;
    /**
     * Set only by the picker callback and used to reopen the picker on the last chosen date.
     * Recognised or cleared birthdays change only the text, not this value.
     */
    private Date birthdayDate;//出生日期


    /**
     * Its first entry is the default nation shown when no saved data exists and after clearData.
     * Index 0 of genders plays the same role for sex.
     */
    private List<String> nations = Arrays.asList(
            "汉族", "满族", "蒙古族", "回族", "藏族", "维吾尔族", "苗族", "彝族", "壮族", "布依族", "侗族",
            "瑶族", "白族", "土家族", "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族",
            "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族", "羌族", "布朗族", "撒拉族",
            "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族", "朝鲜族", "塔吉克族", "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族",
            "德昂族", "保安族", "裕固族", "京族", "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族");

    private List<String> genders = Arrays.asList("男", "女");


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_id_car_authentication);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPause() {
        // Ends the analytics page started in onResume under the same page name, so each visible
        // period is recorded as one page view.
        MobclickAgent.onPageEnd("IdCarNoAuthenticationActivity");
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("IdCarNoAuthenticationActivity");
        super.onResume();
    }


    @Override
    protected void initView() {

        //当前用户本地保存的身份信息
        IdCardCertificationRequest info = IdCardDb.getIdentityInfoByUid(BaseSDK.getUser(mContext).uid);
        //默认数据
        if (info != null) {
            etDriverName.setText(info.getDriver_name());
            etIdCardNo.setText(info.getId_card());
            tvNation.setText(info.getNation());
            tvSex.setText(info.getSex());
        } else {
            tvNation.setText(nations.get(0));
            tvSex.setText(genders.get(0));
        }


        identifyResponse = new IdentifyResponse();
        backImageResponse = new ImageUploadResponse();

        // Styles and shows the inherited title-bar views. tx_more becomes the smart-scan entry,
        // with the scan icon as its left drawable.
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.online_car_top_bg_color));
        tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));

        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.VISIBLE);

        Drawable nav_up = mContext.getResources().getDrawable(
                R.drawable.icon_id_scan);
        // setCompoundDrawables needs explicit bounds to draw, so the icon is given its minimum
        // size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(),
                nav_up.getMinimumHeight());
        tx_more.setCompoundDrawables(nav_up, null, null, null);
        tx_more.setText("智能扫描");

        tx_title.setText(getString(R.string.information_id_card_authentication));

        // Switches to the scanning screen, closing this one so the two entry modes do not stack.
        tx_more.setOnClickListener(v -> {//智能扫描
            finish();
            startActivity(new Intent(ManualIdCarAuthenticationActivity.this, IdCarNoAuthenticationActivity.class));
        });

        //传入的司机信息
        GetPersonalInfoResponse getPersonalInfoResponse = getIntent().getParcelableExtra("info_key");
        // Driver data passed in through the intent overrides the locally saved name and ID number,
        // after formatting through StringUtils. The front card view is also given the raw name.
        if (getPersonalInfoResponse != null) {
            etDriverName.setText(StringUtils.formatName
                    (getPersonalInfoResponse.getDriver_name()));
            etIdCardNo.setText(StringUtils.formatIdCard(getPersonalInfoResponse.getId_card()));
            carviewFront.setDriverName(getPersonalInfoResponse.getDriver_name());
        }

        //身份证正面
        carviewFront.setCardType(0);
        carviewFront.setOnTakePictureListener(new NoInformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                // Asks for camera and storage permissions before opening the front camera screen.
                // The camera screen opens from both the granted and the denied callback.
                Acp.getInstance(mContext).request(new AcpOptions.Builder()
                                .setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE).build(),
                        new AcpListener() {
                            @Override
                            public void onGranted() {
                                //身份证拍照
                                startActivityForResult(new Intent(mContext, TakePictureActivity.class), IDCARD_FRONT);
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean isAlwaysDenied) {
                                //身份证拍照
                                startActivityForResult(new Intent(mContext, TakePictureActivity.class), IDCARD_FRONT);
                            }
                        });
            }
        });
        //身份证识别成功结果回调
        carviewFront.setOnIdentifyCertificateResultListener(new NoInformationPhotographCardView.OnIdentifyCertificateResultListener() {

            @Override
            public void identifyCertificateResult(IdentifyResponse response) {
                //识别数据，则清空原数据
                clearData();
                if (response != null) {
                    identifyResponse = response;
                    //自动填入识别出的信息
                    if (identifyResponse != null && identifyResponse.getInfo_Positive() != null) {
                        if (!TextUtils.isEmpty(identifyResponse.getInfo_Positive().getName())) {
                            etDriverName.setText(identifyResponse.getInfo_Positive().getName());
                        }
                        if (!TextUtils.isEmpty(identifyResponse.getInfo_Positive().getNum())) {
                            etIdCardNo.setText(identifyResponse.getInfo_Positive().getNum());
                        }
                        if (!TextUtils.isEmpty(identifyResponse.getInfo_Positive().getAddress())) {
                            etAddress.setText(identifyResponse.getInfo_Positive().getAddress());
                        }
                        // The birthday text is emptied first and set only if the value passes a
                        // yyyy-MM-dd check. For example, "1990年01月02日" contains 年, so it is
                        // reformatted to "1990-01-02", which is valid and has exactly the 10
                        // characters updateUploadButtonState requires. Anything that still fails
                        // the check leaves the birthday empty and submit disabled.
                        String birth = identifyResponse.getInfo_Positive().getBirth();
                        tvBirthdayDate.setText("");
                        if (!TextUtils.isEmpty(birth)) {
                            if (birth.contains("年") || birth.contains("月") || birth.contains("日")) {//年月日
                                birth = TimeUtils.initDateFormat(birth, "yyyy年MM月dd日", "yyyy-MM-dd");
                            }
                            if (StringUtils.isValidDate(birth, "yyyy-MM-dd")) {
                                tvBirthdayDate.setText(birth);
                            }
                        }
                        if (!TextUtils.isEmpty(identifyResponse.getInfo_Positive().getSex())) {
                            tvSex.setText(identifyResponse.getInfo_Positive().getSex());
                        }
                        if (!TextUtils.isEmpty(identifyResponse.getInfo_Positive().getNation())) {
                            // Nation text is normalised to end with 族, so a recognised "汉" becomes
                            // "汉族" and matches the entries of nations used by the picker.
                            if (identifyResponse.getInfo_Positive().getNation().endsWith("族")) {
                                tvNation.setText(identifyResponse.getInfo_Positive().getNation());
                            } else {
                                tvNation.setText(StringUtils.jointStr(identifyResponse.getInfo_Positive().getNation(), "族"));
                            }
                        }
                        updateUploadButtonState();
                    }
                }
            }
        });

        //身份证反面
        carviewBack.setCardType(1);
        // The back side opens the camera screen directly, without the permission request the front
        // side makes.
        carviewBack.setOnTakePictureListener(new NoInformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                //身份证拍照
                startActivityForResult(new Intent(mContext, TakePictureActivity.class), IDCARD_BACK);
            }
        });

        // These three edits reach afterTextChanged, which re-evaluates the submit button. The text
        // views for sex, nation and birthday are not watched, so their setters call
        // updateUploadButtonState themselves where it matters.
        etDriverName.addTextChangedListener(this);
        etIdCardNo.addTextChangedListener(this);
        etAddress.addTextChangedListener(this);


        // A chosen date is kept in birthdayDate and shown as yyyy-MM-dd. That format always gives
        // 10 characters, which satisfies the button check.
        birthdayPickerView = PickerViewUtil.creatTimePickerViewNew(ManualIdCarAuthenticationActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                birthdayDate = date;
                //选中了
                tvBirthdayDate.setText(TimeUtils.getTime(date, "yyyy-MM-dd"));
                updateUploadButtonState();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or missing data leaves the existing photo paths and upload state
        // untouched.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case IDCARD_FRONT:
                //身份证正面拍照成功
                frontImagePath = data.getStringExtra("file_name");
                // setFilePath on the front view returns a disposable for its work on the image,
                // and that work reports back through the recognition listener. It is registered
                // with addDisposable so it is tied to this activity.
                addDisposable(carviewFront.setFilePath(frontImagePath));
                updateUploadButtonState();
                break;
            case IDCARD_BACK:
                //身份证反面拍照成功
                backImagePath = data.getStringExtra("file_name");
                carviewBack.setFilePath(data.getStringExtra("file_name"));
                backImageResponse = null;
                updateUploadButtonState();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves at once only if no photo was taken and the name, ID number, birthday and address
        // are empty. Sex and nation are not checked because they always hold a value. Any other
        // state asks for confirmation, since input would be lost.
        if (frontImagePath == null && backImagePath == null
                && TextUtils.isEmpty(etDriverName.getText())
                && TextUtils.isEmpty(etIdCardNo.getText())
                && TextUtils.isEmpty(tvBirthdayDate.getText())
                && TextUtils.isEmpty(etAddress.getText())) {
            finish();
        } else {
            showLeaveDialog();
        }
    }

    @OnClick({R.id.tv_upload_information, R.id.top_left_layout, R.id.ll_id_card_sex, R.id.ll_id_card_nation, R.id.layout_information_birthday_date})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_upload_information: //上传
                //先上传身份证正反面，再上传个人信息以及图片
                frontUploadState = 0;
                backUploadState = 0;
                showLoadingDialog();
                if (!TextUtils.isEmpty(frontImagePath)) {//有图片再上传
                    addDisposable(UpLoadFileUtil.upLoadFile(mContext,
                            frontImagePath, new UpLoadFileUtil.UpLoadListener() {
                                @Override
                                public void upLoadSuccess(ImageUploadResponse uploadResponse) {
                                    frontUploadState = 1;
                                    // The uploaded front URLs are stored on identifyResponse's
                                    // images, where uploadIdCardInfo reads them.
                                    identifyResponse.getImages().setUrl(uploadResponse.getRaw());
                                    identifyResponse.getImages().setThumbnailUrl(uploadResponse.getThumbnail());
                                    uploadIdCardInfo();
                                }

                                @Override
                                public void upLoadFail() {
                                    // A failure also calls uploadIdCardInfo. Once the other side
                                    // finishes with any result, that call shows the failure
                                    // message and dismisses the loading dialog.
                                    frontUploadState = -1;
                                    uploadIdCardInfo();
                                }
                            }));
                } else {//无图片则视为上传成功
                    frontUploadState = 1;
                    uploadIdCardInfo();
                }
                if (!TextUtils.isEmpty(backImagePath)) {//反面有图片上传
                    addDisposable(UpLoadFileUtil.upLoadFile(mContext,
                            backImagePath, new UpLoadFileUtil.UpLoadListener() {
                                @Override
                                public void upLoadSuccess(ImageUploadResponse uploadResponse) {
                                    backUploadState = 1;
                                    backImageResponse = uploadResponse;
                                    uploadIdCardInfo();
                                }

                                @Override
                                public void upLoadFail() {
                                    backUploadState = -1;
                                    uploadIdCardInfo();
                                }
                            }));

                } else {//无图片则视为上传成功
                    backUploadState = 1;
                    uploadIdCardInfo();
                }


                break;
            case R.id.top_left_layout:
                onBackPressed();
                break;
            case R.id.ll_id_card_sex://性别
                // Each selection dialog opens with the value currently shown, so the current
                // choice is pre-selected when a dialog is created.
                showDataDialog(genders, tvSex.getText().toString(), "sex_type");
                break;
            case R.id.ll_id_card_nation: //民族
                showDataDialog(nations, tvNation.getText().toString(), "nocation_type");
                break;
            case R.id.layout_information_birthday_date: //生日
                showBirthdayPicker();
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * 更新上传按钮状态
     */
    private void updateUploadButtonState() {
        // Submit is enabled only when every condition passes. For example, a trimmed ID number of
        // 17 characters keeps the button disabled, and 18 characters allows it. The birthday must
        // be exactly 10 characters long, as yyyy-MM-dd is. Sex and nation are not checked because
        // they always hold a value.
        if (frontImagePath == null //身份证正面照片
                || backImagePath == null //身份证反面照片
                || TextUtils.isEmpty(etDriverName.getText())//姓名
                || TextUtils.isEmpty(etIdCardNo.getText())//身份证号码
                || etIdCardNo.getText().toString().trim().length() <= 17//身份证号码须满18位
                || TextUtils.isEmpty(etAddress.getText().toString().trim())//地址
                || tvBirthdayDate.getText().toString().trim().length() != 10//出生日期
        ) {
            //1、身份证正反面不为空
            //2、姓名和身份证号码均不为空
            //3、身份证号码不少于18位
            //4、地址
            //5、出生日期
            tvUploadInformation.setEnabled(false);
        } else {
            tvUploadInformation.setEnabled(true);
        }
    }

    /**
     * 生日选择器
     */
    private void showBirthdayPicker() {
        // The keyboard is hidden first so it does not cover the picker. The picker opens on the
        // last picked date, or on the current date if nothing has been picked.
        hintKeyBoard();
        Calendar calendar = Calendar.getInstance();
        if (birthdayDate != null) {
            calendar.setTime(birthdayDate);
        }
        birthdayPickerView.setDate(calendar);
        birthdayPickerView.show();
    }

    //清除本身份照片所识别出的信息

    private void clearData() {
        // The address is not reset here. Nation and sex go back to the first list entries instead
        // of becoming empty.
        etDriverName.setText("");
        etIdCardNo.setText("");
        tvBirthdayDate.setText("");
        tvNation.setText(nations.get(0));
        tvSex.setText(genders.get(0));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit of name, ID number or address, so the button state always matches
        // the current text.
        updateUploadButtonState();
    }

    /**
     * 隐藏软键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以 SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }


    /**
     * The dialog is rebuilt only when none exists or the type changes. Opening the same type twice
     * reuses it, so curData affects only the first opening. For example, sex, then sex again,
     * reuses one dialog, while sex, then nation, builds a new one with the nation list.
     */
    public void showDataDialog(List<String> datas, String curData, String type) {
        if (selectDataDialog == null || !dialogType.equals(type)) {
            selectDataDialog = new SelectDataDialog(ManualIdCarAuthenticationActivity.this, datas, curData);
            dialogType = type;
        }

        // The listener is set again on every call and dispatches on dialogType, which always
        // matches the dialog just built or reused.
        selectDataDialog.setOnSelectDataListener(new SelectDataDialog.OnSelectDataListener() {
            @Override
            public void selectData(String data) {
                switch (dialogType) {
                    case "nocation_type":
                        tvNation.setText(data);
                        break;
                    case "sex_type":
                        tvSex.setText(data);
                        break;
                }
            }
        });
        if (!selectDataDialog.isShowing()) {
            selectDataDialog.show();
        }
    }


    /**
     * 显示不完善信息的离开对话框
     */
    public void showLeaveDialog() {
        // The dialog is built once and reused. Leave dismisses it and closes the activity, while
        // the right button only dismisses it.
        if (leaveDialog == null) {
            leaveDialog = new MyAlertDailog(mContext);
            leaveDialog.setTitle(getString(R.string.dialog_warm_reminder_title));
            leaveDialog.setContent1(getString(R.string.information_content_save_tips));//返回不会保存已经填写的信息，是否离开？
            leaveDialog.setLeftButtonText(getString(R.string.leave));
            leaveDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                @Override
                public void onClickLeft() {
                    leaveDialog.dismiss();
                    finish();
                }
            });
            leaveDialog.setRightButtonText(getString(R.string.order_share_cancle));
            leaveDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    leaveDialog.dismiss();
                }
            });
        }
        // Showing is skipped while the dialog is already visible or the activity is finishing, to
        // avoid showing a window for a closing activity.
        if (!leaveDialog.isShowing() && !isFinishing()) {
            leaveDialog.show();
        }
    }


    //上传司机身份证识别信息
    public void uploadIdCardInfo() {
        //身份证正反面均上传成功后，再上传个人信息以及图片
        if (frontUploadState == 1 && backUploadState == 1) {
            // The request is built from the form's current text, with the user's uid and access
            // token from BaseSDK. Name and ID number are sent without trimming, while the birthday
            // and address are trimmed.
            IdCardCertificationRequest request = new IdCardCertificationRequest(mContext);
            Login user = BaseSDK.getUser(mContext);
            request.uid = user.uid;
            request.access_token = user.access_token;
            request.setDriver_name(etDriverName.getText().toString());
            request.setSex(tvSex.getText().toString());
            request.setBirthday(StringUtils.initDate(tvBirthdayDate.getText().toString().trim()));
            request.setAddress(etAddress.getText().toString().trim());
            request.setNation(tvNation.getText().toString());
            request.setId_card(etIdCardNo.getText().toString());
            List<ImagesBean> images = new ArrayList<>();
            ImagesBean image = new ImagesBean();
            // The front image is sent with type "6" and the back image with type "8". Front URLs
            // come from identifyResponse, and back URLs come from the stored back upload result.
            image.setImage_type("6");
            image.setImage_type_name(mContext.getString(R.string.information_idcarno_front));
            image.setImage_url(identifyResponse.getImages().getUrl());
            image.setImage_thumbnail_url(identifyResponse.getImages().getThumbnailUrl());
            images.add(image);
            ImagesBean image2 = new ImagesBean();
            image2.setImage_type("8");
            image2.setImage_type_name(mContext.getString(R.string.information_idcarno_back));
            image2.setImage_url(backImageResponse.getRaw());
            image2.setImage_thumbnail_url(backImageResponse.getThumbnail());
            images.add(image2);
            request.setImages(images);
            addDisposable(RetrofitEncryptClient.getInstance().getApiService().idCardCertification(request)
                    .compose(RxSchedulersHelper.io_main())
                    .subscribeWith(new BaseObserver<BaseResponse>(mContext, false) {
                        @Override
                        public void onNext(BaseResponse baseResponse) {
                            disLoadingDialog();
                            // Status 0 counts as success. The request is saved as the uid's local
                            // identity data, which prefills this form next time. RxBus message
                            // code 11 carries the ID number to any listeners before the page
                            // closes.
                            if (baseResponse != null && baseResponse.getStatus() == 0) {
                                IdCardDb.saveIdentityInfo(request);
                                RxBus.getDefault().post(new RxBusMessage(11,
                                        etIdCardNo.getText().toString()));
                                finish(); //完成提交并关闭页面
                            } else {
                                // Any other status keeps the page open, showing the server message
                                // or a generic save-failure text.
                                if (baseResponse != null && !StringUtils.isEmpty(baseResponse.getMessage())) {
                                    ToastUtil.showToast(mContext, baseResponse.getMessage());
                                } else {
                                    ToastUtil.showToast(mContext, getString(R.string.information_save_fail));
                                }
                            }
                        }

                        @Override
                        protected void onError(int errorCode, String errorMsg) {
                            // On a request error only the loading dialog is dismissed here, and
                            // the form stays as it was so the user can submit again.
                            disLoadingDialog();
                        }
                    }));
        } else if (frontUploadState != 0 && backUploadState != 0) {
            ToastUtil.showToast(mContext, getString(R.string.information_save_fail));
            disLoadingDialog();
        }
    }


}
