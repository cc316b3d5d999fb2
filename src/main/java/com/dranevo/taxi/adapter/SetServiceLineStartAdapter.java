/*
 * Feeds a list of departure-city entries to an AdapterView and tracks two row positions: one
 * marked with a GPS icon and one drawn as selected. setData replaces the list and the GPS
 * position, and setmCheckPosition moves the selection. Both trigger a redraw in which getView
 * restyles every visible row. getCheckItemData returns the entry at the selected position, so the
 * selection must point inside the current list.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.share.GetCityListBean;
import com.dranevo.taxi.R;
import com.dranevo.taxi.util.Util;

import java.util.ArrayList;
import java.util.List;

public class SetServiceLineStartAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX> items;
    // GPS定位城市所在的位置,默认-1表示没有
    private int gpsPosition = -1;
    // 默认选择第一个
    private int checkPosition = 0;

    public SetServiceLineStartAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.service_line_start_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // An empty name clears the text so a recycled row does not keep another city's name.
        if (!TextUtils.isEmpty(items.get(position).getName())) {
            holder.itemCity.setText(Util.getLineName(items.get(position).getName()));
        } else {
            holder.itemCity.setText("");
        }

        // INVISIBLE keeps the icon's space, so names stay aligned. With gpsPosition -1 no row
        // matches and every icon is hidden; with 3 items and gpsPosition 1, only the second row
        // shows it.
        if (position == gpsPosition) {
            holder.itemGpsImg.setVisibility(View.VISIBLE);
        } else {
            holder.itemGpsImg.setVisibility(View.INVISIBLE);
        }

        // Both branches set background, text colour and arrow together, because a recycled row may
        // carry the other state's styling.
        if (checkPosition == position) {
            holder.itemLayout.setBackgroundResource(com.pelrovik.taxi.R.color.white);
            holder.itemCity.setTextColor(context.getResources().getColor(R.color.maincolor));
            holder.itemRightImg.setBackgroundResource(R.mipmap.icon_arrow_blue);
        } else {
            holder.itemLayout.setBackgroundResource(R.color.set_service_line_bg);
            holder.itemCity.setTextColor(context.getResources().getColor(R.color.contentcolor));
            holder.itemRightImg.setBackgroundResource(R.mipmap.icon_arrow_gray);
        }

        return convertView;
    }

    /**
     * 配置界面默认选择的Item
     *
     * @param position
     */
    public void setmCheckPosition(int position) {
        // Nothing checks the range here; the position must be inside the list for getCheckItemData
        // to succeed.
        checkPosition = position;
        notifyDataSetChanged();
    }

    /**
     * 设置出发城市Item数据
     *
     * @param child
     */
    public void setData(List<GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX> child, int gpsPosition) {
        // checkPosition is left as it was, so after a shorter list it may point past the end.
        items.clear();
        this.items.addAll(child);
        this.gpsPosition = gpsPosition;
        notifyDataSetChanged();
    }

    /**
     * 获取出发城市数据
     *
     * @return
     */
    public List<GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX> getList() {
        // Returns the adapter's own list, not a copy; changing it alters the rows without a redraw
        // until notifyDataSetChanged runs.
        return items;
    }

    /**
     * 获取选择的item 的数据
     */
    public GetCityListBean.CitiesBean.AppCitysBean.ChildCitysBeanX getCheckItemData() {
        return items.get(checkPosition);
    }

    static class ViewHolder {
        @BindView(R.id.item_city)
        TextView itemCity;
        @BindView(R.id.item_gps_img)
        ImageView itemGpsImg;
        @BindView(R.id.item_right_img)
        ImageView itemRightImg;
        @BindView(R.id.item_layout)
        LinearLayout itemLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }

}
