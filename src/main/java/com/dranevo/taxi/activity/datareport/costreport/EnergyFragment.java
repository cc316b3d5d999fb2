/*
 * Shows the energy cost entries for one energy type and lets the user choose that type. After the
 * view is bound, initData takes one of two paths. In fill mode it applies the type passed in the
 * arguments. Otherwise it resolves a type from the current data, the last used type or the value
 * saved in shared preferences under "energytype", and opens EnergyTypeDialog when it cannot apply
 * one directly. The first selectType call builds the adapter and its list; later choices through
 * setType only change the adapter's type. Each choice is written back to shared preferences.
 */
package com.dranevo.taxi.activity.datareport.costreport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.datareport.adapter.EnergyAdapter;
import com.dranevo.taxi.activity.datareport.adapter.EnergyTypeAdapter;
import com.dranevo.taxi.model.datareport.BeforePic;
import com.dranevo.taxi.model.datareport.EnergyDailyData;
import com.dranevo.taxi.model.datareport.EnergyType;
import com.dranevo.taxi.model.response.DataInitResponse;

import java.util.ArrayList;
import java.util.List;

public class EnergyFragment extends Fragment implements EnergyTypeAdapter.OnSelectLister {


    TextView energyTypeView;

    RecyclerView energyCostList;


    private DataInitResponse.EnergyItem energyItem;

    private String date;

    private boolean fill = false;
    private boolean detail = false;


    private EnergyAdapter adapter;

    private EnergyTypeDialog typeDialog;

    /**
     * Type currently applied; outside fill mode it starts as the saved preference, which is -1
     * when nothing was saved.
     */
    private int selectedType;



    /**
     * A type in the current day's data is applied at once. Otherwise the last recorded type is
     * looked up in the type list: with flag 1 it is applied, and with any other flag the dialog
     * opens with that index preselected. Without a last record, the saved preference is tried the
     * same way. For example, a last type found at index 2 with flag 0 opens the dialog with row 2
     * preselected.
     */
    private void selectInitialType(DataInitResponse.EnergyItem energyItem) {

        if (energyItem.getCurrentEnergyDailyData() != null) {
            selectedType = energyItem.getCurrentEnergyDailyData().getType();
            selectType(selectedType);
        } else {
            // 选中最后一条类型
            EnergyType last = energyItem.getLastEnergyDailyData();
            if (last != null) {

                if (energyItem.getEnergyTypes() != null && energyItem.getEnergyTypes().size() > 0) {
                    for (int i = 0; i < energyItem.getEnergyTypes().size(); i++) {
                        EnergyType type = energyItem.getEnergyTypes().get(i);
                        if (type.getType() == energyItem.getLastEnergyDailyData().getType()) {
                            if (type.getFlag() != 1) {

                                typeDialog = new EnergyTypeDialog(getContext(), i, energyItem.getEnergyTypes(),this);
                                typeDialog.show();
                            } else {
                                selectedType = type.getType();
                                selectType(selectedType);
                            }

                            return;
                        }
                    }
                    selectType(selectedType);
                }
            } else {
                // If the saved type is not in the list, the dialog opens with nothing preselected.
                if (selectedType != -1) {
                    for (int i = 0; i < energyItem.getEnergyTypes().size(); i++) {
                        if (energyItem.getEnergyTypes().get(i).getType() == selectedType) {
                            if (energyItem.getEnergyTypes().get(i).getFlag() == 1) {
                                selectType(selectedType);
                            } else {
                                typeDialog = new EnergyTypeDialog(getContext(), i, energyItem.getEnergyTypes(),this);
                                typeDialog.show();
                            }

                            return;
                        }
                    }
                    typeDialog = new EnergyTypeDialog(getContext(), -1, energyItem.getEnergyTypes(),this);
                    typeDialog.show();
                } else {
                    typeDialog = new EnergyTypeDialog(getContext(), -1, energyItem.getEnergyTypes(),this);
                    typeDialog.show();
                }
            }


        }

    }

    public static EnergyFragment getInstance(DataInitResponse.EnergyItem energyItem, String date, int type) {
        EnergyFragment energyFragment = new EnergyFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("energyItem", energyItem);
        bundle.putString("date", date);
        bundle.putInt("type", type);
        energyFragment.setArguments(bundle);
        return energyFragment;
    }

    private void initData() {

        Bundle bundle = getArguments();

        energyItem = (DataInitResponse.EnergyItem) bundle.getSerializable("energyItem");
        date = bundle.getString("date");
        // Both flags come from the hosting activity's presenter. This fragment therefore only
        // works inside CostReportActivity with a CostReportPresenter, and only after that
        // presenter has loaded its arguments.
        fill = ((CostReportPresenter) ((CostReportActivity) getActivity()).getmPresenter()).isFill();
        detail = ((CostReportPresenter) ((CostReportActivity) getActivity()).getmPresenter()).isDetail();

        // In fill mode the type given to getInstance is applied directly, without reading
        // preferences or showing the dialog.
        if (fill) {
            selectedType = bundle.getInt("type");
            selectType(selectedType);

        } else {

            selectedType = SharedPreUtil.getIntValue(getContext(), "energytype", -1);
            selectInitialType(energyItem);

        }





    }


