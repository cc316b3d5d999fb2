/*
 * Connects SetServiceLineActivity to its layout. The constructor looks up the two list views and
 * the search box by id, stores them in the activity's fields, and sends clicks on the top-left
 * area to onclick through a debouncing listener. unbind clears those fields and the click
 * listener, and a second call throws IllegalStateException.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class SetServiceLineActivity_ViewBinding implements Unbinder {
  private SetServiceLineActivity target;

  private View topLeftView;

  @UiThread
  public SetServiceLineActivity_ViewBinding(SetServiceLineActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetServiceLineActivity_ViewBinding(final SetServiceLineActivity target, View source) {
    this.target = target;

    View view;
    target.startListView = Utils.findRequiredViewAsType(source, R.id.start_listView, "field 'startListView'", ListView.class);
    target.endListView = Utils.findRequiredViewAsType(source, R.id.end_listView, "field 'endListView'", ListView.class);
    target.editSearchCity = Utils.findRequiredViewAsType(source, R.id.edit_search_city, "field 'editSearchCity'", EditText.class);
    // Only the listener is attached here; the view itself is kept so that unbind can detach it
    // later.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onclick'");
    topLeftView = view;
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
    SetServiceLineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.startListView = null;
    target.endListView = null;
    target.editSearchCity = null;

    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
