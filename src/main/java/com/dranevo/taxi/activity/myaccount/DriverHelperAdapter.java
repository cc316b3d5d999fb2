/*
 * Feeds a RecyclerView with one account-balance header followed by helper rows built from a list
 * of DriverHelperModel. getItemViewType picks the header type for position 0 and the helper type
 * for every other position; onCreateViewHolder inflates the matching holder and onBindViewHolder
 * fills it. setAccountBalance stores the balance text and redraws everything. Both holder kinds
 * report clicks through the shared onItemClickListener, using the position they were last bound
 * to.
 */
package com.dranevo.taxi.activity.myaccount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.DriverHelperModel;

import java.util.List;

public class DriverHelperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<DriverHelperModel> helperModels;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Balance as text; when it is null or empty, binding leaves the header's TextViews untouched.
     */
    private String accountBalance;

    private static final int TYPE_ACCOUNT_INFO = 1;
    private static final int TYPE_HELPER = 2;

    @Override
    public int getItemViewType(int position) {
        // Only position 0 becomes the header, so helperModels index 0 still counts toward
        // getItemCount but is never shown as a helper row; an empty list shows no header at all.
        if (position == 0) {
            return TYPE_ACCOUNT_INFO;
        } else {
            return TYPE_HELPER;
        }
    }

    DriverHelperAdapter(Context context, List<DriverHelperModel> helperModels) {
        this.context = context;
        this.helperModels = helperModels;
    }

    public DriverHelperModel getItem(int position) {
        return helperModels.get(position);
    }

    @Override
    public int getItemCount() {
        return helperModels.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AccountViewHolder) {
            AccountViewHolder viewHolder = (AccountViewHolder) holder;
            viewHolder.position = position;
            if (!StringUtils.isEmpty(accountBalance)) {
                // Splits the balance at the decimal point so the integer and fraction parts go to
                // separate views, e.g. "12.50" shows "12" and "50", while "12" shows "12" and
                // clears the decimal view.
                if (accountBalance.contains(".")) {
                    String[] s = accountBalance.split("\\.");
                    viewHolder.tvAccountBalance.setText(s[0]);
                    viewHolder.tvAccountBalanceDecimal.setText(s[1]);
                } else {
                    viewHolder.tvAccountBalance.setText(accountBalance);
                    viewHolder.tvAccountBalanceDecimal.setText("");
                }
            }
        } else if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // Stores the position so onClick can report it later without asking the adapter.
            viewHolder.position = position;
            viewHolder.ivIcon.setImageResource(helperModels.get(position).getHelper_icon());
            viewHolder.ivItemName.setText(helperModels.get(position).getHelper_name());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ACCOUNT_INFO) {
            return new AccountViewHolder(LayoutInflater.from(context).inflate(R.layout.item_driver_account_info, parent, false));
        } else if (viewType == TYPE_HELPER) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_driver_helper, parent, false));
        } else {
            return super.createViewHolder(parent, viewType);
        }
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
        // Refreshes all rows, not just the header, although only position 0 reads the balance.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_item_name)
        TextView ivItemName;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        int position;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Passes the bound position as both position and id, with null parent and view, so
            // listeners can rely only on those two numbers.
            if (onItemClickListener != null) onItemClickListener.onItemClick(null, null, position, position);
        }
    }

    class AccountViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_account_balance)
        TextView tvAccountBalance;
        @BindView(R.id.tv_account_balance_decimal)
        TextView tvAccountBalanceDecimal;

        int position;

        AccountViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) onItemClickListener.onItemClick(null, null, position, position);
        }
    }
}
