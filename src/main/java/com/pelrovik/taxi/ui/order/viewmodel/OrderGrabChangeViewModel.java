/*
 * Drives a screen that edits one order-grabbing schedule: it loads the schedule by id, shows its
 * time window, seat and passenger choices, order type and three seekbar preferences, and sends the
 * edited values to the repository. The time is picked in two steps, a start picker and then a
 * latest-time picker, with pickingStart tracking which step is open. timeChanged and
 * commitRequested decide whether the commit button opens a picker or submits. initIntentData must
 * run before loadData, because loadData needs scheduleId. A successful update posts a refresh
 * event, returns the schedule id as RESULT_OK and finishes the activity.
 */
package com.pelrovik.taxi.ui.order.viewmodel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lh.base.utils.PickerViewDateUtil;
import com.lh.base.utils.TimePickerViewUtils;
import com.lh.base.widget.dialog.adapter.GrabAdapter;
import com.lh.base.widget.pickerview.TimePickerViewNew;
import com.lh.baseutil.db.UserDb;
import com.lh.baseutil.entity.bean.GrabOptionBean;
import com.lh.baseutil.entity.request.order.SchduleChangeRequest;
import com.lh.baseutil.entity.respone.order.GrabScheduleDetailRespone;
import com.lh.baseutil.entity.respone.order.GrabSettingRespone;
import com.lh.baseutil.rxbus.RxBus;
import com.lh.baseutil.rxbus.RxBusFlags;
import com.lh.baseutil.utils.LogUtils;
import com.lh.baseutil.utils.StringUtils;
import com.lh.baseutil.utils.TimeUtil;
import com.lh.mvvmhabit.base.BaseViewModel;
import com.lh.mvvmhabit.binding.command.BindingAction;
import com.lh.mvvmhabit.binding.command.BindingCommand;
import com.lh.mvvmhabit.bus.event.SingleLiveEvent;
import com.lh.mvvmhabit.http.BaseResponse;
import com.pelrovik.taxi.R;
import com.pelrovik.taxi.model.OrderRepository;

public class OrderGrabChangeViewModel extends BaseViewModel<OrderRepository> {

