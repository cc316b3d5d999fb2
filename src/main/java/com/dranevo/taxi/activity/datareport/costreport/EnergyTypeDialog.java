/*
 * Bottom-anchored, full-width dialog that lists only the energy types whose flag is 1 and reports
 * the tapped type to its listener before closing. The first pick goes to the listener's selectType
 * and every later pick goes to setType. If setFirst(false) is called beforehand, even the first
 * pick goes to setType.
 */
package com.dranevo.taxi.activity.datareport.costreport;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.activity.datareport.adapter.EnergyTypeAdapter;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.model.datareport.EnergyType;
import com.pelrovik.taxi.R;

import java.util.ArrayList;
import java.util.List;

public class EnergyTypeDialog extends Dialog {


    private Context context;

    private EnergyTypeAdapter.OnSelectLister listener;

    private RecyclerView recyclerView;

    private EnergyTypeAdapter adapter;

    /**
     * Row shown as preselected, passed unchanged to the adapter; -1 means no row is preselected.
     */
    private int selectedIndex = -1;
    private boolean first = true;

    public EnergyTypeDialog(@NonNull Context context, int selectedIndex, List<EnergyType> items, EnergyTypeAdapter.OnSelectLister lister) {
        super(context, R.style.dialog_no_center);
        this.context = context;
        this.selectedIndex = selectedIndex;
        this.listener = lister;
        initDialog(items);
    }

    private void initDialog(List<EnergyType> items) {

        setContentView(com.dranevo.taxi.R.layout.dialog_energy_type);
        final Window window = getWindow();
        WindowManager.LayoutParams attr = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);

        // The width is taken from the activity window, so the context passed in must be an
        // Activity or this cast throws.
        attr.width = DeviceUtil.getWindowWidth((Activity) context);
        window.setAttributes(attr);
        //設置返回鍵無效
        setCancelable(false);
        //點擊屏幕不關閉對話框
        setCanceledOnTouchOutside(false);

        recyclerView = (RecyclerView) findViewById(com.dranevo.taxi.R.id.rv_enerty_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        List<EnergyType> typeList = new ArrayList<>();
        // Types whose flag is not 1 are left out of the list, so they cannot be picked here.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getFlag() == 1) {
                typeList.add(items.get(i));
            }
        }
        adapter = new EnergyTypeAdapter(context, typeList, selectedIndex);
        adapter.setLister(new EnergyTypeAdapter.OnSelectLister() {
            @Override
            public void selectType(int type) {
                if (listener != null) {
                    if (first) {
                        listener.selectType(type);
                        first = false;
                    } else {
                        listener.setType(type);
                    }
                }
                // The dialog closes after every pick, even when no listener is set. Because back
                // and outside taps are disabled, a pick is the only way to close it.
                dismiss();
            }


            // Does nothing, so only the adapter's selectType callback has an effect.
            @Override
            public void setType(int type) {

            }


        });
        recyclerView.setAdapter(adapter);

    }

    public void setFirst(boolean first) {
        this.first = first;
    }
}
