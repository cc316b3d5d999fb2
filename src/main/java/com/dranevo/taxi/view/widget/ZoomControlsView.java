/*
 * Wraps a zoom-in/zoom-out button pair inflated from a layout and moves a map's zoom level by one
 * step per click. setMapView must run before any click or before updateZoomButtons, because both
 * read baiduMap, which stays null until then. The min and max levels are read once in setMapView.
 * After each button zoom, and on every map status change the listener reports, the buttons are
 * enabled or disabled against those limits.
 */
package com.dranevo.taxi.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.dranevo.taxi.R;

public class ZoomControlsView extends LinearLayout implements View.OnClickListener {
	private Button zoomInButton;
	private Button zoomOutButton;
	private float maxZoom;
	private float minZoom;
	private BaiduMap baiduMap;
	private MapStatus mapStatus;

	public ZoomControlsView(Context context) {
		super(context);
		initViews();
	}

	public ZoomControlsView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		initViews();
	}

	public ZoomControlsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	private void initViews() {
		// Inflated without a parent, so the layout root's own layout_ attributes are dropped and
		// addView gives it default LinearLayout params.
		LinearLayout zoomControls = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.zoom_controls_in_out, null);
		zoomInButton = (Button) zoomControls.findViewById(R.id.btn_zoom_in);
		zoomOutButton = (Button) zoomControls.findViewById(R.id.btn_zoom_out);
		
		zoomInButton.setOnClickListener(this);
		zoomOutButton.setOnClickListener(this);
		addView(zoomControls);
	}

	@Override
	public void onClick(View v) {
		// The step is relative to the current zoom: at 15.0, zoom-in asks for 16.0 and zoom-out
		// for 14.0.
		mapStatus = baiduMap.getMapStatus();
		switch (v.getId()) {
		case R.id.btn_zoom_in:
			baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mapStatus.zoom+1.0f));
			updateZoomButtons();
			break;
		case R.id.btn_zoom_out:
			baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(mapStatus.zoom-1.0f));
			updateZoomButtons();
			break;

		default:
			break;
		}
		
		mapStatus = baiduMap.getMapStatus();
	}

	/**
	 * Entry point that binds the controls to a map; it also sets the buttons' initial enabled
	 * state from the map's current zoom.
	 */
	public void setMapView(MapView mapView) {
		baiduMap = mapView.getMap();
		baiduMap.setOnMapStatusChangeListener(mapStatusListener);
		maxZoom = baiduMap.getMaxZoomLevel();
		minZoom = baiduMap.getMinZoomLevel();
		updateZoomButtons();
	}
	
	private void updateZoomButtons() {
		float zoom = baiduMap.getMapStatus().zoom;
		// The check is inclusive: with a max level of 21, a zoom of 21.0 disables zoom-in. The
		// selector background is only re-applied when a button is re-enabled.
		if (zoom >= maxZoom) {
			zoomInButton.setEnabled(false);
		} else {
			zoomInButton.setBackgroundResource(R.drawable.zoom_selector_in);
			zoomInButton.setEnabled(true);
		}

		if (zoom <= minZoom) {
			zoomOutButton.setEnabled(false);
		} else {
			zoomOutButton.setBackgroundResource(R.drawable.zoom_selector_out);
			zoomOutButton.setEnabled(true);
		}
	}

	/**
	 * Only onMapStatusChange does any work, so the buttons also follow zoom changes made by
	 * gestures or by other code, not just by these buttons.
	 */
	BaiduMap.OnMapStatusChangeListener mapStatusListener = new BaiduMap.OnMapStatusChangeListener() {

		@Override
		public void onMapStatusChangeStart(MapStatus mapStatus) {
		}

		@Override
		public void onMapStatusChangeFinish(MapStatus mapStatus) {

		}

		@Override
		public void onMapStatusChangeStart(MapStatus mapStatus, int reason) {

		}

		@Override
		public void onMapStatusChange(MapStatus mapStatus) {
			updateZoomButtons();
		}

	};


}
