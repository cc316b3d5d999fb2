/*
 * Copies the on-car station fragment's views from its inflated layout into the fragment's fields,
 * and sends clicks on the scan-check-ticket button to the fragment's onClick; unbind undoes all of
 * this. The constructor must run before the fragment reads those fields, and unbind may run only
 * once.
 */
package com.dranevo.taxi.fastbus.journey.stationdetail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelrovik.taxi.R;

public class OnCarStationFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null means the bindings are already cleared.
   */
  private OnCarStationFragment target;

  /**
   * Kept so that unbind can remove the click listener after the fragment's fields are cleared.
   */
  private View scanCheckTicketView;

  @UiThread
  public OnCarStationFragment_ViewBinding(final OnCarStationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time rather than later.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, com.dranevo.taxi.R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
    // Fetched as a plain View so that the same instance serves both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, com.dranevo.taxi.R.id.tv_scan_check_ticket, "field 'tvScanCheckTicket' and method 'onClick'");
    target.tvScanCheckTicket = Utils.castView(view, com.dranevo.taxi.R.id.tv_scan_check_ticket, "field 'tvScanCheckTicket'", Button.class);
    scanCheckTicketView = view;
    // The debouncing listener ignores rapid repeat clicks, so onClick runs once per tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnCarStationFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTip = null;
    target.layoutNoData = null;
    target.tvScanCheckTicket = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    scanCheckTicketView.setOnClickListener(null);
    scanCheckTicketView = null;
  }
}