    /**
     * Millisecond spans passed as int offsets to TimeUtil.getAfterTime. A day is 86,400,000, so
     * the 20-day picker range is 1,728,000,000, still below the int maximum of 2,147,483,647.
     */
    private static final int ONE_MINUTE_MILLIS = 1 * 60 * 1000;   //1分钟
    private static final int ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;  //1小时
    private static final int ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;    //1天
    /**
     * Distances in kilometres, stored as seekbar progress plus 3; the getters below subtract 3 to
     * give progress back.
     */
    public int start_distance = 0, end_distance = 0;
    /**
     * Similarity percentage as text, equal to seekbar progress plus 70.
     */
    public String similar;
    private GrabAdapter seatCountAdapter;
    private GrabAdapter otherPeopleAdapter;
    private GrabAdapter orderTypeAdapter;
    private int[] selectedDate;
    private TimePickerViewNew timePicker;
    /**
     * 是否点击选择前时间
     */
    private boolean pickingStart = true;
    /**
     * Start of the window in "yyyy-MM-dd HH:mm:ss" form. It is empty until loaded or picked, and
     * it is reused as the picker's default selection.
     */
    private String scheduleTime = "";
    /**
     * End of the window. It is null after a new start is picked until the latest picker returns,
     * so until then the commit path reopens the picker instead of submitting.
     */
    private String scheduleTimeLatest;
    private String scheduleId, grabMode;
    private String startTimeText = "";
    /**
     * 是否点击选择时间
     */
    private boolean timeChanged = false;
    /**
     * Set by the commit button and never cleared. After that, an auto-mode selection made while
     * timeChanged is false is submitted at once.
     */
    private boolean commitRequested = false;
    public MutableLiveData<String> showTimeData = new MutableLiveData<>();
    public MutableLiveData<CharSequence> onWayText = new MutableLiveData<>();
    public MutableLiveData<CharSequence> onStartText = new MutableLiveData<>();
    public MutableLiveData<CharSequence> onEndText = new MutableLiveData<>();
    public MutableLiveData<String> bottomCommitShow = new MutableLiveData<>();
    public MutableLiveData<String> autoStatusShow = new MutableLiveData<>();
    /**
     * Carries 1, 2 or 3 to say which seekbar (similarity, start distance, end distance) was set
     * from code rather than by the user.
     */
    public SingleLiveEvent<Integer> seekBarEvent = new SingleLiveEvent<>();
    public BindingCommand commitClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The flag is set before the check, so the first condition depends only on timeChanged
            // and grabMode.
            commitRequested = true;
            //点击下一步显示时间，如果日程时间没变，且是自动接单状态
            if (commitRequested && !timeChanged && "2".equals(grabMode)) {
                showTimePicker("");
            } else {
                // A missing window, or one whose ends are equal, opens the picker instead; only a
                // real range reaches submitScheduleChange.
                if (TextUtils.isEmpty(scheduleTime) || TextUtils.isEmpty(scheduleTimeLatest) ||
                        scheduleTime.equals(scheduleTimeLatest)) {//初始|为空或相等时
                    showTimePicker("");
                } else {
                    //提交修改
                    submitScheduleChange();
                }
            }
        }
    });
    public BindingCommand showBackClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            onClickBack();
        }
    });
    //选择时间
    public BindingCommand showTimeClick = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            //已点选择
            timeChanged = true;
            showTimePicker("");
        }
    });

    public OrderGrabChangeViewModel(@NonNull Application application) {
        super(application);
        model = new OrderRepository();
    }

    /**
     * Maps adapter positions to request codes: seat position 0 means 1 passenger, other-people
     * position 0 sends "1", and order-type positions 0, 1 and any other send "1", "0" and "-1".
     * This mirrors initGrabOption's reverse mapping, and grab mode is always "2" on this path.
     */
    private void submitScheduleChange() {
        SchduleChangeRequest request = new SchduleChangeRequest();
        request.setSchedule_id(scheduleId).setSchedule_time(scheduleTime)
                .setSchedule_time_latest(scheduleTimeLatest).setGrab_mode("2")
                .setMax_passenger(String.valueOf(getSeatCountAdapter().getSelectorPos() + 1))
                .setHas_other_people(getOtherPeopleAdapter().getSelectorPos() == 0 ? "1" : "0").setGrab_option(
                        new GrabOptionBean().setOrder_type(getOrderTypeAdapter().getSelectorPos() != 0 ?
                                getOrderTypeAdapter().getSelectorPos() == 1 ? "0" : "-1" : "1").setSimilar(similar)
                                .setStart_distance_range(start_distance).setEnd_distance_range(end_distance)
                );
        sendScheduleUpdate(request);

    }

    /**
     * Shows a loading dialog until the repository answers. A non-zero code only hides the dialog
     * and leaves the screen open; code 0 broadcasts the returned schedule id, hands it back as the
     * result and closes the activity.
     */
    private void sendScheduleUpdate(SchduleChangeRequest request) {
        getActivity().showLoadingDialog();
        model.updateSchedule(request).observe(getActivity(), new Observer<BaseResponse<GrabSettingRespone>>() {
            @Override
            public void onChanged(BaseResponse<GrabSettingRespone> grabSettingRespone) {
                getActivity().dismissLoadingDialog();
                if (grabSettingRespone.getCode() == 0) {
                    // The id broadcast here is the one returned by the server, not the local
                    // scheduleId.
                    RxBus.getDefault().post(RxBusFlags.MSG_SCHDULE_REFRESH, grabSettingRespone.getResult().getSchedule_id());
                    Intent intent = new Intent();
                    intent.putExtra("intent_schedule_id", grabSettingRespone.getResult().getSchedule_id());
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 选择时间
     */
    private void showTimePicker(String chooseTime) {
        String nowTime;
        String storeTime;
        // Every call in this class passes "", so the else branch runs: the range starts now, and
        // the default selection is empty unless a scheduleTime exists. A valid chooseTime would
        // instead preselect one minute after it.
        if (!TextUtils.isEmpty(chooseTime)
                && TimeUtil.parserTime("yyyy-MM-dd HH:mm:ss", chooseTime, TimeUtil.getTime()) == 1) {//时间是有效的
            nowTime = chooseTime;
            storeTime = TimeUtil.getAfterTime(chooseTime, ONE_MINUTE_MILLIS, "yyyy-MM-dd HH:mm:ss");//默认选中下一分钟
        } else {
            nowTime = TimeUtil.getTime();
            storeTime = "";
        }
        // An existing start time wins as the default selection, so a loaded or previously picked
        // start is preselected.
        if (!TextUtils.isEmpty(scheduleTime)) {//修改后的时间
            storeTime = scheduleTime;
        }
        // Created lazily and then reused; showLatestTimePicker replaces this field, so later calls
        // reuse that instance.
        if (timePicker == null) {
            timePicker = new TimePickerViewNew(getActivity(), true);
        }
        String showText;
        // Auto mode with no time change asks for one time and resets to the start step, which
        // keeps the single-time path below in use.
        if ("2".equals(grabMode) && !timeChanged) {//自动接单，且未改变时间
            showText = getActivity().getString(R.string.choose_send_time);
            pickingStart = true;
        } else {
            showText = pickingStart ? getActivity().getString(R.string.choose_send_time_start) :
                    getActivity().getString(R.string.choose_send_time_latest);
        }

        TimePickerViewUtils.getIns().init(getActivity(), timePicker, selectedDate)
                .setTvTimeTitle(showText).addCloseListener(new TimePickerViewNew.OnTimeSelectCloseClick() {
            @Override
            public void onTimeSelectClose() {
                // Closing without a choice returns to the start step, so the next open asks for
                // the start again.
                pickingStart = true;
            }
        }).setRangeData(nowTime, TimeUtil.getAfterTime(nowTime, ONE_DAY_MILLIS * 20, "yyyy-MM-dd HH:mm:ss"), storeTime)//设置范围
                .addListener(new TimePickerViewNew.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(int[] dateIndex, String[] date) {
                        // Only a three-part selection (day, hour, minute) is handled; other
                        // lengths fall through to showDataChange.
                        if (date.length == 3) {
                            String selectTime = PickerViewDateUtil.onTimeFormat(getActivity(), date[0],
                                    PickerViewDateUtil.getHourFormate(date[1]), PickerViewDateUtil.getMinuteFormate(date[2]));
                            // This check runs before showDataChange at the end sets timeChanged.
                            // The request uses the same value for start and latest time and
                            // carries no grab options.
                            if (commitRequested && !timeChanged && "2".equals(grabMode)) {
                                showTimeData.setValue(PickerViewDateUtil.getAppointTimeToPageShowNoWeek(selectTime));
                                scheduleTime = selectTime;
                                TimePickerViewUtils.getIns().dismiss();
                                SchduleChangeRequest request = new SchduleChangeRequest();
                                request.setSchedule_id(scheduleId).setSchedule_time(scheduleTime)
                                        .setSchedule_time_latest(scheduleTime).setGrab_mode("1")
                                        .setMax_passenger(String.valueOf(getSeatCountAdapter().getSelectorPos() + 1))
                                        .setHas_other_people(getOtherPeopleAdapter().getSelectorPos() != 0 ? "0" : "1");
                                sendScheduleUpdate(request);
                            } else {
                                // Start step: it stores the start and clears the latest so that
                                // half a window cannot be submitted. It then opens the latest
                                // picker from start+5 min to start+8 h; for a 10:00 start that is
                                // 10:05 to 18:00.
                                if (pickingStart) {
                                    pickingStart = false;
                                    scheduleTime = selectTime;
                                    startTimeText = PickerViewDateUtil.getAppointTimeToPageShowNoWeek(scheduleTime);
                                    scheduleTimeLatest = null;
                                    showTimeData.setValue(startTimeText);
                                    TimePickerViewUtils.getIns().dismiss();
                                    showLatestTimePicker(TimeUtil.getAfterTime(scheduleTime, ONE_MINUTE_MILLIS * 5, "yyyy-MM-dd HH:mm:ss"),
                                            TimeUtil.getAfterTime(scheduleTime, ONE_HOUR_MILLIS * 8, "yyyy-MM-dd HH:mm:ss"));

                                } else {
                                    // Latest step, reached only if the picker opened with
                                    // pickingStart false. It stores the end and shows "start~end".
                                    pickingStart = true;
                                    scheduleTimeLatest = selectTime;
                                    String latestTimeStr = PickerViewDateUtil.getAppointLastTimeToPageShowNoWeek(getActivity(), scheduleTime, scheduleTimeLatest);
                                    // A newline goes after "~" when the start text contains the
                                    // month string, so longer dates wrap onto a second line.
                                    showTimeData.setValue(StringUtils.jointStr(startTimeText, "~", startTimeText.contains(getActivity().getString(R.string.month)) ? "\n" : "",
                                            latestTimeStr));
                                    TimePickerViewUtils.getIns().dismiss();
                                }
                            }
                        }
                        // Runs after any selection, including one skipped for its length, and
                        // marks the time as changed.
                        showDataChange();
                    }
                }).show();
    }

    /**
     * 显示时间选择器
     *
     * @param startTime 起始时间
     * @param endTime   最大时间
     */
    private void showLatestTimePicker(String startTime, String endTime) {
        // From showTimePicker the default becomes start+25 min, which is 30 minutes after the
        // chosen start (10:00 start: range from 10:05, default 10:30). This matches the 30-minute
        // window loadData builds.
        String defaultTime;
        if (TextUtils.isEmpty(startTime)) {
            startTime = TimeUtil.getTime();
            defaultTime = "";
        } else {
            defaultTime = TimeUtil.getAfterTime(startTime, ONE_MINUTE_MILLIS * 25, "yyyy-MM-dd HH:mm:ss");
        }
        // Without an end, the range extends 20 days past the start.
        if (TextUtils.isEmpty(endTime)) {
            endTime = TimeUtil.getAfterTime(startTime, ONE_DAY_MILLIS * 20, "yyyy-MM-dd HH:mm:ss");
        }
        // A new picker replaces the shared field on every call, so showTimePicker later reuses
        // this instance.
        timePicker = new TimePickerViewNew(getActivity(), true);
        TimePickerViewUtils.getIns().init(getActivity(), timePicker, selectedDate)
                .setTvTimeTitle(getActivity().getString(R.string.choose_send_time_latest),
                        getActivity().getString(R.string.string_timepicker_title_sub))
                .setRangeData(startTime, endTime, defaultTime)

                //设置范围
                .addCloseListener(() -> pickingStart = true)
                .addListener(new TimePickerViewNew.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(int[] dateIndex, String[] date) {
                        // Unlike showTimePicker, this path does not check the length, so date must
                        // hold three entries here.
                        String selectTime = PickerViewDateUtil.onTimeFormat(getActivity(), date[0],
                                PickerViewDateUtil.getHourFormate(date[1]), PickerViewDateUtil.getMinuteFormate(date[2]));
                        // Choosing the end always returns to the start step.
                        pickingStart = true;
                        scheduleTimeLatest = selectTime;
                        String latestTimeStr = PickerViewDateUtil.getAppointLastTimeToPageShowNoWeek(getActivity(), scheduleTime, scheduleTimeLatest);
                        showTimeData.setValue(StringUtils.jointStr(startTimeText, "~", startTimeText.contains(getActivity().getString(R.string.month)) ? "\n" : "",
                                latestTimeStr));
                        TimePickerViewUtils.getIns().dismiss();
                        showDataChange();
                    }
                }).show();

    }

    /**
     * Converts stored kilometres back to seekbar progress, e.g. 10 km gives 7.
     */
    public int getEnd_distance() {
        return end_distance - 3;
    }

    /**
     * Builds a new manager on each call, since a RecyclerView LayoutManager can be attached to
     * only one RecyclerView at a time.
     */
    public LinearLayoutManager getLinearLayoutManagerHorizontal() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        return linearLayoutManager;
    }

    /**
     * Created lazily; both submit paths read its selectorPos, so this getter is used instead of
     * the raw field.
     */
    public GrabAdapter getOrderTypeAdapter() {
        if (orderTypeAdapter == null)
            orderTypeAdapter = new GrabAdapter();
        return orderTypeAdapter;
    }

    public GrabAdapter getOtherPeopleAdapter() {
        if (otherPeopleAdapter == null)
            otherPeopleAdapter = new GrabAdapter();
        return otherPeopleAdapter;
    }

    public String getSchduleId() {
        return scheduleId;
    }

    public GrabAdapter getSeatCountAdapter() {
        if (seatCountAdapter == null)
            seatCountAdapter = new GrabAdapter();
        return seatCountAdapter;
    }

    public int getStart_distance() {
        return start_distance - 3;
    }

    public void initGrabOption(GrabOptionBean grabOptionBean) {
        if (grabOptionBean != null) {
            // Server values are numeric strings: similarity 80 becomes progress 10, and a 10 km
            // distance becomes progress 7. Integer.valueOf throws NumberFormatException on null or
            // non-numeric text. Because fromUser is false, nothing is marked changed and
            // seekBarEvent notifies the views.
            showSeekbarProgress(Integer.valueOf(grabOptionBean.getSimilar()) - 70,
                    Integer.valueOf(grabOptionBean.getStart_distance_range()) - 3,
                    Integer.valueOf(grabOptionBean.getEnd_distance_range()) - 3, false);
            // Order type "0" gives position 1, "1" gives 0 and anything else gives 2; an empty or
            // missing type keeps position 0.
            int position = 0;
            if (!TextUtils.isEmpty(grabOptionBean.getOrder_type())) {
                switch (grabOptionBean.getOrder_type()) {
                    case "0":
                        position = 1;
                        break;
                    case "1":
                        position = 0;
                        break;
                    default:
                        position = 2;
                        break;
                }
            }
            getOrderTypeAdapter().setSelectorPos(position);
        } else {//为空时使用默认
            // Defaults 10, 7, 7 give 80% similarity and 10 km for both distances.
            showSeekbarProgress(10, 7, 7, false);
            getOrderTypeAdapter().setSelectorPos(0);
        }
    }

    public void initIntentData(Intent intent) {
        scheduleId = intent.getStringExtra("intent_schedule_id");
        grabMode = intent.getStringExtra("intent_grab_mode");
        // grabMode "2" selects the open label; any other value, including null, selects the close
        // label.
        autoStatusShow.setValue(getActivity().getString("2".equals(grabMode) ? R.string.string_order_auto_rush_open : R.string.string_order_auto_rush_close));
    }

    public void loadData() {
        // Without a scheduleId nothing loads and every field keeps its default.
        if (!TextUtils.isEmpty(scheduleId)) {
            getActivity().showLoadingDialog();
            model.getScheduleDetail(scheduleId).observe(getActivity(), new Observer<BaseResponse<GrabScheduleDetailRespone>>() {
                @Override
                public void onChanged(BaseResponse<GrabScheduleDetailRespone> grabScheduleDetailResponeBaseResponse) {
                    getActivity().dismissLoadingDialog();
                    LogUtils.e("respone= " + grabScheduleDetailResponeBaseResponse);
                    if (grabScheduleDetailResponeBaseResponse.getCode() == 0) {
                        GrabScheduleDetailRespone detailRespone = grabScheduleDetailResponeBaseResponse.getResult();
                        // The int grab mode is turned into text so that the comparisons with "2"
                        // elsewhere work.
                        grabMode = detailRespone.getGrab_mode() + "";
                        scheduleTime = detailRespone.getSchedule_time();
                        scheduleTimeLatest = detailRespone.getSchedule_time_latest();
                        String startTimeStr = PickerViewDateUtil.getAppointTimeToPageShowNoWeek(getActivity(), detailRespone.getSchedule_time());
                        String timeRange;
                        // An equal start and latest means a single time. The window is widened to
                        // 30 minutes after the start, e.g. 10:00 becomes 10:00~10:30, and that
                        // wider window is what a later submit sends.
                        if (detailRespone.getSchedule_time().equals(detailRespone.getSchedule_time_latest())) {//同时按照默认赋值好了，此处显示一个时间
                            scheduleTimeLatest = TimeUtil.getAfterTime(scheduleTime, ONE_MINUTE_MILLIS * 30, "yyyy-MM-dd HH:mm:ss");
                            String endTimeStr = PickerViewDateUtil.getAppointLastTimeToPageShowNoWeek(getActivity(), scheduleTime, scheduleTimeLatest);
                            timeRange = StringUtils.jointStr(startTimeStr, "~", startTimeStr.contains(getActivity().getString(R.string.month)) ? "\n" : "",
                                    endTimeStr);
                        } else {//时间区间
                            String endTimeStr = PickerViewDateUtil.getAppointLastTimeToPageShowNoWeek(getActivity(), scheduleTime, scheduleTimeLatest);
                            timeRange = StringUtils.jointStr(startTimeStr, "~", startTimeStr.contains(getActivity().getString(R.string.month)) ? "\n" : "",
                                    endTimeStr);
                        }
                        showTimeData.setValue(timeRange);
                        // max_passenger 1 selects position 0. hasOtherPeople receives the driver's
                        // vehicle seat maximum from UserDb.
                        getSeatCountAdapter().setSelectorPos(detailRespone.getMax_passenger() - 1);
                        getSeatCountAdapter().hasOtherPeople(detailRespone.getHas_other_people() == 1,
                                UserDb.getDriverVehicleMaxSeats());
                        getOtherPeopleAdapter().setSelectorPos(detailRespone.getHas_other_people() == 1 ? 0 : 1);
                        initGrabOption(detailRespone.getGrab_option());
                        // This is the same test commitClick uses, so a choose-time label means a
                        // click opens the picker. Otherwise grab mode 1 shows the open label and
                        // any other mode shows the close label.
                        if (TextUtils.isEmpty(scheduleTime) || TextUtils.isEmpty(scheduleTimeLatest) ||
                                scheduleTime.equals(scheduleTimeLatest)) {//初始|为空或相等时
                            bottomCommitShow.setValue(getActivity().getString(R.string.choose_send_time));
                        } else {
                            if (detailRespone.getGrab_mode() == 1) {
                                bottomCommitShow.setValue(getActivity().getString(R.string.string_get_order_open));
                            } else {
                                bottomCommitShow.setValue(getActivity().getString(R.string.string_get_order_close));
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Returns RESULT_OK with the current id even when nothing was saved.
     */
    public void onClickBack() {
        Intent intent = new Intent();
        intent.putExtra("intent_schedule_id", getSchduleId());
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Every user edit ends here. With a complete window the button shows the modify label in auto
     * mode ("2") and the open label otherwise.
     */
    public void showDataChange() {
        timeChanged = true;
        if (TextUtils.isEmpty(scheduleTime) || TextUtils.isEmpty(scheduleTimeLatest) ||
                scheduleTime.equals(scheduleTimeLatest)) {//初始|为空或相等时
            bottomCommitShow.setValue(getActivity().getString(R.string.choose_send_time));
        } else {
            if ("2".equals(grabMode)) {
                bottomCommitShow.setValue(getActivity().getString(R.string.string_order_auto_rush_modify));
            } else {
                bottomCommitShow.setValue(getActivity().getString(R.string.string_get_order_open));
            }
        }
    }

    /**
     * A progress of -1 leaves the similarity bar alone in every case. fromUser marks the schedule
     * changed and suppresses seekBarEvent.
     */
    public void showSeekbarProgress(int progressSimilar, int progressStartDistance, int progressEndDistance, boolean fromUser) {
        if (fromUser) {
            showDataChange();
        }
        if (progressSimilar != -1) {
            // Progress 0 shows 70%. Below 30 the suffix adds "and above", so 10 shows 80% with it
            // and 30 shows a plain 100%.
            similar = String.valueOf(progressSimilar + 70);//0->70%
            onWayText.setValue(Html.fromHtml(getActivity().getString(R.string.preference_seekbar_show, "顺路度",
                    StringUtils.jointStr(similar, progressSimilar < 30 ? "%以上" : "%"))));
            if (!fromUser)
                seekBarEvent.setValue(1);
        }
        // When not from the user, a distance progress of -1 is skipped.
        // start_distance then keeps its previous value and no seekbar event is sent.
        if (progressStartDistance != -1 || fromUser) {
            start_distance = progressStartDistance + 3;
            // Progress 7 stores 10 km. From progress 28 (31 km stored) upward, the no-limit text
            // replaces the distance.
            onStartText.setValue(Html.fromHtml(getActivity().getString(R.string.preference_seekbar_show, "距离我起点",
                    progressStartDistance < 28 ?
                            StringUtils.jointStr(start_distance + "km以内") : "不限")));
            if (!fromUser)
                seekBarEvent.setValue(2);
        }
        // Same rules as the start distance, applied to the end distance and its text.
        if (progressEndDistance != -1 || fromUser) {
            end_distance = progressEndDistance + 3;
            onEndText.setValue(Html.fromHtml(getActivity().getString(R.string.preference_seekbar_show, "距离我终点",
                    progressEndDistance < 28 ?
                            StringUtils.jointStr(end_distance + "km以内") : "不限")));
            if (!fromUser)
                seekBarEvent.setValue(3);
        }
    }

}
