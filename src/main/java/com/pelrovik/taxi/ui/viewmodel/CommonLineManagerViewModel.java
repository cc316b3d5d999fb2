/*
 * Drives the common-route management screen. It loads the user's saved routes into lineLiveDatas
 * through the shared model and supplies a lazily created list adapter. It also guards the add
 * button so the route editor does not open while exactly three routes are loaded.
 */
package com.pelrovik.taxi.ui.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.baseutil.entity.bean.address.CommonLineBean;
import com.lh.baseutil.utils.ToastUtils;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.base.CommonModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.adapter.CommonLineManagerAdapter;
import com.pelrovik.taxi.ui.address.CommonUseLineActivity;

import java.util.List;

public class CommonLineManagerViewModel extends BaseViewModel {
    private CommonLineManagerAdapter lineManagerAdapter;

    public CommonLineManagerViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<List<CommonLineBean>> lineLiveDatas = new MutableLiveData<>();

    public void getCommonLineList() {
        // The model fills lineLiveDatas; the screen observes it to show the list.
        CommonModel.getInstance().getCommonLineList(lineLiveDatas);
    }

    public BaseQuickAdapter initAdapter() {
        if (lineManagerAdapter == null)
            lineManagerAdapter = new CommonLineManagerAdapter(R.layout.common_line_manager_item);
        return lineManagerAdapter;
    }

    public BindingCommand addLineCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Checks the last loaded list; before anything has loaded the value is null and the
            // editor opens. Example: with 3 routes a toast shows and nothing opens, with 2 the
            // editor starts.
            if (lineLiveDatas != null &&
                    lineLiveDatas.getValue() != null &&
                    lineLiveDatas.getValue().size() == 3) {

                ToastUtils.showShort(getActivity().getString(R.string.three_line_hint));
                return;
            }
            startActivity(CommonUseLineActivity.class);
        }
    });
}
