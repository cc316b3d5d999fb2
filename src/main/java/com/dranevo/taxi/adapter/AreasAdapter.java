/*
 * Supplies rows for an area picker built on Android's BaseAdapter. The list always starts with a
 * synthetic "当前位置" entry made from the application's current location, followed by the given
 * areas. Each row is a map holding the Area under "area" and an Integer flag under "sel". A flag
 * of 1 gets the highlighted text and background, and 0 gets the plain style. setmDatas rebuilds
 * the maps and refreshes the list.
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

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.comm.returns.Area;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AreasAdapter extends BaseAdapter implements CommValues {
	protected Context mContext;
	protected LayoutInflater mInflater;
	private List<Map<String, Object>> areas = new ArrayList<Map<String,Object>>();
	
	public AreasAdapter(Context ctx, List<Area> items) {
		this.mContext = ctx;
		this.mInflater = LayoutInflater.from(ctx);
		buildAreaList(items);
	}

	/**
	 * Rebuilds the list in place. Example: two areas give three rows flagged 1, 0, 0, and null or
	 * empty input leaves only the current-location row, still flagged 1.
	 */
	private List<Map<String, Object>> buildAreaList(List<Area> items){
		areas.clear();
		{
			Map<String, Object> m = new HashMap<String, Object>();
			Area area = new Area();
			area.area_name = "当前位置";
			// Reads the current location at build time, so getNowBDLocation() must return a
			// location whenever the list is built or rebuilt.
			area.lat = String.valueOf(BaseApplication.getmInstance().getNowBDLocation().getLatitude());
			area.lng = String.valueOf(BaseApplication.getmInstance().getNowBDLocation().getLongitude());
			m.put("area", area);
			m.put("sel", 1);
			areas.add(m);
		}
		if(items != null && !items.isEmpty()){
			for(Area it: items){
				Map<String, Object> m = new HashMap<String, Object>();
				m.put("area", it);
				m.put("sel", 0);
				areas.add(m);
			}
			areas.get(0).put("sel", 1);
		}
		return areas;
	}
	
	@Override
	public int getCount() {
		return areas.size();
	}

	@Override
	public Map<String, Object> getItem(int pos) {
		return this.areas.get(pos);
	}

	@Override
	public long getItemId(int post) {
		return post;
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		AreaItem holder;
		if(convertView == null){
			// A null root means the layout's own root layout params are dropped.
			convertView = mInflater.inflate(R.layout.item_area, null);
			holder = new AreaItem(convertView);
			
			convertView.setTag(holder);
		}
		else holder = (AreaItem) convertView.getTag();
		
		holder.bind(getItem(pos));
		return convertView;
	}

	/**
	 * Returns the adapter's live list, so changes made by callers show after the next
	 * notifyDataSetChanged.
	 */
	public List<Map<String, Object>> getmDatas() {
		return areas;
	}

	public void setmDatas(List<Area> data) {

		buildAreaList(data);
		notifyDataSetChanged();
	}

	class AreaItem{
		@BindView(R.id.tv_area)
		public TextView tv_area;
		
		public AreaItem(View convertView) {
			ButterKnife.bind(this, convertView);
		}
		
		public void bind(Map<String, Object> data){
			// Unboxing requires every map to hold an Integer under "sel", which buildAreaList
			// guarantees.
			if((Integer)data.get("sel") == 1){
				tv_area.setTextColor(mContext.getResources().getColor(com.pelrovik.taxi.R.color.white));
				tv_area.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.oncar_btn_shape));
			}
			else{
				tv_area.setTextColor(mContext.getResources().getColor(R.color.notecolor1));
				tv_area.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.navi_btn_shape));
			}
			
			Area it = (Area)data.get("area");
			// The concatenation turns a null area name into the text "null" instead of throwing.
			tv_area.setText(""+it.area_name);
		}
	}
}
