/*
 * Lets the user send a share message by SMS to an eleven-digit phone number, either typed in or
 * picked from contacts. initView keeps the send button disabled until the field holds exactly 11
 * characters. The click handler then checks the number against a pattern and hands it to a
 * messaging app through an ACTION_SENDTO intent. Picking a contact goes out through
 * startActivityForResult and comes back in onActivityResult, which writes the contact's number
 * into the same field, so the text watcher runs again and may enable the button. initData listens
 * for connectivity broadcasts and shows a toast when the network is reported down.
 */
package com.dranevo.taxi.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.taxi.BaseActivity;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.interfaces.broadcast.BaseBroadcast;
import com.dranevo.taxi.util.StringUtil;

public class ShareOnSMSActivity extends BaseActivity {
    @BindView(R.id.edit_phone)
    EditText editPhone;
    @BindView(R.id.btn_sen_msg)
    Button btnSenMsg;

    @Override
    protected void initData() {
        // The anonymous receiver is stored in the inherited receiver field and reacts only to
        // CONNECTIVITY_ACTION. On such a broadcast it shows the no-network string only when
        // SystemUtil.getNetworkStatus returns false, so it stays silent when the connection comes
        // back.
        receiver = new BaseBroadcast(this) {
            @Override
            public void onReceive(Context context, Intent intent) {
                super.onReceive(context, intent);
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    boolean success = SystemUtil.getNetworkStatus(context);
                    if (!success) {
                        ToastUtil.showToast(context, ShareOnSMSActivity.this.getResources().getString(R.string.no_network));
                    }

                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // 注册广播
        registerReceiver(receiver, intentFilter);
    }

    @Override
    protected void initView() {
        tx_title.setText(getText(R.string.share_sms));
        tx_title.setTextColor(getResources().getColor(R.color.contentcolor));
        tx_title.setVisibility(View.VISIBLE);
        top_left_back.setVisibility(View.VISIBLE);
        top_left_back.setImageResource(R.mipmap.back_ic_black_arrow);
        top_logo.setVisibility(View.GONE);
        tx_mine.setVisibility(View.GONE);
        tx_more.setVisibility(View.GONE);
        mRelativeLayout.setBackgroundResource(com.pelrovik.taxi.R.color.white);
        // Starts disabled because the field is empty at creation; afterTextChanged is the only
        // place that flips it.
        btnSenMsg.setEnabled(false);
        editPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length alone decides here: "12345678901" enables the button even though the
                // click check later refuses it, and a 12th character disables it again.
                if (editPhone.length() == 11) {
                    btnSenMsg.setEnabled(true);
                    btnSenMsg.setBackgroundResource(R.drawable.login_getcode_shape_pre);
                    btnSenMsg.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                } else {
                    btnSenMsg.setEnabled(false);
                    btnSenMsg.setBackgroundResource(R.drawable.btn_shape_gray);
                    btnSenMsg.setTextColor(getResources().getColor(com.pelrovik.taxi.R.color.white));
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled contact pick leaves the field unchanged.
        if (resultCode == Activity.RESULT_OK) {
            ContentResolver reContentResolverol = getContentResolver();
            //URI 例如：content://com.android.contacts/contacts/1
            Uri contactData = data.getData();
            //查询联系人
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            // The picked contact URI addresses a single contact, so its first row holds the _ID
            // used for the phone lookup.
            cursor.moveToFirst();
            // 获得联系人ID
            String id_ = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // 获取电话号码
            //条件为联系人ID
            String selection = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id_;
            // Phone numbers live in the separate phone data table, so they are fetched there by
            // matching CONTACT_ID against the picked contact's id.
            Cursor phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, selection, null, null);
            // Each phone row overwrites the field, so a contact with several numbers leaves the
            // last row's number, and a contact with none leaves the field as it was.
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                editPhone.setText(usernumber);
            }
            phone.close();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and ButterKnife binds the fields before super.onCreate, so editPhone
        // and btnSenMsg are already non-null for anything run during the base class's onCreate.
        setContentView(R.layout.activity_share_sms);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.btn_sen_msg, R.id.top_left_layout, R.id.btn_mail_list})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_sen_msg: {
                String phone_number = editPhone.getText().toString();
                // This is a second check on top of the length gate: the pattern needs a leading 1
                // and ten more digits. For example, "13912345678" passes, while "23912345678" is
                // refused and StringUtil.isRule gets R.string.err_phone.
                if (!StringUtil.isRule(mContext, "1\\d{10}", phone_number, R.string.err_phone)) {
                    return;
                }
                Intent sms_intent = new Intent(Intent.ACTION_SENDTO);
                // With ACTION_SENDTO, the smsto: scheme opens a messaging app addressed to the
                // number, and the "sms_body" extra pre-fills the fixed share text built around
                // R.string.app_sign.
                sms_intent.setData(Uri.parse("smsto:" + phone_number));
                sms_intent.putExtra("sms_body", "我用" + getString(R.string.app_sign) + "分享了一笔订单，泉州—厦门，拼车1人，出发时间：2017-05-05 18：00 ，赶紧点击链接抢单吧。http://www.baidu.com");
                startActivity(sms_intent);
            }
            break;
            case R.id.top_left_layout: {
                ShareOnSMSActivity.this.onBackPressed();
            }
            break;
            case R.id.btn_mail_list: {
                // Request code 0; onActivityResult does not inspect it, so any successful result
                // is read as a contact pick.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 0);
            }
            break;
        }

    }
}
