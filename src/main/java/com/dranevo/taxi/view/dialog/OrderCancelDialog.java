/*
 * Shows an order's title, appointment time and start and end addresses in a centred modal dialog.
 * The constructor inflates the layout, binds the annotated fields with ButterKnife and sizes the
 * window to the Activity width. Callers then fill the dialog through setOrderData and setTvTitle.
 * Because the dialog is not cancelable, tapping tv_i_know is the only way to close it; that tap
 * posts an RxBus message with code 7 and no payload, then dismisses. The Context must be an
 * Activity, since initView and onClick both cast it.
 */
package com.dranevo.taxi.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.rxbus.RxBus;
import com.dranevo.taxi.baselib.rxbus.RxBusMessage;
import com.dranevo.taxi.baselib.util.DeviceUtil;
import com.dranevo.taxi.fastbus.utils.StringUtils;

public class OrderCancelDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept for the Activity casts and for loading strings and colours in setOrderData.
     */
    Context context;
    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //预约时间
    @BindView(R.id.tv_time)
    TextView tvTime;
    //始发地
    @BindView(R.id.tv_address_start)
    TextView tvAddressStart;
    //目的地
    @BindView(R.id.tv_address_end)
    TextView tvAddressEnd;
    //我知道了
    @BindView(R.id.tv_i_know)
    TextView tvIKnow;


    public OrderCancelDialog(@NonNull Context context) {
        this(context, com.pelrovik.taxi.R.style.dialog);
    }

    public OrderCancelDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context=context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_order_cancel);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // window content.
        ButterKnife.bind(this);
        tvIKnow.setOnClickListener(this);
        // With cancelable off, neither the back key nor an outside touch closes the dialog.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Throws ClassCastException if the dialog was built with a non-Activity Context.
        attributes.width = DeviceUtil.getWindowWidth((Activity) context);
        window.setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        // A tap while the dialog is hidden or the host Activity is finishing does nothing, so no
        // bus message is posted for a closing screen.
        if (isShowing() && !((Activity) context).isFinishing()){
            //全局处理逻辑
            RxBus.getDefault().post(
                    new RxBusMessage(7, null));
            dismiss();
        }


    }

    public void setOrderData(Order order){
        if (order != null){
            tvTime.setText(TimeUtil.changeTimeFormat(order.appoint_time,"yyyy.MM.dd HH:mm"));
            // Order type 4 takes its stations from order.locations and formats them into the bus
            // station strings instead of using the plain addresses.
            if (order.getOrder_type() == 4){
                tvAddressStart.setText(context.getString(R.string.order_bus_start_station,
                        order.locations.getStart().getBusStartAddress()));
                tvAddressEnd.setText(context.getString(R.string.order_bus_end_station,
                        order.locations.getEnd().getBusEndAddress()));
            }else{
                // Spaces become "·", so "Main St 5" is shown as "Main·St·5".
                tvAddressStart.setText(order.getStartAddress().replace(" ","·"));
                // A null or empty end address shows the remind_no_address text in orange instead
                // of an address.
                if (!TextUtils.isEmpty(order.getEndAddress())){
                    tvAddressEnd.setText(order.getEndAddress().replace(" ","·"));
                    tvAddressEnd.setTextColor(context.getResources().getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color));
                }else {
                    tvAddressEnd.setText(context.getResources().getText(R.string.remind_no_address));
                    tvAddressEnd.setTextColor(context.getResources().getColor(R.color.pub_orange_color));
                }
            }

        }
    }

    public void setTvTitle(String title){
        this.tvTitle.setText(StringUtils.parseEmpty(title));
    }
}
