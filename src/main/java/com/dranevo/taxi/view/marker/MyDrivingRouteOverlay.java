/*
 * Draws driving routes through DrivingRouteOverlay but uses this app's start and terminal icons
 * instead. Each getter loads a new descriptor from its drawable on every call.
 */
package com.dranevo.taxi.view.marker;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baidu.overlayutil.DrivingRouteOverlay;

public class MyDrivingRouteOverlay extends DrivingRouteOverlay {

	public MyDrivingRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	@Override
	public BitmapDescriptor getStartMarker() {
		return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add);
	}

	@Override
	public BitmapDescriptor getTerminalMarker() {
		return BitmapDescriptorFactory.fromResource(R.drawable.icon_map_end);
	}
}
