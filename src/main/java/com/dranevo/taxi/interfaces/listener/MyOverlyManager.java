/*
 * Map overlay manager that supplies a fixed list of overlay options to the base OverlayManager and
 * ignores marker and polyline clicks.
 */
package com.dranevo.taxi.interfaces.listener;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.dranevo.taxi.baidu.overlayutil.OverlayManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示一个或者多个覆盖物
 */

public class MyOverlyManager extends OverlayManager {
	List<OverlayOptions> overlays2;

	/**
	 * 通过一个BaiduMap 对象构造
	 * 
	 * @param baiduMap
	 */
	public MyOverlyManager(BaiduMap baiduMap,List<OverlayOptions> overlays2) {
		super(baiduMap);
		this.overlays2 = new ArrayList<OverlayOptions>();
		// The caller's list is copied, so later changes to it do not affect this manager. Passing
		// null makes addAll throw NullPointerException.
		this.overlays2.addAll(overlays2);
	}

	public void clear() {
		overlays2.clear();
	}
	/**
	 * 设置覆盖物
	 * 
	 * @return 覆盖物列表
	 */
	@Override
	public List<OverlayOptions> getOverlayOptions() {
		// Returns the internal list itself rather than a copy, so clear() empties it for every
		// holder of this reference.
		return overlays2;
	}

	/**
	 * 覆盖物被点击时的回调
	 * 
	 * @param marker
	 * @return
	 */
	@Override
	public boolean onMarkerClick(final Marker marker) {
		return false;
	}

	/**
	 * 覆盖物被点击时的回调
	 * 
	 * @param polyline
	 * @return
	 */
	@Override
	public boolean onPolylineClick(final Polyline polyline) {
		return false;
	}

}
