/*
 * Merges a scheduling response into the trip's station list so each station knows who boards and
 * who alights there. dataProcessing first hands the order list to the flight info. It then checks
 * every passenger against flight_info's station list, adding the passenger as a boarding entry at
 * the station matching its start id and a clone as an alighting entry at the station matching its
 * end id. Stations that nothing matches are created and appended. Each call adds entries, so a
 * second call adds every passenger again.
 */
package com.dranevo.taxi.fastbus.entity.response;

import com.dranevo.api.sdk.model.driver.order.Order;

import java.io.Serializable;
import java.util.List;

public class SchedulingDetailsResponseBean implements Serializable {
    private DriverLineInfo driver_line_info;
    private FlightInfoBean flight_info;//调度中心获取的车辆的相应班次信息
    private List<PassengerBean> list;//乘客内容
    /**
     * Holds orders; read and written through getOrderList and setOrderList, and forwarded to
     * flight_info by dataProcessing when both are non-null.
     */
    private List<Order> citys_list;   //订单

    public DriverLineInfo getDriver_line_info() {
        return driver_line_info;
    }

    public void setDriver_line_info(DriverLineInfo driver_line_info) {
        this.driver_line_info = driver_line_info;
    }

    public static class DriverLineInfo implements Serializable {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public FlightInfoBean getFlight_info() {
        return flight_info;
    }

    public List<PassengerBean> getList() {
        return list;
    }

    public void dataProcessing(){ //处理乘客内容展示在班次信息里面
        if(flight_info != null){
            if (citys_list!=null){
                flight_info.setOrderList(citys_list);
            }
            if (getList() != null){
                // New stations are appended to this same list while it is being scanned, so a
                // later passenger with the same unmatched id finds the station created for an
                // earlier one rather than getting another.
                List<StationInfosBean> station_infos = flight_info.getStation_infos();
                for (PassengerBean passengerBean : getList()) {
                    boolean isGoOn = false;
                    boolean isGoOff = false;
                    for (StationInfosBean stationInfosBean : station_infos) {
                        if (passengerBean.getStart_station_id().equals(stationInfosBean.getStation_id())){
                            // The passenger object itself receives the start station's dispatch
                            // time and becomes the boarding entry.
                            passengerBean.setStation_dispatched_time(stationInfosBean.getFlights_dispatched_time());
                            stationInfosBean.addGetOnPassenger(passengerBean);
                            isGoOn = true;
                        }
                        if (passengerBean.getEnd_station_id().equals(stationInfosBean.getStation_id())){
                            // The alighting entry is a clone, so the end station's dispatch time
                            // is set on it rather than on the boarding entry.
                            PassengerBean passengerBean1 = passengerBean.clone();
                            passengerBean1.setStation_dispatched_time(stationInfosBean.getFlights_dispatched_time());
                            stationInfosBean.addGetOffPassenger(passengerBean1);
                            isGoOff = true;
                        }
                    }
                    // No station matched, so a bare station with only id and name is added, and
                    // the clone placed there gets an empty dispatch time because no station
                    // supplied one.
                    if (!isGoOn){
                        StationInfosBean stationInfosBean = new StationInfosBean();
                        PassengerBean passengerBean1 = passengerBean.clone();
                        passengerBean1.setStation_dispatched_time("");
                        stationInfosBean.setStation_id(passengerBean1.getStart_station_id());
                        stationInfosBean.setStation_name(passengerBean1.getStart_station_name());
                        stationInfosBean.addGetOnPassenger(passengerBean1);
                        station_infos.add(stationInfosBean);
                    }
                    if (!isGoOff){
                        StationInfosBean stationInfosBean = new StationInfosBean();
                        PassengerBean passengerBean1 = passengerBean.clone();
                        passengerBean1.setStation_dispatched_time("");
                        stationInfosBean.setStation_id(passengerBean1.getEnd_station_id());
                        stationInfosBean.setStation_name(passengerBean1.getEnd_station_name());
                        stationInfosBean.addGetOffPassenger(passengerBean1);
                        station_infos.add(stationInfosBean);
                    }
                }
            }
        }
    }

    public void setOrderList(List<Order> orderList) {
        this.citys_list = orderList;
    }

    public List<Order> getOrderList() {
        return citys_list;
    }
}
