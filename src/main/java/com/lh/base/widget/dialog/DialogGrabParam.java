/*
 * Bottom-sheet settings for taking orders: a route-match bar, two distance bars and a three-item
 * order-type list. Every bar change goes through showSeekbarProgress. That method turns progress
 * into the fields similar, startDistance and endDistance and updates the labels. setGrabOption
 * loads saved values back into progress and a list position. The confirm button maps the list
 * position to an order-type code and hands a new GrabOptionBean to the listener. initView must run
 * before setGrabOption, because it creates the adapter.
 */
package com.lh.base.widget.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.base.R;
import com.lh.base.databinding.LayoutGrabParamBinding;
import com.lh.base.widget.dialog.adapter.GrabAdapter;
import com.lh.baseutil.entity.bean.GrabOptionBean;
import com.lh.baseutil.utils.StringUtils;
import com.lh.mvvmhabit.base.BaseDialog;

import java.util.Arrays;

/**
 * 抢单设置
 */
public class DialogGrabParam extends BaseDialog<LayoutGrabParamBinding> {
    /**
     * Distance limit in km, set to bar progress plus 3 in showSeekbarProgress; the confirmed bean
     * receives this km value, not the progress.
     */
    private int startDistance;
    private int endDistance;
    private GrabAdapter adapter;
    /**
     * Route-match percentage kept as text, for example "80", because setSimilar receives it as a
     * String.
     */
    private String similar;//相似度
    private String orderType;//订单类型
    private OnParamsClickListener paramsClickListener;
    private GrabOptionBean grabOption;

