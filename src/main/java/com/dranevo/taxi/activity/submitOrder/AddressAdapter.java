/*
 * Shows map points of interest as address rows, each with a name, an optional address line, an
 * icon and an optional similar-results tip. The owner fills the list through setData, picks the
 * icon with setHistoryDataType and the search key with setNowKey, and gets row taps through an
 * AdapterView.OnItemClickListener that receives the row position. setHistoryDataType and setNowKey
 * only store a value, so they take effect on the next bind, which setData triggers.
 */
package com.dranevo.taxi.activity.submitOrder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.search.core.PoiInfo;
import com.dranevo.taxi.R;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {


    private List<PoiInfo> items;
    private Context context;
    /**
     * Current search text; while it is empty the similar-results tip stays hidden.
     */
    private String nowKey = "";
    private boolean historyDataType = true;

    private AdapterView.OnItemClickListener itemClickListener;

    public AddressAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    public PoiInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the entries into the adapter's own list, so later adds or removals on the caller's
     * list do not show up here; null just empties the list.
     */
    public void setData(List<PoiInfo> infos) {
        items.clear();
        if (infos != null) {
            items.addAll(infos);
        }
        notifyDataSetChanged();
    }

    //Whether the data is history data (selects the icon shown for each item)
    public void setHistoryDataType(boolean type) {
        historyDataType = type;
    }

    public void setNowKey(String key) {
        nowKey = key;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Saved so the row's click listener can report which position was tapped.
        holder.position = position;
        PoiInfo address = items.get(position);
        holder.tvAddressName.setText(address.name);
        // The tip appears only on the first row and only for a key of one to three characters: key
        // "abc" shows it, while "abcd" or "" hides it.
        if (position == 0 && !TextUtils.isEmpty(nowKey) && nowKey.length() <= 3) {
            holder.tvSimilarTip.setVisibility(View.VISIBLE);
        } else {
            holder.tvSimilarTip.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(address.address)) {
            holder.tvAddress.setVisibility(View.GONE);
        } else {
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(address.address);
        }
        holder.ivType.setImageResource(historyDataType ? R.mipmap.iv_location_history : R.mipmap.iv_location_address);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_address, parent, false));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_address_name)
        TextView tvAddressName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_similar_tip)
        TextView tvSimilarTip;
        @BindView(R.id.ll_address)
        LinearLayout lAddress;
        int position;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
            lAddress.setOnClickListener(clickListener);
        }

        /**
         * Field initializers run before the constructor body, so this listener already exists when
         * the constructor attaches it to lAddress.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position saved at bind time as both position and id, with null parent
                // and view, so receivers can use only the position or id.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(null, null, position, position);
                }
            }
        };
    }
}
