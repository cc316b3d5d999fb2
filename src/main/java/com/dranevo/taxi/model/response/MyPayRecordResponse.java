/*
 * Carries one payment record as 36 string fields and lets Android pass it between components
 * inside a Parcel. writeToParcel writes every field in a fixed sequence, and the protected Parcel
 * constructor reads them back in that same sequence. CREATOR calls that constructor when the
 * system rebuilds the object, and builds typed arrays. The public no-argument constructor and the
 * setters are a second way to fill the object one field at a time. Nothing is converted or checked
 * here: amounts, dates and status codes stay exactly as the strings they were given.
 */
package com.dranevo.taxi.model.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc:支付记录
 */

public class MyPayRecordResponse implements Parcelable {

	/**
	 * Although this field is declared first, it is written and read last in the Parcel. Only the
	 * matching sequence in writeToParcel and the Parcel constructor matters, not the order of
	 * declaration.
	 */
	private String trans_date;            //交易日期
	private String order_no;              //订单号*
	private String contract_id;           //合同号
	private String contract_name;         //合同名称
	private String user_nm;               //支付人
	private String user_phone;            //支付人电话
	/**
	 * charge_amt and order_amt carry the same label, but the class keeps them as two independent
	 * strings and never derives one from the other.
	 */
	private String charge_amt;            //支付金额
	private String wait_charge_amt;       //待缴费金额
	private String cate_name;             //缴费分类名称
	private String charge_type;           //缴费类型
	private String charge_date;           //缴费日期
	private String curr_num;              //当前期
	private String belong_type;           //金额所属分类
	private String trans_time;            //交易时间*
	private String order_stat;            //订单状态
	private String gateway;               //交易来源
	/**
	 * order_stat_name and charge_stat_nm below share a label too, and are likewise stored and
	 * parceled separately.
	 */
	private String order_stat_name;       //支付状态
	private String server_date;           //服务器时间
	private String order_amt;             //支付金额
	private String car_no;                //车牌号
	private String car_vin;               //车架号
	private String cate_type;             //缴费分类类型
	private String charge_id;             //支付号
	private String charge_num;            //缴费期数
	private String charge_ratio;          //缴费比例
	private String charge_stat;           //缴费状态
	private String citic_c_id;            //中信客户号
	private String citic_c_nm;            //中信客户姓名
	private String citic_d_id;            //中信专用账号
	private String citic_d_nm;            //中信专用账户户名
	private String has_charge_amt;        //已缴费金额
	private String om_name;               //客户经理
	private String start_date;            //缴费开始日期
	private String end_date;              //缴费结束日期
	private String charge_stat_nm;        //支付状态
	private String set_date;              //缴费结算日期

	/**
	 * Leaves every field null, so a getter returns null until the matching setter has been called.
	 */
	public MyPayRecordResponse() {
	}

	/**
	 * Getters return the stored reference as is, with no default for a missing value, so callers
	 * must handle null.
	 */
	public String getBelong_type() {
		return belong_type;
	}

	public String getCar_no() {
		return car_no;
	}

	public String getCar_vin() {
		return car_vin;
	}

	public String getCate_name() {
		return cate_name;
	}

	public String getCate_type() {
		return cate_type;
	}

	public String getCharge_amt() {
		return charge_amt;
	}

	public String getCharge_date() {
		return charge_date;
	}

	public String getCharge_id() {
		return charge_id;
	}

	public String getCharge_num() {
		return charge_num;
	}

	public String getCharge_ratio() {
		return charge_ratio;
	}

	public String getCharge_stat() {
		return charge_stat;
	}

	public String getCharge_stat_nm() {
		return charge_stat_nm;
	}

	public String getCharge_type() {
		return charge_type;
	}

	public String getCitic_c_id() {
		return citic_c_id;
	}

	public String getCitic_c_nm() {
		return citic_c_nm;
	}

	public String getCitic_d_id() {
		return citic_d_id;
	}

	public String getCitic_d_nm() {
		return citic_d_nm;
	}

	public String getContract_id() {
		return contract_id;
	}

	public String getContract_name() {
		return contract_name;
	}

