/*
 * Shows the passengers for a trip, lets the user add adults through PassengerInfoModifyActivity
 * and set a child count, and submits the final list through PassengersPresenter. initData builds
 * the presenter from the launching intent. The presenter supplies the seat limit, the user id and
 * the isCarSeatEditable flag, and fills the screen through setTopPassengers and setPassengers.
 * adultCount follows the size of the adapter's list, and childCount changes with the plus and
 * minus controls. After every change notifyBtn re-applies the rules: no children without an adult,
 * and no adding once adults plus children equal the seat count.
 */
package com.dranevo.taxi.activity.authentication;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.api.sdk.model.driver.returns.PassengerReqBean;
import com.dranevo.api.sdk.model.driver.returns.PassengersBean;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.util.shape.ShapeUtil;
import com.dranevo.taxi.util.shape.builder.Shape;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Description: 乘车人信息
 */
public class PassengersActivity extends BaseAppCompatActivity implements PassengersContract.PassengersView {
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.rv_passengers)
    RecyclerView recyclerView;

    @BindView(R.id.tv_add_passenger)
    TextView tvAddPassenger;
    @BindView(R.id.fl_add_passenger)
    FrameLayout flAddPassenger;
    @BindView(R.id.tv_child_num)
    TextView tvChildCount;
    @BindView(R.id.iv_child_subtract)
    ImageView ivChildSubtract;
    @BindView(R.id.tv_child_num1)
    TextView tvChildCount1;
    @BindView(R.id.ll_child_rv_foot)
    LinearLayout llChildRvFoot;
    @BindView(R.id.ll_child_bottom)
    LinearLayout llChildBottom;


    private PassengersPresenter presenter;
    private PassengersAdapter adapter;

    /**
     * The same list object that setPassengers hands to the adapter; onActivityResult appends to it
     * and hands it back.
     */
    private List<PassengersBean> passengers;
    private int adultCount;
    private int childCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_passenger_info_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initData(Bundle data) {
        presenter = new PassengersPresenter(this, this);
        presenter.readIntentExtras(getIntent());
    }

    @Override
    protected void initView() {
        setTopTitle(getString(R.string.authentication_passengers_info_title));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PassengersAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new PassengersAdapter.OnItemClickListener() {
            @Override
            public void onChange(List<PassengersBean> dataList) {
                // Any change in the adapter's list resets adultCount to the list's size, so adults
                // are counted by list entries only.
                adultCount = dataList.size();
                notifyBtn();
            }

            @Override
            public void onModify(int index) {
                // Modify is launched with request code 100, but onActivityResult acts only on 101,
                // so a result from this launch changes nothing here.
                PassengersBean bean = passengers.get(index);
                Intent intent = new Intent();
                intent.setClass(PassengersActivity.this, PassengerInfoModifyActivity.class);
                intent.putExtra("authentication_user_name", bean.getUser_name());
                intent.putExtra("authentication_index", index);
                startActivityForResult(intent, 100);
            }
        });
        // The add control starts disabled until notifyBtn runs and finds room below the seat
        // limit.
        updateAddPassengerView(false);
        presenter.loadPassengers();
    }

    private void updateAddPassengerView(boolean enable) {
        // The rounded background is the same in both states; only the text colour, the left icon
        // and the enabled flags of the text and its frame change.
        ShapeUtil.gradientBackground(new Shape.Builder()
                .cornerRadius(ShapeUtil.dip2px(7))
                .solidColor(Color.parseColor("#ffF4F6F8"))
                .bulider(), flAddPassenger
        );
        tvAddPassenger.setTextColor(getResources().getColor(enable ? R.color.pub_main_color : R.color.pub_third_level_text_color));
        Drawable drawable = getResources().getDrawable(enable ? R.mipmap.icon_identity_auth_add : R.mipmap.icon_identity_auth_add_unable);
        tvAddPassenger.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvAddPassenger.setCompoundDrawablePadding((int) ShapeUtil.dip2px(5));
        tvAddPassenger.setEnabled(enable);
        flAddPassenger.setEnabled(enable);
    }

    @OnClick({2131298709, 2131298707, 2131300907, 2131300952, 2131301027, 2131298361})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.iv_child_add:
            case R.id.iv_child_add1:
                // A child can be added only once at least one adult is listed.
                if (adultCount == 0) {
                    ToastUtil.showToast(this, getString(R.string.identity_passenger_adult_first));
                    return;
                }
                // The total after adding must stay within the seat limit. Example: with a limit of
                // 4, 2 adults and 1 child give 3 < 4, so children become 2; the next tap sees 4
                // and shows the over-limit toast.
                if (adultCount + childCount < presenter.getCarSeatNum()) {
                    childCount++;
                    notifyBtn();
                } else {
                    ToastUtil.showToast(this, getString(R.string.identity_passenger_over_max_seat));
                }

                break;
            case R.id.iv_child_subtract:
            case R.id.iv_child_subtract1:
                // notifyBtn disables ivChildSubtract at zero; this branch also keeps the count from
                // going below zero.
                if (childCount > 0) {
                    childCount--;
                }
                notifyBtn();
                break;
            case R.id.tv_add_passenger:
            case R.id.fl_add_passenger:
                Intent intent = new Intent();
                intent.setClass(this, PassengerInfoModifyActivity.class);
                // Index -1 marks a new passenger; the current list goes along as a serializable
                // extra, and the answer comes back under request code 101.
                intent.putExtra("authentication_index", -1);
                intent.putExtra("authentication_user_id", presenter.getAuthenticationUserId());
                intent.putExtra("authentication_passenger_list", (Serializable) adapter.getPassengersBean());
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_comfirm:
                List<PassengersBean> passengerList = adapter.getPassengersBean();
                // A null list passes this check but is then skipped by the size test below, so
                // nothing is submitted.
                if (passengerList != null && passengerList.size() == 0) {
                    ToastUtil.showToast(this, getString(R.string.identity_passenger_first));
                    return;
                }
                // When the seat count is fixed, adults plus children must fill it exactly; the
                // toast reports the shortfall, so 4 seats with 2 adults and 1 child reports 1.
                if (!presenter.isCarSeatEditable()) {
                    if ((adultCount + childCount) != presenter.getCarSeatNum()) {
                        ToastUtil.showToast(this, getString(R.string.identity_passenger_lack, presenter.getCarSeatNum() - (adultCount + childCount)));
                        return;
                    }
                }
                if (passengerList != null && passengerList.size() > 0) {
                    List<PassengerReqBean> passengerReqBeans = new ArrayList<>();
                    // Each listed passenger is copied field by field into a request bean and keeps
                    // its own user_type.
                    for (PassengersBean bean : passengerList) {
                        PassengerReqBean reqBean = new PassengerReqBean();
                        reqBean.setId(bean.getId());
                        reqBean.setUid(bean.getUid());
                        reqBean.setContact_phone(bean.getContact_phone());
                        reqBean.setId_card(bean.getId_card());
                        reqBean.setId_type(bean.getId_type());
                        reqBean.setUser_name(bean.getUser_name());
                        reqBean.setUser_type(bean.getUser_type());
                        passengerReqBeans.add(reqBean);

                    }
                    // Children have no entries of their own: each one is a copy of the last listed
                    // passenger with user_type "2". Example: passengers A and B with 2 children
                    // send A, B, B, B, the last two marked as children.
                    if (childCount > 0) {
                        PassengersBean childBean = passengerList.get(passengerList.size() - 1);
                        for (int i = 0; i < childCount; i++) {
                            PassengerReqBean reqBean = new PassengerReqBean();
                            reqBean.setId(childBean.getId());
                            reqBean.setUid(childBean.getUid());
                            reqBean.setContact_phone(childBean.getContact_phone());
                            reqBean.setId_card(childBean.getId_card());
                            reqBean.setId_type(childBean.getId_type());
                            reqBean.setUser_name(childBean.getUser_name());
                            reqBean.setUser_type("2");
                            passengerReqBeans.add(reqBean);
                        }

                    }
                    if (presenter != null) {
                        presenter.submitPassengers(passengerReqBeans);
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void setTopPassengers(int maxSeat, int adultNum, int childNum) {
        // The presenter's counts replace the local ones; notifyBtn may then set childCount to zero
        // if adultNum is 0, though the title still shows childNum.
        adultCount = adultNum;
        childCount = childNum;
        notifyBtn();
        tvContentTitle.setText(Html.fromHtml(
                getString(R.string.identity_passenger_modify_nums_title, maxSeat, adultNum, childNum))
        );
    }

    @Override
    public void setPassengers(List<PassengersBean> passengersBean) {
        // Kept so that onModify can look up an entry by index and onActivityResult can append to
        // the list before re-setting the adapter.
        passengers = passengersBean;
        adapter.setDataList(passengersBean);

    }

    @Override
    public void showLoading(boolean loading) {
        // The flag is ignored, so every call shows the loading dialog; complete likewise dismisses
        // it whatever the outcome.
        showLoadingDialog();
    }

    @Override
    public void complete(boolean success) {
        dismissLoadingDialog();
    }

    @Override
    public void showNetworkErr(boolean err) {

    }

    @Override
    public void showNoData(boolean loading) {

    }

    @Override
    public void onSubmit() {
        // Returns RESULT_OK with no data intent to whatever started this screen, then closes it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            // 从添加乘车人跳转回来
            if (data != null) {
                String passengerId = data.getStringExtra("authentication_passenger_id");
                String userName = data.getStringExtra("authentication_user_name");
                String userIdCard = data.getStringExtra("authentication_id_card");
                boolean hasChanged = false;
                // A passenger with the same name and identity number as one already listed is not
                // added again; the list is still re-set and the counts refreshed.
                if (passengers != null && passengers.size() > 0) {
                    for (PassengersBean bean : passengers) {
                        if (bean.getUser_name().equals(userName) && bean.getId_card().equals(userIdCard)) {
                            hasChanged = true;
                            break;
                        }
                    }
                }
                if (!hasChanged) {
                    // The local entry mirrors what PassengerInfoModifyActivity registered: the id
                    // from the server, the uid from the presenter's user id, id_type "0",
                    // user_type "1" and an empty phone.
                    PassengersBean bean = new PassengersBean();
                    bean.setId(passengerId);
                    bean.setUid(presenter.getAuthenticationUserId());
                    bean.setContact_phone("");
                    bean.setId_card(userIdCard);
                    bean.setId_type("0");
                    bean.setUser_name(userName);
                    bean.setUser_type("1");
                    passengers.add(bean);

                }
                adapter.setDataList(passengers);
                // Adults are recounted from the adapter's list rather than incremented, so a
                // duplicate leaves adultCount unchanged.
                adultCount = adapter.getPassengersBean().size();
                notifyBtn();
            }
        }

    }

    /**
     * Re-applies the counting rules and must run after each edit of adultCount or childCount,
     * since it also writes both child-count labels.
     */
    public void notifyBtn() {
        if (adultCount == 0) {
            childCount = 0;
        }
        if (childCount == 0) {
            ivChildSubtract.setEnabled(false);
        } else {
            ivChildSubtract.setEnabled(true);
        }
        // Adding is allowed until the total reaches the seat limit exactly. Example: a limit of 4
        // with 3 adults and 1 child disables it, and removing the child re-enables it.
        if ((adultCount + childCount) == presenter.getCarSeatNum()) {
            updateAddPassengerView(false);
        } else {
            updateAddPassengerView(true);
        }
        tvChildCount.setText(String.valueOf(childCount));
        tvChildCount1.setText(String.valueOf(childCount));
    }
}
