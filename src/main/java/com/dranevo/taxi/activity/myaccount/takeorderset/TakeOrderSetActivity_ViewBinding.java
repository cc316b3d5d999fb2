/*
 * Binds the activity's views through ButterKnife. It looks up five views under a root view, stores
 * them in the activity's annotated fields and sends clicks on four of them to the activity's
 * onClick, where the view id picks the action. The clickable views are also kept in this class so
 * unbind can remove their listeners, then clear the activity fields and its own references.
 */
package com.dranevo.taxi.activity.myaccount.takeorderset;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;

public class TakeOrderSetActivity_ViewBinding implements Unbinder {
  private TakeOrderSetActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View viewFirstLocation;

  private View viewFirstLine;

  private View viewSave;

  private View viewOnOff;

  @UiThread
  public TakeOrderSetActivity_ViewBinding(TakeOrderSetActivity target) {
    // With no root view given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeOrderSetActivity_ViewBinding(final TakeOrderSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method that needed it for that error message.
    view = Utils.findRequiredView(source, R.id.iv_on_off, "field 'ivOnOff' and method 'onClick'");
    target.ivOnOff = Utils.castView(view, R.id.iv_on_off, "field 'ivOnOff'", ImageView.class);
    viewOnOff = view;
    // ButterKnife's debouncing listener drops a second click that arrives right after the first,
    // then forwards the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvContentTip = Utils.findRequiredViewAsType(source, R.id.tv_content_tip, "field 'tvContentTip'", TextView.class);
    target.llCarList = Utils.findRequiredViewAsType(source, R.id.ll_car_list, "field 'llCarList'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_first_go_location, "field 'tvLocation'", TextView.class);
    target.tvAcceptOrde = Utils.findRequiredViewAsType(source, R.id.tv_first_accept_order, "field 'tvAcceptOrde'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_location, "method 'onClick'");
    viewFirstLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_first_line, "method 'onClick'");
    viewFirstLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    viewSave = view;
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
    TakeOrderSetActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOnOff = null;
    target.tvContentTip = null;
    target.llCarList = null;
    target.tvLocation = null;
    target.tvAcceptOrde = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    viewOnOff.setOnClickListener(null);
    viewOnOff = null;
    viewFirstLocation.setOnClickListener(null);
    viewFirstLocation = null;
    viewFirstLine.setOnClickListener(null);
    viewFirstLine = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
