/*
 * Source-retention order status codes with gaps: 0 to 4 for the stages before the ride, then 10,
 * 20 and 100. Code must not treat them as consecutive or compute one from another.
 */
package com.lh.baseutil.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
/** 公共订单配置 **/
public @interface OrderStatus {

    int ORDER_STATUS_UNTREATED = 0; //未成功派单,待抢单
    int ORDER_STATUS_TEAM = 1;//组单中:选择供应商组队
    int ORDER_STATUS_ASSiIGN = 2;//派单中,待司机接单
    int ORDER_STATUS_RETEAM = 3;//重新组队:重新选择司机,供应商可以邀请司机自动组队
    int ORDER_STATUS_ONCAR = 4;//上车中
    int ORDER_STATUS_OFFCAR = 10;//下车支付
    int ORDER_STATUS_CANCEL = 20;//取消

    int ORDER_STATUS_FINISH = 100;//单程结束



}
