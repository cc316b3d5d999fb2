/*
 * Shows a driver's received evaluations in a list, one row per EvaluateInfo, with the date,
 * comment text, numeric score and star rating. The list passed to the constructor or to setmDatas
 * is held directly, not copied, and setmDatas refreshes the view.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.driver.port.EvaluateInfo;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MineCommentsAdapter extends BaseAdapter {

    protected LayoutInflater mInflater;
    /**
     * The initial empty list is replaced by the constructor's argument.
     */
    protected List<EvaluateInfo> mDatas = new ArrayList<EvaluateInfo>();
    protected Context mContext;

    public MineCommentsAdapter(Context context, List<EvaluateInfo> data) {
        mInflater = LayoutInflater.from(context);
        mDatas = data;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentHolder holder;
        // Views are looked up once per inflated row and kept in a CommentHolder tag; recycled rows
        // reuse them.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_mine_comment, null);
            holder = new CommentHolder();
            holder.dayView = (TextView) convertView.findViewById(R.id.tv_item_day);
            holder.contentView = (TextView) convertView.findViewById(R.id.tv_item_content);
            holder.scoreView = (TextView) convertView.findViewById(R.id.tv_Score);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.rb_rating);
            convertView.setTag(holder);
        } else {
            holder = (CommentHolder) convertView.getTag();
        }

        EvaluateInfo comment = (EvaluateInfo) getItem(position);

        // create_time is reformatted to minute precision for display.
        holder.dayView.setText(TimeUtil.changeTimeFormat(comment.create_time, "yyyy-MM-dd HH:mm"));

        // The four leading spaces indent the text; a null suggestion still sets the spaces, so a
        // recycled row drops its old text.
        if (comment.suggest != null) {
            holder.contentView.setText("    "+comment.suggest);
        } else {
            holder.contentView.setText("    ");
        }
        // An empty or null star leaves the score at 0; otherwise the score is parsed from the
        // string.
        double score = 0.0f;
        if(!TextUtils.isEmpty(comment.star)){
            score = StringUtils.parseStringToDouble(comment.star);
        }
        // The same formatted value drives both the score text and the rating bar, so the two
        // agree.
        holder.scoreView.setText(""+ StringUtil.format(score));
        holder.ratingBar.setRating(StringUtil.format(score));

        return convertView;
    }

    class CommentHolder {
        TextView dayView;
        TextView contentView;
        TextView scoreView;
        TextView extraText1;
        TextView extraText2;
        TextView extraText3;
        RatingBar ratingBar;

    }

    public List<EvaluateInfo> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<EvaluateInfo> mDatas) {
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }


}
