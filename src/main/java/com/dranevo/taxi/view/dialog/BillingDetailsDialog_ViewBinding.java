/*
 * Connects BillingDetailsDialog's view fields to views found by id under a source view. It
 * attaches the close icon's click to onViewClicked through a debouncing listener and undoes both
 * in unbind.
 */
package com.dranevo.taxi.view.dialog;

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

public class BillingDetailsDialog_ViewBinding implements Unbinder {
  private BillingDetailsDialog target;

  private View closeView;

  @UiThread
  public BillingDetailsDialog_ViewBinding(BillingDetailsDialog target) {
    // Uses the dialog's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillingDetailsDialog_ViewBinding(final BillingDetailsDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvDetail = Utils.findRequiredViewAsType(source, R.id.lv_detail, "field 'lvDetail'", ListView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    // Throws if the view is missing, with a message naming the field and the method.
    view = Utils.findRequiredView(source, com.pelrovik.taxi.R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, com.pelrovik.taxi.R.id.iv_close, "field 'ivClose'", ImageView.class);
    // Kept so that unbind can detach the click listener.
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'tvPriceType'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillingDetailsDialog target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.lvDetail = null;
    target.tvTotalPrice = null;
    target.tvPriceUnit = null;
    target.ivClose = null;
    target.tvPriceType = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
