package com.dranevo.taxi.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.model.MoreModel;
import com.dranevo.taxi.view.widget.WaterDrop;

import java.util.ArrayList;

/**
 * @ClassName: MoreGridViewAdapter
 * @Description: 更多中的GridView 适配器
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class MoreGridViewAdapter extends BaseAdapter {
    private static class GridItemViewHolder {
        RelativeLayout layoutView;
        ImageView iconView;
        ImageView shareBgView;
        TextView textView;
        WaterDrop unreadBadge;
    }

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<MoreModel> dataList;

    public MoreGridViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        dataList = new ArrayList<MoreModel>();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public MoreModel getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridItemViewHolder gridItemViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_girdview_more, null);
            gridItemViewHolder = new GridItemViewHolder();
            gridItemViewHolder.layoutView = (RelativeLayout) convertView.findViewById(R.id.relative_laoyut);
            gridItemViewHolder.iconView = (ImageView) convertView.findViewById(R.id.item_mImageView);
            gridItemViewHolder.shareBgView = (ImageView) convertView.findViewById(R.id.share_bg);
            gridItemViewHolder.textView = (TextView) convertView.findViewById(R.id.item_mTextView);
            // 未读条数
            gridItemViewHolder.unreadBadge = (WaterDrop) convertView.findViewById(R.id.msg_unread_count);
            convertView.setTag(gridItemViewHolder);
        } else {
            gridItemViewHolder = (GridItemViewHolder) convertView.getTag();
        }
        if (getItem(position).getIds() == -1) {
            // 无图标时隐藏
            gridItemViewHolder.iconView.setVisibility(View.INVISIBLE);
        } else {
            gridItemViewHolder.iconView.setImageDrawable(context.getResources().getDrawable(getItem(position).getIds()));
        }
        if (getItem(position).getText() == null || getItem(position).getText().equals("")) {
            gridItemViewHolder.textView.setVisibility(View.GONE);
        } else {
            gridItemViewHolder.textView.setText(getItem(position).getText());
        }
        //未读消息
        if (getItem(position).getIsread() > 0) {
            gridItemViewHolder.unreadBadge.setText(getItem(position).getIsread() + "");
            gridItemViewHolder.unreadBadge.setVisibility(View.VISIBLE);
        } else {
            gridItemViewHolder.unreadBadge.setVisibility(View.GONE);
        }
        return convertView;
    }

    public ArrayList<MoreModel> getmDatas() {
        return dataList;
    }

    public void setData(ArrayList<MoreModel> SaverCommonBeanArrayList) {
        dataList.clear();
        dataList.addAll(SaverCommonBeanArrayList);
        notifyDataSetChanged();
    }
}
