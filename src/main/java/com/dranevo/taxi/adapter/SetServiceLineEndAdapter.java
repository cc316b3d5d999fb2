/*
 * Feeds a list of arrival-city entries to an AdapterView, one text row per entry. setData replaces
 * the whole list and asks the view to redraw. getView inflates a row only when no recycled view is
 * given; otherwise it reuses the ViewHolder that the row carries as its tag. It then writes the
 * entry's line name into that row.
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

import com.dranevo.api.sdk.model.share.GetCityListBean;
import com.dranevo.taxi.R;
import com.dranevo.taxi.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SetServiceLineEndAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX.ToCitiesBean.ChildCitysBean> cities;

    public SetServiceLineEndAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        cities = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id names a row slot, not a city.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.service_line_end_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // This works because every inflated row goes through the ViewHolder constructor, which
            // stores the holder as the view's tag.
            holder = (ViewHolder) convertView.getTag();
        }

        // The line name is shown only for a non-empty name. Otherwise the row's text is cleared.
        if (!TextUtils.isEmpty(cities.get(position).getName())) {
            holder.itemCity.setText(Util.getLineName(cities.get(position).getName()));
        } else {
            holder.itemCity.setText("");
        }

        return convertView;
    }

    /**
     * 设置到达城市Item数据
     *
     * @param child
     */
    public void setData(List<GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX.ToCitiesBean.ChildCitysBean> child) {
        // The caller's elements are copied into this adapter's own list, so later changes to the
        // caller's list are not seen until setData is called again.
        cities.clear();
        cities.addAll(child);
        notifyDataSetChanged();
    }

    static class ViewHolder {
        @BindView(R.id.item_city)
        TextView itemCity;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

}
