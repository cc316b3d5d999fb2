/*
 * Renders personal-center menu rows, identified by each bean's tag. Four setters store page-wide
 * state (car info, license info, auth status, notice dot) and each triggers a full rebind. convert
 * reads that state only for the tag 1 row (driver authentication) and the tag 12 row (notice dot).
 * Other rows show their bean and icon as given.
 */
package com.pelrovik.taxi.ui.personal.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lh.baseutil.entity.bean.PersonalBean;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ItemPersonalCenterInfoBinding;

public class PersonalCenterAdapter extends BaseQuickAdapter<PersonalBean, BaseViewHolder> {

    private String carInfo;
    private String licenseInfo;
    /**
     * Starts at -1, which matches no case in convert, so the tag 1 row shows an empty value until
     * setStatus is called.
     */
    private int status = -1;
    private boolean showNoticeDot = false;
    private Context context;

    public PersonalCenterAdapter(Context context) {
        super(R.layout.item_personal_center_info);
        this.context = context;
    }

    public void setCarInfo(String carInfo) {
        this.carInfo = carInfo;
        notifyDataSetChanged();
    }

    public void setLicenseInfo(String licenseInfo) {
        this.licenseInfo = licenseInfo;
        notifyDataSetChanged();
    }

    public void setShowNoticeDot(boolean showNoticeDot) {
        this.showNoticeDot = showNoticeDot;
        notifyDataSetChanged();
    }

    public void setStatus(int status) {
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PersonalBean personalBean) {
        ItemPersonalCenterInfoBinding binding = DataBindingUtil.bind(holder.itemView);
        // The car auth view shows only on the tag 1 row, and only once licenseInfo is non-empty.
        binding.setShowCarAuth(personalBean.getTag() == 1 && !TextUtils.isEmpty(licenseInfo));
        // Gray text and a hidden dot are reset on every bind, because recycled views may still
        // carry a tag 1 or tag 12 row's styling.
        binding.setValueTextColor(context.getResources().getColor(R.color.gray_999));
        binding.tvNoticeDot.setVisibility(View.GONE);
        if (personalBean.getTag() == 1
                ) {
            String value = "";
            // 0 or 4 selects the "none" text and 1 or 2 the "in progress" text. 3 shows carInfo in
            // darker text, or "" if carInfo is empty. Any other status leaves "".
            switch (status) {
                case 0:
                case 4:
                    value = context.getString(R.string.personal_center_driver_authentication_none);
                    break;
                case 1:
                case 2:
                    value = context.getString(R.string.personal_center_driver_authentication_ing);
                    break;
                case 3:
                    if (!TextUtils.isEmpty(carInfo)) {
                        value = carInfo;
                    }
                    binding.setValueTextColor(context.getResources().getColor(R.color.black_333));
                    break;
            }
            // The bean itself is mutated, and the setBean call below then displays the new value.
            personalBean.setValue(value);
            binding.setLicenseAuth(licenseInfo);
        } else if (personalBean.getTag() == 12 ) {
            binding.tvNoticeDot.setVisibility(showNoticeDot ? View.VISIBLE : View.GONE);
        }

        binding.setBean(personalBean);
        // An icon of -1 means none, and the background is cleared.
        if (personalBean.getIcon() != -1) {
            // getIcon is used as a drawable resource id.
            binding.setBackground(context.getResources().getDrawable(personalBean.getIcon()));
        } else {
            binding.setBackground(null);
        }
        binding.executePendingBindings();
    }


}
