/*
 * Models one stop of a trip and the passengers who board and alight there. Boarding passengers are
 * split by order status: status 2 goes into getOnPassenger and any other status into
 * getOnPassengerCheck. Each of these lists is kept sorted by appointment time as entries are
 * inserted. Alighting passengers go into getOffPassenger in the order they are added. The three
 * lists stay null until their first add, so getters may return null, while the count methods treat
 * null as 0.
 */
package com.dranevo.taxi.fastbus.entity.response;

import android.text.TextUtils;

import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.fastbus.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StationInfosBean implements Serializable{

    /**
     * station_id : 59decbc14b3af437945bd007     站点id
     * sequence : 1                              站点的顺序
     * station_name : 哈尔滨火车站                 站点的名称
     * status : 0                                状态
     * if_station_oncar : 0                      站点是否有人上车
     * if_station_offcar : 0                     站点是否有人下车
     * station_duration_price : 0                站点停留的费用
     * station_stay_time : 0                     站点停留的时间
     * flights_dispatched_time : 2017-10-13 08:00    本班次调度的时间
     * location : {"type":"Point","coordinates":[126.648259,45.768924]}
     */

    private String station_id;
    private int sequence;
    private String station_name;
    private int status;
    private int if_station_oncar;
    private int if_station_offcar;
    private int station_duration_price;
    private int station_stay_time;
    private String flights_dispatched_time;
    private LocationBean location;

    /**
     * Counts only the status-2 boarding list; getOnPassengerAllCount also includes the check list.
     */
    public int getOnPassenger() {
        if (getOnPassenger == null)
            return 0;
        return getOnPassenger.size();
    }

    ArrayList<PassengerBean> getOnPassenger;
    ArrayList<PassengerBean> getOnPassengerCheck;
    ArrayList<PassengerBean> getOffPassenger;

    /**
     * For example, 3 status-2 boarders and 2 others give 5, and a null list adds 0.
     */
    public int getOnPassengerAllCount() {
        return (getOnPassenger == null ? 0 : getOnPassenger.size()) + (getOnPassengerCheck == null ? 0 : getOnPassengerCheck.size());
    }

    public int getOffPassengerCount(){
        if (getOffPassenger == null)
            return 0;
        return getOffPassenger.size();
    }

    /**
     * Removes at most one entry from each boarding list: the first whose order id equals the
     * argument.
     */
    public void removeGetOnData(String cityId) {  //消除乘客上车数据
        for (int i = 0; getOnPassenger != null && i < getOnPassenger.size(); i++) {
            if (getOnPassenger.get(i).getOrder_id().equals(cityId)) {
                getOnPassenger.remove(i);
                break;
            }
        }
        for (int i = 0; getOnPassengerCheck != null && i < getOnPassengerCheck.size(); i++) {
            if (getOnPassengerCheck.get(i).getOrder_id().equals(cityId)) {
                getOnPassengerCheck.remove(i);
                break;
            }
        }
    }

    /**
     * Replaces the boarding entry with the same order id, or adds the passenger if there is none.
     * The old entry is removed from whichever list holds it, and the new one goes through
     * addGetOnPassenger, which puts it in the list its current status selects, at its sorted
     * position. A passenger whose status has become 2 therefore moves from the check list to
     * getOnPassenger.
     */
    public void updataGetOnData(PassengerBean passengerBean) {
        boolean isOn = true;
        for (int i = 0; getOnPassenger != null && i < getOnPassenger.size(); i++) {
            if (getOnPassenger.get(i).getOrder_id().equals(passengerBean.getOrder_id())) {
                getOnPassenger.remove(i);
                addGetOnPassenger(passengerBean);
                isOn = false;
                break;
            }
        }
        // The check list is searched only when getOnPassenger held no match, so at most one old
        // entry is replaced.
        if(isOn){
            for (int i = 0; getOnPassengerCheck != null && i < getOnPassengerCheck.size(); i++) {
                if (getOnPassengerCheck.get(i).getOrder_id().equals(passengerBean.getOrder_id())) {
                    getOnPassengerCheck.remove(i);
                    addGetOnPassenger(passengerBean);
                    isOn = false;
                    break;
                }
            }
            if(isOn){
                addGetOnPassenger(passengerBean);
            }
        }
    }

    /**
     * An existing alighting entry stays in place, and only its order status and pay status are
     * copied from the argument. The argument itself is added only when no entry has its order id.
     */
    public void updataGetOffData(PassengerBean passengerBean) {  //更新乘客下车数据
        boolean isOff = true;
        for (int i = 0; getOffPassenger != null && i < getOffPassenger.size(); i++) {
            if (getOffPassenger.get(i).getOrder_id().equals(passengerBean.getOrder_id())) {
                getOffPassenger.get(i).setOrder_status(passengerBean.getOrder_status());
                getOffPassenger.get(i).setPay_status(StringUtils.parseEmpty(passengerBean.getPay_status()));
                isOff = false;
                break;
            }
        }
        if(isOff){
            addGetOffPassenger(passengerBean);
        }
    }

    public void removeGetOffData(String cityId) {  //消除乘客下车数据
        for (int i = 0; getOffPassenger != null && i < getOffPassenger.size(); i++) {
            if (getOffPassenger.get(i).getOrder_id().equals(cityId)) {
                getOffPassenger.remove(i);
                break;
            }
        }
    }

    public ArrayList<PassengerBean> getGetOnPassengerCheck() {
        return getOnPassengerCheck;
    }

    /**
     * Merges by passenger id. A matching entry has its count raised through addPassengerNumber
     * instead of a second entry being added; otherwise the passenger is appended.
     */
    private void addCodeOrder(PassengerBean passengerBean, ArrayList<PassengerBean> list) {
        boolean isAdd=false;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getPassenger_id().equals(passengerBean.getPassenger_id())) {
                list.get(i).addPassengerNumber();
                isAdd = true;
                break;
            }
        }
        if (!isAdd)
            list.add(passengerBean);
    }

    /**
     * Inserts the passenger ahead of the first entry whose appointment time is later, so earlier
     * appointments stay at the front. When times are equal, it goes ahead of the first entry with
     * a numerically smaller travel code, which keeps codes descending. Example: codes 5 and 3 at
     * the same time, plus a new 4, give 5, 4, 3. When either code is empty, that entry is not
     * compared by code and is passed over.
     */
    public void addGetOnPassenger(PassengerBean passengerBean) {
        if (passengerBean.getOrder_status() == 2) {
            if (getOnPassenger == null)
                getOnPassenger = new ArrayList<>();
            // A value of -1 means no insertion point was found, so the passenger is appended at
            // the end.
            int index = -1;
            for (int i = 0; i < getOnPassenger.size(); i++) {
                // Times are compared as the numeric values TimeUtils.getStringToDate1 returns for
                // the appointment strings.
                if (TimeUtils.getStringToDate1(getOnPassenger.get(i).getAppoint_time()) > TimeUtils.getStringToDate1(passengerBean.getAppoint_time())) {
                    //early to the front of the queue
                    index = i;
                    break;
                }
                if (TimeUtils.getStringToDate1(getOnPassenger.get(i).getAppoint_time())
                        == (TimeUtils.getStringToDate1(passengerBean.getAppoint_time()))) {
                    // Codes are parsed only when both are non-empty; Integer.parseInt expects
                    // decimal integers.
                    if (!TextUtils.isEmpty(getOnPassenger.get(i).getTravel_code())
                            && !TextUtils.isEmpty(passengerBean.getTravel_code())) {
                        if (Integer.parseInt(getOnPassenger.get(i).getTravel_code())
                                < Integer.parseInt(passengerBean.getTravel_code())) {
                            index = i;
                            break;
                        }
                    }
                }
            }
            if (index == -1)
                getOnPassenger.add(passengerBean);
            else getOnPassenger.add(index, passengerBean);
        } else {
            // Applies the same time-then-travel-code ordering to the check list.
            if (getOnPassengerCheck == null)
                getOnPassengerCheck = new ArrayList<>();

            int index = -1;
            for (int i = 0; i < getOnPassengerCheck.size(); i++) {
                if (TimeUtils.getStringToDate1(getOnPassengerCheck.get(i).getAppoint_time()) > TimeUtils.getStringToDate1(passengerBean.getAppoint_time())) {
                    index = i;
                    break;
                }
                if (TimeUtils.getStringToDate1(getOnPassengerCheck.get(i).getAppoint_time())
                        == (TimeUtils.getStringToDate1(passengerBean.getAppoint_time()))) {
                    if (!TextUtils.isEmpty(getOnPassengerCheck.get(i).getTravel_code())
                            && !TextUtils.isEmpty(passengerBean.getTravel_code())) {
                        if (Integer.parseInt(getOnPassengerCheck.get(i).getTravel_code())
                                < Integer.parseInt(passengerBean.getTravel_code())) {
                            index = i;
                            break;
                        }
                    }
                }
            }
            if (index == -1)
                getOnPassengerCheck.add(passengerBean);
            else getOnPassengerCheck.add(index, passengerBean);
        }
    }

    /**
     * Appends with no sorting and no duplicate check.
     */
    public void addGetOffPassenger(PassengerBean passengerBean) {
        if (getOffPassenger == null)
            getOffPassenger = new ArrayList<>();
        getOffPassenger.add(passengerBean);
    }
    /**
     * Empties the lists but keeps them allocated; lists that were never created stay null.
     */
    public void clearData() {  //初始化所有数据源
        if (null != getOffPassenger)
            getOffPassenger.clear();
        if (null != getOnPassenger)
            getOnPassenger.clear();
        if (null != getOnPassengerCheck)
            getOnPassengerCheck.clear();
    }

    /**
     * Rebuilds this station's lists from the whole passenger list. A passenger whose start id
     * equals station_id is added as boarding, and one whose end id equals it is added as
     * alighting; a passenger with both ids equal appears in both lists. station_id must be set
     * beforehand, since it is called on for every passenger. A null list leaves the station empty.
     */
    public void updatePassengerData(List<PassengerBean> passengerBeans) {  //更新数据源数据
        clearData();  //在创建之前清除所有数据包
        for (int i = 0; passengerBeans != null && i < passengerBeans.size(); i++) {
            // The same passenger object, not a clone, goes into both lists here.
            if (station_id.equals(passengerBeans.get(i).getStart_station_id()))
                addGetOnPassenger(passengerBeans.get(i));
            if (station_id.equals(passengerBeans.get(i).getEnd_station_id()))
                addGetOffPassenger(passengerBeans.get(i));
        }
    }

    public ArrayList<PassengerBean> getGetOnPassenger() {
        return getOnPassenger;
    }

    public ArrayList<PassengerBean> getGetOffPassenger() {
        return getOffPassenger;
    }

    public String getStation_id() {
        return station_id;
    }

    public void setStation_id(String station_id) {
        this.station_id = station_id;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIf_station_oncar() {
        return if_station_oncar;
    }

    public void setIf_station_oncar(int if_station_oncar) {
        this.if_station_oncar = if_station_oncar;
    }

    public int getIf_station_offcar() {
        return if_station_offcar;
    }

    public void setIf_station_offcar(int if_station_offcar) {
        this.if_station_offcar = if_station_offcar;
    }

    public int getStation_duration_price() {
        return station_duration_price;
    }

    public void setStation_duration_price(int station_duration_price) {
        this.station_duration_price = station_duration_price;
    }

    public int getStation_stay_time() {
        return station_stay_time;
    }

    public void setStation_stay_time(int station_stay_time) {
        this.station_stay_time = station_stay_time;
    }

    public String getFlights_dispatched_time() {
        return flights_dispatched_time;
    }

    public void setFlights_dispatched_time(String flights_dispatched_time) {
        this.flights_dispatched_time = flights_dispatched_time;
    }

    public LocationBean getLocation() {
        return location;
    }

    public void setLocation(LocationBean location) {
        this.location = location;
    }

    public static class LocationBean implements Serializable{
        public List<Double> getCoordinates() {
            return coordinates;
        }

        public void setCoordinates(List<Double> coordinates) {
            this.coordinates = coordinates;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * type : Point
         * coordinates : [126.648259,45.768924]
         */

        private String type;
        private List<Double> coordinates;
    }
}
