/*
 * Uses Butter Knife Utils to connect PoiSearchActivity to its layout. It finds the edit box, list,
 * cancel text and delete icon and stores them in the activity's fields. It also sends clicks on
 * the cancel text, delete icon and back layout to the activity's onClick. unbind reverses all of
 * this once.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class PoiSearchActivity_ViewBinding implements Unbinder {
  private PoiSearchActivity target;

  private View viewImgDelete;

  private View viewTvCancle;

  private View viewTopLeftLayout;

  @UiThread
  public PoiSearchActivity_ViewBinding(PoiSearchActivity target) {
    // With no root view given, the views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PoiSearchActivity_ViewBinding(final PoiSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is not in the layout, and the description string
    // names the field in that error.
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCancle, "field 'tvCancle' and method 'onClick'");
    target.tvCancle = Utils.castView(view, R.id.tvCancle, "field 'tvCancle'", TextView.class);
    viewTvCancle = view;
    // The debouncing listener ignores a second click that comes in too soon after the first, then
    // passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mListView = Utils.findRequiredViewAsType(source, R.id.mListView, "field 'mListView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.imgDelete, "field 'imgDelete' and method 'onClick'");
    target.imgDelete = Utils.castView(view, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    viewImgDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back layout gets only a click handler; no field holds it.
    view = Utils.findRequiredView(source, R.id.top_left_layout, "method 'onClick'");
    viewTopLeftLayout = view;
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
    PoiSearchActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;
    target.tvCancle = null;
    target.mListView = null;
    target.imgDelete = null;

    // The views are kept in fields only so their click listeners can be removed here.
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewImgDelete.setOnClickListener(null);
    viewImgDelete = null;
    viewTopLeftLayout.setOnClickListener(null);
    viewTopLeftLayout = null;
  }
}