	public String getCurr_num() {
		return curr_num;
	}

	public String getEnd_date() {
		return end_date;
	}

	public String getGateway() {
		return gateway;
	}

	public String getHas_charge_amt() {
		return has_charge_amt;
	}

	public String getOm_name() {
		return om_name;
	}

	public String getOrder_amt() {
		return order_amt;
	}

	public String getOrder_no() {
		return order_no;
	}

	public String getOrder_stat() {
		return order_stat;
	}

	public String getOrder_stat_name() {
		return order_stat_name;
	}

	public String getServer_date() {
		return server_date;
	}

	public String getSet_date() {
		return set_date;
	}

	public String getStart_date() {
		return start_date;
	}

	public String getTrans_date() {
		return trans_date;
	}

	public String getTrans_time() {
		return trans_time;
	}

	public String getUser_nm() {
		return user_nm;
	}

	public String getUser_phone() {
		return user_phone;
	}

	public String getWait_charge_amt() {
		return wait_charge_amt;
	}

	/**
	 * Setters store the argument unchanged, including null or an empty string; no format or range
	 * is enforced for amounts, dates or phone numbers.
	 */
	public void setBelong_type(String belong_type) {
		this.belong_type = belong_type;
	}

	public void setCar_no(String car_no) {
		this.car_no = car_no;
	}

	public void setCar_vin(String car_vin) {
		this.car_vin = car_vin;
	}

	public void setCate_name(String cate_name) {
		this.cate_name = cate_name;
	}

	public void setCate_type(String cate_type) {
		this.cate_type = cate_type;
	}

	public void setCharge_amt(String charge_amt) {
		this.charge_amt = charge_amt;
	}

	public void setCharge_date(String charge_date) {
		this.charge_date = charge_date;
	}

	public void setCharge_id(String charge_id) {
		this.charge_id = charge_id;
	}

	public void setCharge_num(String charge_num) {
		this.charge_num = charge_num;
	}

	public void setCharge_ratio(String charge_ratio) {
		this.charge_ratio = charge_ratio;
	}

	public void setCharge_stat(String charge_stat) {
		this.charge_stat = charge_stat;
	}

	public void setCharge_stat_nm(String charge_stat_nm) {
		this.charge_stat_nm = charge_stat_nm;
	}

	public void setCharge_type(String charge_type) {
		this.charge_type = charge_type;
	}

	public void setCitic_c_id(String citic_c_id) {
		this.citic_c_id = citic_c_id;
	}

	public void setCitic_c_nm(String citic_c_nm) {
		this.citic_c_nm = citic_c_nm;
	}

	public void setCitic_d_id(String citic_d_id) {
		this.citic_d_id = citic_d_id;
	}

	public void setCitic_d_nm(String citic_d_nm) {
		this.citic_d_nm = citic_d_nm;
	}

	public void setContract_id(String contract_id) {
		this.contract_id = contract_id;
	}

	public void setContract_name(String contract_name) {
		this.contract_name = contract_name;
	}

	public void setCurr_num(String curr_num) {
		this.curr_num = curr_num;
	}

	public void setEnd_date(String end_date) {
		this.end_date = end_date;
	}

	public void setGateway(String gateway) {
		this.gateway = gateway;
	}

	public void setHas_charge_amt(String has_charge_amt) {
		this.has_charge_amt = has_charge_amt;
	}

	public void setOm_name(String om_name) {
		this.om_name = om_name;
	}

	public void setOrder_amt(String order_amt) {
		this.order_amt = order_amt;
	}

	public void setOrder_no(String order_no) {
		this.order_no = order_no;
	}

	public void setOrder_stat(String order_stat) {
		this.order_stat = order_stat;
	}

	public void setOrder_stat_name(String order_stat_name) {
		this.order_stat_name = order_stat_name;
	}

	public void setServer_date(String server_date) {
		this.server_date = server_date;
	}

	public void setSet_date(String set_date) {
		this.set_date = set_date;
	}

	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	public void setTrans_date(String trans_date) {
		this.trans_date = trans_date;
	}

