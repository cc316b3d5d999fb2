/*
 * Drives the driver's order-taking settings screen: the multi-car assignment switch, the
 * first-shift order line and the first-shift departure location. initView reads the cached driver
 * detail for the tip text and asks the presenter for the settings and the car list, which come
 * back through showWidgetData and showMultipleCarList. The loaded OptionsSettingBean is the only
 * shared edit state: the switch and both picker results change it in place and set changed. Saving
 * sends that bean through the presenter, and on success setIsMultipleCarAssign updates the cached
 * driver detail and closes the screen. Back presses go through confirmExit, which offers to save
 * when something changed.
 */
package com.dranevo.taxi.activity.myaccount.takeorderset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.androidapi.util.DensityUtil;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.order.DriverDetail;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.CarData;
import com.dranevo.taxi.model.OptionsSettingBean;
import com.dranevo.taxi.util.DriverInfoUtil;
import com.dranevo.taxi.view.dialog.MyAlertDailog;

import java.util.List;

public class TakeOrderSetActivity extends BaseAppCompatActivity implements TakeOrderSetContract.View {
    @BindView(R.id.iv_on_off)
    ImageView ivOnOff;
    @BindView(R.id.tv_content_tip)
    TextView tvContentTip;
    @BindView(R.id.ll_car_list)
    LinearLayout llCarList;
    @BindView(R.id.tv_first_go_location)
    TextView tvLocation;
    @BindView(R.id.tv_first_accept_order)
    TextView tvAcceptOrde;

    private TakeOrderSetPresenter presenter;
    /**
     * Read from the application-wide store under "key_info"; while it is null the tip text stays
     * unset and a successful save finishes without setting RESULT_OK.
     */
    private DriverDetail driverDetail;//司机信息
    private LayoutInflater inflater;
    private MyAlertDailog alertDialog;
    private MyAlertDailog saveDialog;
    /**
     * Holds the label built from the driver's car class, seat count and level; it stays empty when
     * no driver detail is cached.
     */
    private String carClassName = "";

