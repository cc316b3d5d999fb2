/*
 * Drives the daily data-entry screen, which holds a car-mileage section, a cost-report section and
 * a commit button. A DataEntryPresenter, built in initData from the launching Intent, owns the
 * data. It calls back into the View methods here to fill in the date and the completion states.
 * Each section opens its own activity for a result, and those results go back to the presenter.
 * Commit stays disabled until mileage is complete, and only while commitEnabled has not been
 * cleared by setViewClick.
 */
package com.dranevo.taxi.activity.datareport;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.datareport.carmileage.CarMileageActivity;
import com.dranevo.taxi.activity.datareport.costreport.CostReportActivity;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.response.DataInitResponse;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;

public class DataEntryActivity extends BaseAppCompatActivity implements DataEntryContract.View {

    /**
     * CAR_MILEAGE and DATA_REPORT are request codes for startActivityForResult.
     * handleActivityResult receives them back to tell which section returned.
     */
    public static final int CAR_MILEAGE = 1;    //车辆行驶里程
     public static final String MILEAGEITEM="mileageitem";    //车辆行驶里程请求传参key
    public static final int DATA_REPORT = 2;    //数据填报

    public static final String EXPENDITUREITEM="expenditureitem";    //数据填报请求传参key
    public static final String ENERGYITEM="ENERGYITEM"; //能耗类型
    public static final String OTHERITEM="OTHERITEM";   //其他
    public static final String HIGHSPEEDEXPENSESITEM="HIGHSPEEDEXPENSESITEM";   //高速费

    private DataEntryPresenter presenter;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_car_mileage_status)
    TextView tvCarMileageStatus;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_data_report_txt)
    TextView tvDataReportTxt;
    @BindView(R.id.tv_data_report_status)
    TextView tvDataReportStatus;
    @BindView(R.id.tv_error_reason)
    TextView tvErrorReason;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    
    /**
     * Set by showCarMileageTxt or showData. showCostReportTxt reads it so that commit is enabled
     * only once mileage is done.
     */
    private boolean carMileageFinished;  //车辆里程是否已完善
    /**
     * Starts true. Once setViewClick sets it false, none of the status methods can enable commit
     * again.
     */
    private boolean commitEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_data_entry);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The presenter exists only from this point, and getmPresenter returns null before it.
        presenter = new DataEntryPresenter(this, this);
        presenter.initFromIntent(getIntent());
    }

    @Override
    protected void initView() {
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle("数据录入");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including cancelled ones, is forwarded, and the presenter decides what to
        // do from the request code.
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    public void showDate(String date) { //标题日期
        tvDate.setText(date);
    }

    public void setViewClick() {
        commitEnabled = false;
        tvCommit.setEnabled(false);
    }

    @Override
    public void showCarMileageTxt() {   //已完善状态显示
        carMileageFinished = true;
        tvCarMileageStatus.setText("已完善");
        tvCarMileageStatus.setTextColor(getResources().getColor(R.color.pub_green_color));  //字体绿色
        // This path enables commit without checking the cost-report state and relies only on
        // commitEnabled.
        tvCommit.setEnabled(commitEnabled);
    }

    @Override
    public void showCostReportTxt() {
        tvDataReportStatus.setText("已完善");
        tvDataReportStatus.setTextColor(getResources().getColor(R.color.pub_green_color));  //字体绿色
        // If the cost report is completed while mileage is not, commit stays disabled until
        // showCarMileageTxt runs.
        tvCommit.setEnabled(carMileageFinished && commitEnabled);
    }

    @Override
    public void finishReport() {
        finish();
    }

    /**
     * 根据状态显示界面
     * @param mDataInitResponse
     * @param isDetail  是否是详情
     */
    @Override
    public void showData(DataInitResponse mDataInitResponse, boolean isDetail) {
        if (mDataInitResponse == null) {
            return;
        }
        if (!isDetail) {
            if(mDataInitResponse.getMileageItem()!=null){   //行驶里程录入不为空
                carMileageFinished = true;
                tvCarMileageStatus.setText("已完善");
                tvCarMileageStatus.setTextColor(getResources().getColor(R.color.pub_green_color));  //字体绿色
                tvCommit.setEnabled(commitEnabled);
            }
            if(mDataInitResponse.getExpenditureItem()!=null){
                tvDataReportStatus.setText("已完善");
                tvDataReportStatus.setTextColor(getResources().getColor(R.color.pub_green_color));
                view.setVisibility(View.VISIBLE);
                tvDataReportTxt.setVisibility(View.VISIBLE);
                tvDataReportStatus.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(presenter.getAuditRemark())) {
                tvErrorReason.setVisibility(View.VISIBLE);
                tvErrorReason.setText(getString(R.string.fail_reason, presenter.getAuditRemark()));
            }
        } else {
            if(mDataInitResponse.getExpenditureItem()==null){
                view.setVisibility(View.GONE);
                tvDataReportTxt.setVisibility(View.GONE);
                tvDataReportStatus.setVisibility(View.GONE);
            }
        }
    }

    @OnClick({R.id.tv_data_report_status, R.id.tv_data_report_txt,
            R.id.tv_car_mileage_status, R.id.tv_car_mileage_txt
            , R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_data_report_status:
            case R.id.tv_data_report_txt:   //成本报表
                //跳转数据填报界面
                Intent intent = new Intent(this, CostReportActivity.class);
                // The expenditure item from the initial response is passed as it stands, possibly
                // null, together with the date and the detail/fill flags that the presenter holds.
                intent.putExtra(EXPENDITUREITEM, presenter.getmDataInitResponse().getExpenditureItem());
                intent.putExtra("date", presenter.getDate());
                intent.putExtra("isdetail", presenter.isDetail());
                intent.putExtra("isfillcost", presenter.isFillCost());
                startActivityForResult(intent, DATA_REPORT);    //请求跳转
                break;
            case R.id.tv_car_mileage_status:
            case R.id.tv_car_mileage_txt: //车辆里程报表
                //跳转车辆行驶里程界面
                intent = new Intent(this, CarMileageActivity.class);
                // The mileage item kept by the presenter takes precedence over the one from the
                // initial response. If both are null, no MILEAGEITEM extra is sent.
                if(presenter.getMiliageItem()!=null){
                    intent.putExtra(MILEAGEITEM, presenter.getMiliageItem());

                }else {
                    if(presenter.getmDataInitResponse().getMileageItem()!=null){
                        intent.putExtra(MILEAGEITEM, presenter.getmDataInitResponse().getMileageItem());

                    }

                }

                intent.putExtra("isdetail", presenter.isDetail());
                intent.putExtra("isfillcarmileage", presenter.isFillCarMileage());
                startActivityForResult(intent, CAR_MILEAGE);
                break;
            case R.id.tv_commit://点击确认弹出弹窗
                // Submission always goes through a confirmation dialog. The left button only
                // dismisses, and the right one calls presenter.submit.
                final DialogDoubleBtn dialogDoubleBtn = new DialogDoubleBtn(this);
                dialogDoubleBtn.setDialogContent("确定要提交数据")
                        .setDialogBtnRightColor(getResources().getColor(R.color.blue2))
                        .setDialogContentGravity(Gravity.CENTER)
                        .setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                            @Override
                            public void onClickLeft() {}
                            @Override
                            public void onClickRight() {    //点击确认->数据录入
                                presenter.submit();
                            }
                        });
                dialogDoubleBtn.show();
                break;
            default:
                break;
        }
    }
}