	public void setTrans_time(String trans_time) {
		this.trans_time = trans_time;
	}

	public void setUser_nm(String user_nm) {
		this.user_nm = user_nm;
	}

	public void setUser_phone(String user_phone) {
		this.user_phone = user_phone;
	}

	public void setWait_charge_amt(String wait_charge_amt) {
		this.wait_charge_amt = wait_charge_amt;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.order_no);
		dest.writeString(this.contract_id);
		dest.writeString(this.contract_name);
		dest.writeString(this.user_nm);
		dest.writeString(this.user_phone);
		dest.writeString(this.charge_amt);
		dest.writeString(this.wait_charge_amt);
		dest.writeString(this.cate_name);
		dest.writeString(this.charge_type);
		dest.writeString(this.charge_date);
		dest.writeString(this.curr_num);
		dest.writeString(this.belong_type);
		dest.writeString(this.trans_time);
		dest.writeString(this.order_stat);
		dest.writeString(this.gateway);
		dest.writeString(this.order_stat_name);
		dest.writeString(this.server_date);
		dest.writeString(this.order_amt);
		dest.writeString(this.car_no);
		dest.writeString(this.car_vin);
		dest.writeString(this.cate_type);
		dest.writeString(this.charge_id);
		dest.writeString(this.charge_num);
		dest.writeString(this.charge_ratio);
		dest.writeString(this.charge_stat);
		dest.writeString(this.citic_c_id);
		dest.writeString(this.citic_c_nm);
		dest.writeString(this.citic_d_id);
		dest.writeString(this.citic_d_nm);
		dest.writeString(this.has_charge_amt);
		dest.writeString(this.om_name);
		dest.writeString(this.start_date);
		dest.writeString(this.end_date);
		dest.writeString(this.charge_stat_nm);
		dest.writeString(this.set_date);
		// trans_date goes last, matching its position at the end of the constructor's reads rather
		// than its place at the top of the field list.
		dest.writeString(this.trans_date);
	}

	/**
	 * Reads the 36 strings in exactly the order writeToParcel wrote them; a null written by
	 * writeString comes back as null from readString, so unset fields survive the round trip.
	 */
	protected MyPayRecordResponse(Parcel in) {
		this.order_no = in.readString();
		this.contract_id = in.readString();
		this.contract_name = in.readString();
		this.user_nm = in.readString();
		this.user_phone = in.readString();
		this.charge_amt = in.readString();
		this.wait_charge_amt = in.readString();
		this.cate_name = in.readString();
		this.charge_type = in.readString();
		this.charge_date = in.readString();
		this.curr_num = in.readString();
		this.belong_type = in.readString();
		this.trans_time = in.readString();
		this.order_stat = in.readString();
		this.gateway = in.readString();
		this.order_stat_name = in.readString();
		this.server_date = in.readString();
		this.order_amt = in.readString();
		this.car_no = in.readString();
		this.car_vin = in.readString();
		this.cate_type = in.readString();
		this.charge_id = in.readString();
		this.charge_num = in.readString();
		this.charge_ratio = in.readString();
		this.charge_stat = in.readString();
		this.citic_c_id = in.readString();
		this.citic_c_nm = in.readString();
		this.citic_d_id = in.readString();
		this.citic_d_nm = in.readString();
		this.has_charge_amt = in.readString();
		this.om_name = in.readString();
		this.start_date = in.readString();
		this.end_date = in.readString();
		this.charge_stat_nm = in.readString();
		this.set_date = in.readString();
		this.trans_date = in.readString();
	}

	/**
	 * Android looks up this static field by the name CREATOR to rebuild instances from a Parcel,
	 * so it must stay public, static and final under that name.
	 */
	public static final Parcelable.Creator<MyPayRecordResponse> CREATOR = new Parcelable.Creator<MyPayRecordResponse>() {
		@Override
		public MyPayRecordResponse createFromParcel(Parcel source) {
			return new MyPayRecordResponse(source);
		}

		@Override
		public MyPayRecordResponse[] newArray(int size) {
			// The array is returned with every slot null; the caller fills it.
			return new MyPayRecordResponse[size];
		}
	};
}
