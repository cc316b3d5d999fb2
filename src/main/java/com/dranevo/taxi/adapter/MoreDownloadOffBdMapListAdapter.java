/*
 * Lists cities for offline map download, grouped under letter headers, with each row showing its
 * download state. Rows come from a list of SortModel that the adapter holds by reference;
 * updateListView replaces that list wholesale and refreshes the view. getView maps a row's
 * position to a section and back through the SectionIndexer methods to decide whether the row
 * starts a new letter group. It then sets the state widgets from the model's flag and progress.
 * Rows at progress 100 report themselves as disabled.
 */
package com.dranevo.taxi.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.model.SortModel;
import com.dranevo.taxi.view.widget.RoundProgressBar;

import java.util.List;

/**
 * @ClassName: MoreDownloadOffBdMapListAdapter
 * @Description: 下载离线地图的适配器
 */
public class MoreDownloadOffBdMapListAdapter extends BaseAdapter implements SectionIndexer {
    /**
     * Backing list, read by reference on every call, so getCount and getView follow whichever list
     * was passed in last.
     */
    private List<SortModel> sortModels;
    private Activity activity;

    public MoreDownloadOffBdMapListAdapter(Activity activity, List<SortModel> sortModels) {
        this.activity = activity;
        this.sortModels = sortModels;
    }

    /**
     * Set on the first inflation from the activity's system service, then reused.
     */
    private LayoutInflater inflater;

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     */
    public void updateListView(List<SortModel> list) {
        // Replaces the reference rather than copying the items, then tells the list to redraw.
        this.sortModels = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.sortModels.size();
    }

    @Override
    public Object getItem(int position) {
        return sortModels.get(position);
    }

    public List<SortModel> getList() {
        return sortModels;
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemViewHolder holder;
        // A recycled row carries its holder in the tag. A new row looks up each child view once
        // and stores the holder there.
        if (convertView == null) {
            inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.items_person_list, null);
            holder = new ItemViewHolder();
            holder.progressText = (TextView) convertView.findViewById(R.id.id_progress);
            holder.titleText = (TextView) convertView.findViewById(R.id.title);
            holder.catalogText = (TextView) convertView.findViewById(R.id.catalog);
            holder.lineView = convertView.findViewById(R.id.line);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.content);
            holder.progressIcon = (ImageView) convertView.findViewById(R.id.id_progress0);
            holder.progressBar = (RoundProgressBar) convertView.findViewById(R.id.roundProgressBar);
            convertView.setTag(holder);
        } else {
            holder = (ItemViewHolder) convertView.getTag();
        }
        SortModel mContent = sortModels.get(position);
        if (mContent != null) {
            // A row shows the letter header only when it is the first row whose sort letter
            // matches its own. With sort letters A, A, B, positions 0 and 2 show the header, while
            // position 1 shows the divider instead.
            if (position == getPositionForSection(getSectionForPosition(position))) {
                holder.catalogText.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.GONE);
                // The star sort letter gets an extra suffix appended. Any other letter is shown as
                // is.
                holder.catalogText.setText("☆".equals(mContent.getSortLetters()) ? mContent.getSortLetters() + "(管理员)" : mContent.getSortLetters());
            } else {
                holder.catalogText.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.VISIBLE);
            }
            holder.titleText.setText(mContent.cityName);
        }
        // Progress is applied before the flag switch, and again in the states where the ring bar
        // is visible.
        int currentDownLoadProgress = sortModels.get(position).getProgress();
        holder.progressBar.setProgress(currentDownLoadProgress);
        // NO_STATUS shows only the download icon and FINISH only the done marker. PAUSE and
        // DOWNLOADING show only the ring bar, differing in its colour.
        switch (sortModels.get(position).getFlag()) {
            case NO_STATUS:
                holder.progressText.setVisibility(View.GONE);
                holder.progressIcon.setVisibility(View.VISIBLE);
                holder.progressBar.setVisibility(View.GONE);
                break;
            case FINISH:
                holder.progressText.setVisibility(View.VISIBLE);
                holder.progressIcon.setVisibility(View.GONE);
                holder.progressBar.setVisibility(View.GONE);
                break;
            case PAUSE:
                holder.progressText.setVisibility(View.GONE);
                holder.progressIcon.setVisibility(View.GONE);
                holder.progressBar.setCricleProgressColor(activity.getResources().getColor(R.color.notecolor1));
                holder.progressBar.setTextColor(activity.getResources().getColor(R.color.notecolor1));
                holder.progressBar.setProgress(currentDownLoadProgress);
                holder.progressBar.setVisibility(View.VISIBLE);
                break;
            case DOWNLOADING:
                holder.progressText.setVisibility(View.GONE);
                holder.progressIcon.setVisibility(View.GONE);
                holder.progressBar.setCricleProgressColor(activity.getResources().getColor(R.color.maincolor));
                holder.progressBar.setTextColor(activity.getResources().getColor(R.color.maincolor));
                holder.progressBar.setProgress(currentDownLoadProgress);
                holder.progressBar.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    @Override
    public boolean isEnabled(int position) {
        // A row at progress 100 cannot be clicked. Other rows defer to the base adapter.
        if (sortModels.get(position).getProgress() == 100) // 当下载完成时，当前position的item不可点击
        {
            return false;
        }
        return super.isEnabled(position);
    }


    class ItemViewHolder {
        LinearLayout contentLayout;// 城市下载列表中，条目布局
        RoundProgressBar progressBar; // 城市下载列表中，自定义进度条
        TextView progressText;// 城市下载列表中 已下载城市的标志
        ImageView progressIcon; // 城市下载列表中 点击进行下载城市的标志
        TextView titleText;// 城市下载列表中 当前城市的名字
        TextView catalogText;// 城市下载列表中 首字母的索引
        View lineView; // 城市下载列表中 首字母的索引分隔线
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan that returns the first row whose upper-cased first sort letter equals the
        // section value, or -1 if no row matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = sortModels.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the first sort character's code as the section, without upper-casing it.
        return sortModels.get(position).getSortLetters().charAt(0);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

}
