/*
 * Shows a list of transfer records, one row each. A row holds the delegated driver's name and
 * phone, the record time and the order amount with the driver's price unit. setDatas replaces the
 * whole list and refreshes the view, and rows are recycled through a holder stored in the view's
 * tag.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.port.CiticTransData;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.PriceUnitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 中信行程记录适配器
 */
public class CiticTraceAdapter extends BaseAdapter {

    public interface Linelistener{
        void onClick();
    }

    private Context context;
    /**
     * Created empty in the constructor and only refilled in place, so getCount never sees null.
     */
    private List<CiticTransData> transList;
    protected LayoutInflater mInflater;

    public CiticTraceAdapter(Context c) {
        this.context = c;
        this.transList = new ArrayList<>();
        mInflater = LayoutInflater.from(c);
    }


    @Override
    public int getCount() {
        return transList.size();
    }

    @Override
    public Object getItem(int position) {
        return transList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            view = mInflater.inflate(R.layout.citic_trans_item, null);
            holder = new ViewHolder();

            // These two ids come from com.pelrovik.taxi.R. If they are not in this layout,
            // findViewById returns null and setText below throws.
            holder.nameView = (TextView) view.findViewById(com.pelrovik.taxi.R.id.tv_name);
            holder.phoneView = (TextView) view.findViewById(com.pelrovik.taxi.R.id.tv_phone);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            holder.priceView = (TextView) view.findViewById(R.id.tv_price);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        CiticTransData data = transList.get(position);
        holder.nameView.setText("受托司机姓名：" + data.to_driver_name);
        holder.phoneView.setText("受托司机手机号：" + data.to_driver_phone);
        // Reformats the raw yyyyMMddHHmmss timestamp into yyyy-MM-dd HH:mm for display.
        holder.timeView.setText(TimeUtil.changeTimeFormat(data.set_time, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
        // An empty or null amount counts as 0. Any other text goes through Double.valueOf, which
        // throws NumberFormatException if it is not numeric. The formatted number is then joined
        // with the unit from the application's driverPriceUnit setting.
        holder.priceView.setText(FormatUtil.onFormatDoubleAllPriceRoundDown((TextUtils.isEmpty(data.order_amt)) ? 0 : Double.valueOf(data.order_amt)) +
                PriceUnitUtil.getPriceUnit(context, BaseApplication.getmInstance().driverPriceUnit));

        return view;
    }

    class ViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView timeView;
        TextView priceView;
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * do not show. A null argument makes addAll throw.
     */
    public void setDatas(List<CiticTransData> datas) {
        transList.clear();
        transList.addAll(datas);
        notifyDataSetChanged();
    }
}
