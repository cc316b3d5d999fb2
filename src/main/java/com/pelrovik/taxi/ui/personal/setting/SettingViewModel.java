/*
 * Drives the settings list and the logout flow. initPersonalCenterData fills one
 * PersonalCenterAdapter with tagged rows, and initItemClick maps a tapped row's tag to the screen
 * or action it opens. The logout command opens a confirm dialog, which then calls the server and
 * exits on success. The adapter is shared through the lazy getAdapter, and initIntentData must run
 * before the sign-out row is tapped, or a null phone number is passed on.
 */
package com.pelrovik.taxi.ui.personal.setting;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.widget.dialog.DialogDoubleBtn;
import com.lh.baseutil.Config;
import com.lh.baseutil.entity.bean.PersonalBean;
import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.utils.SystemUtil;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.ui.personal.adapter.PersonalCenterAdapter;
import com.pelrovik.taxi.ui.personal.setting.accountUnban.AccountUnbanActivity;
import com.pelrovik.taxi.ui.personal.setting.feedback.FeedBackActivity;
import com.pelrovik.taxi.ui.personal.signout.DriverSignOutActivity;
import com.pelrovik.taxi.ui.webview.GeneralWebActivity;
import com.pelrovik.taxi.utils.LoginUtil;
import com.pelrovik.taxi.utils.VersionUpdateUtils;

import java.util.ArrayList;
import java.util.List;

public class SettingViewModel extends BaseViewModel {

    // adapter
    private PersonalCenterAdapter personalAdapter;
    private String phoneNumber;

    public String versionName;

    public SettingViewModel(@NonNull Application application) {
        super(application);
        // Puts V in front of the app version, so 1.2.0 becomes V1.2.0; the version-check row
        // receives this text.
        versionName = "V" + SystemUtil.getAppVersionName(getActivity());
    }

    public PersonalCenterAdapter getAdapter() {
        if (personalAdapter == null) {
            personalAdapter = new PersonalCenterAdapter(getActivity());
        }
        return personalAdapter;
    }

    public void initIntentData(Intent intent) {
        // This is null if the launcher sent no intent_phone extra, and the value is only passed on
        // to DriverSignOutActivity.
        phoneNumber = intent.getStringExtra("intent_phone");
    }

    /**
     * A tap only opens the confirm dialog; the server call waits for the right-hand button.
     */
    public BindingCommand logout = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            showLogoutDialog();
        }
    });

    private void performLogout() {
        getActivity().showLoadingDialog();
         CommonModel.getInstance().logout().observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
            @Override
            public void onChanged(BaseResponse<CommonResponeBean> codeBeanBaseResponse) {
                getActivity().dismissLoadingDialog();
                // On any code other than 0, the loading dialog closes and the user stays logged
                // in.
                if (codeBeanBaseResponse.getCode() == 0) {
                    LoginUtil.exit(getActivity());
                }
            }
        });
    }

    private void showLogoutDialog() {
        DialogDoubleBtn dialog = new DialogDoubleBtn(getActivity());
        // Title-only dialog: the content line is hidden, the left button cancels and the right one
        // confirms.
        dialog.setDialogTitle(getActivity().getString(R.string.personal_center_logout_dialog_content))
                .setDialogContentVisiable(View.GONE)
                .setDialogBtnLeftStr(getActivity().getString(R.string.personal_center_logout_dialog_cancel))
                .setDialogBtnLeftColor(getActivity().getResources().getColor(R.color.black_333))
                .setDialogBtnRightStr(getActivity().getString(R.string.personal_center_logout_dialog_ok))
                .setDialogBtnRightColor(getActivity().getResources().getColor(R.color.blue_4977ff))
                .show();
        dialog.setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {

            @Override
            public void onClickRight() {
                performLogout();
            }

            @Override
            public void onClickLeft() {
            }
        });
    }

    /**
     * adapter 内容的点击事件
     */
    public void initItemClick() {
        getAdapter().setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which is the list built in
                // initPersonalCenterData, and each row's tag, not its position, picks the action.
                List<PersonalBean> list = getAdapter().getData();
                Bundle bundle = new Bundle();
                switch (list.get(position).getTag()) {
                    case 8:
                        startActivity(FeedBackActivity.class, bundle);
                        break;
                    case 6:
                        bundle.putString("intent_phone", phoneNumber);
                        startActivity(DriverSignOutActivity.class, bundle);
                        break;
                    case 7:
                        bundle.putString("intent_url", Config.URL_USER_PRIVACY_AGREEMENT_NAV);
                        bundle.putString("intent_title", getActivity().getString(R.string.personal_center_privacy_policy));
                        startActivity(GeneralWebActivity.class, bundle);
                        break;
                    case 9:
                        startActivity(AccountUnbanActivity.class);
                        break;
                    // Tag 12 is the version row, so tapping it starts a version check.
                    case 12:
                        VersionUpdateUtils.init(getActivity()).checkVersion(true);
                        break;
                    case 13:
                        startActivity(FloatWindowActivity.class);
                        break;
                    // A tag with no case here is ignored, so a new row needs a matching case to do
                    // anything.
                    default:
                        break;
                }
            }
        });
    }

    public void initPersonalCenterData() {
        List<PersonalBean> personalBeanList = new ArrayList<>();
        // Rows appear in the order they are added, and each tag must match a case in
        // initItemClick; tag 7 here opens the privacy page there.
        personalBeanList.add(new PersonalBean(-1, getActivity().getString(R.string.personal_center_privacy_policy), 7));
        personalBeanList.add(new PersonalBean(-1, getActivity().getString(R.string.personal_center_sign_out), 6));
        personalBeanList.add(new PersonalBean(-1, getActivity().getString(R.string.personal_center_feed_back), 8));
        personalBeanList.add(new PersonalBean(-1, getActivity().getString(R.string.personal_center_account_vialable), 9));
        personalBeanList.add(new PersonalBean(-1, getActivity().getString(R.string.string_personal_center_setting_float_window), 13));
        // Only this row also gets versionName, the text built in the constructor.
        personalBeanList.add(new PersonalBean(-1, getActivity().getString(R.string.personal_center_setting_check_version), versionName, 12));
        getAdapter().setNewData(personalBeanList);

        // The callback passes needTip straight to the adapter's notice-dot flag, so a false result
        // clears it.
        VersionUpdateUtils.init(getActivity()).needCheckVersion(new VersionUpdateUtils.checkVersionCallback() {
            @Override
            public void checkCallback(boolean needTip) {
                getAdapter().setShowNoticeDot(needTip);
            }
        });
    }
}
