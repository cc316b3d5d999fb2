/*
 * Lists messages with their title, content, type and a formatted time, and acts on a message when
 * its btn_ok button is tapped. The tap parses the message's JSON parameters and then, by message
 * type, opens the passenger invitation screen for order_invite or the account unban screen for
 * driver_disable. Other message types do nothing.
 */
package com.pelrovik.taxi.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.respone.msg.MessageBean;
import com.lh.baseutil.entity.respone.msg.MsgParam;
import com.lh.baseutil.utils.GsonUtil;
import com.lh.baseutil.utils.TimeUtil;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.MessageItemBinding;
import com.pelrovik.taxi.ui.order.invited.OrderPassengerInvitedActivity;
import com.pelrovik.taxi.ui.personal.setting.accountUnban.AccountUnbanActivity;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        MessageItemBinding mViewDataBinding = DataBindingUtil.bind(helper.itemView);
        mViewDataBinding.setTitle(item.getMsg_title());
        mViewDataBinding.setContent(item.getMsg_content());
        mViewDataBinding.setType(item.getMsg_type());

        // msg_time is in seconds and is multiplied by 1000 for milliseconds, e.g. 1700000000
        // becomes 1700000000000. A time in the current year omits the year. Non-numeric text makes
        // parseLong throw, and an empty value shows no time.
        if(!TextUtils.isEmpty(item.getMsg_time())){
            long time = Long.parseLong(item.getMsg_time());
            if(TimeUtil.isSameYear(time*1000)){
                String msg_time = TimeUtil.getDateToStringSF(time*1000,"MM-dd HH:mm");
                mViewDataBinding.setTime(msg_time);
            }else {
                String msg_time = TimeUtil.getDateToStringSF(time*1000,"yyyy-MM-dd HH:mm");
                mViewDataBinding.setTime(msg_time);
            }
        }else {
            mViewDataBinding.setTime("");
        }
        helper.setOnClickListener(R.id.btn_ok,new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Parameters are parsed at tap time; for order_invite, a null result or an empty
                // invite id leaves the tap without effect.
                MsgParam param = GsonUtil.getInstance().fromJson(item.getMsg_params(), MsgParam.class);
                if("order_invite".equals(item.getMsg_type())){
                    if(param!=null && !TextUtils.isEmpty(param.getInvite_id())){
                        Intent intent = new Intent(mContext, OrderPassengerInvitedActivity.class          );
                        Bundle mBundle = new Bundle();

                        // The invite id is passed as an int, so it must be numeric text, e.g. "42"
                        // becomes 42; the schedule and order ids are passed on as strings.
                        mBundle.putInt("intent_invited_id",  Integer.parseInt(param.getInvite_id()));
                        mBundle.putString("intent_schedule_id",param.getSchedule_id());
                        mBundle.putString("intent_order_id",param.getOrder_id());
                        intent.putExtras(mBundle);
                        mContext.startActivity(intent);
                    }


                }else if("driver_disable".equals(item.getMsg_type())){
                    // accountUnban
                    mContext.startActivity(new Intent(mContext,AccountUnbanActivity.class));
                }


            }
        });

        // Pushes title, content, type and time into the views now rather than on the next frame,
        // so a recycled row shows this message at once.
        mViewDataBinding.executePendingBindings();

    }
}