    public DialogGrabParam(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.layout_grab_param;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public boolean isMatchWidth() {
        return true;
    }

    /**
     * Turns the stored km back into bar progress by taking off the offset of 3, so 10 km gives 7.
     * Before any value is shown the field is 0 and this returns -3, which showSeekbarProgress
     * ignores for calls not made by the user.
     */
    public int getEnd_distance() {
        return endDistance - 3;
    }

    public int getStart_distance() {
        return startDistance - 3;
    }

    @Override
    public void initView() {

        // Each listener passes its own progress and the other bars' current progress. This bar
        // passes start and end too, so all three labels refresh; the distance bars pass -1 so the
        // route-match value is left alone.
        getBinding().seekbarOnWay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showSeekbarProgress(progress, getStart_distance(), getEnd_distance(), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        getBinding().seekbarStart.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showSeekbarProgress(-1, progress, getEnd_distance(), fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        getBinding().seekbarEnd.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                showSeekbarProgress(-1, getStart_distance(), progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Horizontal list with three entries at positions 0, 1 and 2; the confirm button and
        // setGrabOption both rely on this order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        getBinding().rvOrderType.setLayoutManager(layoutManager);
        adapter = new GrabAdapter();
        getBinding().rvOrderType.setAdapter(adapter);
        adapter.setNewData(Arrays.asList(mContext.getString(R.string.preference_order_type_single)
                , mContext.getString(R.string.preference_order_type_pin)
                , mContext.getString(R.string.preference_order_type_all))
        );

        getBinding().ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getBinding().tvLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getBinding().tvComfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener nothing is reported, but the dialog still closes below.
                if (paramsClickListener != null) {
                    // Position 0 gives code "1", position 1 gives "0", and anything else,
                    // including no selection, gives "-1".
                    switch (adapter.getSelectorPos()) {
                        case 0:
                            orderType = "1";
                            break;
                        case 1:
                            orderType = "0";
                            break;
                        default:
                            orderType = "-1";
                            break;
                    }
                    orderType = adapter.getSelectorPos() == 0 ? "1" : (adapter.getSelectorPos() == 1 ? "0" : "-1");
                    // Distances go out as km (progress + 3) and similarity as percentage text, the
                    // forms setGrabOption expects back.
                    GrabOptionBean optionBean = new GrabOptionBean();
                    optionBean.setSimilar(similar);
                    optionBean.setStart_distance_range(startDistance);
                    optionBean.setEnd_distance_range(endDistance);
                    optionBean.setOrder_type(orderType);
                    paramsClickListener.onComfirm(optionBean);
                }
                dismiss();
            }
        });
    }

    /**
     * Must be called after initView, since adapter is created there. Codes map to positions the
     * reverse way of confirm: "0" selects position 1, "1" selects position 0, and anything else,
     * including "-1" or empty, selects position 2.
     */
    public void setGrabOption(GrabOptionBean grabOption) {
        int orderType = 2;
        if (grabOption != null) {
            // Subtracting 70 and 3 turns saved values back into progress; similar "85" with a
            // start of 10 km gives progress 15 and 7.
            showSeekbarProgress(
                    Integer.valueOf(grabOption.getSimilar()).intValue() - 70
                    , Integer.valueOf(grabOption.getStart_distance_range()).intValue() - 3
                    , Integer.valueOf(grabOption.getEnd_distance_range()).intValue() - 3, false);
            if (!TextUtils.isEmpty(grabOption.getOrder_type())) {
                switch (grabOption.getOrder_type()) {
                    case "0":
                        orderType = 1;
                        break;
                    case "1":
                        orderType = 0;
                        break;
                    default:
                        orderType = 2;
                        break;
                }
            }
            adapter.setSelectorPos(orderType);
        } else {
            // Defaults are position 2, route-match progress 10 (shown as 80%以上) and both distances
            // at progress 7 (shown as 10km以内).
            adapter.setSelectorPos(2);
            showSeekbarProgress(70 - 60, 7, 7, false);
        }
    }

    public void setOnParamsClickListener(OnParamsClickListener paramsClickListener) {
        this.paramsClickListener = paramsClickListener;
    }

    /**
     * An onWay of -1 leaves similarity untouched. A negative start or end is applied only when
     * fromUser is true; a programmatic negative value leaves that bar, label and stored km as they were. For
     * user changes the bar already holds the value, so it is not set again.
     */
    public void showSeekbarProgress(int onWay, int start, int end, boolean fromUser) {
        String value;
        if (onWay != -1) {
            // Calling setProgress from code can fire the listeners in initView with fromUser
            // false, and they call back in with the stored distances.
            if (!fromUser)
                getBinding().seekbarOnWay.setProgress(onWay);
            // Progress plus 70 gives the percentage, so progress 0 is 70 and progress 30 is 100.
            // Below progress 30 the label adds 以上, so 80 reads 80%以上 while 100 reads 100%.
            similar = String.valueOf(60 + onWay + 10);
            value = onWay < 30 ? StringUtils.jointStr(similar, "%以上") : StringUtils.jointStr(similar, "%");
            getBinding().tvOnWay.setText(Html.fromHtml(mContext.getString(R.string.preference_seekbar_show, "顺路度", value)));

        }
        if (start >= 0 || fromUser) {
            if (!fromUser)
                getBinding().seekbarStart.setProgress(start);
            startDistance = 3 + start;
            // Progress 28 or more shows 不限 (no limit), although startDistance still becomes 31 or
            // more; progress 7 reads 10km以内.
            value = start < 28 ? StringUtils.jointStr(startDistance + "km以内") : "不限";
            getBinding().tvStart.setText(Html.fromHtml(mContext.getString(R.string.preference_seekbar_show, "距离我起点", value)));
        }

        if (end >= 0 || fromUser) {
            if (!fromUser)
                getBinding().seekbarEnd.setProgress(end);
            endDistance = 3 + end;
            // Same rule as the start bar: below 28 the label shows km, from 28 up it shows 不限.
            value = end < 28 ? StringUtils.jointStr(endDistance + "km以内") : "不限";
            getBinding().tvEnd.setText(Html.fromHtml(mContext.getString(R.string.preference_seekbar_show, "距离我终点", value)));
        }
    }

    /**
     * 确认按钮的回调接口
     */
    public interface OnParamsClickListener {

        void onComfirm(GrabOptionBean grabOptionBean);
    }
}
