/*
 * Collects a driver's vehicle photo and vehicle details, then submits them for review. Tapping the
 * photo card opens AuthenticationTakeActivity with type "vehicle_body". A matching
 * TakePictureEvent broadcast hands the file to the card, which reports its recognition result into
 * identifyData. The identifyData observer then fills the plate, seats, color, model, brand and
 * number color fields in the view model, and the user can correct them through a category screen
 * or list dialogs. save() combines the image URL and key from identifyData with those edited
 * fields into one request, and closes the screen on success. Leaving by the back key or
 * finishActivity first asks for confirmation.
 */
package com.pelrovik.taxi.ui.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.lifecycle.Observer;

import com.lh.base.listener.SelectAuditDataListener;
import com.lh.base.widget.InformationPhotographCardView;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.base.widget.dialog.SelectAuditParamDialog;
import com.lh.baseutil.entity.BaseListRequest;
import com.lh.baseutil.entity.BaseRequest;
import com.lh.baseutil.entity.bean.auth.IdentifyResponse;
import com.lh.baseutil.entity.bean.auth.TakePictureEvent;
import com.lh.baseutil.utils.HandlerUtils;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.baseutil.utils.manager.ConfigManager;
import com.lh.mvvmhabit.base.BaseActivity;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingConsumer;
import com.lh.mvvmhabit.bus.BroadcastUtils;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityCarInfoUploadBinding;
import com.pelrovik.taxi.ui.viewmodel.authentication.CarInfoUploadViewModel;

import java.util.ArrayList;
import java.util.List;

public class CarInfoUploadActivity extends BaseActivity<ActivityCarInfoUploadBinding, CarInfoUploadViewModel> {

