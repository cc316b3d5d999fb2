/*
 * Renders a list of cards through the project's own BaseAdapter, which receives the context and
 * data list. Each row shows a bank name and an optional icon, and it reuses the recycled view's
 * holder through the view tag.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.taxi.BaseAdapter;
import com.dranevo.taxi.R;
import com.dranevo.taxi.model.BaseModel;
import com.dranevo.taxi.model.CardModel;

import java.util.List;

public class CardListAdapter extends BaseAdapter {
	public CardListAdapter(Context context, List<? extends BaseModel> datas) {
		super(context, datas);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_listview_cardlist, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Each data item must be a CardModel or the cast throws. A null item returns the view
		// without binding anything.
		CardModel item = (CardModel) getItem(position);
		if (item != null) {
			// -1 means the card has no icon. INVISIBLE keeps the icon's space so the names stay
			// aligned with the rows that have one.
			if (item.mIcon != -1) {
				holder.mIcon.setVisibility(View.VISIBLE);
				holder.mIcon.setImageDrawable(mContext.getResources().getDrawable(item.mIcon));
			} else {
				holder.mIcon.setVisibility(View.INVISIBLE);
			}

			holder.mName.setText(item.bankName);
		}

		return convertView;
	}

	class ViewHolder {
		@BindView(R.id.mIcon)
		ImageView mIcon;
		@BindView(R.id.mName)
		TextView mName;

		public ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
