/*
 * Renders the home schedule list with four row kinds chosen by item type: 1 uses
 * main_grab_order_item, 2 main_splicing_order_item, 3 main_netcar_order_item and 4
 * main_bbx_order_item. convert binds the layout registered for the row's view type and wires its
 * taps. A tap either opens OrderTripActivity or OrderListActivity with the schedule id, starts map
 * navigation through startNav, or forwards the type 4 button to the OnBbxOrderClickListener. Types
 * 2 and 3 also show the schedule's preview order.
 */
package com.pelrovik.taxi.adapter;

import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.amap.api.maps.model.LatLng;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.base.utils.PickerViewDateUtil;
import com.lh.baseutil.entity.bean.Order;
import com.lh.baseutil.entity.respone.main.HomeScheduleBean;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.MainBbxOrderItemBinding;
import com.pelrovik.taxi.databinding.MainGrabOrderItemBinding;
import com.pelrovik.taxi.databinding.MainNetcarOrderItemBinding;
import com.pelrovik.taxi.databinding.MainSplicingOrderItemBinding;
import com.pelrovik.taxi.ui.order.OrderListActivity;
import com.pelrovik.taxi.ui.order.OrderTripActivity;
import com.pelrovik.taxi.utils.OrderUtils;
import com.pelrovik.taxi.utils.map.gaode.GaoDeNaviUtil;

import java.util.List;

public class MainGrabOrderAdapter extends BaseMultiItemQuickAdapter<HomeScheduleBean, BaseViewHolder> {

    private OnBbxOrderClickListener orderClickListener;
    public MainGrabOrderAdapter(List<HomeScheduleBean> data) {
        super(data);
        // View types 1 to 4 map to these layouts, and convert switches on the same four numbers.
        addItemType(1, R.layout.main_grab_order_item);
        addItemType(2, R.layout.main_splicing_order_item);
        addItemType(3, R.layout.main_netcar_order_item);
        addItemType(4, R.layout.main_bbx_order_item);

    }

    public void setOnBbxOrderClickListener(OnBbxOrderClickListener bbxOrderClickListener) {
        this.orderClickListener = bbxOrderClickListener;
    }
    /**
     * Picks the navigation target from the order status: below 4 it is the start location,
     * otherwise the end location; e.g. status 3 navigates to the start and status 4 to the end.
     * GaoDeNaviUtil then starts navigation with the order, its driver oid and that point.
     */
    public void startNav(Order order) {

        Order.OrderLocationBean  orderLocationBean = order.getOrder_location();
        LatLng latLng ;
        if(order.getOrder_status() < 4){
            latLng=  new LatLng(orderLocationBean .getStart_location().getLatD(),orderLocationBean .getStart_location().getLngD()); ;//目的地坐标
        }else {
            latLng =  new LatLng(orderLocationBean.getEnd_location().getLatD(),orderLocationBean.getEnd_location().getLngD()); ;//目的地坐标
        }


          GaoDeNaviUtil.startGDNavi (mContext, order, order.getDriver_oid(),latLng);


    }

