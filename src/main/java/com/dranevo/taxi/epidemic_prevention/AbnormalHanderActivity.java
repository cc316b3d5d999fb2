/*
 * Shows an abnormal-handling screen that takes a PrevalenceInfoRespone from the launching Intent's
 * "data" extra. When the upload button is tapped, it hands that same object to the epidemic
 * prevention screen through JumpActivityUtil and closes itself. initView reads the extra and sets
 * up the top bar, and no presenter is used, so getmPresenter returns null.
 */
package com.dranevo.taxi.epidemic_prevention;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.dranevo.api.sdk.model.driver.returns.PrevalenceInfoRespone;
import com.dranevo.taxi.R;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.util.JumpActivityUtil;

public class AbnormalHanderActivity extends BaseAppCompatActivity implements View.OnClickListener {
    private PrevalenceInfoRespone prevalenceInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_abnorma_handel);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected BasePresenter getmPresenter() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        prevalenceInfo = (PrevalenceInfoRespone) getIntent().getSerializableExtra("data");
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle(getString(R.string.abnormal_handler));
        getTopRightTxt().setVisibility(View.GONE);
    }
    @OnClick({R.id.tv_upload})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_upload:
                // prevalenceInfo is passed on exactly as initView read it, so it is null when the
                // launching Intent carried no "data" extra.
                JumpActivityUtil.jumpEpidemicPrevention(this,prevalenceInfo);
                finish();
            default:
                break;
        }

    }
}
