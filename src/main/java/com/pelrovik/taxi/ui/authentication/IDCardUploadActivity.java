/*
 * Collects both sides of an ID card for driver authentication, shows the recognized fields, lets
 * the validity period be re-picked, and submits everything in one save request. Each card view's
 * take-picture button opens AuthenticationTakeActivity with a type of "idcard" or "idcard_back".
 * The captured file comes back as a TakePictureEvent broadcast, and after a short delay it is
 * passed to the matching card view along with identifyFrontData or identifyBackData. Observers on
 * those LiveData copy the recognized values into the view model. save() runs when istoSave
 * changes, needs both recognition results to be present, and closes the screen only after a
 * successful server reply.
 */
package com.pelrovik.taxi.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.lifecycle.Observer;

import com.lh.base.utils.PickerViewUtil;
import com.lh.base.widget.InformationPhotographCardView;
import com.lh.base.widget.pickerview.listener.OnTimePickerSelectListener;
import com.lh.baseutil.entity.BaseListRequest;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.entity.bean.auth.TakePictureEvent;
import com.lh.baseutil.utils.HandlerUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingConsumer;
import com.lh.mvvmhabit.bus.BroadcastUtils;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityIdCardUploadBinding;
import com.pelrovik.taxi.ui.viewmodel.authentication.IDCardUploadViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The layout is bound to the view model through BR.viewmodel, so fields such as name, idcard and
 * effective can be edited on screen as well as filled in by recognition.
 */