    /**
     * Stays null until the presenter delivers settings; the switch and both pickers change this
     * one object, and save sends it unchanged to the server.
     */
    private OptionsSettingBean options = null;//用来修改设置信息
    /**
     * Set to true by the switch and by both picker results and never set back to false, so after
     * any edit the back press always shows the save prompt.
     */
    private boolean changed = false;//是否有改变

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_take_order_set);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The activity is both the Context and the View callback target of the presenter.
        presenter = new TakeOrderSetPresenter(this, this);
        inflater = LayoutInflater.from(this);
    }

    @Override
    protected void initView() {
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle(getString(R.string.order_to_set));

        // The driver detail is read from the local cache before the network requests start, so the
        // tip text can show before any reply arrives.
        loadDriverDetail();

        // These two requests run on their own and may finish in either order; options stays null
        // until showWidgetData is called.
        presenter.loadOptions();
        presenter.loadMultipleCarList();

    }

    /**
     * 获取司机基本信息
     */
    private void loadDriverDetail() {
        // The cast means only a DriverDetail may be stored under this key; a missing entry gives
        // null and the method then does nothing.
        this.driverDetail = (DriverDetail) BaseApplication.getmInstance().get("key_info");

        if (driverDetail != null) {
            // seat_num and clevel are strings on the model and are parsed to ints here; the same
            // helper and arguments build the labels in showMultipleCarList.
            carClassName = DriverInfoUtil.getCarClassName(TakeOrderSetActivity.this,
                    driverDetail.car_class_name,
                    StringUtils.parseStringToInt(driverDetail.seat_num),
                    StringUtils.parseStringToInt(driverDetail.clevel), 0);
            tvContentTip.setText(getString(R.string.take_order_set_tip1, carClassName));
        }
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @OnClick({R.id.iv_on_off, R.id.save, R.id.ll_first_location, R.id.ll_first_line})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_on_off:
                toggleMultipleCarAssign();
                break;
            case R.id.ll_first_line:
                Intent intent = new Intent(this, FirstAcceptOrderLineActivity.class);
                // Sends the current line id, or an empty string when settings are not loaded yet
                // or no line is set.
                intent.putExtra("line_id", options != null && !TextUtils.isEmpty(options.getSchedule_line_id()) ? options.getSchedule_line_id() : "");
                startActivityForResult(intent, 1001);
                break;
            case R.id.ll_first_location:
                // A departure location can only be picked after a first-shift line is set, because
                // the picker gets that line's start city; otherwise a toast asks for the line
                // first.
                if (options != null && !TextUtils.isEmpty(options.getSchedule_line_id())) {
                    intent = new Intent(this, FirstSetOutLocationActivity.class);
                    // Coordinates go to the picker only when a location is already stored, so a
                    // line that was just changed sends no old point.
                    if (options.getSchedule_location() != null) {
                        intent.putExtra("lat", options.getSchedule_location().getLat());
                        intent.putExtra("lng", options.getSchedule_location().getLng());
                    }
                    if (!TextUtils.isEmpty(options.getSchedule_address())) {
                        intent.putExtra("address", options.getSchedule_address());
                    }
                    intent.putExtra("city", options.getSchedule_line_start_city_cn());
                    startActivityForResult(intent, 1002);
                } else {
                    ToastUtil.showToast(this, "请先设置首班接单线路");
                }
                break;
            case R.id.save:
                saveOptions();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of returned data decides whether anything is applied; the result code
        // is not checked.
        if (data != null) {
            if (requestCode == 1001) {//首班设置
                String lineId = data.getStringExtra("line_id");
                String lineName = data.getStringExtra("line_name");
                String city = data.getStringExtra("start_city");
                // Choosing the same line again changes nothing. A new line clears the stored
                // address and location, since they belonged to the old line, and showWidgetData
                // then redraws both labels, showing the placeholder for the location.
                if (options != null && !TextUtils.equals(options.getSchedule_line_id(), lineId)) {
                    changed = true;
                    options.setSchedule_line_id(lineId);
                    options.setSchedule_line_name(lineName);
                    options.setSchedule_address("");
                    options.setSchedule_location(null);
                    options.setSchedule_line_start_city_cn(city);
                    showWidgetData(options);
                }
            } else if (requestCode == 1002) {//设置首班接单位置
                if (options != null) {
                    changed = true;
                    // A missing coordinate extra comes back as 0.
                    double lat = data.getDoubleExtra("lat", 0);
                    double lng = data.getDoubleExtra("lng", 0);
                    String address = data.getStringExtra("address");
                    options.setSchedule_address(address);
                    options.setSchedule_location(new GpsInfo(lat, lng));
                    tvLocation.setText(address);
                }
            }
        }
    }

    /**
     * 开启或关闭 多车指派
     */
    private void toggleMultipleCarAssign() {
        // Loads the driver detail again if it was not cached when the screen opened.
        if (driverDetail == null) {
            loadDriverDetail();
        }
        changed = true;

        // Flips the flag: 0 becomes 1, and any non-zero value, such as 1 or 2, becomes 0.
        if (options.getIs_multiple_car_assign() == 0) {
            options.setIs_multiple_car_assign(1);
        } else {
            options.setIs_multiple_car_assign(0);
        }
        ivOnOff.setImageResource(options.getIs_multiple_car_assign() == 0 ? R.mipmap.order_set_switch_off : R.mipmap.order_set_switch_on);

    }

    /**
     * 保存信息
     */
    private void saveOptions() {
        if (options != null) {
            // When a line is set, a departure address is also required. With no line set, the
            // settings are sent without this check, and nothing is sent while options is null.
            if (!TextUtils.isEmpty(options.getSchedule_line_id())) {//已设置首班接单路线
                if (TextUtils.isEmpty(options.getSchedule_address())) {//未设置出发位置
                    ToastUtil.showToast(this, "请选择首班出发位置!");
                    return;
                }
            }
            if (getmPresenter() != null) {
                presenter.setOptions(options);
            }
        }
    }


    /**
     * With no changes the screen closes at once. Otherwise the prompt is built once and reused.
     * "不保存" finishes without saving, while "保存" only starts the save, and the screen then closes
     * through setIsMultipleCarAssign once the server accepts it.
     */
    private void confirmExit() {
        if (changed) {//当前状态有修改
            if (saveDialog == null) {
                saveDialog=new MyAlertDailog(this);
                saveDialog.setTitleBold(getString(R.string.pub_tip));
                saveDialog.setLeftButtonColor(com.pelrovik.taxi.R.color.pub_main_level_text_color);
                saveDialog.setRightButtonTextColor(R.color.home_driving_service_dialog);
                saveDialog.setContent1("你修改的内容还未保存，是否保存?");
                saveDialog.setLeftButtonText("不保存");
                saveDialog.setRightButtonText("保存");
                saveDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                    @Override
                    public void onClickRight() {
                        saveOptions();
                    }
                });
                saveDialog.setOnClickLeftListener(new MyAlertDailog.onClickLeftListener() {
                    @Override
                    public void onClickLeft() {
                        finish();
                    }
                });
            }
            saveDialog.show();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        confirmExit();
    }

    @Override
    public void setIsMultipleCarAssign(int flag) {
        // Called by the presenter after the server accepts the save. The saved flag is written
        // into the cached driver detail and stored again under the same key, so later reads of
        // "key_info" see it.
        if (driverDetail != null) {
            this.setResult(RESULT_OK);
            driverDetail.is_multiple_car_assign = flag;
            BaseApplication.getmInstance().put("key_info", driverDetail);
        }
        // The screen finishes even when no driver detail was cached.
        finish();
    }

    @Override
    public void showMultipleCarList(List<CarData> list) {
        // A null or empty list leaves any rows already shown in place; a non-empty list replaces
        // them all.
        if (list != null && list.size() > 0) {
            llCarList.removeAllViews();
            for (CarData bean : list) {
                // Inflated with no parent, so its layout params are supplied when it is added
                // below.
                TextView textView = (TextView) inflater.inflate(R.layout.layout_car_type_text, null);
                String className = DriverInfoUtil.getCarClassName(this, StringUtils.parseEmpty(bean.getCar_class_name()),
                        StringUtils.parseStringToInt(bean.getSeat_num()),
                        StringUtils.parseStringToInt(bean.getClevel()), 0);

                textView.setText(className);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The 15dp top margin is converted to pixels for the current screen density.
                params.topMargin = DensityUtil.dip2px(this, 15);
                llCarList.addView(textView, params);
            }
        }
    }

    @Override
    public void showWidgetData(OptionsSettingBean optionsSettingBean) {
        if (optionsSettingBean != null) {
            // The delivered bean becomes the object all later edits change; when it is null the
            // screen keeps its previous state.
            this.options = optionsSettingBean;
            // The switch is made visible here, once there is a value to show.
            ivOnOff.setVisibility(View.VISIBLE);
            ivOnOff.setImageResource(options.getIs_multiple_car_assign() == 0 ? R.mipmap.order_set_switch_off : R.mipmap.order_set_switch_on);
            // An empty line name or address shows the placeholder "未设置" in place of the value.
            if (!TextUtils.isEmpty(optionsSettingBean.getSchedule_line_name())) {
                tvAcceptOrde.setText(optionsSettingBean.getSchedule_line_name());
            } else {
                tvAcceptOrde.setText("未设置");
            }

            if (!TextUtils.isEmpty(optionsSettingBean.getSchedule_address())) {
                tvLocation.setText(optionsSettingBean.getSchedule_address());
            } else {
                tvLocation.setText("未设置");
            }

        }
    }

}
