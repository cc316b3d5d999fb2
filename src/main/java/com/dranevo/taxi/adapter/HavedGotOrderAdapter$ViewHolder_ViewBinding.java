/*
 * Binds every view field of the order-list row holder to the view with the matching id in the
 * row's layout, and later clears those fields. The constructor does every lookup at once, so
 * creating the binding fails immediately if the layout lacks any of these ids or holds a view of
 * an unexpected type. The quoted field names are used only to build that failure message. The
 * binding keeps a reference to its holder until unbind, which nulls each field and refuses a
 * second call.
 */
package com.dranevo.taxi.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranevo.taxi.R;
import com.dranevo.taxi.view.widget.OrderListLeftSileRelativeLayout;
import com.dranevo.taxi.view.widget.SpannableTextView;

public class HavedGotOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value is what marks the bindings as already
     * cleared.
     */
    private HavedGotOrderAdapter.ViewHolder target;

    /**
     * Must run on the main thread because it reads the view tree. source is the root whose
     * descendants are searched by id.
     */
    @UiThread
    public HavedGotOrderAdapter$ViewHolder_ViewBinding(HavedGotOrderAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each call searches source's tree for the id and casts the view to the given class. If
        // the id is absent or the type does not match, it throws IllegalStateException naming the
        // quoted field. The result is written straight into the holder's field, so these fields
        // cannot be private.
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        // This id is resolved through com.pelrovik.taxi.R rather than com.dranevo.taxi.R, so it must
        // exist in that R class.
        target.tvPhone = Utils.findRequiredViewAsType(source, com.pelrovik.taxi.R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvPhoneZhaohu = Utils.findRequiredViewAsType(source, R.id.tv_phone_zhaohu, "field 'tvPhoneZhaohu'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvAddressStart = Utils.findRequiredViewAsType(source, R.id.tv_address_start, "field 'tvAddressStart'", TextView.class);
        target.tvAddressEnd = Utils.findRequiredViewAsType(source, R.id.tv_address_end, "field 'tvAddressEnd'", TextView.class);
        target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
        target.tvNavi = Utils.findRequiredViewAsType(source, R.id.tv_navi, "field 'tvNavi'", TextView.class);
        target.tvReassignment = Utils.findRequiredViewAsType(source, R.id.tv_reassignment, "field 'tvReassignment'", TextView.class);
        // Bound as the custom relative layout class, not a TextView, so the holder's field must be
        // declared with that class or a supertype.
        target.tvPassangerOncar = Utils.findRequiredViewAsType(source, R.id.tv_passanger_oncar, "field 'tvPassangerOncar'", OrderListLeftSileRelativeLayout.class);
        // These two are ImageViews despite their tv prefix, so the layout must declare ImageView,
        // or a subclass, for these ids.
        target.tvNewOrder = Utils.findRequiredViewAsType(source, R.id.tv_new_order, "field 'tvNewOrder'", ImageView.class);
        target.tvPreSent = Utils.findRequiredViewAsType(source, R.id.tv_pre_sent, "field 'tvPreSent'", ImageView.class);
        target.tvOrderCompany = Utils.findRequiredViewAsType(source, R.id.tv_order_company, "field 'tvOrderCompany'", TextView.class);
        // The goods description and the main remark are both looked up as the custom spannable
        // text view class, and the layout must use that class for them.
        target.tvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'tvGoodsDesc'", SpannableTextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", SpannableTextView.class);
        target.llMark = Utils.findRequiredViewAsType(source, R.id.ll_mark, "field 'llMark'", LinearLayout.class);
        target.tvTravelCode = Utils.findRequiredViewAsType(source, R.id.tv_travel_code, "field 'tvTravelCode'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvPriceState = Utils.findRequiredViewAsType(source, R.id.tv_price_state, "field 'tvPriceState'", TextView.class);
        target.tvOriginCarName = Utils.findRequiredViewAsType(source, R.id.tv_origin_car_name, "field 'tvOriginCarName'", TextView.class);
        // Untyped lookup: any View satisfies this divider and the top padding view, so only the id
        // has to be present.
        target.vDividerCarName = Utils.findRequiredView(source, R.id.v_divider_car_name, "field 'vDividerCarName'");
        target.viewTopPadding = Utils.findRequiredView(source, R.id.view_top_padding, "field 'viewTopPadding'");
        target.llEventParent = Utils.findRequiredViewAsType(source, R.id.ll_event_parent, "field 'llEventParent'", LinearLayout.class);
        target.llMarkTag = Utils.findRequiredViewAsType(source, R.id.ll_mark_tag, "field 'llMarkTag'", LinearLayout.class);
        target.tvGoodsPicture = Utils.findRequiredViewAsType(source, R.id.tv_goods_picture, "field 'tvGoodsPicture'", TextView.class);
        target.tvTagMessage = Utils.findRequiredViewAsType(source, R.id.tv_tag_message, "field 'tvTagMessage'", TextView.class);
        target.tvCloseTag = Utils.findRequiredViewAsType(source, R.id.tv_close_tag, "field 'tvCloseTag'", ImageView.class);
        target.tvPassengers = Utils.findRequiredViewAsType(source, R.id.tv_passengers, "field 'tvPassengers'", TextView.class);
        target.flPassengers = Utils.findRequiredViewAsType(source, R.id.fl_passengers, "field 'flPassengers'", FrameLayout.class);
        target.llPersonTag = Utils.findRequiredViewAsType(source, R.id.ll_person_tag, "field 'llPersonTag'", LinearLayout.class);
        target.tvCloseTagPerson = Utils.findRequiredViewAsType(source, R.id.tv_close_tag_person, "field 'tvCloseTagPerson'", ImageView.class);
        // Start of the views whose ids end in 1, a second set alongside the first. Every one of
        // them is still required, so the layout must contain both sets even if one is hidden at
        // runtime.
        target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
        target.tvOrderType1 = Utils.findRequiredViewAsType(source, R.id.tv_order_type1, "field 'tvOrderType1'", TextView.class);
        target.tvOrderCompany1 = Utils.findRequiredViewAsType(source, R.id.tv_order_company1, "field 'tvOrderCompany1'", TextView.class);
        target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
        target.itemListLocation = Utils.findRequiredViewAsType(source, R.id.item_list_location, "field 'itemListLocation'", LinearLayout.class);
        target.tvPriceState1 = Utils.findRequiredViewAsType(source, R.id.tv_price_state1, "field 'tvPriceState1'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
        target.tvReassignment1 = Utils.findRequiredViewAsType(source, R.id.tv_reassignment1, "field 'tvReassignment1'", TextView.class);
        target.vDividerCarName1 = Utils.findRequiredView(source, R.id.v_divider_car_name1, "field 'vDividerCarName1'");
        // Unlike tvRemark, this remark only needs to be a plain TextView.
        target.tvRemark1 = Utils.findRequiredViewAsType(source, R.id.tv_remark1, "field 'tvRemark1'", TextView.class);
        // Untyped like the dividers, so the tab container can be any View class.
        target.llTab = Utils.findRequiredView(source, R.id.ll_tab, "field 'llTab'");
        target.ivTabType = Utils.findRequiredViewAsType(source, R.id.iv_tab_type, "field 'ivTabType'", ImageView.class);
        target.tvTabType = Utils.findRequiredViewAsType(source, R.id.tv_tab_type, "field 'tvTabType'", TextView.class);
        target.tvTabDesc = Utils.findRequiredViewAsType(source, R.id.tv_tab_desc, "field 'tvTabDesc'", TextView.class);
        target.tvNoticeToPay = Utils.findRequiredViewAsType(source, R.id.tv_notice_to_pay, "field 'tvNoticeToPay'", TextView.class);
        // The lookups from here to the end are required as well. The ll_similarity field keeps its
        // underscore name, and the failure message quotes it exactly as written.
        target.llBbxOrder = Utils.findRequiredViewAsType(source, R.id.ll_bbx_order, "field 'llBbxOrder'", LinearLayout.class);
        target.llFreeOrder = Utils.findRequiredViewAsType(source, R.id.ll_free_order, "field 'llFreeOrder'", LinearLayout.class);
        target.llFreeTop = Utils.findRequiredViewAsType(source, R.id.ll_free_top, "field 'llFreeTop'", LinearLayout.class);
        target.tvSimilarity = Utils.findRequiredViewAsType(source, R.id.tv_similarity, "field 'tvSimilarity'", TextView.class);
        target.tvSchduleTime = Utils.findRequiredViewAsType(source, R.id.tv_schduleTime, "field 'tvSchduleTime'", TextView.class);
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvFreePrice = Utils.findRequiredViewAsType(source, R.id.tv_free_price, "field 'tvFreePrice'", TextView.class);
        target.tvTagPin = Utils.findRequiredViewAsType(source, R.id.tv_tag_pin, "field 'tvTagPin'", TextView.class);
        target.ivPassengerIcon = Utils.findRequiredViewAsType(source, R.id.iv_passenger_icon, "field 'ivPassengerIcon'", ImageView.class);
        target.tvContactName = Utils.findRequiredViewAsType(source, R.id.tv_contact_name, "field 'tvContactName'", TextView.class);
        target.tvInvited = Utils.findRequiredViewAsType(source, R.id.tv_invited, "field 'tvInvited'", TextView.class);
        target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
        target.tvStartDistance = Utils.findRequiredViewAsType(source, R.id.tv_start_distance, "field 'tvStartDistance'", TextView.class);
        target.ll_similarity = Utils.findRequiredViewAsType(source, R.id.ll_similarity, "field 'll_similarity'", LinearLayout.class);
        target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'tvChannelName'", TextView.class);
    }

    /**
     * CallSuper makes any subclass that overrides unbind call this version too, so the fields are
     * always cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        HavedGotOrderAdapter.ViewHolder target = this.target;
        // Rejects a second unbind, because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding no longer holds the holder and any later call fails the
        // check above.
        this.target = null;

        // Nulls every field the constructor assigned, in the same order, so the holder keeps no
        // references to the row's views. Any field added to the constructor needs a matching line
        // here.
        target.layout = null;
        target.tvOrderType = null;
        target.tvPhone = null;
        target.tvPhoneZhaohu = null;
        target.tvTime = null;
        target.tvAddressStart = null;
        target.tvAddressEnd = null;
        target.tvCallPhone = null;
        target.tvNavi = null;
        target.tvReassignment = null;
        target.tvPassangerOncar = null;
        target.tvNewOrder = null;
        target.tvPreSent = null;
        target.tvOrderCompany = null;
        target.tvGoodsDesc = null;
        target.tvRemark = null;
        target.llMark = null;
        target.tvTravelCode = null;
        target.tvPrice = null;
        target.tvPriceState = null;
        target.tvOriginCarName = null;
        target.vDividerCarName = null;
        target.viewTopPadding = null;
        target.llEventParent = null;
        target.llMarkTag = null;
        target.tvGoodsPicture = null;
        target.tvTagMessage = null;
        target.tvCloseTag = null;
        target.tvPassengers = null;
        target.flPassengers = null;
        target.llPersonTag = null;
        target.tvCloseTagPerson = null;
        target.layout1 = null;
        target.tvOrderType1 = null;
        target.tvOrderCompany1 = null;
        target.tvTime1 = null;
        target.itemListLocation = null;
        target.tvPriceState1 = null;
        target.tvPrice1 = null;
        target.tvReassignment1 = null;
        target.vDividerCarName1 = null;
        target.tvRemark1 = null;
        target.llTab = null;
        target.ivTabType = null;
        target.tvTabType = null;
        target.tvTabDesc = null;
        target.tvNoticeToPay = null;
        target.llBbxOrder = null;
        target.llFreeOrder = null;
        target.llFreeTop = null;
        target.tvSimilarity = null;
        target.tvSchduleTime = null;
        target.tvStartAddress = null;
        target.tvEndAddress = null;
        target.tvFreePrice = null;
        target.tvTagPin = null;
        target.ivPassengerIcon = null;
        target.tvContactName = null;
        target.tvInvited = null;
        target.tvPayStatus = null;
        target.tvStartDistance = null;
        target.ll_similarity = null;
        // From here on, any holder code that uses these fields gets a NullPointerException until a
        // new binding is created.
        target.tvChannelName = null;
    }
}
