/*
 * Shows driver lines as expandable rows, each with a grid of that line's areas, and tracks one
 * picked area in selArea. Each line is wrapped in a map with a "sel" flag. Tapping a row's name
 * expands only that row, or collapses every row if it was already expanded, then clears selArea
 * and refreshes. During getView the row's visibility is set first, then the holder rebuilds its
 * area adapter, and bindAreas marks and stores the picked area for the expanded row. Tapping an
 * area in the grid stores it in selArea and highlights it, and getSelArea reads the result.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.comm.returns.Area;
import com.dranevo.api.sdk.model.comm.returns.DriverLineInfo;
import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.NoScrollGridView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LinesAdapter2 extends BaseAdapter {
    protected LayoutInflater mInflater;
    protected Context mContext;
    private List<Map<String, Object>> items = new ArrayList<>();
    /**
     * The area last picked, shared by all rows; it is null after a line tap until the next bind of
     * an expanded row fills it.
     */
    Area selArea;

    public LinesAdapter2(final Context context, List<DriverLineInfo> mDatas) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        loadItems(mDatas);
    }

    /**
     * Clears and refills items in place, so the list from getmDatas stays the same object; each
     * line starts collapsed with sel 0.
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

    public Area getSelArea() {
        return selArea;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_listview_lines2, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A new AreasAdapter is built on every bind. A recycled view therefore never keeps the
        // area list of the row it showed before; bindAreas marks the picked area again.
        holder.initAreaList();
        final Map<String, Object> item = items.get(position);
        final DriverLineInfo itemData = (DriverLineInfo) item.get("DriverLineInfo");
        int sel = (int) item.get("sel");
        // Visibility is set before bindAreas, which reads it to tell whether this row may set
        // selArea; otherwise a recycled view would still have the visibility of its previous row.
        if (sel == 1) {
            holder.areaLayout.setVisibility(View.VISIBLE);
            holder.line_name.setTextColor(mContext.getResources().getColor(R.color.maincolor));
        } else {
            holder.areaLayout.setVisibility(View.GONE);
            holder.line_name.setTextColor(mContext.getResources().getColor(R.color.notecolor1));
        }
        if (itemData != null) {
            holder.line_name.setText("" + itemData.line_name);
            // bindAreas also keeps selArea when it is one of this expanded row's areas, else sets it
            // to the row's first area, so only the expanded row decides selArea.
            holder.bindAreas(itemData.areas);
        }
        holder.line_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing selArea lets the next bind of the expanded row fall back to its first
                // area: indexOf(null) gives -1, so picked is 0.
                selArea = null;
                // sel is the value read at bind time; the refresh below rebinds the rows, so each
                // new listener sees the new state.
                if (sel == 1) {
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).put("sel", 0);
                    }
                    notifyDataSetChanged();
                } else {
                    // Every flag is reset and only the tapped position is set to 1, so at most one
                    // row is expanded.
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).put("sel", 0);
                        if (i == position) {
                            items.get(i).put("sel", 1);
                        }
                    }
                    notifyDataSetChanged();
                }
            }
        });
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

        @BindView(R.id.areaLayout)
        LinearLayout areaLayout;
        @BindView(R.id.lv_places_areas)
        NoScrollGridView lv_places_areas;

        /**
         * Replaced on every initAreaList call; the item click listener reads whichever adapter is
         * current.
         */
        AreasAdapter areasAdapter;
        List<Area> areas = new ArrayList<>();

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void initAreaList() {
            areas = new ArrayList<>();
            areasAdapter = new AreasAdapter(mContext, areas);
            lv_places_areas.setAdapter(areasAdapter);
            lv_places_areas.setOnItemClickListener(itemClickListener);
        }

        /**
         * Replaces the area list and, when this row is expanded, marks selArea if it is one of
         * these areas, else sets selArea to the first area. A collapsed row leaves selArea as it was.
         */
        public void bindAreas(List<Area> mDatas) {
            areasAdapter.setmDatas(mDatas);
            if (areasAdapter.getmDatas().size() > 0 && areaLayout.getVisibility() == View.VISIBLE) {
                int picked = mDatas != null ? mDatas.indexOf(selArea) + 1 : 0;
                // The first area is marked only when picked is 0, that is when selArea is absent
                // from this list or the list is null, and is cleared otherwise.
                areasAdapter.getmDatas().get(0).put("sel", picked > 0 ? 0 : 1);
                areasAdapter.getmDatas().get(picked).put("sel", 1);
                selArea = (Area) areasAdapter.getmDatas().get(picked).get("area");
            }
        }

        /**
         * Tapping an area always stores it in selArea; only when that area was not already marked
         * are all flags cleared, the tapped one set to 1 and the grid refreshed.
         */
        AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map<String, Object> item = areasAdapter.getItem(position);
                selArea = (Area) item.get("area");
                String areaName = selArea.area_name;
                if (areaName != null && !areaName.contains("当前位置")) {
                    String selectedName = selArea.area_name;
                }
                /**
                 * 选中行
                 */
                int any = (int) item.get("sel");
                if (any != 1) {
                    for (int i = 0; i < areasAdapter.getmDatas().size(); i++) {
                        areasAdapter.getmDatas().get(i).put("sel", 0);
                        if (i == position) {
                            areasAdapter.getmDatas().get(i).put("sel", 1);

                        }

                    }
                    areasAdapter.notifyDataSetChanged();
                }

            }
        };
    }

}
