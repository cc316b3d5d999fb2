/*
 * First step of changing the phone number: the driver must re-enter the current number exactly.
 * The area-code type is held in phoneType. Type 0 caps input at 11 characters and validates with
 * isChinaPhoneLegal, and type 1 caps at 8 and validates with isHKPhoneLegal. The text watcher
 * truncates input and refreshes the Next button, which is enabled only when the input passes the
 * current type's check. On Next, a matching number opens EditNewTellPhoneActivity with request
 * code 1. Its OK result is passed straight back to this screen's caller, and then this screen
 * closes.
 */
package com.dranevo.taxi.activity.personalinformation;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.adapter.PhoneTypeAdapter;
import com.dranevo.taxi.fastbus.entity.PhoneTypeBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.fastbus.view.dialog.PhoneTypeDialog;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.umeng.analytics.MobclickAgent;

public class OriginalTellPhoneActivity extends BaseActivity implements PhoneTypeAdapter.PhoneTypeClickCallBack {


    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.edit_tell_phone)
    EditText editTellPhone;
    @BindView(R.id.tv_to_next)
    TextView tvToNext;


    private GetPersonalInfoResponse personalInfo;

    private PhoneTypeDialog phoneTypeDialog;
    /**
     * 0 or 1, as described above. It chooses both the input length cap and the validator.
     */
    private int phoneType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_original_tell_phone);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        mRelativeLayout.setBackgroundDrawable(getResources().getDrawable(R.color.online_car_top_bg_color));
        tx_title.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
        top_left_back.setVisibility(View.VISIBLE);
        tx_mine.setVisibility(View.GONE);
        top_logo.setVisibility(View.GONE);
        tx_title.setVisibility(View.VISIBLE);
        tx_more.setVisibility(View.GONE);
        tx_title.setText(getString(R.string.information_change_tell_phone));
        // getTelphone is called on this right away with no null check, so the screen needs the
        // "info_key" extra.
        personalInfo = getIntent().getParcelableExtra("info_key");
        // The starting area code is chosen from the stored number's format: type 1 if it passes
        // the HK check, otherwise type 0.
        if(StringUtils.isHKPhoneLegal(personalInfo.getTelphone())){
            phoneType = 1;
            tvAreaCode.setText(getResources().getString(com.pelrovik.taxi.R.string.phone_type_china_hk));
        }else {
            phoneType = 0;
            tvAreaCode.setText(getResources().getString(com.pelrovik.taxi.R.string.phone_type_china));
        }
        editTellPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = editTellPhone.getText().toString();
                // Example: with type 0, pasting 13 digits keeps the first 11. setText fires this
                // watcher again, and this time the length is within the cap, so only the button
                // refresh runs.
                int maxLength = phoneType == 0 ? 11 : 8 ;
                if (content.length()>maxLength){
                    String newStr = content.substring(0, maxLength);
                    editTellPhone.setText(newStr);
                    // Puts the cursor at the end, because setText would otherwise move it.
                    editTellPhone.setSelection(newStr.length());
                }
                updateNextButtonState();
            }
        });

    }

    private void updateNextButtonState() {
        String content = editTellPhone.getText().toString();
        if( (phoneType == 0 && StringUtils.isChinaPhoneLegal(content)) || ( 1 == phoneType && StringUtils.isHKPhoneLegal(content))){
            tvToNext.setEnabled(true);
        }else {
            tvToNext.setEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        MobclickAgent.onPageStart("OriginalTellPhoneActivity");
        super.onResume();
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPageEnd("OriginalTellPhoneActivity");
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the new-number screen's OK result is forwarded, with its data unchanged. Other
        // results leave this screen open.
        if(requestCode == 1 && resultCode == RESULT_OK){
            setResult(RESULT_OK,data);
            finish();
        }
    }

    @OnClick({R.id.top_left_layout, R.id.tv_area_code, R.id.tv_to_next})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_left_layout:
                finish();
                break;
            case R.id.tv_area_code:
                showPhoneTypeDialog();
                break;
            case R.id.tv_to_next:
                String inputPhone =editTellPhone.getText().toString();
                // Exact string comparison with the stored number. A missing personalInfo or any
                // difference shows the error toast and does not continue.
                if(personalInfo == null || !inputPhone.equals(personalInfo.getTelphone())){
                    ToastUtil.showTopToast(mContext,getString(R.string.information_phone_error));
                }else {
                    Intent intent = new Intent(this,EditNewTellPhoneActivity.class);
                    intent.putExtra("info_key",personalInfo);
                    startActivityForResult(intent,1);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Creates the dialog once, with this activity as its selection callback, and then reuses it.
     */
    private void showPhoneTypeDialog() {
        if (phoneTypeDialog == null) {
            phoneTypeDialog = new PhoneTypeDialog(this);
            phoneTypeDialog.setmPhoneTypeClickCallBack(this);
        }
        if (!phoneTypeDialog.isShowing() && !isFinishing()) {
            phoneTypeDialog.show();
        }
    }


    @Override
    public void selected(PhoneTypeBean phoneTypeBean) {
        // The dialog is closed before the type is checked, so choosing the same type only closes
        // it.
        if (phoneTypeDialog.isShowing() && !isFinishing()) {
            phoneTypeDialog.dismiss();
        }
        if(phoneType == phoneTypeBean.getType()){
            return;
        }else {
            phoneType = phoneTypeBean.getType();
        }
        tvAreaCode.setText(StringUtils.parseEmpty(phoneTypeBean.getContent()));
        // Clearing the input removes digits typed for the old format. The watcher runs again on
        // this change and refreshes the Next button.
        editTellPhone.setText("");

    }
}
