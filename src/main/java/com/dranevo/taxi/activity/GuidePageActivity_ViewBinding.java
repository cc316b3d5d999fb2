/*
 * Looks up the guide page's scroll layout, start button, root layout and dot row by id and assigns
 * them to the activity's fields. unbind nulls them again.
 */
package com.dranevo.taxi.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.MyScrollLayout;

public class GuidePageActivity_ViewBinding implements Unbinder {
  private GuidePageActivity target;

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuidePageActivity_ViewBinding(GuidePageActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.mScrollLayout = Utils.findRequiredViewAsType(source, R.id.ScrollLayout, "field 'mScrollLayout'", MyScrollLayout.class);
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.startBtn, "field 'startBtn'", Button.class);
    target.mainRLayout = Utils.findRequiredViewAsType(source, R.id.mainRLayout, "field 'mainRLayout'", RelativeLayout.class);
    target.pointLLayout = Utils.findRequiredViewAsType(source, R.id.llayout, "field 'pointLLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuidePageActivity target = this.target;
    // Unbinding a second time throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mScrollLayout = null;
    target.startBtn = null;
    target.mainRLayout = null;
    target.pointLLayout = null;
  }
}
