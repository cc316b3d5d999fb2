/*
 * Shows a bottom-anchored, full-width list of strings from which the user picks one. The list, the
 * initial selection and the adapter are fixed when the constructor runs initView. Tapping a row
 * closes the dialog. When a listener is registered, the tap also records the tapped string, marks
 * it in the adapter and passes it on.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.listener.OnRecyclerViewItemListener;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.view.dialog.adapter.SelectDataAdapter;
import com.dranevo.taxi.view.recyclerview.MaxHeightRecyclerView;

import java.util.List;

public class SelectDataDialog extends Dialog {

    private Context context;
    private List<String> items;
    private String selectedItem = "";
    private SelectDataAdapter adapter;
    public SelectDataDialog(@NonNull Context context, List<String> items,String selectedItem) {
        this(context,0,items,selectedItem);

    }




    private OnSelectDataListener listener;

    private void initView() {
        setContentView(R.layout.dialog_select_data);

        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The context must be an Activity for the width lookup; the dialog width then spans the
        // whole window.
        layoutParams.width = DeviceUtil.getWindowWidth((Activity) context);
        window.setAttributes(layoutParams);

        setCancelable(true);

        setCanceledOnTouchOutside(true);

        adapter = new SelectDataAdapter(context,items,selectedItem);
        // The id comes from the other R class, so dialog_select_data must contain a
        // MaxHeightRecyclerView with that id.
        MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) findViewById(com.pelrovik.taxi.R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnRecyclerViewItemListener() {
            @Override
            public void onRecyclerViewItemClick(RecyclerView.ViewHolder viewHolder, int pos) {
                // The dialog is dismissed first, whether or not a listener is set; without a
                // listener the selection is not recorded either.
                SelectDataDialog.this.dismiss();
                if(listener != null){
                    // pos indexes items, the same list that was handed to the adapter.
                    selectedItem = items.get(pos);
                    adapter.setCurrentSelectString(selectedItem);
                    listener.selectData(selectedItem);
                }
            }
        });

    }

    /**
     * Changes only the stored string; the adapter already received its selection at construction,
     * so this call does not change the highlighted row.
     */
    public void setNowDataType(String type){
        this.selectedItem = type;
    }

    public interface OnSelectDataListener{
        void selectData(String selectStr);
    }


    public void setOnSelectDataListener(OnSelectDataListener listener) {
        this.listener = listener;

    }

    @Override
    public void show() {
        super.show();


    }

    public SelectDataDialog(@NonNull Context context, int themeResId, List<String> items,String selectedItem) {
        super(context, com.pelrovik.taxi.R.style.dialog_no_center);

        this.context = context;
        this.selectedItem = selectedItem;
        this.items = items;


        initView();
    }

}