    /**
     * Only valid after a type has been selected, because the adapter is created by the first
     * selectType call.
     */
    public int getType() {

        return adapter.getType();
    }

    /**
     * 根据类型获取类型名字
     */
    public String getEnergyType(int type) {

        // The first entry whose type code matches supplies the name; when nothing matches, the
        // method returns empty text, which leaves the label blank.
        for (int i = 0; i < energyItem.getEnergyTypes().size(); i++) {
            if (energyItem.getEnergyTypes().get(i).getType() == type) {
                return energyItem.getEnergyTypes().get(i).getName();
            }
        }

        return "";
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        return inflater.inflate(R.layout.fragment_energy_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // initData must come after bindViews because selectType writes to the bound text view and
        // list.
        initData();
    }

    private void bindViews(View view) {

    energyTypeView=(TextView)view.findViewById(R.id.tv_energy_type);
        energyCostList = (RecyclerView) view.findViewById(R.id.rv_energy_cost);
        energyTypeView.setOnClickListener(energyTypeClickListener);
    }

    private View.OnClickListener energyTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (typeDialog == null) {
                typeDialog = new EnergyTypeDialog(getContext(), -1, energyItem.getEnergyTypes(), EnergyFragment.this);
            }
            typeDialog.show();
        }
    };

    public List<EnergyDailyData> getmList() {
        return adapter.getmList();
    }


    /**
     * Sets up a chosen type in full. It persists the type, updates the label, builds the adapter
     * on the first call (later calls only change its type) and replaces the adapter's list.
     */
    @Override
    public void selectType(int type) {

        SharedPreUtil.putIntValue(getContext(), "energytype", type);
        energyTypeView.setText(getEnergyType(type));
        energyCostList.setLayoutManager(new LinearLayoutManager(getContext()));

        if (adapter == null) {
            adapter = new EnergyAdapter(getContext(), type, energyItem.getMaxSn(), date, detail);
            energyCostList.setAdapter(adapter);

            // The adapter gets its own list built from each type's clone() result, with only the
            // first entry marked selected.
            List<EnergyType> types = new ArrayList<>();
            for (int i = 0; i < energyItem.getEnergyTypes().size(); i++) {
                EnergyType energyType = energyItem.getEnergyTypes().get(i).clone();
                if (i == 0) {
                    energyType.setSelect(true);
                }
                types.add(energyType);
            }
            adapter.setEnergyTypes(types);


        } else {
            adapter.setType(type);
        }

        // If the current day already has values, they are shown as they are. Otherwise the list
        // starts with a single new entry: sequence number 1, cost source 2 and a title that
        // depends on the type.
        if (energyItem.getCurrentEnergyDailyData() != null && energyItem.getCurrentEnergyDailyData().getValues() != null && energyItem.getCurrentEnergyDailyData().getValues().size() > 0) {
            adapter.setmList(energyItem.getCurrentEnergyDailyData().getValues());

        } else {

            List<EnergyDailyData> datas = new ArrayList<>();
            EnergyDailyData energyDailyData = new EnergyDailyData();
            energyDailyData.setSn(1);
            energyDailyData.setTitle(getTypeTitle(type));
            energyDailyData.setCostSource(2);
            datas.add(energyDailyData);

            adapter.setmList(datas);
        }

        // A dialog created here starts with first set to false. Later picks from it therefore go
        // to setType and keep the current list instead of rebuilding it.
        if (typeDialog == null) {
            typeDialog = new EnergyTypeDialog(getContext(), -1, energyItem.getEnergyTypes(), this);
            typeDialog.setFirst(false);
        }

    }

    /**
     * Changes the type after setup: persists it, relabels it and redraws the adapter, but keeps
     * the entries already there.
     */
    @Override
    public void setType(int type) {
        SharedPreUtil.putIntValue(getContext(), "energytype", type);
        energyTypeView.setText(getEnergyType(type));
        adapter.setType(type);
        adapter.notifyDataSetChanged();
    }

    /**
     * Types 2 to 5 each have their own first-entry title; any other type code falls back to the
     * general title.
     */
    private String getTypeTitle(int type) {

        switch (type) {
            case 2:
                return "第1次充电";
            case 3:
                return "第1次加汽油";
            case 4:
                return "第1次加柴油";
            case 5:
                return "第1次加燃气";
            default:
                return "第1次补充能耗";
        }


    }


    /**
     * Forwards straight to the adapter along with the detail flag, so it is only valid after a
     * type has been selected.
     */
    public void setPic(boolean update, int type, int position, BeforePic pic) {
        adapter.setPic(update, type, position, pic,detail);
    }

    public void setData(int type, List<EnergyType> energyTypes) {
        adapter.setitemList(type, energyTypes);
    }

}
