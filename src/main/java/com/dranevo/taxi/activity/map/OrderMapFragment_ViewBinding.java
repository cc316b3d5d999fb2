/*
 * Binds the order map fragment's layout to twenty-six fields and sends clicks on nine views to the
 * fragment's single onClick handler. The only constructor takes an explicit source view, so the
 * caller supplies the fragment's inflated root and lookups search that subtree. For each clickable
 * view the binding keeps its own reference, so unbind can detach the listener after clearing the
 * fragment's fields. unbind succeeds only once per binding.
 */
package com.dranevo.taxi.activity.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.MapLeftSileRelativeLayout;
import com.dranevo.taxi.view.widget.SpannableTextView;

/**
 * Each instance binds one fragment and stays bound until unbind is called.
 */
public class OrderMapFragment_ViewBinding implements Unbinder {
	/**
	 * Set to null by unbind; a second unbind call detects this and throws.
	 */
	private OrderMapFragment target;

	/**
	 * Clickable views are held here so unbind can still remove their listeners after the
	 * fragment's fields are nulled.
	 */
	private View viewTvNavi;

	private View viewIvMapCallPhone;

	private View viewLlMarkPerson;

	private View viewTvGoodsPicture;

	private View viewTvCloseTag;

	private View viewTvPassengers;

	private View viewLayoutNavi;

	/**
	 * iv_map_refresh and iv_map_go_location have no fragment field, so this field and the next are
	 * the only handles to their listeners.
	 */
	private View viewIvMapRefresh;

	private View viewIvMapGoLocation;

