/*
 * Attaches the views of SubstituteOrderActivity's layout to its fields and routes clicks on six of
 * them to the activity's single onClick method. The constructor finds each required view and
 * checks its type. For each clickable view it also keeps the view in a private field and installs
 * a debouncing listener. unbind reverses both steps: it nulls every activity field, then clears
 * those six listeners through the kept views and drops them, and it refuses to run twice.
 */
package com.dranevo.taxi.activity.daijia.order.substitute;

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

public class SubstituteOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null so that a second call throws.
   */
  private SubstituteOrderActivity target;

  /**
   * Views that carry click listeners are held here, not only on the activity, so unbind can reach
   * them; two of them, the refresh and go-location views, have no activity field at all.
   */
  private View naviView;

  private View callPhoneView;

  private View closeTagView;

  private View addressEditView;

  private View mapRefreshView;

  private View goLocationView;

  /**
   * Searches from the window's decor view, so setContentView must already have run on target.
   */
  @UiThread
  public SubstituteOrderActivity_ViewBinding(SubstituteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because every click listener below captures it.
   */
  @UiThread
  public SubstituteOrderActivity_ViewBinding(final SubstituteOrderActivity target, View source) {
    this.target = target;

    // mMapView is looked up under the id mapView, so the field name and the layout id differ here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", MapView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // Clickable views are fetched untyped first and then cast, so the same View can be stored both
    // on the activity and in naviView.
    View view = Utils.findRequiredView(source, R.id.tv_navi, "field 'tvNavi' and method 'onClick'");
    target.tvNavi = Utils.castView(view, R.id.tv_navi, "field 'tvNavi'", ImageView.class);
    naviView = view;
    // All six listeners call the same target.onClick, which must tell the views apart by the View
    // it receives; DebouncingOnClickListener drops a click that arrives before the previous
    // click's debounce has reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // This id is resolved through the R class of com.pelrovik.taxi rather than com.dranevo.taxi. The view
    // must exist in the layout under that package's identifier.
    target.tvPhone = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // ivMapCallPhone is cast to TextView despite its prefix, so the layout view must be a TextView
    // or castView throws.
    view = Utils.findRequiredView(source, R.id.iv_map_call_phone, "field 'ivMapCallPhone' and method 'onClick'");
    target.ivMapCallPhone = Utils.castView(view, R.id.iv_map_call_phone, "field 'ivMapCallPhone'", TextView.class);
    callPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.leftsile = Utils.findRequiredViewAsType(source, R.id.leftsile, "field 'leftsile'", MapLeftSileRelativeLayout.class);
    target.tvEmptyPrompt = Utils.findRequiredViewAsType(source, R.id.tv_empty_prompt, "field 'tvEmptyPrompt'", TextView.class);
    target.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'tvOrderCompany'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvTravelCode = Utils.findRequiredViewAsType(source, R.id.tv_travel_code, "field 'tvTravelCode'", TextView.class);
    // view_padding and listShade are kept as plain View, so no type check is made for them.
    target.view_padding = Utils.findRequiredView(source, R.id.view_padding, "field 'view_padding'");
    target.listShade = Utils.findRequiredView(source, R.id.list_shade, "field 'listShade'");
    target.llMarkTag = Utils.findRequiredViewAsType(source, R.id.ll_mark_tag, "field 'llMarkTag'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close_tag, "field 'tvCloseTag' and method 'onClick'");
    target.tvCloseTag = Utils.castView(view, R.id.tv_close_tag, "field 'tvCloseTag'", ImageView.class);
    closeTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTagMessage = Utils.findRequiredViewAsType(source, R.id.tv_tag_message, "field 'tvTagMessage'", TextView.class);
    target.tvWaitTime = Utils.findRequiredViewAsType(source, R.id.tv_wait_time, "field 'tvWaitTime'", TextView.class);
    target.tvServiceKM = Utils.findRequiredViewAsType(source, R.id.tv_service_km, "field 'tvServiceKM'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tv_service_time, "field 'tvServiceTime'", TextView.class);
    target.tvSubPrice = Utils.findRequiredViewAsType(source, R.id.tv_sub_price, "field 'tvSubPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address_edit, "field 'tvAddressEdit' and method 'onClick'");
    target.tvAddressEdit = Utils.castView(view, R.id.tv_address_edit, "field 'tvAddressEdit'", TextView.class);
    addressEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound only for its click: the description names just the method, and the view is stored
    // nowhere but mapRefreshView.
    view = Utils.findRequiredView(source, R.id.iv_map_refresh, "method 'onClick'");
    mapRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_go_location, "method 'onClick'");
    goLocationView = view;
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
    SubstituteOrderActivity target = this.target;
    // Running unbind a second time throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here, so a field added there must be added here
    // too.
    target.mMapView = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvNavi = null;
    target.layoutInfo = null;
    target.tvOrderType = null;
    target.tvPhone = null;
    target.ivMapCallPhone = null;
    target.leftsile = null;
    target.tvEmptyPrompt = null;
    target.tvOrderCompany = null;
    target.tvEndAddress = null;
    target.tvTravelCode = null;
    target.view_padding = null;
    target.listShade = null;
    target.llMarkTag = null;
    target.tvCloseTag = null;
    target.tvTagMessage = null;
    target.tvWaitTime = null;
    target.tvServiceKM = null;
    target.tvServiceTime = null;
    target.tvSubPrice = null;
    target.tvAddressEdit = null;

    // Removing each listener drops the anonymous object that captured target, so the views no
    // longer hold a reference to the activity.
    naviView.setOnClickListener(null);
    naviView = null;
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
    closeTagView.setOnClickListener(null);
    closeTagView = null;
    addressEditView.setOnClickListener(null);
    addressEditView = null;
    mapRefreshView.setOnClickListener(null);
    mapRefreshView = null;
    goLocationView.setOnClickListener(null);
    goLocationView = null;
  }
}
