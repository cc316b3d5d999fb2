/*
 * Looks up the title bar texts, swipe list, letter side bar, search input, letter overlay, search
 * list and search icon for DownloadOffBdMapActivity, and stores them in its fields. It also sends
 * clicks on the top-left layout to the activity's onClick. That layout is the only view with a
 * listener, so it is the only view this binding keeps for unbind to detach.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.sort.CustomEditText;
import com.dranevo.taxi.view.sort.SideBar;
import com.example.mylistview.swipemenu.MyListView;

public class DownloadOffBdMapActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; a second unbind then throws.
   */
  private DownloadOffBdMapActivity target;

  private View topLeftLayoutView;

  @UiThread
  public DownloadOffBdMapActivity_ViewBinding(DownloadOffBdMapActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set before binding,
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownloadOffBdMapActivity_ViewBinding(final DownloadOffBdMapActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is missing from the tree or
    // the view has a different type.
    target.tx_mine = Utils.findRequiredViewAsType(source, R.id.top_left, "field 'tx_mine'", TextView.class);
    target.tx_more = Utils.findRequiredViewAsType(source, R.id.top_right, "field 'tx_more'", TextView.class);
    target.tx_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'tx_title'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.school_friend_member, "field 'mListView'", MyListView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.school_friend_sidrbar, "field 'mSideBar'", SideBar.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.school_friend_member_search_input, "field 'mEditText'", CustomEditText.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.school_friend_dialog, "field 'mSearchInput'", TextView.class);
    target.lv_search = Utils.findRequiredViewAsType(source, R.id.lv_search, "field 'lv_search'", ListView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.imgSearch, "field 'imgSearch'", ImageView.class);
    // This view is bound only for its click handler and is stored in no activity field, so this
    // member is the only way unbind can reach it.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    topLeftLayoutView = view;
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
    DownloadOffBdMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tx_mine = null;
    target.tx_more = null;
    target.tx_title = null;
    target.mListView = null;
    target.mSideBar = null;
    target.mEditText = null;
    target.mSearchInput = null;
    target.lv_search = null;
    target.imgSearch = null;

    // Clearing the listener ends the anonymous listener's reference to the activity.
    topLeftLayoutView.setOnClickListener(null);
    topLeftLayoutView = null;
  }
}
