/*
 * Holds a driver's profile as mostly public fields, with nested option types and references to a
 * DriverExtend and a CurDispatchDetail. The two flag methods read menu_config, a private JSON
 * string, parse it anew on each call and return one boolean key from it. A missing, empty or
 * malformed config yields false.
 */
package com.dranevo.api.sdk.model.driver.order;

import android.text.TextUtils;

import com.dranevo.api.sdk.model.driver.returns.CurDispatchDetail;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回司机详情
 *
 */

public class DriverDetail {

    public int status;


    public String wxname;
    public String phone; // 手机号码
    public String uphone; // 用户注册手机号
    public String end_city; // 司机业务结束城市
    public String cur_pre_dispatched_id; // 司机当前待服务派单id
    public CurDispatchDetail cur_dispatched_info; // 司机当前在服务细节
    public String driver_name; // 司机姓名
    public String authority; // 司机信息是否认证
    public String cinfo; // 司机文化程度
    public String clevel; // 司机等级
    public String ctype; // 司机类型
    public String car_number; // 车牌
    public String seat_num; // 座位数
    public double star; // 星级评价
    public int set_stat;
    /**
     * 车系
     */
    public String construction;
    /**
     * 推荐城际专用车
     */
    private int recommend_driver_order;

    // 1账期司机，2预付费司机
    public String payment_account_type;

    public DriverExtend driver_extend;
    // 是否是中信邀请司机

    public String is_citic;

    /**
     * menu_config is private with no accessor here; the two flag methods are its only readers in
     * this class.
     */
    private String menu_config;

    public int agree_proto;
    public String belone_unit;
    public String car_class_id;
    public String car_class_name;
    public String car_class_status;
    public String car_construction;
    public String car_type;
    public int city_channel_status;
    public int city_distance;
    public List<String> city_lines;
    public int city_status;
    public int citys_channel_status;
    public String contract_name;
    public int driver_type;
    public int driver_view_standby_ranking;
    public List<String> drivering_service_lines;
    public int drivering_service_status;
    public String fee_splitting_config;
    public int hide_add_price;
    public int hide_change_button;
    public int intercity_distance;
    public int is_drivering_service_mode;
    public int is_multiple_car_assign;
    public String line_id;
    public String maas_flight_access;
    public int need_auto_orders;
    public String oc_center;
    public String om_code;
    public int order_share;
    public int record_status;
    public int region;
    public String router_option;
    public SchedulingOption scheduling_option;
    public int support_desinated_driver_flag;

    public int getRecommend_driver_order() {
        return recommend_driver_order;
    }

    public void setRecommend_driver_order(int recommend_driver_order) {
        this.recommend_driver_order = recommend_driver_order;
    }

    /**
     * set_stat is public, yet only a getter exists; writes go to the field directly.
     */
    public int getSet_stat() {
        return set_stat;
    }

    /**
     * Example: menu_config {"citic_charge":true} gives true. {"show_payment":true} gives false
     * here, because getBoolean throws on the missing key and the catch falls through to false.
     */
    public boolean isCiticPayCost() {
        if (!TextUtils.isEmpty(menu_config)) {
            try {
                JSONObject jsonObject = new JSONObject(menu_config);
                // org.json's getBoolean also accepts the strings "true" and "false" in any case;
                // other values throw and end up as false.
                return jsonObject.getBoolean("citic_charge");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isPayCost() {
        if (!TextUtils.isEmpty(menu_config)) {
            try {
                JSONObject jsonObject = new JSONObject(menu_config);
                return jsonObject.getBoolean("show_payment");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public static class SchedulingOption {
        public String max_package;
        public String max_user;
    }

    /**
     * RouterOption is an inner class, not static, so creating one needs an enclosing DriverDetail.
     * SchedulingOption, by contrast, can be created on its own.
     */
    public class RouterOption {
        public String max_package;
        public String max_user;
    }

}
