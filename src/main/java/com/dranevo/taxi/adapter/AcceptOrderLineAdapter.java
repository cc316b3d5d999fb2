/*
 * Shows a list of lines and marks one as selected: a row whose line id equals select_line's id
 * gets the check icon and the highlighted background, and every other row gets the plain one. The
 * constructor seeds the selection with only an id, and setDatas replaces the rows. Tapping a row's
 * body calls the listener, makes that row's bean the new selection and redraws every row. Callers
 * read the choice from the public select_line field.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.taxi.R;
import com.dranevo.taxi.model.AcceptOrderLineBean;

import java.util.ArrayList;
import java.util.List;

public class AcceptOrderLineAdapter extends RecyclerView.Adapter<AcceptOrderLineAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<AcceptOrderLineBean> lines;
    /**
     * Public so callers can read the chosen line. It starts as a bean holding only the
     * constructor's id and is replaced by a list element on each tap.
     */
    public AcceptOrderLineBean select_line = new AcceptOrderLineBean();
    private Linelistener listener = null;

    public interface Linelistener {
        void onClick();
    }


    public AcceptOrderLineAdapter(Context context, String select_id, Linelistener listener) {
        this.context = context;
        select_line.setLine_id(select_id);
        inflater = LayoutInflater.from(context);
        lines = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list don't
     * show; data must not be null, since addAll rejects null.
     */
    public void setDatas(List<AcceptOrderLineBean> data) {
        lines.clear();
        lines.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.first_accept_order_line_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AcceptOrderLineBean line = lines.get(position);
        // Kept on the holder so its click handler knows which element it shows;
        // notifyDataSetChanged after a tap rebinds every row and refreshes it.
        holder.position = position;
        holder.mTvLine.setText(line.getLine_name());
        // Matching is by line id only, so rows with an empty id never show as selected, even when
        // the selection's id is empty too.
        if (line != null && !TextUtils.isEmpty(line.getLine_id()) && select_line != null && !TextUtils.isEmpty(select_line.getLine_id()) && line.getLine_id().equals(select_line.getLine_id())) {
            holder.mIvSelect.setVisibility(View.VISIBLE);
            holder.mLlBody.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_f3f9ff_soild_ten));
        } else {
            holder.mIvSelect.setVisibility(View.GONE);
            holder.mLlBody.setBackground(context.getResources().getDrawable(R.drawable.bg_gray_f4f8f9_soild_ten));
        }
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so an id follows the row index rather than the line it shows.
        return position;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_line)
        TextView mTvLine;
        @BindView(R.id.ll_body)
        RelativeLayout mLlBody;
        @BindView(R.id.iv_select)
        ImageView mIvSelect;
        int position;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mLlBody.setOnClickListener(this);
        }

        /**
         * The listener runs before select_line changes, so if it reads the field it still sees the
         * previous selection.
         */
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onClick();
            }
            select_line = lines.get(position);
            notifyDataSetChanged();
        }
    }
}
