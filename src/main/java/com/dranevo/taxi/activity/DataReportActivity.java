/*
 * Shows a month calendar of the driver's daily data-report statuses and lets the driver pick a day
 * to report, to modify, or to mark as not driving. When the calendar is paged, onCalendarSelect
 * fires with isClick false. It hides the calendar and asks the presenter for that month. The
 * presenter answers through bindDate, which builds the per-day entries, chooses selectedCalendar,
 * and shows the calendar again. A tap copies the day into selectedCalendar, and doCalendarBind
 * then redraws the header and the action button from that day's status. resumeFromReport records
 * that the user left to report or submitted not-driving data, so onResume and bindDate keep that
 * day selected instead of jumping to today.
 */
package com.dranevo.taxi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.datareport.DataEntryActivity;
import com.dranevo.taxi.activity.datareport.DataReportContract;
import com.dranevo.taxi.activity.datareport.DataReportPresenter;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.enumeration.WeekEnum;
import com.dranevo.taxi.fastbus.base.BaseAppCompatActivity;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.response.DailyDateResponse;
import com.dranevo.taxi.view.dialog.MyAlertDailog;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarUtil;
import com.haibin.calendarview.CalendarView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataReportActivity extends BaseAppCompatActivity implements CalendarView.OnCalendarSelectListener, View.OnClickListener, DataReportContract.View {
    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.tv_top_date)
    TextView mTvTopDate;
    @BindView(R.id.tv_top_day)
    TextView mTvTopDay;
    @BindView(R.id.tv_top_week)
    TextView mTvTopWeek;
    @BindView(R.id.tv_notify)
    TextView mNotify;
    @BindView(R.id.btn_start_report)
    Button mbtn;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.iv_date_left)
    ImageView mIvLeft;
    @BindView(R.id.iv_date_right)
    ImageView mIvRight;
    /**
     * One buffer reused by every unionDate call; each call clears it first, so only the returned
     * String holds a result.
     */
    StringBuilder stringBuilder = null;
    /**
     * selectDate is the zero-padded dash form of the selected day; it is sent to DataEntryActivity
     * and the presenter.
     */
    private String selectDate = "";
    /**
     * Unpadded year-month-day form with Chinese unit words, put into the not-driving dialog text.
     */
    private String displayDate = "";
    private String intentDate = "";
    /**
     * Set before leaving for data entry or submitting not-driving data; bindDate resets it after
     * the next load.
     */
    private boolean resumeFromReport = false;
    /**
     * The start fields are the lower bound of the calendar range; the cur fields are today's date
     * as the calendar view reports it, used as the upper bound.
     */
    int startYear = 0;
    int startMonth = 0;
    int startDay = 0;
    int curYear = 0;
    int curMonth = 0;
    int curDay = 0;
    boolean isDateClicked = false;
    /**
     * selectedCalendar is a copy of the tapped day, or of the day bindDate picks; it drives the
     * header, the button and the report extras. lastCalendar holds the latest day from any select
     * callback; onResume uses it to reload that month.
     */
    Calendar selectedCalendar = null;
    Calendar lastCalendar = null;
    boolean firstResume = true;
    private DataReportPresenter presenter;
    private MyAlertDailog alertDialog;
    /**
     * Builds one calendar entry. The upload status goes in the scheme type, and the entry also
     * carries the vehicle id, the audit remark and the today flag, which doCalendarBind and
     * onClick read later.
     */
    private Calendar createCalendar(int year, int month, int day, int color, String name, int upload, long vehiclrId, String auditRemark, int todayMark) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(name);
        calendar.setShemetype(upload);
        calendar.setVehicleId(vehiclrId);
        calendar.setIsToday(todayMark);
        calendar.setAuditRemark(auditRemark);
        Calendar.Scheme scheme = new Calendar.Scheme();
        calendar.addScheme(scheme);
        return calendar;
    }


    public static final String MAP_YEAR = "MAP_YEAR";
    public static final String MAP_MONTH = "MAP_MONTH";
    public static final String MAP_DAY = "MAP_DAY";

    /**
     * Splits on "-" into year, month and day. Missing or empty parts keep the defaults 1970, 1 and
     * 1, and parts after the third are ignored. A non-numeric part makes parseInt throw
     * NumberFormatException. For input "Y-M" the day stays 1.
     */
    public Map<String, Integer> getDateSplit(String date) {
        Map<String, Integer> map = new HashMap<>();
        map.put(MAP_YEAR, 1970);
        map.put(MAP_MONTH, 1);
        map.put(MAP_DAY, 1);
        if (!TextUtils.isEmpty(date)) {
            String[] strs = date.split("-");
            if (strs != null) {
                for (int i = 0; i < strs.length; i++) {
                    if (!TextUtils.isEmpty(strs[i])) {
                        switch (i) {
                            case 0:
                                map.put(MAP_YEAR, Integer.parseInt(strs[0]));
                                break;
                            case 1:
                                map.put(MAP_MONTH, Integer.parseInt(strs[1]));
                                break;
                            case 2:
                                map.put(MAP_DAY, Integer.parseInt(strs[2]));
                                break;
                            default:
                                break;
                        }
                    }
                }
            }
        }

        return map;
    }

    /**
     * Builds a dash form or a Chinese-word form of a date. With month "3", day "7", padZero true
     * and union_word false, the result is year + "-03-07". With padZero false and union_word true,
     * it is year + "年3月7日". An empty day with union_word true still appends 月, so calling it with
     * day "" gives the month header year年month月.
     */
    public String unionDate(String year, String month, String day, boolean padZero, boolean union_word) {
        if (stringBuilder == null)
            stringBuilder = new StringBuilder();
        stringBuilder.delete(0, stringBuilder.length());
        if (!TextUtils.isEmpty(year))
            stringBuilder.append(year);

        if (!TextUtils.isEmpty(month)) {
            // Padding applies only to values below 10. parseInt throws on non-numeric text, but
            // only when padZero is true.
            if (padZero && Integer.parseInt(month) < 10)
                stringBuilder.append(union_word ? "年" : "-").append("0").append(month);
            else
                stringBuilder.append(union_word ? "年" : "-").append(month);
        } else {
            if (union_word) {
                stringBuilder.append("年");
            }
        }

        if (!TextUtils.isEmpty(day)) {
            if (padZero && Integer.parseInt(day) < 10)
                stringBuilder.append(union_word ? "月" : "-").append("0").append(day).append(union_word ? "日" : "");
            else
                stringBuilder.append(union_word ? "月" : "-").append(day).append(union_word ? "日" : "");
        } else {
            if (union_word) {
                stringBuilder.append("月");
            }
        }
        return stringBuilder.toString();
    }

    @Override
    protected BasePresenter getmPresenter() {
        return presenter;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The "date" extra may be absent; getDateSplit then falls back to its defaults.
        presenter = new DataReportPresenter(this, this);
        intentDate = getIntent().getStringExtra("date");
        curYear = mCalendarView.getCurYear();
        curMonth = mCalendarView.getCurMonth();
        curDay = mCalendarView.getCurDay();
        startYear = curYear;
        startMonth = curMonth;
        startDay = curDay;
        Map<String, Integer> map = getDateSplit(intentDate);
        if (map.containsKey(MAP_YEAR)) {
            startYear = map.get(MAP_YEAR);
        }
        if (map.containsKey(MAP_MONTH)) {
            startMonth = map.get(MAP_MONTH);
        }
        if (map.containsKey(MAP_DAY)) {
            startDay = map.get(MAP_DAY);
        }
        // Limits paging to the span from the start date through today; updateArrowVisibility hides
        // the arrows at these two ends.
        mCalendarView.setRange(startYear, startMonth, startDay, curYear, curMonth, curDay);
    }

    @Override
    protected void initView() {
        setTopBgColor(R.color.online_car_top_bg_color);
        setTopTitle(getString(R.string.data_report));
        setTopRightTxt(getString(R.string.not_driver));
        // Hidden until doCalendarBind binds a day whose status is 0.
        getTopRightTxt().setVisibility(View.GONE);
        mCalendarView.setOnCalendarSelectListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_data_report);
        super.onCreate(savedInstanceState);
    }

    /**
     * Selections outside the range are ignored.
     */
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * Needs a non-null selectedCalendar; both callers ensure that.
     */
    private void updateTodayVisibility() {
        if (selectedCalendar.isCurrentDay()) {
            mTvTopDay.setVisibility(View.VISIBLE);
        } else {
            mTvTopDay.setVisibility(View.GONE);
        }
    }

    /**
     * Compares only year and month of the shown calendar against the two range ends, so each arrow
     * is hidden on the first or the last month.
     */
    private void updateArrowVisibility(Calendar calendar) {
        if (calendar.getYear() == startYear && calendar.getMonth() == startMonth) {
            mIvLeft.setVisibility(View.GONE);
        } else {
            mIvLeft.setVisibility(View.VISIBLE);
        }

        if (calendar.getYear() == curYear && calendar.getMonth() == curMonth) {
            mIvRight.setVisibility(View.GONE);
        } else {
            mIvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        isDateClicked = isClick;
        lastCalendar = calendar;
        updateArrowVisibility(calendar);
        if (isClick) {
            // A copy is stored, so later changes to the object the calendar view passed in do not
            // alter the selection.
            selectedCalendar = (Calendar) calendar.clone();
            doCalendarBind();
            updateTodayVisibility();
        } else {
            // Any callback that is not a tap is treated as a month change. The header shows the
            // month, and the calendar stays hidden until bindDate makes it visible again.
            mTvDate.setText(unionDate((calendar.getYear() + ""), (calendar.getMonth() + ""), "", false, true));
            String day = unionDate((calendar.getYear() + ""), (calendar.getMonth() + ""), (calendar.getDay() + ""), true, false);
            mCalendarView.setVisibility(View.INVISIBLE);
            presenter.findDriverDailyDatas(day, 1);
        }
    }

    /**
     * Derives selectDate, displayDate, the header date and the weekday from selectedCalendar. It
     * then sets the not-driving entry and the action button from the day's status. Does nothing
     * when no day is selected.
     */
    public void doCalendarBind() {
        if (selectedCalendar != null) {
            selectDate = unionDate(selectedCalendar.getYear() + "", selectedCalendar.getMonth() + "", selectedCalendar.getDay() + "", true, false);
            displayDate = unionDate(selectedCalendar.getYear() + "", selectedCalendar.getMonth() + "", selectedCalendar.getDay() + "", false, true);
            mTvTopDate.setText(unionDate(selectedCalendar.getYear() + "", selectedCalendar.getMonth() + "", selectedCalendar.getDay() + "", true, false));
            mTvTopWeek.setText(WeekEnum.getWeek(selectedCalendar.getWeek()));
            if (getTopRightTxt() != null) {
                // The not-driving entry is offered only for status 0; every other status hides it.
                if (selectedCalendar.getShemetype() == 0) {
                    if (getTopRightTxt().getVisibility() == View.GONE) {
                        getTopRightTxt().setVisibility(View.VISIBLE);
                    }
                } else {
                    if (getTopRightTxt().getVisibility() == View.VISIBLE) {
                        getTopRightTxt().setVisibility(View.GONE);
                    }
                }
            }
            switch (selectedCalendar.getShemetype()) {
                case 0://待上报
                    mbtn.setVisibility(View.VISIBLE);
                    mbtn.setText(getString(R.string.start_report));
                    break;
                case 1://待审核
                    mbtn.setVisibility(View.VISIBLE);
                    mbtn.setText(getString(R.string.modify));
                    break;
                case 2://已通过
                    mbtn.setVisibility(View.GONE);
                    break;
                case 3://未通过
                    mbtn.setVisibility(View.VISIBLE);
                    mbtn.setText(getString(R.string.modify));
                    break;
                case 4://未上报
                    mbtn.setVisibility(View.VISIBLE);
                    mbtn.setText(getString(R.string.start_report));
                    break;
                case 99://未来时间
                    mbtn.setVisibility(View.GONE);
                    break;
                // Any other status leaves the button in the state the previous day left it in.
                default:
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.iv_date_left, R.id.iv_date_right, R.id.btn_start_report})
    public void onClick(View v) {
        // The arrows page the calendar, which triggers a non-click select and a reload. The button
        // opens DataEntryActivity with the selected day's date, vehicle id, remark and status, or
        // shows a toast if no day is selected.
        switch (v.getId()) {
            case R.id.iv_date_left:
                mCalendarView.scrollToPre();
                break;
            case R.id.iv_date_right:
                mCalendarView.scrollToNext();
                break;
            case R.id.btn_start_report:
                if (selectedCalendar != null) {
                    // Set before leaving, so on return onResume scrolls back to this day and
                    // bindDate keeps it selected.
                    resumeFromReport = true;
                    Intent toDataInput = new Intent(DataReportActivity.this, DataEntryActivity.class);
                    toDataInput.putExtra("date", selectDate);
                    toDataInput.putExtra("vehicleId", selectedCalendar.getVehicleId());
                    toDataInput.putExtra("auditRemark", selectedCalendar.getAuditRemark());
                    toDataInput.putExtra("uploadStatus", selectedCalendar.getShemetype());
                    startActivity(toDataInput);
                } else {
                    ToastUtil.showToast(this, "请选择日期上报");
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog is built once and reused. Confirming submits not-driving data for selectDate and
     * the selected day's vehicle id, and sets resumeFromReport, so the next load keeps this day
     * selected.
     */
    @Override
    protected void onTopRightBtnClick() {
        //未上班
        if (alertDialog == null) {
            alertDialog = new MyAlertDailog(this);
            alertDialog.setTitle(getString(R.string.dialog_warm_reminder_title));
            alertDialog.setLeftButtonText(getString(R.string.cancel));
            alertDialog.setLeftButtonColor(R.color.dialog_cancel_color);
            alertDialog.setRightButtonText(getString(R.string.ok));
            alertDialog.setOnClickRightListener(new MyAlertDailog.onClickRightListener() {
                @Override
                public void onClickRight() {
                    // 提交上报
                    resumeFromReport = true;
                    presenter.submitDriverNotDrivingData(selectDate, selectedCalendar.getVehicleId());
                    alertDialog.dismiss();
                }
            });
        }
        // The text is refreshed with displayDate on each show, so a reused dialog matches the
        // current selection. It is not shown while the activity is finishing.
        if (alertDialog != null && !alertDialog.isShowing() && !this.isFinishing()) {
            alertDialog.setContentHtml(String.format(getString(R.string.not_driver_hint), displayDate));
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On first resume the calendar jumps to today. On a later resume without a report, the
        // month of lastCalendar is fetched again. On a resume after a report, the calendar scrolls
        // back to the selected day.
        if (firstResume) { //  第一次进入自动滚动到当前日期
            mCalendarView.scrollToCurrent();
            firstResume = false;
        } else if (!resumeFromReport) {//  判断是否是数据上报返回
            if (lastCalendar != null) { // 没有上报，选择了其他日期
                mTvDate.setText(unionDate(lastCalendar.getYear() + "", lastCalendar.getMonth() + "", "", false, true));
                String day = unionDate((lastCalendar.getYear() + ""), (lastCalendar.getMonth() + ""), (lastCalendar.getDay() + ""), true, false);
                presenter.findDriverDailyDatas(day, 1);
            }
        } else {
            scrollSlelectCurentDay();//上报返回滚动当前日期
        }
    }

    @Override
    public void bindDate(List<DailyDateResponse.CalendarDatasBean> beanList) {
        Map<String, Calendar> hashMap = new HashMap<>();
        Calendar calendar = new Calendar();
        for (int i = 0; i < beanList.size(); i++) {
            DailyDateResponse.CalendarDatasBean bean = beanList.get(i);
            Map<String, Integer> map = getDateSplit(bean.getDate());
            String word = bean.getDateText();
            int color = 0;
            // Statuses 0 and 3 share one color, 4 gets another, and all other statuses keep color
            // 0.
            switch (bean.getUploadStatus()) {
                case 0://  待上报
                case 3://  未通过
                    color = 0xFFF76161;
                    break;
                case 4://  未上报
                    color = 0xFF23BA46;
                    break;
            }
            calendar = createCalendar(map.get(MAP_YEAR), map.get(MAP_MONTH), map.get(MAP_DAY), color, word, bean.getUploadStatus(), bean.getVehicleId(), bean.getAuditRemark(), bean.todayFlag);
            // On today's entry, statuses 0, 1 and 2 replace that color with a fixed one.
            if (bean.todayFlag == 1) { //当前日期标记
                if (bean.getUploadStatus() == 0 || bean.getUploadStatus() == 1 || bean.getUploadStatus() == 2) {
                    calendar.setSchemeColor(0xFF3395FF);
                }
                calendar.setCurrentDay(true);
            }
            // After a report, the reloaded entry that matches the old selection by toString
            // replaces it, so the new status shows. Otherwise today's entry becomes the selection
            // and the delegate's current date. The weekday is set before copying because
            // doCalendarBind shows it.
            if (resumeFromReport && selectedCalendar != null && calendar.toString().equals(selectedCalendar.toString())) {
                calendar.setWeek(CalendarUtil.getWeekFormCalendar(calendar));
                selectedCalendar = (Calendar) calendar.clone();
            } else if (!resumeFromReport && bean.todayFlag == 1) {
                calendar.setWeek(CalendarUtil.getWeekFormCalendar(calendar));
                Calendar cal = (Calendar) calendar.clone();
                selectedCalendar = cal;
                mCalendarView.mDelegate.setCurrentDate(cal);
            }

            // Entries whose toString is equal overwrite each other, so the later bean wins.
            hashMap.put(calendar.toString(), calendar);
        }
        mCalendarView.setSchemeDate(hashMap);
        if (selectedCalendar != null) {
            doCalendarBind();
            updateTodayVisibility();
        }
        // Reset after each load, so the next load without a report selects today again.
        resumeFromReport = false;
        mCalendarView.setVisibility(View.VISIBLE);
        mCalendarView.mDelegate.isFirstLoad = false;
    }

    @Override
    public void showLoadDialog() {
        showLoadingDialog();
    }

    @Override
    public void disLoadDialog() {
        dismissLoadingDialog();
    }

    @Override
    public String getSelectDate() {
        return selectDate;
    }

    @Override
    public void getNotifyText(String notifyText) {
        // Shows the notice with the given text, or hides it when the text is null or empty.
        if (!TextUtils.isEmpty(notifyText)) {
            if (mNotify.getVisibility() == View.GONE)
                mNotify.setVisibility(View.VISIBLE);
            mNotify.setText(notifyText);
        } else {
            if (mNotify.getVisibility() == View.VISIBLE)
                mNotify.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSelectCalendar(Calendar calendar) {
        // Stored as given, without the copy that onCalendarSelect makes.
        selectedCalendar = calendar;
    }

    @Override
    public void scrollSlelectCurentDay() {
        if (selectedCalendar != null) {
            mCalendarView.scrollToCalendar(selectedCalendar.getYear(), selectedCalendar.getMonth(), selectedCalendar.getDay());
        }
    }

    @Override
    public void showDataReportClose(String errMsg) {
        errorUI();//异常状态ui
        MyAlertDailog alertDailog = new MyAlertDailog(this);
        alertDailog.setTitle(getString(R.string.dialog_warm_reminder_title));
        alertDailog.setContent1(errMsg);
        alertDailog.setSingle("退出");

        if (!alertDailog.isShowing()) {
            alertDailog.show();
        }

        alertDailog.setOnClickSingleListener(new MyAlertDailog.onClickSingleListener() {
            @Override
            public void onClickSingle() {
                finish();
            }
        });
    }

    @Override
    public void errorUI() {
        mTvTopDate.setVisibility(View.GONE);
        mTvTopDay.setVisibility(View.GONE);
        mTvTopWeek.setVisibility(View.GONE);
        mTvDate.setVisibility(View.GONE);
        mIvLeft.setVisibility(View.GONE);
        mIvRight.setVisibility(View.GONE);
        getTopRightTxt().setVisibility(View.GONE);
        mbtn.setVisibility(View.GONE);
    }
}
