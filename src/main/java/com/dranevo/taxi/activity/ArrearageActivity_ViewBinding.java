/*
 * Connects an ArrearageActivity to its layout. The constructor finds the list, the pull-to-refresh
 * container, the owed amount text, the recharge text and the background image, stores them in the
 * activity's fields, and attaches click listeners to four views that forward to the activity's
 * onClick. These are the same four ids named in the activity's @OnClick annotation. unbind may run
 * only once; it clears the fields and detaches every listener.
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

public class ArrearageActivity_ViewBinding implements Unbinder {
  private ArrearageActivity target;

  private View mTVAddMoneyView;

  private View topLeftLayoutView;

  private View topRightView;

  private View accountDescriptionView;

  @UiThread
  public ArrearageActivity_ViewBinding(ArrearageActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, which
    // ArrearageActivity.onCreate does first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArrearageActivity_ViewBinding(final ArrearageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, and
    // names the field in the message.
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'mMyListView'", PullableListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.unMoney = Utils.findRequiredViewAsType(source, R.id.unMoney, "field 'unMoney'", TextView.class);
    // mTVAddMoney is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.mTVAddMoney, "field 'mTVAddMoney' and method 'onClick'");
    target.mTVAddMoney = Utils.castView(view, R.id.mTVAddMoney, "field 'mTVAddMoney'", TextView.class);
    mTVAddMoneyView = view;
    // The debouncing listener ignores a click that follows another too quickly; the clicked view
    // is passed on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right, "method 'onClick'");
    topRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_account_description has no field; only its listener is bound, and the view is kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_account_description, "method 'onClick'");
    accountDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArrearageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes a second unbind call fail at the check above.
    this.target = null;

    target.mMyListView = null;
    target.pullToRefreshLayout = null;
    target.unMoney = null;
    target.mTVAddMoney = null;
    target.ivBg = null;

    mTVAddMoneyView.setOnClickListener(null);
    mTVAddMoneyView = null;
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
    topRightView.setOnClickListener(null);
    topRightView = null;
    accountDescriptionView.setOnClickListener(null);
    accountDescriptionView = null;
  }
}