public class IDCardUploadActivity extends BaseActivity<ActivityIdCardUploadBinding, IDCardUploadViewModel> {



    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_id_card_upload;
    }

    @Override
    public int initVariableId() {
        // data binding variable id of the view model
        return BR.viewmodel;
    }

    @Override
    public void initView() {
        super.initView();
        // When "isedit" is missing it defaults to false, so the screen starts empty and skips
        // loading earlier audit data.
        boolean isedit = getIntent().getBooleanExtra("isedit",false);
        // The card type string has to match the "type" extra sent to the camera screen and the
        // event type checked in the broadcast handler below, or the photo is routed to neither
        // side.
        binding.carviewFront.setCardType("idcard");
        binding.carviewFront.setOnIdentifyCertificateResultListener(new InformationPhotographCardView.OnIdentifyCertificateResultListener() {
            @Override
            public void identifyCertificateResult(IdentifyResponse response) {

            }
        });
        binding.carviewFront.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                Intent intent = new Intent(IDCardUploadActivity.this, AuthenticationTakeActivity.class);
                intent.putExtra("type", "idcard");
                startActivity(intent);
            }
        });

        binding.carviewBack.setCardType("idcard_back");
        binding.carviewBack.setOnIdentifyCertificateResultListener(new InformationPhotographCardView.OnIdentifyCertificateResultListener() {
            @Override
            public void identifyCertificateResult(IdentifyResponse response) {

            }
        });
        binding.carviewBack.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                Intent intent = new Intent(IDCardUploadActivity.this, AuthenticationTakeActivity.class);
                intent.putExtra("type", "idcard_back");
                startActivity(intent);
            }
        });

        // This fires in edit mode once getDriverAuditDetail supplies stored URLs, and again after
        // each successful recognition. An empty or null URL is ignored, so a blank value never
        // clears an image that is already shown.
        viewModel.editFrontImageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    binding.carviewFront.setImageUrl(s);
                    binding.carviewFront.isShowReTake(true);
                }
            }
        });

        viewModel.editBackImageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                if (!TextUtils.isEmpty(s)) {
                    binding.carviewBack.setImageUrl(s);
                    binding.carviewBack.isShowReTake(true);
                }
            }
        });

        // The loading dialog is dismissed before anything else so it closes even when recognition
        // fails; the fields are copied only when code is 0 and the result and image_words are both
        // non-null.
        viewModel.identifyFrontData.observe(this, new Observer<BaseResponse<IdentifyResponse>>() {
            @Override
            public void onChanged(BaseResponse<IdentifyResponse> response) {
                binding.carviewFront.disLoadingDialog();
                viewModel.clearFrontData();
                if (response != null && response.getResult() != null && response.getResult().getImage_words() != null
                        && response.getCode() == 0) {
                    viewModel.name.setValue(response.getResult().getImage_words().getName());
                    viewModel.idcard.setValue(response.getResult().getImage_words().getIdcard());
                    viewModel.address.setValue(response.getResult().getImage_words().getAddress());
                    viewModel.sex.setValue(response.getResult().getImage_words().getSex());
                    viewModel.nation.setValue(response.getResult().getImage_words().getEthnicity());
                    // Writing the recognized image URL also triggers the editFrontImageUrl
                    // observer above, which shows that image on the front card view.
                    viewModel.editFrontImageUrl.setValue(response.getResult().getImage_url());
                    binding.carviewFront.isShowReTake(true);
                }
            }
        });
        viewModel.identifyBackData.observe(this, new Observer<BaseResponse<IdentifyResponse>>() {
            @Override
            public void onChanged(BaseResponse<IdentifyResponse> response) {
                binding.carviewBack.disLoadingDialog();
                viewModel.clearBackData();
                // The validity period is updated only when both valid_from and valid_for are
                // non-empty; otherwise the effective text keeps its earlier value. For example
                // "20200115" and "20400115" become the Date fields and the text
                // "2020.01.15-2040.01.15".
                if (response != null && response.getResult() != null && response.getResult().getImage_words() != null
                        && response.getCode() == 0) {
                    if (!TextUtils.isEmpty(response.getResult().getImage_words().getValid_from()) && !TextUtils.isEmpty(response.getResult().getImage_words().getValid_for())) {
                        viewModel.startDate = TimeUtil.doStrToDate(response.getResult().getImage_words().getValid_from(), "yyyyMMdd");
                        viewModel.endDate = TimeUtil.doStrToDate(response.getResult().getImage_words().getValid_for(), "yyyyMMdd");
                        viewModel.effective.setValue(TimeUtil.changeTimeFormat(response.getResult().getImage_words().getValid_from(), "yyyyMMdd", "yyyy.MM.dd") + "-" + TimeUtil.changeTimeFormat(response.getResult().getImage_words().getValid_for(), "yyyyMMdd", "yyyy.MM.dd"));
                    }
                    viewModel.editBackImageUrl.setValue(response.getResult().getImage_url());
                    binding.carviewBack.isShowReTake(true);
                }
            }
        });
        // Choosing a start date rebuilds the effective text only if an end date already exists,
        // then always moves on through endTimerPicker so the end date can be picked next.
        viewModel.startTimePickerView = PickerViewUtil.creatTimePickerViewNew(this, new OnTimePickerSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                viewModel.startDate = date;
                if (viewModel.startDate != null && viewModel.endDate != null) {
                    viewModel.effective.setValue(TimeUtil.getTime(viewModel.startDate, "yyyy.MM.dd") + "-" + TimeUtil.getTime(viewModel.endDate, "yyyy.MM.dd"));
                }
                viewModel.endTimerPicker();
            }
        });
        viewModel.endTimePickerView = PickerViewUtil.creatTimePickerView(this, new OnTimePickerSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                viewModel.endDate = date;
                // The end picker rebuilds the text without checking startDate, so it assumes a
                // start date was set earlier by recognition or by the start picker.
                viewModel.effective.setValue(TimeUtil.getTime(viewModel.startDate, "yyyy.MM.dd") + "-" + TimeUtil.getTime(viewModel.endDate, "yyyy.MM.dd"));
            }
        });

        // The observed value is ignored; any change to istoSave, true or false, starts a save
        // attempt.
        viewModel.istoSave.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                save();
            }
        });

        //监听拍照
        BroadcastUtils.obserTakePictureEvent(this, new BindingConsumer<TakePictureEvent>() {
            @Override
            public void call(TakePictureEvent event) {
                // The event type decides which side receives the photo, and the type is written to
                // viewModel.type just before the file is handed over. Events with any other type
                // are dropped.
                if (event.getType().equals("idcard")) {
                    // The 500 ms delay defers the hand-off, presumably until this activity is
                    // showing again after the camera screen closes.
                    HandlerUtils.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.type = "idcard";
                            binding.carviewFront.setFilePath(event.getFilename(), viewModel.identifyFrontData);
                        }
                    },500);
                } else if (event.getType().equals("idcard_back")) {
                    HandlerUtils.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewModel.type = "idcard_back";
                            binding.carviewBack.setFilePath(event.getFilename(), viewModel.identifyBackData);
                        }
                    },500);
                }
            }
        });

        // Existing audit data is requested only after every observer above is registered, so the
        // values it sets are picked up by them.
        if(isedit){
            viewModel.getDriverAuditDetail();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Back is consumed here so leaving always goes through the confirmation dialog instead of
         // closing straight away.
         if (keyCode == KeyEvent.KEYCODE_BACK) {
             viewModel.showConfirmDialog();
             return true;
         }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a two-element list with the front entry first and the back entry second, and posts it
     * through driverAuditSave. Name, address, idcard, nation and sex come from the editable view
     * model fields rather than the raw OCR result, so manual edits are sent. The image URLs and
     * keys still come from the last recognition responses.
     */
    public void save() {
         // Both sides must have a recognition result, because their image URL and key are copied
         // into the request below.
         if (viewModel.identifyFrontData.getValue() == null || viewModel.identifyFrontData.getValue().getResult() == null
                 || viewModel.identifyBackData.getValue() == null || viewModel.identifyBackData.getValue().getResult() == null) {
              ToastUtils.showShort(getString(R.string.upload_card_ocr_hint));
              return;
         }

        // The effective text must split on "-" into exactly two parts. For example
        // "2020.01.15-2040.01.15" gives "2020.01.15" and "2040.01.15", and any other number of
        // parts shows the format error toast and stops.
        String[] time = viewModel.effective.getValue().split("-");
        if (time != null && time.length != 2) {
            ToastUtils.showShort("有效期格式有误！");
            return;
        }

        BaseListRequest request = new BaseListRequest();
        List<IdentifyResponse> identifyResponses = new ArrayList<IdentifyResponse>();
         //正面
        IdentifyResponse responsefront = new IdentifyResponse();
        // The image type strings are the same ones used for the card views and camera events, and
        // they tell the two entries apart in the request.
        responsefront.setImage_type("idcard");
        responsefront.setImage_url(viewModel.identifyFrontData.getValue().getResult().getImage_url());
        responsefront.setKey(viewModel.identifyFrontData.getValue().getResult().getKey());
        IdentifyResponse.ImageWordsBean imageWords = new IdentifyResponse.ImageWordsBean();
        imageWords.setName(viewModel.name.getValue());
        imageWords.setAddress(viewModel.address.getValue());
        imageWords.setIdcard(viewModel.idcard.getValue());
        imageWords.setEthnicity(viewModel.nation.getValue());
        imageWords.setSex(viewModel.sex.getValue());
        responsefront.setImage_words(imageWords);

        identifyResponses.add(responsefront);

        IdentifyResponse responseback = new IdentifyResponse();
        responseback.setImage_type("idcard_back");
        responseback.setImage_url(viewModel.identifyBackData.getValue().getResult().getImage_url());
        responseback.setKey(viewModel.identifyBackData.getValue().getResult().getKey());
        IdentifyResponse.ImageWordsBean imageWordsback = new IdentifyResponse.ImageWordsBean();
        // Converts the dates back from the dotted display form to the compact form that
        // recognition returned, so "2020.01.15" is sent as "20200115".
        imageWordsback.setValid_from(TimeUtil.changeTimeFormat(time[0], "yyyy.MM.dd","yyyyMMdd"));
        imageWordsback.setValid_for(TimeUtil.changeTimeFormat(time[1], "yyyy.MM.dd","yyyyMMdd"));
        responseback.setImage_words(imageWordsback);
        identifyResponses.add(responseback);


        request.setData(identifyResponses);
        showLoadingDialog();
        // The loading dialog is dismissed on every reply, but the screen closes only when code is
        // 0 and the result is non-null. On any other reply the user stays on the page without a
        // message from this code.
        CommonModel.getInstance().driverAuditSave(request).observe(this, new Observer<BaseResponse<BaseRequest>>() {
            @Override
            public void onChanged(BaseResponse<BaseRequest> baseRequestBaseResponse) {
                dismissLoadingDialog();
                if(baseRequestBaseResponse != null && baseRequestBaseResponse.getCode()==0 && baseRequestBaseResponse.getResult() != null){
                    finish();
                }
            }
        });

    }

    /**
     * finishActivity is redirected to the same confirmation dialog as the back key, so this path
     * also does not close the screen directly.
     */
    @Override
    public void finishActivity() {
        viewModel.showConfirmDialog();
    }
}
