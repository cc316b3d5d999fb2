/*
 * Binds the friend-list activity's views by id and sends clicks to its onclick handler. The
 * constructor looks up each required view under the given root and assigns it to the activity's
 * field. Five clickable views also get a debouncing listener that calls target.onclick with the
 * clicked view. Those five views are kept in private fields so unbind can detach their listeners
 * after it nulls the activity's view fields. unbind may run only once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.swipemenu.MyListView;

public class DriverFriendListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private DriverFriendListActivity target;

  /**
   * These views are held only so unbind can remove their click listeners. Three of them (top-left
   * layout, SMS share and QQ share) have no activity field at all.
   */
  private View btnWxShareView;
  private View btnOkShareView;
  private View topLeftLayoutView;
  private View btnDxShareView;
  private View btnQqShareView;

  @UiThread
  public DriverFriendListActivity_ViewBinding(DriverFriendListActivity target) {
    // Uses the window's decor view as the search root, so every id must be inside the activity's
    // window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverFriendListActivity_ViewBinding(final DriverFriendListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is absent or the view is
    // not the stated type, so the field is never left null.
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'mMyListView'", MyListView.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    // One lookup serves both the field and the click handler, and castView then checks the type.
    view = Utils.findRequiredView(source, R.id.btn_wx_share, "field 'btnWxShare' and method 'onclick'");
    target.btnWxShare = Utils.castView(view, R.id.btn_wx_share, "field 'btnWxShare'", LinearLayout.class);
    btnWxShareView = view;
    // All five listeners call the same onclick, so the activity must tell the buttons apart by the
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.topLinear = Utils.findRequiredViewAsType(source, R.id.top_linear, "field 'topLinear'", LinearLayout.class);
    target.checkBoxAll = Utils.findRequiredViewAsType(source, R.id.checkBox_all, "field 'checkBoxAll'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_ok_share, "field 'btnOkShare' and method 'onclick'");
    target.btnOkShare = Utils.castView(view, R.id.btn_ok_share, "field 'btnOkShare'", TextView.class);
    btnOkShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.bottom_linear, "field 'bottomLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onclick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dx_share, "method 'onclick'");
    btnDxShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq_share, "method 'onclick'");
    btnQqShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverFriendListActivity target = this.target;
    // A second call finds target already null and throws instead of touching the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMyListView = null;
    target.nodata = null;
    target.pullToRefreshLayout = null;
    target.btnWxShare = null;
    target.topLinear = null;
    target.checkBoxAll = null;
    target.btnOkShare = null;
    target.bottomLinear = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    btnWxShareView.setOnClickListener(null);
    btnWxShareView = null;
    btnOkShareView.setOnClickListener(null);
    btnOkShareView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    btnDxShareView.setOnClickListener(null);
    btnDxShareView = null;
    btnQqShareView.setOnClickListener(null);
    btnQqShareView = null;
  }
}
