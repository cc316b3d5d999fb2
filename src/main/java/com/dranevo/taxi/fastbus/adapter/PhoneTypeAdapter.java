/*
 * Shows a tappable list of PhoneTypeBean entries, one text row each. setmData swaps in the list
 * and redraws, and each holder's click listener hands the bean at its bound position to the
 * PhoneTypeClickCallBack.
 */
package com.dranevo.taxi.fastbus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.entity.PhoneTypeBean;
import com.dranevo.taxi.fastbus.utils.StringUtils;

import java.util.List;

public class PhoneTypeAdapter extends RecyclerView.Adapter<PhoneTypeAdapter.PhoneTypeViewHolder> {

    private List<PhoneTypeBean> types;
    private Context context;
    private PhoneTypeClickCallBack callBack;

    public PhoneTypeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list, before setmData or after passing null, shows zero rows.
        return types != null ? types.size() : 0;
    }

    /**
     * Keeps the caller's list reference rather than copying it. Later changes to that list only
     * appear after another notify call.
     */
    public void setmData(List<PhoneTypeBean> types) {
        this.types = types;
        notifyDataSetChanged();
    }

    public void setmPhoneTypeClickCallBack(PhoneTypeClickCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public PhoneTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhoneTypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_phone_type, parent, false));
    }

    @Override
    public void onBindViewHolder(PhoneTypeViewHolder holder, int position) {
        // The position is refreshed on every bind because the listener belongs to a recycled
        // holder.
        holder.clickListener.position = position;
        // parseEmpty is applied to the content before it is shown.
        holder.contentView.setText(StringUtils.parseEmpty(types.get(position).getContent()));
    }

    class PhoneTypeViewHolder extends RecyclerView.ViewHolder {
        TextView contentView;
        PhoneTypeClickListener clickListener;

        public PhoneTypeViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.tv_content);
            clickListener = new PhoneTypeClickListener();
            // Only the text view is clickable, and the callback receives the whole bean, not its
            // index.
            contentView.setOnClickListener(clickListener);
        }
    }

    class PhoneTypeClickListener implements View.OnClickListener {

        int position;

        @Override
        public void onClick(View view) {
            if (callBack != null) {
                callBack.selected(types.get(position));
            }
        }
    }

    public interface PhoneTypeClickCallBack {
        void selected(PhoneTypeBean type);
    }

}