    @Override
    protected void convert(BaseViewHolder helper, HomeScheduleBean item) {


        switch (helper.getItemViewType()) {
            case 1:
                MainGrabOrderItemBinding binding  = DataBindingUtil.bind(helper.itemView);

                // Items of type 3 are flagged as net car, and grab mode 2 is flagged as automatic
                // grab.
                binding.setIsNetCar(item.getType()==3?true:false);
                binding.setIsAutoGrab(item.getGrab_mode()==2?true:false);
                String time =  OrderUtils.getAppointTime(item.getSchedule_time(),item.getSchedule_time_latest() );

                binding.setStatus(item.getStatus());

                // The seat count is turned into text and placed with the appointment time into the
                // order_seat_time format string.
                binding.setTimeSeat(String.format(mContext.getResources().getString(R.string.order_seat_time),time,item.getLeft_seat()+""));
                binding.setAddress(String.format(mContext.getResources().getString(R.string.order_address),OrderUtils. getOrderAddressStart(item.getStart_location(),item.getEnd_location() ), OrderUtils.  getOrderAddressEnd(item.getStart_location(),item.getEnd_location()  )    )    );

                // A schedule with status above 0 opens the trip screen; status 0 or below opens
                // the order list for that schedule.
                helper.itemView.setOnClickListener(v->{

                    if(item.getStatus()>0){
                        Intent intent = new Intent(mContext, OrderTripActivity.class );
                        intent.putExtra("intent_schedule_id",  item.getSchedule_id());
                        mContext.startActivity(intent);

                    }else {
                        Intent intent = new Intent(mContext, OrderListActivity.class );
                        intent.putExtra("intent_schedule_id",  item.getSchedule_id());
                        mContext.startActivity(intent);

                    }

                });



                break;
            case 2:
                MainSplicingOrderItemBinding splicBinding  = DataBindingUtil.bind(helper.itemView);

                splicBinding.setIsNetCar(item.getType()==3?true:false);

                // The time comes from the preview order's estimated arrival, not from the schedule
                // time.
                String time1 = PickerViewDateUtil.getAppointTimeToPageShowNoWeek(mContext, item.getPreview_order().getEstimated_arrival_time());
                splicBinding.setTime(time1 );
                splicBinding.setOrder(item.getPreview_order());

                splicBinding.setStartAddress(OrderUtils.getOrderAddressStart(item.getPreview_order()));
                splicBinding.setEndAddress(OrderUtils.getOrderAddressEnd(item.getPreview_order()));
                splicBinding.setSeat(String.format(mContext.getResources().getString(R.string.order_seat),item.getLeft_seat()+""));
                splicBinding.setIsAcceptOrder(item.getIs_accept_order());
                // The splicing button opens the order list with intent_form_add_more set to true,
                // while a tap elsewhere on the row opens the trip screen.
                helper.setOnClickListener(R.id.btn_splicing,v->{

                    Intent intent = new Intent(mContext, OrderListActivity.class );
                    intent.putExtra("intent_form_add_more",true);
                    intent.putExtra("intent_schedule_id",  item.getSchedule_id());
                    mContext.startActivity(intent);
                });

                helper.itemView.setOnClickListener(v->{

                    Intent intent = new Intent(mContext, OrderTripActivity.class );
                    intent.putExtra("intent_schedule_id",  item.getSchedule_id());
                    mContext.startActivity(intent);
                });



                break;
            case 3:
                // 接送订单
                MainNetcarOrderItemBinding netcarBinding = DataBindingUtil.bind(helper.itemView);
                netcarBinding.setIsNetCar(item.getType()==3?true:false);
                String time2 = OrderUtils.getAppointTime(item.getSchedule_time(),item.getSchedule_time_latest(), item.getBusiness_type());
                // Once the preview order's action status reaches 4, the on-car label replaces the
                // time; e.g. status 3 keeps the appointment time, and 4 or 5 shows the label.
                if(item.getPreview_order()!=null && item.getPreview_order().getOrder_action_status()>=4){

                    time2 = mContext.getString(R.string.order_status_oncar);
                }
                netcarBinding.setTime(time2);
                netcarBinding.setOrder(item.getPreview_order());
                // Without a preview order both addresses are cleared, and the row tap below does
                // nothing.
                if(item.getPreview_order()!=null){
                item.getPreview_order().getOrder_location();

                netcarBinding.setStartAddress(OrderUtils.getOrderAddressStart(item.getPreview_order()));
                netcarBinding.setEndAddress(OrderUtils.getOrderAddressEnd(item.getPreview_order()));
                }else {
                    netcarBinding.setStartAddress(null);
                    netcarBinding.setEndAddress(null);
                }
                // A row tap navigates through startNav, so the target depends on the preview
                // order's status.
                helper.itemView.setOnClickListener(v->{
                    if(item.getPreview_order()!=null){
                        startNav(item.getPreview_order());
                    }

                });


                break;
            case 4:
                // 半包车订单
                MainBbxOrderItemBinding bbxOrderItemBinding = DataBindingUtil.bind(helper.itemView);

                // As in type 3, the time takes the business type into account, but no on-car
                // replacement is applied here.
                String time3 = OrderUtils.getAppointTime(item.getSchedule_time(),item.getSchedule_time_latest(), item.getBusiness_type());

                bbxOrderItemBinding.setTime(time3);
                bbxOrderItemBinding.setOrder(item.getPreview_order());
                item.getPreview_order().getOrder_location();

                bbxOrderItemBinding.setStartAddress(OrderUtils.getOrderAddressStart(item.getPreview_order()));
                bbxOrderItemBinding.setEndAddress(OrderUtils.getOrderAddressEnd(item.getPreview_order()));
                // The button only forwards to the listener set through setOnBbxOrderClickListener;
                // with none set the tap is ignored.
                bbxOrderItemBinding.btnSplicing.setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderClickListener !=null){
                            orderClickListener.clickBbxOrder();

                        }
                    }
                });


                break;
        }
    }

    /**
     * Implemented by the host screen to react to the button on type 4 rows.
     */
    public interface OnBbxOrderClickListener {
       void clickBbxOrder();
    }
}
