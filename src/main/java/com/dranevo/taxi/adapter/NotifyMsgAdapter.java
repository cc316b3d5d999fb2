/*
 * Lists order messages, with each row showing the time, title and content plus a close icon.
 * Tapping close marks the message by setting msg_isshow to "1", rebuilds its jsonData from the
 * model and stores it through OrderListManager. Only then is the click forwarded to the listener
 * set by setCloseListener. The adapter keeps the caller's own list by reference, whether it was
 * passed to the constructor or to setmDatas.
 */
package com.dranevo.taxi.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.taxi.R;
import com.dranevo.taxi.db.manager.OrderListManager;

import java.util.ArrayList;
import java.util.List;

@TargetApi(16)
public class NotifyMsgAdapter extends BaseAdapter implements CommValues {

    protected Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list.
     */
    protected List<OrderMessage> mDatas = new ArrayList<OrderMessage>();
    protected LayoutInflater mInflater;
    String blankA = "";
    String blankB = "";
    private View.OnClickListener closeListener;

    public NotifyMsgAdapter(Context context, List<OrderMessage> mDatas) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        this.mDatas = mDatas;

    }

    class ViewHolder {

        @BindView(R.id.msgTitle)
        TextView msgTitle;
        @BindView(R.id.msgClose)
        ImageView msgClose;
        @BindView(R.id.msgContent)
        TextView msgContent;
        @BindView(R.id.tv_msgTime)
        TextView tvMsgTime;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getCount() {
        return this.mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row gets a holder that is stored in its tag. A recycled row reuses that holder.
        if (convertView == null) {
            convertView = this.mInflater.inflate(R.layout.item_listview_main_msg, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        blankA = "";
        blankB = "";
        // 获取数据
        final OrderMessage msg = (OrderMessage) getItem(position);
        if (msg != null) {
            holder.tvMsgTime.setText(msg.msg_time);
            holder.msgTitle.setText(msg.msg_title);
            // Empty content clears the view so that a recycled row does not keep the previous
            // message's text.
            if (TextUtils.isEmpty(msg.msg_context)) {
                holder.msgContent.setText("");
            } else {
                holder.msgContent.setText(blankA + msg.msg_context);
            }
        }

        // A new listener is attached on every bind so that it captures the message for this
        // position.
        holder.msgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                msg.msg_isshow = "1";
                // jsonData is cleared before serialising, so the new JSON is built without the
                // previous jsonData value. The field is then set to the fresh string.
                msg.jsonData = null;
                String jsonString1 = new JsonBuild().setModel(msg).getJsonString1();
                msg.jsonData = jsonString1;
                OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                // The database update runs first, so the outer listener runs after the message has
                // been stored.
                if (closeListener != null) {
                    closeListener.onClick(v);
                }
            }

        });
        return convertView;
    }

    public void setCloseListener(View.OnClickListener closeListener) {
        this.closeListener = closeListener;
    }

    /**
     * Adopts the caller's list by reference and refreshes the view.
     */
    public void setmDatas(List<OrderMessage> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }

}
