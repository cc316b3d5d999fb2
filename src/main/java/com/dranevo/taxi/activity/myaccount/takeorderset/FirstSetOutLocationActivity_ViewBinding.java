/*
 * Binds each annotated view of FirstSetOutLocationActivity from a root view and sends clicks on
 * four views (search box, cancel, search overlay, confirm) to its onClick. Each clickable view is
 * kept in a field so that unbind can detach its listener after clearing the activity's view
 * references. unbind may run only once per binding.
 */
package com.dranevo.taxi.activity.myaccount.takeorderset;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.view.xrecycerview.XRecyclerView;
import com.dranevo.taxi.view.widget.StrokeTextView;

public class FirstSetOutLocationActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which also marks the binding as cleared.
     */
    private FirstSetOutLocationActivity target;

    /**
     * The four clickable views, held so that unbind can remove their listeners.
     */
    private View addressKeyView;
    private View addressCancelView;
    private View addressSearchView;
    private View mapConfirmView;

    /**
     * Searches the whole window through its decor view, so it must run after the activity has set
     * its content view.
     */
    @UiThread
    public FirstSetOutLocationActivity_ViewBinding(FirstSetOutLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FirstSetOutLocationActivity_ViewBinding(final FirstSetOutLocationActivity target, View source) {
        this.target = target;

        target.rvAddr = Utils.findRequiredViewAsType(source, R.id.rv_addr, "field 'rvAddr'", XRecyclerView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.et_address_key, "field 'etAddressKey' and method 'onClick'");
        target.etAddressKey = Utils.castView(view, R.id.et_address_key, "field 'etAddressKey'", EditText.class);
        addressKeyView = view;
        // The debouncing wrapper drops rapid repeat clicks before they reach onClick, which
        // applies its own ClickFilter check as well.
        addressKeyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_address_cancel, "field 'tvAddressCancel' and method 'onClick'");
        target.tvAddressCancel = Utils.castView(view, R.id.tv_address_cancel, "field 'tvAddressCancel'", TextView.class);
        addressCancelView = view;
        addressCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.llAddressSearch = Utils.findRequiredViewAsType(source, R.id.ll_address_search, "field 'llAddressSearch'", LinearLayout.class);

        // The overlay is bound as a plain View, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.view_address_search, "field 'viewAddressSearch' and method 'onClick'");
        target.viewAddressSearch = view;
        addressSearchView = view;
        addressSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        target.mapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'mapView'", MapView.class);
        target.tvMapStreet = Utils.findRequiredViewAsType(source, R.id.tv_map_street, "field 'tvMapStreet'", StrokeTextView.class);
        target.tvMapPrompt = Utils.findRequiredViewAsType(source, R.id.tv_map_prompt, "field 'tvMapPrompt'", TextView.class);
        target.tvMapAddr = Utils.findRequiredViewAsType(source, R.id.tv_map_addr, "field 'tvMapAddr'", TextView.class);
        target.tvMapFail = Utils.findRequiredViewAsType(source, R.id.tv_map_fail, "field 'tvMapFail'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_map_confirm, "field 'btnMapConfirm' and method 'onClick'");
        target.btnMapConfirm = Utils.castView(view, R.id.btn_map_confirm, "field 'btnMapConfirm'", Button.class);
        mapConfirmView = view;
        mapConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.rlmap = Utils.findRequiredViewAsType(source, R.id.rl_map, "field 'rlmap'", RelativeLayout.class);
        target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", FrameLayout.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads the target into a local before nulling the field, so the views can still be
        // cleared on the activity.
        FirstSetOutLocationActivity target = this.target;
        if (target == null) {
            // A second unbind call lands here, because the first one nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvAddr = null;
        target.tvCity = null;
        target.etAddressKey = null;
        target.tvAddressCancel = null;
        target.llAddressSearch = null;
        target.viewAddressSearch = null;
        target.mapView = null;
        target.tvMapStreet = null;
        target.tvMapPrompt = null;
        target.tvMapAddr = null;
        target.tvMapFail = null;
        target.btnMapConfirm = null;
        target.llNodata = null;
        target.rlmap = null;
        target.flSearch = null;
        target.tvLoading = null;

        // Listeners are removed after the fields are cleared, so these views stop holding the
        // anonymous listeners that reference the activity.
        addressKeyView.setOnClickListener(null);
        addressKeyView = null;
        addressCancelView.setOnClickListener(null);
        addressCancelView = null;
        addressSearchView.setOnClickListener(null);
        addressSearchView = null;
        mapConfirmView.setOnClickListener(null);
        mapConfirmView = null;
    }
}
