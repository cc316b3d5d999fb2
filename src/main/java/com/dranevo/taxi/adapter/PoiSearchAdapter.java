/*
 * Turns each found place into a row with two text views. A row is inflated only when none is
 * handed back to recycle, and its views are cached in a holder stored as the row's tag.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dranevo.taxi.BaseAdapter;
import com.dranevo.taxi.R;

import java.util.List;

/**
 * Places found by the search: name over address.
 */
public class PoiSearchAdapter extends BaseAdapter {

    public PoiSearchAdapter(Context context, List<PoiInfo> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against parent so its layout params apply, but not attached; the list
            // attaches it.
            convertView = mInflater.inflate(R.layout.item_poi_search, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.address = (TextView) convertView.findViewById(R.id.tv_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PoiInfo info = (PoiInfo) getItem(position);
        // With a null item the recycled row keeps the text of the place it showed before.
        if (info != null) {
            holder.name.setText(info.name);
            holder.address.setText(info.address);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        TextView address;
    }
}
