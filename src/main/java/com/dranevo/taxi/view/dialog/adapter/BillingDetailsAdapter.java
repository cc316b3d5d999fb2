/*
 * A list adapter that shows each BillingDetailsBean as one row of two texts. setmData swaps in a
 * new list and redraws.
 */
package com.dranevo.taxi.view.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevo.taxi.BaseAdapter;
import com.dranevo.taxi.R;
import com.dranevo.taxi.model.BillingDetailsBean;

import java.util.List;

/**
 * Rows of the billing details: the item on the left, how it is computed on the right.
 */
public class BillingDetailsAdapter extends BaseAdapter {

    public BillingDetailsAdapter(Context context, List<BillingDetailsBean> datas) {
        super(context, datas);
    }

    public void setmData(List<BillingDetailsBean> datas) {
        setmDatas(datas);
        // Without this notify, the list view would keep showing the old rows.
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated only when there is no view to reuse; a reused row has its texts
            // overwritten below.
            convertView = mInflater.inflate(R.layout.item_billing_details, parent, false);
        }
        BillingDetailsBean bean = (BillingDetailsBean) getItem(position);
        if (bean != null) {
            ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getName());
            ((TextView) convertView.findViewById(R.id.tv_value)).setText(bean.getValue());
        }
        return convertView;
    }
}
