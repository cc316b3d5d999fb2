/*
 * Lets a driver supply epidemic prevention items, each known by an integer type: 6 personal
 * protection photo, 7 vehicle disinfection photo, 8 health code, 9 trip code, 10 nucleic acid code
 * and 11 temperature. initView decides from the Intent extras and the prevention config which
 * items are shown and which fixed button state applies. Each picture tap records currentPicType
 * before opening the photo picker, and onActivityResult uses it to store the first picked image,
 * show it and pass its compressed path to the presenter for upload. The presenter is told of every
 * saved, replaced or removed item, while the contract methods at the end expose line id, types and
 * temperature and take button and upload-status updates.
 */
package com.dranevo.taxi.epidemic_prevention;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.api.sdk.model.driver.returns.PrevalenceInfoRespone;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.util.SelectPhotoUtlis;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.dranevo.taxi.view.dialog.TemperatureDailog;
import com.dranevo.taxi.view.widget.informationcardview.EpidemicPhotographCardView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EpidemicPreventionActivity extends BaseAppCompatActivity implements EpidemicPreventionContract.View,
        View.OnClickListener {
    @BindView(R.id.iv_pic_trip)
    ImageView mIvTrip;
    @BindView(R.id.iv_delete_trip)
    ImageView mIvDelTrip;
    @BindView(R.id.iv_delete_nucleic)
    ImageView mIvDelNucleic;
    @BindView(R.id.iv_pic_health)
    ImageView mIvHealth;
    @BindView(R.id.iv_delete_health)
    ImageView mIvDelHealth;
    @BindView(R.id.tv_upload_information)
    TextView mTvUpload;
    @BindView(R.id.iv_pic_nucleic)
    ImageView mIvNucleic;
    @BindView(R.id.ll_health)
    LinearLayout mLlHealth;
    @BindView(R.id.ll_trip)
    LinearLayout mLlTrip;
    @BindView(R.id.ll_nucleic)
    LinearLayout mLlNucleic;
    @BindView(R.id.ll_thermometer)
    LinearLayout mLlThermometer;
    @BindView(R.id.ll_thermometer_abnormal_hint)
    LinearLayout mLlAbnormalHint;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.ep_car)
    EpidemicPhotographCardView mEPCar;
    @BindView(R.id.ep_person)
    EpidemicPhotographCardView mEPerson;
    @BindView(R.id.tv_thermometer)
    TextView mTvThemometer;
    @BindView(R.id.tv_thermometer_hint)
    TextView mTvThemometerHint;
    private EpidemicPreventionPresenter presenter;
    /**
     * Stays -1 until a picture tap sets one of 6 to 10; onActivityResult routes every picker
     * result to whichever type was tapped last.
     */
    private int currentPicType = -1;
    /**
     * Maps a type code to the media list returned by the picker; only the first entry of a list is
     * ever read.
     */
    private HashMap<Integer, List<LocalMedia>> selectedMedia = new HashMap<>();
    private PrevalenceInfoRespone prevalenceInfo = null;
    private MyAlertDailog exitDialog;
    private TemperatureDailog temperatureDialog;
    /**
     * True when the Intent's isPersonCenterEnter extra is set; in that case every photo card and
     * the temperature row are shown regardless of the config.
     */
    private boolean fromPersonCenter = false;
    // 保存需要上传的类型
    private List<Integer> uploadTypes = new ArrayList<>();
    // 体温
    Double temperature = -1d;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_epidemic_prevention);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // presenter stays null until this runs, which is why removeMedia checks it before use.
        presenter = new EpidemicPreventionPresenter(this, this);
    }

    @Override
    protected void initView() {
        prevalenceInfo = (PrevalenceInfoRespone) getIntent().getSerializableExtra("data");
        fromPersonCenter = getIntent().getBooleanExtra("isPersonCenterEnter", false);
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle(getString(R.string.epidemic_prevention_title));
        getTopRightTxt().setVisibility(View.GONE);
        // Both cards start with the "no upload needed" description and their card content hidden;
        // the branches below reveal whichever are needed.
        mEPerson.setCardType(6);
        mEPCar.setCardType(7);
        mEPerson.setTypeDescribe("请自觉做好个人防护带好口罩，当前无需上传");
        mEPCar.setTypeDescribe("请自觉做好车辆消毒，当前无需上传照片");
        mEPerson.setCardViewVisible(false);
        mEPCar.setCardViewVisible(false);
        // 从个人中心进入或没有配置项时显示全部项
        if (fromPersonCenter || prevalenceInfo == null || prevalenceInfo.getPrevention_config() == null) {
            // Person-center entry or missing config: items are shown but the button gets a fixed
            // disabled state. Example: a driver detail under "key_info" with status -1, or is_open
            // "2", gives state 2 ("no upload needed"); anything else gives state 1 ("uploaded").
            DriverDetail mDriverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");
            if(mDriverDetail != null && mDriverDetail.status == -1){
                setBtnState(2, false);
            }else if(prevalenceInfo != null && prevalenceInfo.getIs_open().equals("2")){
                setBtnState(2, false);
            }else {
                setBtnState(1, false);
            }

            mEPerson.setVisibility(View.VISIBLE);
            mEPerson.setCardViewVisible(true);
            mEPerson.setTypeDescribe(getResources().getString(R.string.take_face_hint));

            mEPCar.setVisibility(View.VISIBLE);
            mEPCar.setCardViewVisible(true);
            mEPCar.setTypeDescribe(getResources().getString(R.string.take_car_hint));

            // This branch reveals only the two photo cards and the temperature row; the trip,
            // health and nucleic rows keep the visibility the layout gives them.
            mLlThermometer.setVisibility(View.VISIBLE);
        } else {
            // 根据获取的配置项显示对应的控件
            mEPerson.setVisibility(View.VISIBLE);
            mEPCar.setVisibility(View.VISIBLE);
            // Configured branch: each type in uploadTypes reveals its own control, and any type
            // not listed keeps its card content hidden.
            buildUploadTypes();
            for (Integer type : uploadTypes) {
                switch (type) {
                    case 7:
                        mEPCar.setCardViewVisible(true);
                        mEPCar.setTypeDescribe(getResources().getString(R.string.take_car_hint));
                        break;
                    case 6:
                        mEPerson.setCardViewVisible(true);
                        mEPerson.setTypeDescribe(getResources().getString(R.string.take_face_hint));
                        break;
                    case 9:
                        mLlBottom.setVisibility(View.VISIBLE);
                        mLlTrip.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        mLlBottom.setVisibility(View.VISIBLE);
                        mLlHealth.setVisibility(View.VISIBLE);
                        break;
                    case 10:
                        mLlBottom.setVisibility(View.VISIBLE);
                        mLlNucleic.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        mLlThermometer.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // Asks the presenter to refresh the submit state once the configured types are known.
            presenter.updateSubmitState();
        }
        // 备注解释
        mTvThemometerHint.setText(Html.fromHtml(getResources().getString(R.string.thermometer_hint)));
        mEPerson.setOnTakePictureListener(new EpidemicPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                // The type must be set before the picker opens, because onActivityResult reads it
                // to decide where the result goes.
                currentPicType = 6;
                SelectPhotoUtlis.getPic(EpidemicPreventionActivity.this,1,1,3,true);
            }
        });
        mEPCar.setOnTakePictureListener(new EpidemicPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                currentPicType = 7;
                SelectPhotoUtlis.getPic(EpidemicPreventionActivity.this,1,1,3,true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back runs the same exit check, so leaving with saved items asks for confirmation first.
        confirmExit();
    }

    @OnClick({R.id.iv_pic_trip, R.id.iv_pic_nucleic, R.id.iv_pic_health, R.id.ll_thermometer_input, R.id.iv_delete_trip,
            R.id.iv_delete_nucleic, R.id.iv_delete_health, R.id.tv_upload_information})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_pic_trip:
                currentPicType = 9;
                SelectPhotoUtlis.getPic(this,1,1,3,true);
                break;
            case R.id.iv_pic_nucleic:
                currentPicType = 10;
                SelectPhotoUtlis.getPic(this,1,1,3,true);
                break;
            case R.id.iv_pic_health:
                currentPicType = 8;
                SelectPhotoUtlis.getPic(this,1,1,3,true);
                break;
            case R.id.ll_thermometer_input:
                // The dialog is built once and reused, while its listeners are set again on every
                // tap.
                if (temperatureDialog == null) {
                    temperatureDialog = new TemperatureDailog(this);
                }
                // temperature holds -1 when nothing was entered, so only a real value pre-fills
                // the dialog.
                if (temperature > 0) {
                    temperatureDialog.setContent(String.valueOf(temperature));
                } else {
                    temperatureDialog.setContent("");
                }
                temperatureDialog.setOnClickLeftListener(new TemperatureDailog.onClickLeftListener() {
                    @Override
                    public void onClickLeft() {
                        temperatureDialog.dismiss();
                    }
                });
                temperatureDialog.setOnClickRightListener(new TemperatureDailog.onClickRightListener() {

                    @Override
                    public void onClickRight(String temp) {
                        temperatureDialog.dismiss();
                        // If parsing fails, the exception is caught after the dialog is already
                        // dismissed, leaving temperature, the label, the hint and the submit state
                        // as they were.
                        try {
                            // 清除操作
                            if (TextUtils.isEmpty(temp)) {
                                // Empty input removes type 11 from the presenter and resets
                                // temperature to the -1 "not entered" value.
                                presenter.removeSavedImage(11);
                                mTvThemometer.setText("");
                                temperature = -1d;
                            }else {
                                temperature = Double.parseDouble(temp);
                                // The stored and shown value is the parsed number printed again,
                                // e.g. input "36.50" becomes 36.5, is stored as "36.5" and shown
                                // as "36.5°C".
                                presenter.replaceSaveMap(11, String.valueOf(temperature));
                                mTvThemometer.setText(String.valueOf(temperature).concat("°C"));
                            }
                            // Refreshed after both clearing and entering, so clearing an abnormal
                            // value also hides the hint.
                            updateAbnormalHint();
                            presenter.updateSubmitState();
                        } catch (Exception e) {
                        }
                    }
                });
                temperatureDialog.show();
                break;
            case R.id.iv_delete_trip:
                // Deleting drops the picture locally and in the presenter; loadPicture then finds
                // no path, shows the add icon and hides the delete button.
                removeMedia(9);
                loadPicture(mIvTrip, 9);
                presenter.updateSubmitState();
                break;
            case R.id.iv_delete_nucleic:
                removeMedia(10);
                loadPicture(mIvNucleic, 10);
                presenter.updateSubmitState();
                break;
            case R.id.iv_delete_health:
                removeMedia(8);
                loadPicture(mIvHealth, 8);
                presenter.updateSubmitState();
                break;
            case R.id.tv_upload_information:
                presenter.saveForm();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and any request code other than the picture chooser are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> obtainMultipleResult = PictureSelector.obtainMultipleResult(data);
                    // Only the first picked item is used, and it must have a compressed path.
                    if (obtainMultipleResult == null || obtainMultipleResult.get(0) == null || TextUtils.isEmpty(obtainMultipleResult.get(0).getCompressPath())) {
                        return;
                    }
                    // 相同图片不处理
                    if (obtainMultipleResult.get(0).getCompressPath().equals(getFirstCompressPath(getMediaList(currentPicType)))) {
                        // Picking the image already stored for this type again does nothing, so it
                        // is neither stored nor uploaded a second time.
                        return;
                    }
                    // saveMedia first removes the old entry, including the presenter's saved copy,
                    // then stores the new list.
                    saveMedia(currentPicType, obtainMultipleResult);
                    // Types 8 to 10 are reloaded from selectedMedia, while the photo cards 6 and 7
                    // are handed the path directly.
                    switch (currentPicType) {
                        case 9:
                            loadPicture(mIvTrip, currentPicType);
                            break;
                        case 8:
                            loadPicture(mIvHealth, currentPicType);
                            break;
                        case 10:
                            loadPicture(mIvNucleic, currentPicType);
                            break;
                        case 6:
                            mEPerson.setFilePath(obtainMultipleResult.get(0).getCompressPath());
                            break;
                        case 7:
                            mEPCar.setFilePath(obtainMultipleResult.get(0).getCompressPath());
                            break;
                    }
                    // The upload is started after the local entry and preview are updated, using
                    // the same compressed path and type.
                    presenter.uploadImage(obtainMultipleResult.get(0).getCompressPath(), currentPicType);
                    break;
            }
        }
    }

    /**
     * 获取已选择的图片，若没有则返回空
     *
     * @param code 类型标识
     * @return 图片对象list
     */
    private List<LocalMedia> getMediaList(int code) {
        // Returns null rather than an empty list when the type has no entry; callers pass that
        // straight to getFirstCompressPath.
        if (selectedMedia != null && selectedMedia.containsKey(code)) {
            return selectedMedia.get(code);
        } else {
            return null;
        }
    }

    /**
     * 加载/重新加载图片
     *
     * @param img  ImageView控件
     * @param code 类型标识
     */
    private void loadPicture(ImageView img, int code) {
        // An empty path means no picture: the add-icon resource is loaded with a gray placeholder
        // and the delete button is hidden; otherwise the file is loaded and the button shown.
        String path = getPicPath(code);
        boolean isNull = TextUtils.isEmpty(path);
        Glide.with(this).load(isNull ? (Object) R.mipmap.icon_add_pic : (Object) path)
                .centerCrop()
                .placeholder(isNull ? R.color.gray : R.color.set_service_line_bg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(img);
        updateDeleteButton(code, isNull);
    }

    /**
     * 构建需要上传的类型
     */
    private void buildUploadTypes() {
        // Appends to uploadTypes without clearing it, in the fixed order 6, 7, 11, 8, 9, 10,
        // adding a type only when its config flag is exactly "1"; initView calls it once. Example:
        // only temperature and trip set to "1" gives [11, 9].
        if (prevalenceInfo == null || prevalenceInfo.getPrevention_config() == null) {
            return;
        }
        // 个人防护
        if (!TextUtils.isEmpty(prevalenceInfo.getPrevention_config().getPrevention_people()) && prevalenceInfo.getPrevention_config().getPrevention_people().equals("1")) {
            uploadTypes.add(6);
        }
        // 车辆的消毒
        if (!TextUtils.isEmpty(prevalenceInfo.getPrevention_config().getVehicle_disinfection()) && prevalenceInfo.getPrevention_config().getVehicle_disinfection().equals("1")) {
            uploadTypes.add(7);
        }
        // 传入温度
        if (!TextUtils.isEmpty(prevalenceInfo.getPrevention_config().getTemperature()) && prevalenceInfo.getPrevention_config().getTemperature().equals("1")) {
            uploadTypes.add(11);
        }
        // 上传健康检测码
        if (!TextUtils.isEmpty(prevalenceInfo.getPrevention_config().getPrevention_health()) && prevalenceInfo.getPrevention_config().getPrevention_health().equals("1")) {
            uploadTypes.add(8);
        }
        // 传入行程码
        if (!TextUtils.isEmpty(prevalenceInfo.getPrevention_config().getPrevention_travel()) && prevalenceInfo.getPrevention_config().getPrevention_travel().equals("1")) {
            uploadTypes.add(9);
        }
        // 传入核酸码
        if (!TextUtils.isEmpty(prevalenceInfo.getPrevention_config().getPrevention_test()) && prevalenceInfo.getPrevention_config().getPrevention_test().equals("1")) {
            uploadTypes.add(10);
        }
    }

    /**
     * 获取第一张图片的压缩路径
     *
     * @return 路径
     */
    private String getFirstCompressPath(List<LocalMedia> mediaList) {
        // Gives "" for a null list or a missing compressed path, so the equals in onActivityResult
        // and the isEmpty in loadPicture need no null checks.
        if (mediaList == null || mediaList.get(0) == null || TextUtils.isEmpty(mediaList.get(0).getCompressPath())) {
            return "";
        }
        return mediaList.get(0).getCompressPath();
    }

    /**
     * 获取第一张图片的路径，若不存在则返回空
     *
     * @param code 类型标识
     * @return 路径
     */
    private String getPicPath(int code) {
        List<LocalMedia> list = getMediaList(code);
        return getFirstCompressPath(list);
    }

    /**
     * 更新体温异常提示
     */
    private void updateAbnormalHint() {
        if (isTemperatureNormal()) {
            mLlAbnormalHint.setVisibility(View.GONE);
        } else {
            mLlAbnormalHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 判断当前温度是否正常
     *
     * @return 是否正常
     */
    private boolean isTemperatureNormal() {
        // -1 means no temperature entered and counts as normal; otherwise 35 to 37.2 inclusive is
        // normal, e.g. 37.2 passes and 37.3 does not.
        if (temperature != -1d) {
            return temperature >= 35 && temperature <= 37.2;
        } else {
            return true;
        }
    }

    /**
     * 退出提示
     */
    private void confirmExit() {
        // When the presenter counts no saved items the screen closes at once; otherwise a
        // confirmation dialog, built only on first use, asks first.
        if (presenter.countSavedImages() > 0) {
            if (exitDialog == null){
                exitDialog = new MyAlertDailog(this);
                exitDialog.setTitle("提示");
                exitDialog.setContent("当前已经填写部分信息退出将不保存填写的信息，是否确定退出");
                exitDialog.setLeftButtonColor(R.color.home_driving_service_dialog);
                exitDialog.setRightButtonTextColor(R.color.home_driving_service_dialog);
                // Only the left button, labelled with the OK text, gets a listener here, and it
                // closes the screen.
                exitDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                    @Override
                    public void onClickLeft() {
                        finish();
                    }
                });
                exitDialog.setLeftButtonText(getString(R.string.home_driving_service_ok));
                exitDialog.setRightButtonText(getString(R.string.home_driving_service_cancel));
            }
            // Keeps the dialog from being shown twice or on a window that is already finishing.
            if (!exitDialog.isShowing()&&!isFinishing()) {
                exitDialog.show();
            }
        } else
            finish();
    }

    @Override
    public void setBtnState(int action, boolean show) {
        // Actions 1 and 2 set fixed text and disable the button; action 3 is the normal upload
        // state.
        switch (action) {
            case 1:
                mTvUpload.setText("已上传");
                mTvUpload.setEnabled(false);
                break;
            case 2:
                mTvUpload.setText("当前无需上传");
                mTvUpload.setEnabled(false);
                break;
            // 上传
            case 3:
                // Action 3 does nothing without config or upload types, so in person-center or
                // no-config mode the fixed state chosen in initView is kept.
                if (prevalenceInfo == null || prevalenceInfo.getPrevention_config() == null) {
                    return;
                }
                if(uploadTypes == null || uploadTypes.size() <=0){
                    return;
                }
                mTvUpload.setText("上传");
                // Even when show is true, an abnormal temperature keeps the button disabled; e.g.
                // show true with 38.0 disables it, with 36.5 enables it.
                if (show && isTemperatureNormal()) {
                    mTvUpload.setEnabled(true);
                } else {
                    mTvUpload.setEnabled(false);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 移除跟当前类型对应的图片
     *
     * @param code 类型标识
     */
    private void removeMedia(int code) {
        // Removing a type with no local entry is harmless; the presenter is still told to drop its
        // saved item.
        if (getMediaList(code) != null) {
            selectedMedia.remove(code);
        }
        if (presenter != null) {
            presenter.removeSavedImage(code);
        }
    }

    /**
     * 保存信息
     *
     * @param code      类型标识
     * @param mediaList 图片对象list
     */
    private void saveMedia(int code, List<LocalMedia> mediaList) {
        // Removing first clears the previous picture for this type both locally and in the
        // presenter before the new list is stored.
        if (selectedMedia != null) {
            removeMedia(code);
            selectedMedia.put(code, mediaList);
        }
    }

    /**
     * 控制删除按钮的显示状态
     *
     * @param code   类型标识
     * @param isNull 是否没有图片
     */
    private void updateDeleteButton(int code, boolean isNull) {
        // Only types 8 to 10 have delete buttons here; other codes are ignored.
        switch (code) {
            case 9:
                mIvDelTrip.setVisibility(isNull ? View.GONE : View.VISIBLE);
                break;
            case 8:
                mIvDelHealth.setVisibility(isNull ? View.GONE : View.VISIBLE);
                break;
            case 10:
                mIvDelNucleic.setVisibility(isNull ? View.GONE : View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public String getLineId() {
        // Gives "" when there is no info or no line id.
        if (prevalenceInfo != null && !TextUtils.isEmpty(prevalenceInfo.getLine_id())) {
            return prevalenceInfo.getLine_id();
        } else {
            return "";
        }
    }

    @Override
    public List<Integer> getUploadTypes() {
        // Returns null for an empty list, which is always the case in person-center or no-config
        // mode because buildUploadTypes is not called there.
        if (uploadTypes != null && uploadTypes.size() > 0) {
            return uploadTypes;
        } else {
            return null;
        }
    }

    @Override
    public String getTemperature() {
        // Returns the label text, which carries the "°C" suffix, e.g. "36.5°C", or "" when no
        // temperature is set.
        if (mTvThemometer != null && !TextUtils.isEmpty(mTvThemometer.getText().toString())) {
            return mTvThemometer.getText().toString();
        } else {
            return "";
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void uploadStatus(boolean isFinish, int type) {
        // Only the two photo cards show an upload status; other types are ignored.
        switch (type){
            case 6:
                mEPerson.setStatus(isFinish);
                break;
            case 7:
                mEPCar.setStatus(isFinish);
                break;
        }
    }
}
