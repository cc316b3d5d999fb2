/*
 * Shows an empty-state placeholder in a BaseQuickAdapter. Helper methods choose the text and
 * image, and every path ends in setAdapterView. That method reuses the adapter's current empty
 * view or inflates empty_layout, sets the image and text visibility, clears the adapter's data,
 * installs the view and refreshes the list. The shared instance remembers the last context, and
 * for the keyed variant the last key, to decide whether a view can be reused.
 */
package com.pelrovik.taxi.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lh.baseutil.utils.ConvertUtils;
import com.pelrovik.taxi.R;

public class NoDataAdapterUtils {

    private static volatile NoDataAdapterUtils instance;
    /**
     * The context of the previous call; a view is reused only when the same context is passed
     * again.
     */
    Context context = null;

    /**
     * Created on first use; the same instance and its remembered context serve every screen.
     */
    public static NoDataAdapterUtils getInstance() {
        if (instance == null) {
            instance = new NoDataAdapterUtils();
        }
        return instance;
    }

    public void showEmptyView(BaseQuickAdapter adapter, Context context) {
        setAdapterView(adapter, context.getResources().getString(R.string.empty_hint), R.drawable.ic_empty, false, context);
    }

    public void showMessageEmptyView(BaseQuickAdapter adapter, Context context) {
        setAdapterView(adapter, context.getResources().getString(R.string.no_message), R.drawable.ic_no_msg, false, context);
    }

    public void showTheWayEmptyView(BaseQuickAdapter adapter, Context context) {
        // The only helper that passes isLarge as true, which centers the content horizontally.
        setAdapterView(adapter, context.getResources().getString(R.string.the_way_empty_hint), R.drawable.ic_the_way_empty, false, context, true);
    }


    /**
     * 显示余额空View
     *
     * @param adapter
     * @param context
     * @param what
     */
    public void showBalanceEmptyView(BaseQuickAdapter adapter, Context context, String what) {
        // Any value other than "C" or "D" keeps the default hint. A null value throws
        // NullPointerException from the String switch, and this method does not catch it.
        int hint = R.string.empty_string_hint;
        switch (what) {
            case "C":
                //提现
                hint = R.string.empty_string_hint_c;
                break;
            case "D":
                //账单明细
                hint = R.string.empty_string_hint_d;
                break;

        }
        setAdapterView(adapter, context.getResources().getString(hint), R.drawable.icon_balance_empty, false, context);
    }

    /**
     * 显示行程记录空view
     *
     * @param adapter
     * @param context
     */
    public void showTripEmptyView(BaseQuickAdapter adapter, Context context) {
        showTripEmptyView(adapter, context, context.getResources().getString(R.string.personal_center_mine_trip_empty));
    }

    public void showTripEmptyView(BaseQuickAdapter adapter, Context context, String what) {
        setAdapterView(adapter, what, R.drawable.icon_trip_list_empty, false, context);
    }


    public void setAdapterView(BaseQuickAdapter adapter, String str, int resourceId, boolean hidden, Context context) {
        // notifyData and isLarge are both false here.
        setAdapterView(adapter, str, resourceId, hidden, context, false, false);
    }

    public void setAdapterView(BaseQuickAdapter adapter, String str, int resourceId, boolean hidden, Context context, boolean isLarge) {
        setAdapterView(adapter, str, resourceId, hidden, context, false, isLarge);
    }

    public void setAdapterView(BaseQuickAdapter adapter, String str, int resourceId, boolean hidden, Context context, boolean notifyData, boolean isLarge) {
        if (adapter == null) {
            return;
        }
        try {
            View view = null;
            // Takes the first child of the current empty-view container as the view to reuse.
            if (adapter.getEmptyViewCount() > 0) {
                ViewGroup ll = (ViewGroup) adapter.getEmptyView();
                view = ll.getChildAt(0);
            }
            // A fresh layout is inflated when there is nothing to reuse, when no context has been
            // remembered, or when the context differs from the last call.
            if (view == null || adapter.getEmptyView() == null || this.context == null || !context.equals(this.context)) {
                view = View.inflate(context, R.layout.empty_layout, null);
            }
            this.context = context;
            // hidden hides both the image and the text, ignoring str and resourceId.
            if (hidden) {
                view.findViewById(R.id.img_empty).setVisibility(View.GONE);
                view.findViewById(R.id.tv_empty).setVisibility(View.GONE);
            } else {
                ((ImageView) view.findViewById(R.id.img_empty)).setImageResource(resourceId);
                view.findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
                // An empty or null str hides the text and shows only the image.
                if (TextUtils.isEmpty(str)) {
                    view.findViewById(R.id.tv_empty).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_empty)).setText(str);
                }
                if (isLarge) {
                    ((LinearLayout) view.findViewById(R.id.rl_empty)).setGravity(Gravity.CENTER_HORIZONTAL);
                }
            }
            // Clears the adapter's data so the empty view is what the list shows.
            adapter.getData().clear();
            // A View can have only one parent, so a reused view is detached before setEmptyView
            // adds it to the adapter's container.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // notifyData only fixes the view's size: full width and a height of 667 dp.
            if (notifyData) {
                ViewGroup.LayoutParams mLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mLayoutParams.height = ConvertUtils.dp2px(667);
                view.setLayoutParams(mLayoutParams);
            }
            adapter.setEmptyView(view);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // The view inflated here is not attached, so after an exception the adapter keeps
            // whatever state the failed steps left.
            View.inflate(context, R.layout.empty_layout, null);
        }

    }

    /**
     * Key from the previous call of the keyed setAdapterView; -1 until that method is first
     * called.
     */
    long lastKey = -1L;

    /**
     * Keyed variant without isLarge or notifyData. Passing the same key as the previous call
     * forces a fresh inflate. For example, keys 5 then 5 give a new view, while 5 then 6 may reuse
     * the existing one.
     */
    public void setAdapterView(BaseQuickAdapter adapter, String str, int resourceId, boolean hidden, Context context, long key) {
        if (adapter == null) {
            return;
        }
        try {
            View view = null;
            if (adapter.getEmptyViewCount() > 0) {
                ViewGroup ll = (ViewGroup) adapter.getEmptyView();
                view = ll.getChildAt(0);
            }
            if (view == null || adapter.getEmptyView() == null || this.context == null || !context.equals(this.context) || key == lastKey) {
                // Passing the footer layout as root with attach false gives the view layout params
                // from that parent without adding it there.
                view = LayoutInflater.from(context).inflate(R.layout.empty_layout, adapter.getFooterLayout(), false);
            }
            this.lastKey = key;
            this.context = context;
            if (hidden) {
                view.findViewById(R.id.img_empty).setVisibility(View.GONE);
                view.findViewById(R.id.tv_empty).setVisibility(View.GONE);
            } else {
                ((ImageView) view.findViewById(R.id.img_empty)).setImageResource(resourceId);
                view.findViewById(R.id.img_empty).setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(str)) {
                    view.findViewById(R.id.tv_empty).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                    ((TextView) view.findViewById(R.id.tv_empty)).setText(str);
                }
            }

            adapter.getData().clear();
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            adapter.setEmptyView(view);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            View.inflate(context, R.layout.empty_layout, null);
        }

    }

}
