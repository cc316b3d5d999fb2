package com.lh.baseutil.entity.agent;

/**
 * 账单
 */

public class BankOrder {

    /**
     * The amount fields are mixed: most are doubles, but thankAmt, infoFeeAmt and the chargeAmt
     * fields are strings and must be parsed before any arithmetic.
     */
    public double avaiAmt;
    public String bankCardNo;
    public String bankNo;
    public double cashAmt;
    public double discountAmt;
    public double loanFeeAmt;
    public double orderAmt;
    public String orderID;
    public String orderStat;
    public String orderTime;
    public double owedAmt;
    public double reduceAmt;
    public String remark;
    public String transType;
    /**
     * These amounts are strings. Null or empty values must be handled before parsing.
     */
    public String thankAmt;
    public String infoFeeAmt;
    public String chargeAmt1;
    public String cateName;
    public String chargeAmt2;
    public double safeFeeAmt;
    public String channel;
    public String chargeAmt3;
    public double sysFeeAmt;
    public String orderType;
    public String appointTime;

    public DriverOrderInfo orderDetail;

    //-----------表示的是处理的操作人信息  start--------
    public String setType;//	Y	varchar(16)	操作方式1：司机主动还款 2：客户协商处理 3：客服审核处理
    public String orgAmtJs;//	Y	numeric(15,2)	实际收款金额
    public String orgUserName;//	Y	varchar(80)	客服操作姓名
    public double orgSysFeeAmt;//	Y	numeric(15,2)	业务服务费
    public String orgOrderID;//	Y	varchar(16)	操作流水号
    public String orgUid;//	Y	varchar(40)	客服操作号码
    public double orgReduceAmt;//	Y	numeric(15,2)	减免服务费
    public double orgOrderAmt;//	Y	numeric(15,2)	处理金额
    public double orgDiscountAmt;//	Y	numeric(15,2)	优惠使用额
    public double orgCashAmt;//	Y	numeric(15,2)	现金收入额
    public String orgCarID;//	Y	varchar(16)	操作弟车号
    public double orgEbankAmt;//	Y	numeric(15,2)	入账金额
    //-----------表示的是处理的操作人信息  end----------
}
