/*
 * Connects the fields of BalanceTransferActivity to views found by id under one root view, and
 * routes clicks on three of those views to the activity's onClick; unbind undoes both. Each
 * required lookup throws if its id is missing, and the error message names the quoted field or
 * method. The listeners are DebouncingOnClickListener instances, which let only one click through
 * until the main thread posts a reset, so a quick double tap reaches onClick once. The clickable
 * views are held in their own fields so unbind can detach their listeners after clearing the
 * activity's fields.
 */
package com.dranevo.taxi.activity.balancetransfer;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.example.mylistview.pullListView.PullToRefreshLayout;
import com.example.mylistview.pullListView.PullableListView;

public class BalanceTransferActivity_ViewBinding implements Unbinder {
  private BalanceTransferActivity target;

  /**
   * Kept only so unbind can remove the click listener from the right title text.
   */
  private View viewTopRight;

  private View viewTopLeftBack;

  private View viewTakeMoney;

  /**
   * Uses the activity window's decor view as the root for every lookup. It must therefore run
   * after the layout has been set, or the required lookups throw.
   */
  @UiThread
  public BalanceTransferActivity_ViewBinding(BalanceTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceTransferActivity_ViewBinding(final BalanceTransferActivity target, View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.tx_mine = Utils.findRequiredViewAsType(source, R.id.top_left, "field 'tx_mine'", TextView.class);
    // top_right is both a field and a click target. It is found once as a plain View, checked and
    // cast to TextView for the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.top_right, "field 'tx_more' and method 'onClick'");
    target.tx_more = Utils.castView(view, R.id.top_right, "field 'tx_more'", TextView.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tx_title'", TextView.class);
    target.top_left_layout = Utils.findRequiredViewAsType(source, R.id.top_left_layout, "field 'top_left_layout'", LinearLayout.class);
    target.top_left_me = Utils.findRequiredViewAsType(source, R.id.top_left_me, "field 'top_left_me'", ImageView.class);
    target.top_logo = Utils.findRequiredViewAsType(source, R.id.top_logo, "field 'top_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_left_back, "field 'top_left_back' and method 'onClick'");
    target.top_left_back = Utils.castView(view, R.id.top_left_back, "field 'top_left_back'", ImageView.class);
    viewTopLeftBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.tv_waitMoney = Utils.findRequiredViewAsType(source, R.id.waitMoney, "field 'tv_waitMoney'", TextView.class);
    target.tv_unMoney = Utils.findRequiredViewAsType(source, R.id.unMoney, "field 'tv_unMoney'", TextView.class);
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'mMyListView'", PullableListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.llHeadHint = Utils.findRequiredViewAsType(source, R.id.ll_head_hint, "field 'llHeadHint'", LinearLayout.class);
    // mTVTakeMoney has no field on the activity; only its click listener is attached, and the view
    // is remembered so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.mTVTakeMoney, "method 'onClick'");
    viewTakeMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls target first, so a second call throws instead of clearing the fields twice. Afterwards
   * every bound activity field is null and the three listeners are removed, so none of those views
   * keeps a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BalanceTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.tx_mine = null;
    target.tx_more = null;
    target.tx_title = null;
    target.top_left_layout = null;
    target.top_left_me = null;
    target.top_logo = null;
    target.top_left_back = null;
    target.mRelativeLayout = null;
    target.tv_waitMoney = null;
    target.tv_unMoney = null;
    target.mMyListView = null;
    target.pullToRefreshLayout = null;
    target.llHeadHint = null;

    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewTopLeftBack.setOnClickListener(null);
    viewTopLeftBack = null;
    viewTakeMoney.setOnClickListener(null);
    viewTakeMoney = null;
  }
}