    /**
     * Reused only while it serves the same config type as dialogType, so the dialog is rebuilt
     * each time the user switches between color and plate prefix.
     */
    private SelectAuditParamDialog dataDialog;
    /**
     * Starts non-null so the equals calls in showDataDialog and in the selection callback cannot
     * throw before any dialog exists.
     */
    private String dialogType = "";

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_car_info_upload;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }

    /**
     * Routes the base class's finish path through the exit confirmation instead of closing at
     * once.
     */
    @Override
    public void finishActivity() {
        showConfirmDialog();
    }

    @Override
    public void initView() {
        super.initView();
        // Read here but used only at the end of initView, after every observer is registered.
        boolean isedit = getIntent().getBooleanExtra("isedit", false);
        // The same "vehicle_body" value is sent to the camera screen, checked on the broadcast
        // event and written as image_type in save, so all four must stay in step.
        binding.cardview.setCardType("vehicle_body");
        binding.cardview.setOnIdentifyCertificateResultListener(new InformationPhotographCardView.OnIdentifyCertificateResultListener() {
            @Override
            public void identifyCertificateResult(IdentifyResponse identifyResponse) {
            }
        });
        binding.cardview.setOnTakePictureListener(new InformationPhotographCardView.OnTakePictureListener() {
            @Override
            public void takePicture() {
                // The camera screen reports back by broadcast rather than by an activity result;
                // the type extra is what lets the event filter below recognise the picture as this
                // screen's.
                Intent intent = new Intent(CarInfoUploadActivity.this, AuthenticationTakeActivity.class);
                intent.putExtra("type", "vehicle_body");
                startActivity(intent);
            }
        });
        viewModel.editImageUrl.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String imageUrl) {
                // An empty URL is ignored, so an image already on the card is kept.
                if (!TextUtils.isEmpty(imageUrl)) {
                    binding.cardview.setImageUrl(imageUrl);
                    binding.cardview.isShowReTake(true);
                }
            }
        });
        viewModel.identifyData.observe(this, new Observer<BaseResponse<IdentifyResponse>>() {
            @Override
            public void onChanged(BaseResponse<IdentifyResponse> identifyResponseBaseResponse) {
                binding.cardview.disLoadingDialog();
                viewModel.clearData();
                // Each level of the response is null-checked, so a partial response leaves the
                // form untouched. The card's loading dialog has already been dismissed above,
                // whatever the response holds.
                if (identifyResponseBaseResponse != null && identifyResponseBaseResponse.getResult() != null && identifyResponseBaseResponse.getResult().getImage_words() != null) {
                    if (identifyResponseBaseResponse.getCode() == 0) {
                        String number = identifyResponseBaseResponse.getResult().getImage_words().getNumber();
                        if (!TextUtils.isEmpty(identifyResponseBaseResponse.getResult().getImage_words().getNumber())) {
                            // Splits the recognised plate into its first character and the rest.
                            // For example, "A12345" gives plate "A" and car_no "12345"; the plate
                            // part is the value the car_no_profit dialog later edits.
                            String category = number.substring(0, 1);
                            String car_no = number.substring(category.length(), number.length());
                            viewModel.plate.setValue(category);
                            viewModel.car_no.setValue(car_no);
                        }
                        if (identifyResponseBaseResponse.getResult().getImage_words() != null) {
                            // Seats are overwritten only when recognised, while color, model,
                            // brand and number color are replaced even when the response leaves
                            // them null.
                            if (!TextUtils.isEmpty(identifyResponseBaseResponse.getResult().getImage_words().getSeats())) {
                                viewModel.seat.setValue(identifyResponseBaseResponse.getResult().getImage_words().getSeats());
                            }
                            viewModel.color.setValue(identifyResponseBaseResponse.getResult().getImage_words().getColor());
                            viewModel.model.setValue(identifyResponseBaseResponse.getResult().getImage_words().getModel());
                            viewModel.brand.setValue(identifyResponseBaseResponse.getResult().getImage_words().getBrand());
                            // Setting editImageUrl fires the observer above, which shows the
                            // recognised image on the card.
                            viewModel.editImageUrl.setValue(identifyResponseBaseResponse.getResult().getImage_url());
                            viewModel.number_color.setValue(identifyResponseBaseResponse.getResult().getImage_words().getNumber_color());
                            binding.cardview.isShowReTake(true);
                        }
                    }
                }
            }
        });
        viewModel.openCarCategoryEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Request code 1 is the one onActivityResult checks to copy the chosen brand and
                // model.
                startActivityForResult(new Intent(CarInfoUploadActivity.this, CarCategoryActivity.class), 1);
            }
        });
        viewModel.openCarColorCommand.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // When the config holds no car_color list, the tap does nothing.
                if (ConfigManager.getInstance().getConfigType("car_color") != null) {
                    showDataDialog(ConfigManager.getInstance().getConfigType("car_color"), viewModel.color.getValue(), "car_color");
                }
            }
        });
        viewModel.openplateCommand.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (ConfigManager.getInstance().getConfigType("car_no_profit") != null) {
                    showDataDialog(ConfigManager.getInstance().getConfigType("car_no_profit"), viewModel.plate.getValue(), "car_no_profit");
                }
            }
        });
        viewModel.istoSave.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Any istoSave emission triggers save, whatever its Boolean value.
                save();
            }
        });
        BroadcastUtils.obserTakePictureEvent(this, new BindingConsumer<TakePictureEvent>() {
            @Override
            public void call(TakePictureEvent event) {
                if (event.getType().equals("vehicle_body")) {
                    // The file reaches the card 500 ms after the event. The card is given
                    // identifyData itself, so its recognition result flows into the observer
                    // above.
                    HandlerUtils.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.cardview.setFilePath(event.getFilename(), viewModel.identifyData);
                        }
                    }, 500);
                }
            }
        });
        // Runs last so the loaded audit detail reaches observers that are already attached.
        if (isedit) {
            viewModel.getDriverAuditDetail();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as leaving the category screen without choosing, changes nothing.
        if (data != null) {
            if (requestCode == 1) {
                if (resultCode == RESULT_OK) {
                    viewModel.brand.setValue(data.getStringExtra("brand"));
                    viewModel.model.setValue(data.getStringExtra("model"));
                }
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen only closes through the dialog's
        // confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void save() {
        // Saving is blocked with a hint until identifyData holds a recognition result, because the
        // image URL and key can only come from there.
        if (viewModel.identifyData.getValue() == null || viewModel.identifyData.getValue().getResult() == null) {
            ToastUtils.showShort(getString(R.string.upload_card_ocr_hint));
        } else {
            BaseListRequest request = new BaseListRequest();
            List<IdentifyResponse> list = new ArrayList<>();
            IdentifyResponse params = new IdentifyResponse();
            params.setImage_type("vehicle_body");
            // The image URL and key are taken from the recognition result, while the text fields
            // below come from the view model values the user may have edited.
            params.setImage_url(viewModel.identifyData.getValue().getResult().getImage_url());
            params.setKey(viewModel.identifyData.getValue().getResult().getKey());

            IdentifyResponse.ImageWordsBean bean = new IdentifyResponse.ImageWordsBean();
            // Rebuilds the full plate from its two parts with spaces stripped. For example, "A"
            // plus "123 45" gives "A12345".
            bean.setNumber(viewModel.plate.getValue() + viewModel.car_no.getValue().replace(" ", ""));
            bean.setModel(viewModel.model.getValue());
            bean.setBrand(viewModel.brand.getValue());
            bean.setColor(viewModel.color.getValue());
            bean.setSeats(viewModel.seat.getValue());
            bean.setNumber_color(viewModel.number_color.getValue());
            params.setImage_words(bean);
            list.add(params);
            request.setData(list);
            // The loading dialog is dismissed on any response, but the screen closes only when the
            // code is 0 and a result is present. Any other outcome leaves the user on the form
            // with no message.
            showLoadingDialog();
            CommonModel.getInstance().driverAuditSave(request).observe(CarInfoUploadActivity.this, new Observer<BaseResponse<BaseRequest>>() {
                @Override
                public void onChanged(BaseResponse<BaseRequest> response) {
                    dismissLoadingDialog();
                    if (response != null) {
                        if (response.getCode() == 0) {
                            if (response.getResult() != null) {
                                finish();
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Builds a new dialog on each call. The left button confirms the exit and finishes the
     * activity; the right button only closes the dialog.
     */
    public void showConfirmDialog() {
        DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(this);
        dialogDoubleBtn.setDialogTitle(getString(R.string.kind_remind))
                .setDialogContent(getString(R.string.auth_exit_hint))
                .setDialogBtnLeftStr(getString(R.string.confirm_exit))
                .setDialogBtnLeftColor(getResources().getColor(R.color.black_333))
                .setDialogBtnRightStr(getString(R.string.customactivityoncrash_error_activity_error_details_close))
                .setDialogBtnRightColor(getResources().getColor(R.color.blue_4977ff))
                .show();
        dialogDoubleBtn.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
            @Override
            public void onClickLeft() {
                finish();
            }

            @Override
            public void onClickRight() {

            }
        });
    }


    /**
     * Reuses the cached dialog when the type matches and only moves its selection to currentValue;
     * otherwise it builds a new one bound to this type. The selection callback reads dialogType
     * when the user picks an item, which is why the field is updated before the dialog is created.
     */
    public void showDataDialog(List<String> typeList, String currentValue, String type) {
        if (dataDialog != null && dialogType.equals(type)) {
            dataDialog.setCurrenPosition(currentValue);
        } else {
            dialogType = type;
            dataDialog = new SelectAuditParamDialog(this, typeList, currentValue, new SelectAuditDataListener() {
                @Override
                public void selectData(String selected) {
                    if (dialogType.equals("car_color")) {
                        viewModel.color.setValue(selected);
                    } else if (dialogType.equals("car_no_profit")) {
                        viewModel.plate.setValue(selected);
                    } else if (dialogType.equals("car_seat")) {
                        viewModel.seat.setValue(selected);
                    }
                }
            }, dialogType);
        }
        // BadTokenException occurs when the activity's window is no longer valid, for example
        // while it is finishing. It is logged so the screen does not crash.
        try {
            dataDialog.show();
        } catch (WindowManager.BadTokenException e) {
            Log.e("Dialog", "Failed to show dialog: " + e.getMessage());
        }
    }
}
