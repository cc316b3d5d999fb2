/*
 * Shows a trip's insurance screen: it hands the launching intent to the view model, which fetches
 * the insurance detail, and puts the view model's adapter on the list. When the fetched insurance
 * bean arrives through LiveData, it turns the bean's message into text whose phone number can be
 * tapped to open a tel: link.
 */
package com.pelrovik.taxi.ui.order.safe;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lh.base.widget.CustomURLSpan;
import com.lh.baseutil.entity.respone.order.InsuranceBean;
import com.lh.baseutil.utils.StringUtils;
import com.lh.mvvmhabit.base.BaseActivity;
import com.pelrovik.taxi.BR;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.databinding.ActivityOrderSafeBinding;
import com.pelrovik.taxi.widget.CustomMovementMethod;

public class OrderSafeActivity extends BaseActivity<ActivityOrderSafeBinding, OrderSafeViewModel> {
    @Override
    public void initView() {
        super.initView();
        // This call reads the trip extras and starts the insurance request, so both the list rows
        // and the description arrive later through LiveData.
        viewModel.initIntentData(getIntent());

        binding.rvOrderSafe.setLayoutManager(new LinearLayoutManager(this));
        // This is the same lazily created adapter that the view model later fills with rows.
        binding.rvOrderSafe.setAdapter(viewModel.getAdapter());
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.insuranceBeanData.observe(this, new Observer<InsuranceBean>() {
            @Override
            public void onChanged(InsuranceBean insuranceBean) {
                // The bean is null before the first successful response, so the description is
                // only built when real data exists.
                if (insuranceBean != null) {
                    bindInsuranceDesc(insuranceBean);
                }
            }
        });
    }

    private void bindInsuranceDesc(InsuranceBean insuranceBean) {
        String message = insuranceBean.getMessage();
        SpannableString ss = new SpannableString(message);
        String phone = insuranceBean.getPhone();
        // The link covers only the first occurrence of the phone number inside the message.
        int start = message.indexOf(phone);
        // The span runs from the phone number's start for its length. For example, with the number
        // at index 10 and 11 characters long, it spans 10 to 21 as a tel: URL.
        ss.setSpan(new CustomURLSpan(OrderSafeActivity.this, StringUtils.jointStr("tel:",phone)), start, start + phone.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvInsuranceDesc.setText(ss);
        // A fully transparent highlight stops a coloured block from flashing over the link when it
        // is tapped.
        binding.tvInsuranceDesc.setHighlightColor(Color.parseColor("#00000000"));
        // The text view needs a movement method before its clickable span can respond to taps.
        binding.tvInsuranceDesc.setMovementMethod(new CustomMovementMethod(OrderSafeActivity.this));
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_order_safe;
    }

    @Override
    public int initVariableId() {
        return BR.viewmodel;
    }
}
