/*
 * Declares the calendar-screen contract. The View binds per-day calendar entries, shows and hides
 * a loading dialog, scrolls to and reports the selected date, and shows notice text, errors or a
 * closed-upload message. The Presenter requests daily data for a date and data type and submits
 * not-driving information for a vehicle.
 */
package com.dranevo.taxi.activity.datareport;

import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.model.response.DailyDateResponse;
import com.haibin.calendarview.Calendar;

import java.util.List;

public interface DataReportContract {
    interface View {
        //绑定日历数据
        void bindDate(List<DailyDateResponse.CalendarDatasBean> list);
        //显示加载Dialog
        void showLoadDialog();
        //隐藏加载Dialog
        void disLoadDialog();
        //滚动当前选中的日期
        void scrollSlelectCurentDay();
        //获取选择的日期
        String getSelectDate();
        // 接口异常(更新UI)
        void errorUI();
        //设置日历控件显示的日期
        void setSelectCalendar(Calendar calendar);

        void getNotifyText(String notifyText);
        // 关闭上传入口
        void showDataReportClose(String info);
    }
    abstract class Presenter extends BasePresenter {
        // 请求数据
        abstract void findDriverDailyDatas(String date,int dataType);
        // 不跑车信息提交
        abstract void submitDriverNotDrivingData(final String auditRemark,final long vehicleId);
    }
}
