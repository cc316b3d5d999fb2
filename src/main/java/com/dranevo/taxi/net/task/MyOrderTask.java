/*
 * Polls BaseApplication.mNewOrders on a Handler and opens InCityTakeOrderActivity when the home
 * page or order home page is running and the take-order screen is not. Openings are rate-limited
 * by a seconds interval stored under "key_sn_order_show_space_time", which grows with each
 * opening. The loop stops itself when the order list is empty and resets that interval to 0.
 * start() can then begin it again.
 */
package com.dranevo.taxi.net.task;

import android.content.Intent;
import android.os.Handler;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.util.SharedPreUtil;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.activity.InCityTakeOrderActivity;
import com.dranevo.taxi.activity.homepage.HomePageActivity;
import com.dranevo.taxi.activity.map.OrderHomePageActivity;
import com.dranevo.taxi.interfaces.comm.HttpComm;

/**
 * 自动切出信息
 */
public class MyOrderTask implements CommValues, HttpComm {

    /**
     * Delay in milliseconds before polling again while orders remain. MAX_TIME is assigned only
     * when the loop stops and is never used for a post.
     */
    public static int MIN_TIME = 500;
    public static int MAX_TIME = 1000;
    public static int delay_time;
    private OrderRun orderRun;
    /**
     * The no-argument Handler uses the looper of the thread that creates this object, so construct
     * it on a looper thread.
     */
    private Handler orderHandler = new Handler();
    /**
     * Static, so it is shared by all instances; true means no poll chain is running.
     */
    public static boolean isStop = true;

    /**
     * 开始检查新订单
     */
    public void start() {
        // The check keeps a second start() from adding another chain of posts.
        if (isStop) {
            isStop = false;
            if (orderRun == null) {
                orderRun = new OrderRun();
            }
            orderHandler.post(orderRun);
        }
    }

    public class OrderRun implements Runnable {

        @Override
        public void run() {
            delay_time = MIN_TIME;
            if (!isStop) {
                if (!BaseApplication.getmInstance().mNewOrders.isEmpty()) {
                    if (!SystemUtil.isActRunning(BaseApplication.getmInstance().getBaseAppContext(), InCityTakeOrderActivity.class.getName())
                            && (SystemUtil.isActRunning(BaseApplication.getmInstance().getBaseAppContext(), HomePageActivity.class.getName())
                            || SystemUtil.isActRunning(BaseApplication.getmInstance().getBaseAppContext(),
                            OrderHomePageActivity.class.getName()))) {
                        //弹出间隔逐次加1秒，最多10秒
                        int defTime = 0;
                        // The stored interval is in seconds, and 0 means the screen may open at
                        // once.
                        defTime = SharedPreUtil.getIntValue(BaseApplication.getmInstance().getBaseAppContext(),
                                "key_sn_order_show_space_time", 0);
                        // With a nonzero interval, the first eligible pass only records
                        // start_time; a later pass opens the screen once more than that many
                        // seconds have passed. Trace: the first order opens at once and stores 2;
                        // the next opening needs a recorded start and then more than 2 s, and
                        // stores 3; this continues up to a cap of 10.
                        if (defTime != 0 && start_time == 0) {
                            start_time = System.currentTimeMillis();
                        } else if (defTime == 0 || System.currentTimeMillis() - start_time > defTime * 1000) {
                            // Clearing start_time makes the next opening begin a new wait.
                            start_time = 0;
                            if (defTime == 0) {
                                defTime = 2;
                            } else {
                                defTime++;
                            }
                            if (defTime > 10) {
                                defTime = 10;
                            }
                            SharedPreUtil.putIntValue(BaseApplication.getmInstance().getBaseAppContext(),
                                    "key_sn_order_show_space_time", defTime);
                            BaseApplication
                                    .getmInstance()
                                    .getBaseAppContext()
                                    .startActivity(
                                            new Intent(BaseApplication.getmInstance().getBaseAppContext(),
                                                    InCityTakeOrderActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                    } else {
                        // Runs when the take-order screen is already showing or neither home page
                        // is running; the poll keeps its short delay.
                        delay_time = MIN_TIME;
                    }
                    // The chain is reposted only while orders remain, so an empty list is the only
                    // way this loop ends by itself.
                    orderHandler.postDelayed(orderRun, delay_time);
                } else {
                    // Resetting the interval means the next batch of orders opens the screen
                    // immediately.
                    SharedPreUtil.putIntValue(BaseApplication.getmInstance().getBaseAppContext(),
                            "key_sn_order_show_space_time", 0);
                    delay_time = MAX_TIME;
                    isStop = true;
                }
            }


        }
    }

    /**
     * Milliseconds when the current wait began; 0 means no wait is in progress. It is kept per
     * instance, not static.
     */
    public long start_time = 0;
}
