/*
 * Bottom sheet that lists CheckListBean options under a tag label. Tapping an option publishes it
 * through a shared MutableLiveData and closes the sheet. The four-argument constructor copies the
 * list and stores the tag and the LiveData, then fills the adapter and the label. initView builds
 * the RecyclerView and its adapter. setSelectStr forwards a selected text to the adapter and
 * redraws the rows once the adapter exists.
 */
package com.lh.base.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.base.R;
import com.lh.base.adapter.CheckListAdapter;
import com.lh.base.databinding.DialogCheckListBinding;
import com.lh.baseutil.entity.bean.CheckListBean;
import com.lh.mvvmhabit.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class CheckListDialog extends BaseDialog<DialogCheckListBinding> {
    private Context context = null;
    private CheckListAdapter adapter;
    /**
     * This list is owned by the dialog. The constructor clears it and adds the caller's elements,
     * so later adds or removes on the caller's list don't change the rows shown here.
     */
    private List<CheckListBean> checkListBeans = new ArrayList<>();
    private String tag = "";
    /**
     * The full constructor replaces this with the caller's LiveData. The item click reads its
     * current value, so that value must be set before any row is tapped.
     */
    private MutableLiveData<CheckListBean> selectedLiveData = new MutableLiveData<>();

    public CheckListDialog(Context context) {
        super(context);
        this.context = context;
    }

    public CheckListDialog(Context context, List<CheckListBean> checkListBeans, String tag, MutableLiveData<CheckListBean> selectedLiveData) {
        super(context);
        this.context = context;
        this.checkListBeans.clear();
        this.checkListBeans.addAll(checkListBeans);
        this.tag = tag;
        this.selectedLiveData = selectedLiveData;
        initData();
    }

    private void initData() {
        adapter.setNewData(checkListBeans);
        getBinding().tvTag.setText(tag);
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_check_list;
    }

    @Override
    public void initView() {
        getBinding().rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CheckListAdapter(R.layout.check_list_item);
        getBinding().rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Compares by name and sets the value only on a change, so observers aren't
                // notified when the current choice is tapped again. The sheet closes either way.
                if (!selectedLiveData.getValue().getName().equals(checkListBeans.get(position).getName())) {
                    selectedLiveData.setValue(checkListBeans.get(position));
                }
                dismiss();
            }
        });


        getBinding().ivClose.setOnClickListener(view -> {
            dismiss();
        });
    }



    /**
     * Does nothing before initView creates the adapter. Otherwise notifyDataSetChanged rebinds
     * every row so the new selection shows.
     */
    public void setSelectStr(String selectStr) {
        if (adapter != null) {
            adapter.setSelectText(selectStr);
            adapter.notifyDataSetChanged();
        }
    }


}
