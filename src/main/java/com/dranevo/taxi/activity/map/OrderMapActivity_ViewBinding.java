/*
 * Binds the order map activity's layout to its fields and sends clicks on eleven of those views to
 * the activity's single onViewClicked handler. The constructor looks up each view by id, checks
 * its type and stores it on the activity. For each clickable view it also keeps a reference of its
 * own, so unbind can detach the listener later. unbind then clears the activity's twenty-three
 * view fields, removes every listener it installed, and can succeed only once per binding.
 */
package com.dranevo.taxi.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.LeftSileRelativeLayout;

/**
 * Each instance binds one activity and stays bound until unbind is called.
 */
public class OrderMapActivity_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a second unbind call detects this and throws.
	 */
	private OrderMapActivity target;

	/**
	 * Clickable views are held here as well as on the activity, so unbind can still reach them to
	 * remove listeners after it has nulled the activity's fields.
	 */
	private View viewIvMapBack;

	private View viewIvMapServicePhone;

	private View viewIvMapGoLocation;

	private View viewTvNavi;

	private View viewTvRemarkFirst;

	private View viewTvRemarkSecond;

	private View viewIvMapCallPhone;

	private View viewIvMapBroadcast;

	private View viewLeftsile;

	/**
	 * layout_info and layout_info_secend have no activity field, so this field and the next are
	 * the only handles unbind has to detach their listeners.
	 */
	private View viewLayoutInfo;

	private View viewLayoutInfoSecend;

	/**
	 * The search root is the window's decor view, so the activity's content view must already be
	 * set; otherwise the required lookups fail.
	 */
	@UiThread
	public OrderMapActivity_ViewBinding(OrderMapActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public OrderMapActivity_ViewBinding(final OrderMapActivity target, View source) {
		this.target = target;

		View view;
		// The description string is used only in the error raised when the id is missing or the
		// view has the wrong type, and it names both the field and the handler that depend on this
		// view.
		view = Utils.findRequiredView(source, R.id.iv_map_back, "field 'ivMapBack' and method 'onViewClicked'");
		target.ivMapBack = Utils.castView(view, R.id.iv_map_back, "field 'ivMapBack'", ImageView.class);
		viewIvMapBack = view;
		// DebouncingOnClickListener drops further clicks until the main thread has handled the
		// current one, so a quick double tap reaches the handler once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// Every clickable view calls the same handler with the clicked view, so the
				// handler has to tell the sources apart from that view, such as by its id.
				target.onViewClicked(v);
			}
		});
		// Views without a click handler are found and type-checked in one call and need no extra
		// reference.
		target.mapType = Utils.findRequiredViewAsType(source, R.id.map_type, "field 'mapType'", RadioGroup.class);
		target.rbtnPickUp = Utils.findRequiredViewAsType(source, R.id.rbtn_pick_up, "field 'rbtnPickUp'", RadioButton.class);
		target.rbtnDelivery = Utils.findRequiredViewAsType(source, R.id.rbtn_delivery, "field 'rbtnDelivery'", RadioButton.class);
		// linePickUp and lineDelivery are stored as plain View, so any element type in the layout
		// is accepted.
		target.linePickUp = Utils.findRequiredView(source, R.id.line_pick_up, "field 'linePickUp'");
		target.lineDelivery = Utils.findRequiredView(source, R.id.line_delivery, "field 'lineDelivery'");
		target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
		view = Utils.findRequiredView(source, R.id.iv_map_service_phone, "field 'ivMapServicePhone' and method 'onViewClicked'");
		target.ivMapServicePhone = Utils.castView(view, R.id.iv_map_service_phone, "field 'ivMapServicePhone'", ImageView.class);
		viewIvMapServicePhone = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_map_go_location, "field 'ivMapGoLocation' and method 'onViewClicked'");
		target.ivMapGoLocation = Utils.castView(view, R.id.iv_map_go_location, "field 'ivMapGoLocation'", ImageView.class);
		viewIvMapGoLocation = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		// tvType is checked as an ImageView, so the layout element with this id must be an
		// ImageView or a subclass.
		target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", ImageView.class);
		target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_navi, "field 'tvNavi' and method 'onViewClicked'");
		target.tvNavi = Utils.castView(view, R.id.tv_navi, "field 'tvNavi'", TextView.class);
		viewTvNavi = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
		// This id comes from com.pelrovik.taxi.R, not from the imported R. That class must hold an id
		// that is present in this layout.
		target.tvPhone = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.tv_phone, "field 'tvPhone'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_remark_first, "field 'tvRemarkFirst' and method 'onViewClicked'");
		target.tvRemarkFirst = Utils.castView(view, R.id.tv_remark_first, "field 'tvRemarkFirst'", TextView.class);
		viewTvRemarkFirst = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_remark_second, "field 'tvRemarkSecond' and method 'onViewClicked'");
		target.tvRemarkSecond = Utils.castView(view, R.id.tv_remark_second, "field 'tvRemarkSecond'", TextView.class);
		viewTvRemarkSecond = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_map_call_phone, "field 'ivMapCallPhone' and method 'onViewClicked'");
		target.ivMapCallPhone = Utils.castView(view, R.id.iv_map_call_phone, "field 'ivMapCallPhone'", ImageView.class);
		viewIvMapCallPhone = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_map_broadcast, "field 'ivMapBroadcast' and method 'onViewClicked'");
		target.ivMapBroadcast = Utils.castView(view, R.id.iv_map_broadcast, "field 'ivMapBroadcast'", ImageView.class);
		viewIvMapBroadcast = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.leftsile, "field 'leftsile' and method 'onViewClicked'");
		// The element must be the custom LeftSileRelativeLayout or a subclass, or castView throws.
		target.leftsile = Utils.castView(view, R.id.leftsile, "field 'leftsile'", LeftSileRelativeLayout.class);
		viewLeftsile = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		target.layoutOrderInfo = Utils.findRequiredViewAsType(source, R.id.layout_order_info, "field 'layoutOrderInfo'", LinearLayout.class);
		target.tvOrderTypeCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_type_company, "field 'tvOrderTypeCompany'", TextView.class);
		// The lookup serves only the click binding; no activity field receives this view.
		view = Utils.findRequiredView(source, R.id.layout_info, "method 'onViewClicked'");
		viewLayoutInfo = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_info_secend, "method 'onViewClicked'");
		viewLayoutInfoSecend = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// target is copied to a local so the field can be nulled first; any later call sees null
		// and throws instead of clearing twice.
		OrderMapActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields means the activity holds no view references after unbind.
		target.ivMapBack = null;
		target.mapType = null;
		target.rbtnPickUp = null;
		target.rbtnDelivery = null;
		target.linePickUp = null;
		target.lineDelivery = null;
		target.mMapView = null;
		target.ivMapServicePhone = null;
		target.ivMapGoLocation = null;
		target.tvType = null;
		target.tvTypeName = null;
		target.tvAddress = null;
		target.tvTime = null;
		target.tvNavi = null;
		target.tvOrderType = null;
		target.tvPhone = null;
		target.tvRemarkFirst = null;
		target.tvRemarkSecond = null;
		target.ivMapCallPhone = null;
		target.ivMapBroadcast = null;
		target.leftsile = null;
		target.layoutOrderInfo = null;
		target.tvOrderTypeCompany = null;

		// Each listener captures the activity, so removing it cuts the path from the view
		// hierarchy back to the activity; the holder field is then cleared as well.
		viewIvMapBack.setOnClickListener(null);
		viewIvMapBack = null;
		viewIvMapServicePhone.setOnClickListener(null);
		viewIvMapServicePhone = null;
		viewIvMapGoLocation.setOnClickListener(null);
		viewIvMapGoLocation = null;
		viewTvNavi.setOnClickListener(null);
		viewTvNavi = null;
		viewTvRemarkFirst.setOnClickListener(null);
		viewTvRemarkFirst = null;
		viewTvRemarkSecond.setOnClickListener(null);
		viewTvRemarkSecond = null;
		viewIvMapCallPhone.setOnClickListener(null);
		viewIvMapCallPhone = null;
		viewIvMapBroadcast.setOnClickListener(null);
		viewIvMapBroadcast = null;
		viewLeftsile.setOnClickListener(null);
		viewLeftsile = null;
		viewLayoutInfo.setOnClickListener(null);
		viewLayoutInfo = null;
		viewLayoutInfoSecend.setOnClickListener(null);
		viewLayoutInfoSecend = null;
	}
}
