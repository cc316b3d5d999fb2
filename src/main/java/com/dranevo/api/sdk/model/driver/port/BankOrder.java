package com.dranevo.api.sdk.model.driver.port;

import com.dranevo.api.sdk.model.driver.order.Order;

/**
 * Some amounts in the sample above are declared as String here: chargeAmt1 to chargeAmt3,
 * infoFeeAmt and thankAmt. The other amounts are doubles, so keep each field's type when mapping
 * response values.
 */
public class BankOrder {

    /**
     * orderID : YWE00001
     * transType : 10
     * setType : 16
     * orgOrderID : YWE0001
     * orgUid : UYE00001
     * orgCarID : CRE00001
     * orgAmtJs : 计价参数
     * orgOrderAmt : 100
     * orgReduceAmt : 10
     * orgDiscountAmt : 10
     * orgCashAmt : 10
     * orgSysFeeAmt : 10
     * orgEbankAmt : 10（电子钱包支付金额）
     * orgUserName : 用户姓名
     * chargeAmt1 : 空载费
     * chargeAmt2 : 等待费
     * chargeAmt3 : 里程费
     * infoFeeAmt : 信息费
     * orderAmt : 上次订单的金额
     * reduceAmt : 上次减免金额
     * discountAmt : 上次折扣比例（80%）
     * cashAmt : 上次乘客给司机现金金额
     * sysFeeAmt : 上次系统费用
     * owedAmt :  114.8
     * thankAmt : 222
     * safeFeeAmt: 20.00 安全费
     * avaiAmt : 可提现金额283.40
     * bankCardNo : 卡号
     * bankNo : 银行编号
     * cateName : 银行名称
     * channel : 0
     * remark : 备注信息
     * orderTime : 上次订单完成时间
     * orderStat : 上次订单状态
     * orderType : 上次订单类型
     * appointTime : 约用车时间
     * loanFeeAmt : 10
     */

    public String orderID;
    public String transType;
    public String setType;
    public String orgOrderID;
    public String orgUid;
    public String orgCarID;
    public String orgAmtJs;
    public double orgOrderAmt;
    public double orgReduceAmt;
    public double orgDiscountAmt;
    public double orgCashAmt;
    public double orgSysFeeAmt;
    public double orgEbankAmt;
    public String orgUserName;
    public String chargeAmt1;
    public String chargeAmt2;
    public String chargeAmt3;
    public String infoFeeAmt;
    public double orderAmt;
    public double reduceAmt;
    /**
     * Per the sample this is a discount ratio such as 80%, not an amount, though it shares the
     * double type.
     */
    public double discountAmt;
    public double cashAmt;
    public double sysFeeAmt;
    public double owedAmt;
    public String thankAmt;
    public double safeFeeAmt;
    public double avaiAmt;
    public String bankCardNo;
    public String bankNo;
    public String cateName;
    public String channel;
    public String remark;
    public String orderTime;
    public String orderStat;
    public String orderType;
    public String appointTime;
    public double loanFeeAmt;
    /**
     * Not among the sample keys above; it holds a nested Order object.
     */
    public Order orderDetail;
}
