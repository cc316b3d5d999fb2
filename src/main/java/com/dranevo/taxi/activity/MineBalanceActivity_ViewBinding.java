/*
 * Connects a MineBalanceActivity to its layout: six views are looked up and stored in the
 * activity's fields, among them the pullable list and its refresh container, and four clickable
 * views get debounced listeners that all route to the activity's onClick. Only mTVTakeMoney is
 * both a field and a click target; the top-left layout, top_right and tv_account_description are
 * click targets only, so they are kept just in this binding. unbind reverses both steps and throws
 * if called again.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;

public class MineBalanceActivity_ViewBinding implements Unbinder {
  private MineBalanceActivity target;

  private View takeMoneyView;

  private View topLeftLayoutView;

  private View topRightView;

  private View accountDescriptionView;

  @UiThread
  public MineBalanceActivity_ViewBinding(MineBalanceActivity target) {
    // Lookups start from the decor view, so any id in the activity's window content is reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBalanceActivity_ViewBinding(final MineBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type stops binding with an
    // exception that names the field.
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'mMyListView'", PullableListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.unMoney = Utils.findRequiredViewAsType(source, R.id.unMoney, "field 'unMoney'", TextView.class);
    target.waitMoney = Utils.findRequiredViewAsType(source, R.id.waitMoney, "field 'waitMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mTVTakeMoney, "field 'mTVTakeMoney' and method 'onClick'");
    target.mTVTakeMoney = Utils.castView(view, R.id.mTVTakeMoney, "field 'mTVTakeMoney'", TextView.class);
    // Kept here because unbind nulls the activity's field before it removes this listener, so it
    // needs its own reference.
    takeMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right, "method 'onClick'");
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_description, "method 'onClick'");
    accountDescriptionView = view;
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
    MineBalanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so a repeated unbind fails at the check
    // above.
    this.target = null;

    target.mMyListView = null;
    target.pullToRefreshLayout = null;
    target.ivBg = null;
    target.unMoney = null;
    target.waitMoney = null;
    target.mTVTakeMoney = null;

    // Listeners are detached so the views stop holding callbacks that reference the activity.
    takeMoneyView.setOnClickListener(null);
    takeMoneyView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    accountDescriptionView.setOnClickListener(null);
    accountDescriptionView = null;
  }
}