	@UiThread
	public OrderMapFragment_ViewBinding(final OrderMapFragment target, View source) {
		this.target = target;

		View view;
		// Views without a click handler are found and type-checked in one call.
		target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
		target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
		target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_navi, "field 'tvNavi' and method 'onClick'");
		// tvNavi is checked as an ImageView, so the element with id tv_navi must be an ImageView
		// or a subclass.
		target.tvNavi = Utils.castView(view, R.id.tv_navi, "field 'tvNavi'", ImageView.class);
		viewTvNavi = view;
		// DebouncingOnClickListener drops further clicks until the main thread has handled the
		// current one, so a quick double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				// All nine clickable views call the same onClick with the clicked view, so the
				// handler has to tell them apart from that view.
				target.onClick(v);
			}
		});
		target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
		target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
		// This id comes from com.pelrovik.taxi.R, not from the imported R.
		target.tvPhone = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.tv_phone, "field 'tvPhone'", TextView.class);
		target.tvPhoneZhaohu = Utils.findRequiredViewAsType(source, R.id.tv_phone_zhaohu, "field 'tvPhoneZhaohu'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_map_call_phone, "field 'ivMapCallPhone' and method 'onClick'");
		// ivMapCallPhone is checked as a TextView here, so the element with this id must be a
		// TextView or a subclass.
		target.ivMapCallPhone = Utils.castView(view, R.id.iv_map_call_phone, "field 'ivMapCallPhone'", TextView.class);
		viewIvMapCallPhone = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The element must be the custom MapLeftSileRelativeLayout or a subclass.
		target.leftsile = Utils.findRequiredViewAsType(source, R.id.leftsile, "field 'leftsile'", MapLeftSileRelativeLayout.class);
		target.tvEmptyPrompt = Utils.findRequiredViewAsType(source, R.id.tv_empty_prompt, "field 'tvEmptyPrompt'", TextView.class);
		target.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'tvOrderCompany'", TextView.class);
		// tvGoodsDesc and tvRemark must be the custom SpannableTextView or a subclass.
		target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", SpannableTextView.class);
		target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", SpannableTextView.class);
		target.tvTravelCode = Utils.findRequiredViewAsType(source, R.id.tv_travel_code, "field 'tvTravelCode'", TextView.class);
		// view_padding and listShade are stored as plain View, so any element type is accepted.
		target.view_padding = Utils.findRequiredView(source, R.id.view_padding, "field 'view_padding'");
		target.listShade = Utils.findRequiredView(source, R.id.list_shade, "field 'listShade'");
		target.llMark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.ll_mark_person, "field 'llMarkPerson' and method 'onClick'");
		target.llMarkPerson = Utils.castView(view, R.id.ll_mark_person, "field 'llMarkPerson'", LinearLayout.class);
		viewLlMarkPerson = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.llMarkTag = Utils.findRequiredViewAsType(source, R.id.ll_mark_tag, "field 'llMarkTag'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_goods_picture, "field 'tvGoodsPicture' and method 'onClick'");
		target.tvGoodsPicture = Utils.castView(view, R.id.tv_goods_picture, "field 'tvGoodsPicture'", TextView.class);
		viewTvGoodsPicture = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_close_tag, "field 'tvCloseTag' and method 'onClick'");
		// tvCloseTag is checked as an ImageView.
		target.tvCloseTag = Utils.castView(view, R.id.tv_close_tag, "field 'tvCloseTag'", ImageView.class);
		viewTvCloseTag = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvTagMessage = Utils.findRequiredViewAsType(source, R.id.tv_tag_message, "field 'tvTagMessage'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_passengers, "field 'tvPassengers' and method 'onClick'");
		target.tvPassengers = Utils.castView(view, R.id.tv_passengers, "field 'tvPassengers'", TextView.class);
		viewTvPassengers = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.layout_navi, "field 'layout_navi' and method 'onClick'");
		target.layout_navi = Utils.castView(view, R.id.layout_navi, "field 'layout_navi'", LinearLayout.class);
		viewLayoutNavi = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.tvTabNotice = Utils.findRequiredViewAsType(source, R.id.tv_tab_notice, "field 'tvTabNotice'", TextView.class);
		// The lookup serves only the click binding; no fragment field receives this view.
		view = Utils.findRequiredView(source, R.id.iv_map_refresh, "method 'onClick'");
		viewIvMapRefresh = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_map_go_location, "method 'onClick'");
		viewIvMapGoLocation = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		// target is copied to a local so the field can be nulled first; any later call sees null
		// and throws.
		OrderMapFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling the fields means the fragment holds no view references after unbind.
		target.mMapView = null;
		target.tvAddress = null;
		target.tvTime = null;
		target.tvNavi = null;
		target.layoutInfo = null;
		target.tvOrderType = null;
		target.tvPhone = null;
		target.tvPhoneZhaohu = null;
		target.ivMapCallPhone = null;
		target.leftsile = null;
		target.tvEmptyPrompt = null;
		target.tvOrderCompany = null;
		target.tvGoodsDesc = null;
		target.tvRemark = null;
		target.tvTravelCode = null;
		target.view_padding = null;
		target.listShade = null;
		target.llMark = null;
		target.llMarkPerson = null;
		target.llMarkTag = null;
		target.tvGoodsPicture = null;
		target.tvCloseTag = null;
		target.tvTagMessage = null;
		target.tvPassengers = null;
		target.layout_navi = null;
		target.tvTabNotice = null;

		// Each listener captures the fragment, so removing it cuts the path from the views back to
		// the fragment; the holder field is then cleared too.
		viewTvNavi.setOnClickListener(null);
		viewTvNavi = null;
		viewIvMapCallPhone.setOnClickListener(null);
		viewIvMapCallPhone = null;
		viewLlMarkPerson.setOnClickListener(null);
		viewLlMarkPerson = null;
		viewTvGoodsPicture.setOnClickListener(null);
		viewTvGoodsPicture = null;
		viewTvCloseTag.setOnClickListener(null);
		viewTvCloseTag = null;
		viewTvPassengers.setOnClickListener(null);
		viewTvPassengers = null;
		viewLayoutNavi.setOnClickListener(null);
		viewLayoutNavi = null;
		viewIvMapRefresh.setOnClickListener(null);
		viewIvMapRefresh = null;
		viewIvMapGoLocation.setOnClickListener(null);
		viewIvMapGoLocation = null;
	}
}
