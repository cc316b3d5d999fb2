/*
 * Lists a driver's service lines, with each DriverLineInfo becoming a row whose start and end city
 * names come from Util.getLineName. setData replaces the contents and removeData drops one entry,
 * and both refresh the view. getView reuses rows through the holder kept in each row's tag.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.taxi.R;
import com.dranevo.taxi.util.Util;

import java.util.ArrayList;
import java.util.List;

public class MyServiceLineAdapter extends BaseAdapter {

    private List<DriverLineInfo> lines;

    private Context context;

    private LayoutInflater inflater;

    public MyServiceLineAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        lines = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return lines.size();
    }

    @Override
    public DriverLineInfo getItem(int position) {
        return lines.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it only show after
     * notifyDataSetChanged.
     */
    public List<DriverLineInfo> getList(){
        return lines;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A new row gets a holder that tags itself on the view. A recycled row reads its holder
        // back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_my_service_line_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty start or end line clears that city view.
        if (!TextUtils.isEmpty(lines.get(position).start_line)) {
            holder.itemStartCity.setText(Util.getLineName(lines.get(position).start_line));
        } else {
            holder.itemStartCity.setText("");
        }
        if (!TextUtils.isEmpty(lines.get(position).end_line)) {
            holder.itemEndCity.setText(Util.getLineName(lines.get(position).end_line));
        } else {
            holder.itemEndCity.setText("");
        }

        return convertView;
    }

    /**
     * position must be a valid index. The removal shifts every later row up by one.
     */
    public void removeData(int position) {
        lines.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Copies the given entries into the adapter's own list after clearing it, then refreshes.
     */
    public void setData(List<DriverLineInfo> lines) {
        this.lines.clear();
        this.lines.addAll(lines);
        notifyDataSetChanged();
    }

    /**
     * Binds its two fields with ButterKnife and tags itself on the row so that getView can recover
     * it.
     */
    static class ViewHolder {
        @BindView(R.id.item_start_city)
        TextView itemStartCity;
        @BindView(R.id.item_end_city)
        TextView itemEndCity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
