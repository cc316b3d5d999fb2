/*
 * Shows a list of driver lines as rows of text for an AdapterView. Each DriverLineInfo is wrapped
 * in a map, with the line under "DriverLineInfo" and a "sel" flag that starts at 0, and getView
 * colors each row's name by that flag. Callers can replace the data with setmDatas, which rebuilds
 * the maps and refreshes the list, or read and change the maps through getmDatas.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.taxi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinesAdapter extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    private List<Map<String, Object>> items = new ArrayList<>();

    public LinesAdapter(final Context context, List<DriverLineInfo> mDatas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        loadItems(mDatas);
    }

    /**
     * Clears and refills the shared items list in place, so the list handed out by getmDatas stays
     * the same object; null or empty input leaves it empty.
     */
    private List<Map<String, Object>> loadItems(List<DriverLineInfo> mDatas) {
        items.clear();
        if (mDatas != null && !mDatas.isEmpty()) {
            for (DriverLineInfo line : mDatas) {
                Map<String, Object> map = new HashMap<>();
                map.put("DriverLineInfo", line);
                map.put("sel", 0);
                items.add(map);
            }
            items.get(0).put("sel", 0);
        }
        return items;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated once and its holder kept in the view's tag; a recycled view reuses
        // that holder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_lines, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Map<String, Object> item = items.get(position);
        final DriverLineInfo itemData = (DriverLineInfo) item.get("DriverLineInfo");
        // A sel of 1 draws the name in the main color; any other value uses the note color.
        int sel = (int) item.get("sel");
        if (sel == 1) {
            holder.line_name.setTextColor(mContext.getResources().getColor(R.color.maincolor));
        } else {
            holder.line_name.setTextColor(mContext.getResources().getColor(R.color.notecolor1));
        }
        if (itemData != null) {
            holder.line_name.setText("" + itemData.line_name);
        }
        return convertView;
    }

    public List<Map<String, Object>> getmDatas() {
        return items;
    }

    public void setmDatas(List<DriverLineInfo> mDatas) {
        loadItems(mDatas);
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.line_name)
        TextView line_name;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
