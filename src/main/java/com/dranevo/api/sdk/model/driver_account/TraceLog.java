/*
 * Holds trace-service and GPS diagnostics that a metering request carries in its trace_log field:
 * distances, speeds, start and end times, an error count and a GPS fix. Each field is private with
 * a plain getter, and each setter stores its argument unchanged and returns this. No method
 * checks, converts or derives a value. Under Java serialization every field is written, since none
 * is transient.
 */
package com.dranevo.api.sdk.model.driver_account;

import com.dranevo.api.sdk.model.driver.GpsInfo;

import java.io.Serializable;

public class TraceLog implements Serializable {
  /**
   * Starts at 0, while distance starts at -1, so distance can tell an unset value from a real zero
   * but this field cannot.
   */
  private long traceDistance = 0;

  private int speedGpsMs;
  private long speed;

  /** 百度轨迹计算的距离 */
  private long distance = -1;

  /**
   * Stays 0 until setGetTraceDistanceSuccessTime is called, so 0 reads back if no time was ever
   * set.
   */
  private long getTraceDistanceSuccessTime = 0;

  /** true: 成功 启动了鹰眼 false:失败 没有启动鹰眼 */
  private boolean isTraceStarted;
  /** 鹰眼服务是否可用 */
  private boolean isCanUseTraceService;
  /** 最后启动鹰眼返回的时间 */
  private long end_time;

  /** true: 成功 开启采集 false:失败 没请求开采集 */
  private boolean isGatherStarted;
  /** 最后启动采集返回的时间 */
  private long start_time;

  /**
   * Nothing here increments this count. A caller must read it, add one and set it back, so
   * getErrorCount() returning 2 becomes setErrorCount(3).
   */
  private int errorCount;

  private String traceDistanceResponse;

  /**
   * Stores the caller's GpsInfo reference as given. Serializing a TraceLog with this set needs
   * GpsInfo to be Serializable too.
   */
  private GpsInfo gpsInfo;

  private String meteredFee_start_time;

  private String phone_info;

  private boolean traceServiceIsOver;

  private int speedBdMs;

  /**
   * Read and written through getOncar_time and setOncar_time, whose names differ from the field's.
   */
  private String order_oncar_time;

  public long getDistance() {
    return distance;
  }

  public long getEnd_time() {
    return end_time;
  }

  public int getErrorCount() {
    return errorCount;
  }

  public long getGetTraceDistanceSuccessTime() {
    return getTraceDistanceSuccessTime;
  }

  public GpsInfo getGpsInfo() {
    return gpsInfo;
  }

  public String getMeteredFee_start_time() {
    return meteredFee_start_time;
  }

  public String getOncar_time() {
    return order_oncar_time;
  }

  public String getPhone_info() {
    return phone_info;
  }

  /**
   * Widens the int field to long. The setter takes an int, so the value never exceeds the int
   * range.
   */
  public long getSpeedBdMs() {
    return speedBdMs;
  }

  public int getSpeedGpsMs() {
    return speedGpsMs;
  }

  public long getStart_time() {
    return start_time;
  }

  public long getTraceDistance() {
    return traceDistance;
  }

  public String getTraceDistanceResponse() {
    return traceDistanceResponse;
  }

  public boolean isCanUseTraceService() {
    return isCanUseTraceService;
  }

  public boolean isGatherStarted() {
    return isGatherStarted;
  }

  public boolean isTraceServiceIsOver() {
    return traceServiceIsOver;
  }

  public boolean isTraceStarted() {
    return isTraceStarted;
  }

  /**
   * Example chain: new TraceLog().setCanUseTraceService(true).setErrorCount(0) sets two fields and
   * yields the same object.
   */
  public TraceLog setCanUseTraceService(boolean isCanUseTraceService) {
    this.isCanUseTraceService = isCanUseTraceService;
    return this;
  }

  /**
   * Passing -1 restores the value this field starts with.
   */
  public TraceLog setDistance(long distance) {
    this.distance = distance;
    return this;
  }

  public TraceLog setEnd_time(long end_time) {
    this.end_time = end_time;
    return this;
  }

  public TraceLog setErrorCount(int errorCount) {
    this.errorCount = errorCount;
    return this;
  }

  public TraceLog setGatherStarted(boolean isGatherStarted) {
    this.isGatherStarted = isGatherStarted;
    return this;
  }

  public TraceLog setGetTraceDistanceSuccessTime(long getTraceDistanceSuccessTime) {
    this.getTraceDistanceSuccessTime = getTraceDistanceSuccessTime;
    return this;
  }

  public TraceLog setGpsInfo(GpsInfo gpsInfo) {
    this.gpsInfo = gpsInfo;
    return this;
  }

  public TraceLog setMeteredFee_start_time(String meteredFee_start_time) {
    this.meteredFee_start_time = meteredFee_start_time;
    return this;
  }

  public TraceLog setOncar_time(String order_oncar_time) {
    this.order_oncar_time = order_oncar_time;
    return this;
  }

  public TraceLog setPhone_info(String phone_info) {
    this.phone_info = phone_info;
    return this;
  }

  public TraceLog setSpeedBdMs(int speedBdMs) {
    this.speedBdMs = speedBdMs;
    return this;
  }

  public TraceLog setSpeedGpsMs(int speedGpsMs) {
    this.speedGpsMs = speedGpsMs;
    return this;
  }

  public TraceLog setStart_time(long start_time) {
    this.start_time = start_time;
    return this;
  }

  public TraceLog setTraceDistance(long traceDistance) {
    this.traceDistance = traceDistance;
    return this;
  }

  public TraceLog setTraceDistanceResponse(String traceDistanceResponse) {
    this.traceDistanceResponse = traceDistanceResponse;
    return this;
  }

  public TraceLog setTraceServiceIsOver(boolean traceServiceIsOver) {
    this.traceServiceIsOver = traceServiceIsOver;
    return this;
  }

  public TraceLog setTraceStarted(boolean isTraceStarted) {
    this.isTraceStarted = isTraceStarted;
    return this;
  }
}
