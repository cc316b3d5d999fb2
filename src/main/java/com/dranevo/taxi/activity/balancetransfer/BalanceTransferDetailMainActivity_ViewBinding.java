/*
 * Fills the activity's annotated view fields from its layout and connects the back arrow to the
 * activity's onClick. The constructor looks up each required view by id and checks its type.
 * unbind later nulls every field and removes the click listener. One binding serves one target,
 * and a second unbind throws.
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

public class BalanceTransferDetailMainActivity_ViewBinding implements Unbinder {
  private BalanceTransferDetailMainActivity target;

  private View topLeftBackView;

  @UiThread
  public BalanceTransferDetailMainActivity_ViewBinding(BalanceTransferDetailMainActivity target) {
    // The decor view is used as the root, so any id within the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceTransferDetailMainActivity_ViewBinding(final BalanceTransferDetailMainActivity target,
      View source) {
    this.target = target;

    View view;
    // The find methods throw when the id is missing or the view has the wrong type, and the quoted
    // field name appears in that error.
    target.statusBar = Utils.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.tx_mine = Utils.findRequiredViewAsType(source, R.id.top_left, "field 'tx_mine'", TextView.class);
    target.tx_more = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'tx_more'", TextView.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tx_title'", TextView.class);
    target.top_left_layout = Utils.findRequiredViewAsType(source, R.id.top_left_layout, "field 'top_left_layout'", LinearLayout.class);
    target.top_left_me = Utils.findRequiredViewAsType(source, R.id.top_left_me, "field 'top_left_me'", ImageView.class);
    target.top_logo = Utils.findRequiredViewAsType(source, R.id.top_logo, "field 'top_logo'", ImageView.class);
    // One lookup serves both the field and the click handler, which is why both names are in the
    // error text.
    view = Utils.findRequiredView(source, R.id.top_left_back, "field 'top_left_back' and method 'onClick'");
    target.top_left_back = Utils.castView(view, R.id.top_left_back, "field 'top_left_back'", ImageView.class);
    // Kept so that unbind can detach the listener after the target's field has been cleared.
    topLeftBackView = view;
    // The ButterKnife debouncing listener drops a repeated click that arrives before the previous
    // one has been handled, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.mRelativeLayout, "field 'mRelativeLayout'", RelativeLayout.class);
    target.mMyListView = Utils.findRequiredViewAsType(source, R.id.MyListView, "field 'mMyListView'", PullableListView.class);
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pullToRefreshLayout, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.tv_waitMoney = Utils.findRequiredViewAsType(source, R.id.tv_waitMoney, "field 'tv_waitMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceTransferDetailMainActivity target = this.target;
    // target is nulled before the fields are cleared, so any later unbind call fails here instead
    // of touching the activity again.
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
    target.mMyListView = null;
    target.pullToRefreshLayout = null;
    target.tv_waitMoney = null;

    // Removing the listener drops the anonymous class's reference to the activity held through the
    // view.
    topLeftBackView.setOnClickListener(null);
    topLeftBackView = null;
  }
}
