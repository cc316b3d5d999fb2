/*
 * Feeds address and POI search results into a RecyclerView. Each row shows a name, an optional
 * address line, an icon chosen by data type and an optional tag badge. The first row can also
 * carry an explanatory tip, chosen from the title passed to setTitle or from the current search
 * key. The entries live in one list that setData replaces and addData extends, and both rebind
 * every row. A tap on a row's address area is passed to an AdapterView.OnItemClickListener with
 * the row position as both position and id, and null for the parent and view arguments.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.AddressPoiInfo;

import java.util.ArrayList;
import java.util.List;

public class AdressPoiAdapter extends RecyclerView.Adapter<AdressPoiAdapter.ViewHolder> {

    /**
     * Backing list, created empty in the constructor and never replaced, so getItemCount never
     * sees null.
     */
    private List<AddressPoiInfo> items;
    private Context context;
    private AdapterView.OnItemClickListener itemClickListener;
    /**
     * Only stored and returned through setRecommend and getRecommend; binding does not read it.
     */
    private boolean recommend = false;
    /**
     * Current search text. A non-empty key of at most 3 characters turns on the tip for row 0.
     */
    private String nowKey = "";
    private String similarTip;//相似地址说明

    public AdressPoiAdapter(Context ctx) {
        this.context = ctx;
        items = new ArrayList<>();
    }

    /**
     * With is_top the new entries go in front, which shifts every existing row down by
     * values.size(); otherwise they are appended. A null list makes addAll throw.
     */
    public void addData(boolean is_top, List<AddressPoiInfo> values) {
        if (is_top) {
            items.addAll(0, values);
        } else {
            items.addAll(values);
        }
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..getItemCount()-1.
     */
    public AddressPoiInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public String getNowKey() {
        return nowKey;
    }

    public boolean getRecommend() {
        return recommend;
    }

    /**
     * Clears first so the result holds exactly the new values, then reuses the append path and its
     * full refresh.
     */
    public void setData(List<AddressPoiInfo> values) {
        items.clear();
        this.addData(false, values);

    }

    public void setNowKey(String nowKey) {
        this.nowKey = nowKey;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    /**
     * 设置头部标题（设置了标题，不会再显示相似地址提示说明，统一用这个提示）
     * @param title 标题
     */
    public void setTitle(String title)
    {
        // A non-empty title replaces the built-in similar-address text on row 0 and also shows the
        // tip there even when nowKey is long or empty.
        this.similarTip = title;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Remembered on the holder because the click listener reports this value, not the adapter
        // position at click time.
        holder.position = position;
        AddressPoiInfo addressPoiInfo = items.get(position);
        holder.tvAddressName.setText(addressPoiInfo.getPoiInfo().name);


        // Only row 0 can show the tip. Example: nowKey "abc" (3 chars) with no title shows the
        // default string, "abcd" hides it, and any non-empty title shows it whatever the key is.
        if (position == 0 && ((!TextUtils.isEmpty(nowKey) && nowKey.length() <= 3) ||
                !StringUtils.isEmpty(similarTip)) ) {// 地址标题文本小于4个字也出意图说明
            if (!StringUtils.isEmpty(similarTip))
            {
                holder.tvSimilarTip.setText(similarTip);
            }
            else
            {
                holder.tvSimilarTip.setText(context.getString(R.string.edit_addr_similar_tip));            
            }
            holder.tvSimilarTip.setVisibility(View.VISIBLE);
        } else
            holder.tvSimilarTip.setVisibility(View.GONE);

        // A null or empty address hides the second line, so the row shrinks to the name only.
        if (TextUtils.isEmpty(addressPoiInfo.getPoiInfo().address))
            holder.tvAddress.setVisibility(View.GONE);
        else {
            holder.tvAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(addressPoiInfo.getPoiInfo().address);
        }

        //控制展示序号类型
        if (addressPoiInfo.getDataType() == 2) {
            holder.ivType.setImageResource(R.mipmap.iv_location_address);
        } else {
            holder.ivType.setImageResource(R.mipmap.iv_location_history);
        }

        holder.tvFixStation.setVisibility(addressPoiInfo.isFix() ? View.VISIBLE : View.GONE);
        // The POI tag wins over the fixed-station flag. Example: tag non-empty with isFix false
        // shows the tag, empty tag with isFix true shows "固定站点", and neither hides the badge.
        // These branches replace the visibility set on the line above.
        if (!StringUtils.isEmpty(addressPoiInfo.getPoiInfo().getTag())) {
            holder.tvFixStation.setVisibility(View.VISIBLE);
            holder.tvFixStation.setText(addressPoiInfo.getPoiInfo().getTag());
        } else if (addressPoiInfo.isFix()) {
            holder.tvFixStation.setVisibility(View.VISIBLE);
            holder.tvFixStation.setText("固定站点");
        } else {
            holder.tvFixStation.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGrop, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. Passing the
        // parent still applies its layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_address, viewGrop, false);
        return new ViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A non-static inner class so that its click listener can read the adapter's current
     * itemClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_address_name)
        TextView tvAddressName;
        @BindView(R.id.tv_fix_station)
        TextView tvFixStation;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_similar_tip)
        TextView tvSimilarTip;
        @BindView(R.id.ll_address)
        LinearLayout lAddress;

        int position;

        ViewHolder(View v) {
            super(v);
            // Must run before the listener is attached, because lAddress is null until ButterKnife
            // binds it. clickListener is already set here, since field initializers run right
            // after super(v).
            ButterKnife.bind(this, v);
            lAddress.setOnClickListener(clickListener);
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, taps are ignored.
                if (itemClickListener != null)
                    itemClickListener.onItemClick(null, null, position, position);
            }
        };

    }
}
