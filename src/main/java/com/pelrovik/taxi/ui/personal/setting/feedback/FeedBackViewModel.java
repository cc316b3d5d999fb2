/*
 * Collects feedback text from the layout and submits it through SettingRespository. The layout's
 * text-change command stores the trimmed text in content. The commit command then checks that
 * text, shows a loading dialog and sends it. On the server's reply it either closes the screen or
 * shows the server's message.
 */
package com.pelrovik.taxi.ui.personal.setting.feedback;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lh.baseutil.entity.respone.CommonResponeBean;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.binding.command.BindingConsumer;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.SettingRespository;

public class FeedBackViewModel extends BaseViewModel<SettingRespository> {
    /**
     * Starts as an empty string, so a submit before any typing hits the empty-content toast.
     */
    private MutableLiveData<String> content = new MutableLiveData<>("");

    public BindingCommand<String> etTextChange = new BindingCommand<>(new BindingConsumer<String>() {
        @Override
        public void call(String s) {
            // Stored trimmed, so input of only spaces becomes an empty string and is rejected on
            // submit; for example "  late pickup " is sent as "late pickup".
            content.setValue(s.trim());
        }
    });

    public BindingCommand commitFeedback = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            submitFeedback();
        }
    });


    public FeedBackViewModel(@NonNull Application application) {
        super(application);
        model = new SettingRespository();
    }

    private void submitFeedback() {
        if (TextUtils.isEmpty(content.getValue())) {
            ToastUtils.showShort(getActivity().getString(R.string.personal_center_commit_feed_back_content_empty));
            return;
        }
        getActivity().showLoadingDialog();
        model.commitFeedBack(content.getValue())
                .observe(getActivity(), new Observer<BaseResponse<CommonResponeBean>>() {
                    @Override
                    public void onChanged(BaseResponse<CommonResponeBean> bean) {
                        getActivity().dismissLoadingDialog();
                        // A code of 0 closes the screen; any other code keeps it open with the
                        // server's message, so the same text can be sent again.
                        if (bean.getCode() == 0) {
                            getActivity().finish();
                        } else {
                            ToastUtils.showLong(bean.getMessage());
                        }
                    }
                });

    }
}
