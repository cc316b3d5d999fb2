/*
 * Lists the driver's stored order messages and, when a row's body text is empty, builds that text
 * during binding from the numeric msg_type and the JSON in msg_data. Most types decode a payload
 * with JsonBuild and look the order up in the OrderListManager store. If the order is not stored,
 * a DispatchOrderTask or DriverOrderInfoTask is used, and its success callback writes the text
 * later. Every path that builds text sets msg_context, re-serializes the message into jsonData and
 * saves it with updapteOrderMessage, so later binds reuse the text instead of rebuilding it. Each
 * row's delete button removes its message from the store and from the list.
 */
package com.dranevo.taxi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.order.ChangeOrder;
import com.dranevo.api.sdk.model.driver.order.ChangeOrderPrice;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.api.sdk.model.driver.order.OrderBasePriceChanged;
import com.dranevo.api.sdk.model.driver.order.OrderPayOnline;
import com.dranevo.api.sdk.model.driver.port.AddCardResult;
import com.dranevo.api.sdk.model.driver.port.DriverOrderInfo;
import com.dranevo.api.sdk.model.driver.port.Notice;
import com.dranevo.api.sdk.model.driver.port.OrderMessage;
import com.dranevo.api.sdk.model.driver.returns.NotifyDispatch;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.LogUtils;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.db.manager.OrderListManager;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.DispatchOrderResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.task.DispatchOrderTask;
import com.dranevo.taxi.net.task.DriverOrderInfoTask;
import com.dranevo.taxi.util.FormatUtil;
import com.dranevo.taxi.util.OrderUtil;
import com.dranevo.taxi.util.PriceUnitUtil;
import com.example.mylistview.swipemenu.CustomSwipeMenuLayout;
import com.lh.baseutil.gclient.GMsg;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageAdpater extends RecyclerView.Adapter<OrderMessageAdpater.ViewHolder> implements CommValues {
    /**
     * Created from the context given to the constructor and used for every row inflation.
     */
    protected LayoutInflater mInflater;
    /**
     * After construction this is the caller's own list object, because the constructor assigns the
     * reference. Removals made by the delete button therefore also change the caller's list, and
     * getItemCount needs it to be non-null.
     */
    protected List<OrderMessage> mDatas = new ArrayList<>();
    protected Context mContext;

    /**
     * Set on each bind from the message type and read only by the final fallback branch of
     * onBindViewHolder. Every other branch writes its own wording and ignores this value and
     * messageSuffix.
     */
    private String messagePrefix = "";
    private String messageSuffix = "";

    /**
     * The context serves three purposes: inflating rows, getting the store instance, and reading
     * string resources while building message text.
     */
    public OrderMessageAdpater(Context context, List<OrderMessage> data) {
        mInflater = LayoutInflater.from(context);
        mDatas = data;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list, so removing an item in onClick changes it
        // straight away.
        return mDatas.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so after a deletion an id belongs to whichever message
        // now sits in that slot.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent for layout params but without attaching, because RecyclerView
        // adds the row view itself.
        return new ViewHolder(mInflater.inflate(R.layout.item_listview_official_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.swlLayout.setIos(false);
        // The position is saved on the holder so the delete click knows which list entry and
        // msg_id to remove. It is refreshed each time the holder is bound again.
        holder.position = position;

        // These are fields, not locals, so they are reset on every bind. Otherwise a row whose
        // type matches no case would reuse the previous row's prefix and suffix. Only the fallback
        // branch reads them, and its callback uses copies taken at bind time.
        messagePrefix = "";
        messageSuffix = "";
        // A null entry skips every update, so the holder's views keep whatever they showed before.
        OrderMessage msg = mDatas.get(position);
        if (msg != null) {
            try {
                // msg_time is parsed to a long and formatted as month-day hour:minute. Any
                // exception during parsing or formatting blanks the time instead of failing the
                // bind.
                holder.tvMsgTime.setText(TimeUtils.getDateToString(StringUtils.parseStringToLong(msg.msg_time), "MM-dd HH:mm"));
            } catch (Exception e) {
                holder.tvMsgTime.setText("");
            }

            holder.msgTitle.setText(msg.msg_title);
            // Text is built only while msg_context is empty. Once a branch stores text, later
            // binds show it directly and skip payload decoding and network calls.
            if (TextUtils.isEmpty(msg.msg_context)) {
                LogUtils.e("msg.msg_type", "---------msg.msg_type----" + msg.msg_type);
                LogUtils.e("msg.msg_data", "---------msg.msg_data----" + msg.msg_data);

                // Prefix and suffix wrapped around the generated message text, by message type
                if (!TextUtils.isEmpty(msg.msg_type)) {
                    // msg_type must be empty or a decimal integer: this parseInt, and the ones in
                    // the branch tests below, have no catch. A case here changes the shown text
                    // only if its type also reaches the final fallback branch.
                    switch (Integer.parseInt(msg.msg_type)) {
                        // These values are not read by the new-order branch below, which builds
                        // its own count-based title for the same two types.
                        case GMsg.ONLINE_PAIDAN:
                        case 999:
                            messagePrefix = "收到1笔新订单：";
                            messageSuffix = "，请及时联系乘客";
                            break;
                        case GMsg.ONLINE_CANCEL:
                            messagePrefix = "订单取消通知：";
                            messageSuffix = "";
                            break;
                        case GMsg.ONLINE_GAIPAI:
                            messagePrefix = "您已改派订单：";
                            messageSuffix = "";
                            break;
                        case GMsg.ONLINE_KF_CANCEL:
                        case 23:
                            messagePrefix = "订单被取消通知：";
                            messageSuffix = "";
                            break;
                        case GMsg.ONLINE_KF_GAIPAIL:
                            messagePrefix = "订单被改派通知：";
                            messageSuffix = "";
                            break;
                        // Pay-online text is a complete sentence on its own, so both affixes stay
                        // empty and only the closing full stop is added.
                        case GMsg.ONLINE_KF_PAY_ONLINE:
                            messagePrefix = "";
                            messageSuffix = "";
                            break;
                        case 82:
                            messagePrefix = "订单价格更新通知：";
                            messageSuffix = "，请注意查看！";
                            break;
                        default:
                            break;
                    }
                }


                // msg_data is read here without a null check on the result, so for these types it
                // must decode to a NotifyDispatch. That dispatch supplies the dispatched_id to
                // fetch and an optional order_id used to choose orders from the response.
                if (!TextUtils.isEmpty(msg.msg_type) && (Integer.parseInt(msg.msg_type) == GMsg.ONLINE_PAIDAN || Integer.parseInt(msg.msg_type) == 999)) {
                    final NotifyDispatch dispatch = new JsonBuild().getData(NotifyDispatch.class, msg.msg_data);
                    new DispatchOrderTask(mContext, dispatch.dispatched_id, false, new BaseBBXTask.Back() {
                        @Override
                        public void success(Object o) {
                            // Only a DispatchOrderResponse is handled. Any other result, or a
                            // failure, leaves the message blank, so the next bind of this row runs
                            // the whole lookup again.
                            if (o != null && o instanceof DispatchOrderResponse) {
                                DispatchOrderResponse resopnse = (DispatchOrderResponse) o;
                                List<Order> list = resopnse.getList();
                                List<Order> noExitList = new ArrayList<>();
                                int count = 0;
                                // With an order_id, the first returned order with the same id is
                                // kept, and count stays 0. If no order matches, or there is no
                                // order_id, every returned order is kept and count tallies those
                                // not yet in the local store. Example: 3 orders returned, none
                                // matching, 1 already stored gives a list of 3 and a count of 2.
                                if (!TextUtils.isEmpty(dispatch.order_id)) {
                                    for (Order mOrder : list) {
                                        if (mOrder.order_id.equals(dispatch.order_id)) {
                                            // The loop stops at the first match, so duplicates of
                                            // the same order_id in the response are ignored.
                                            noExitList.add(mOrder);
                                            break;
                                        }
                                    }
                                    if (noExitList.size() == 0) {
                                        noExitList.clear();
                                        for (Order mOrder : list) {
                                            if (OrderListManager.getInstance(mContext).hasExit(mOrder.order_id)) {
                                                noExitList.add(mOrder);
                                            } else {
                                                count++;
                                                noExitList.add(mOrder);
                                            }
                                        }
                                    }
                                } else {
                                    for (Order mOrder : list) {
                                        if (OrderListManager.getInstance(mContext).hasExit(mOrder.order_id)) {
                                            noExitList.add(mOrder);
                                        } else {
                                            count++;
                                            noExitList.add(mOrder);
                                        }
                                    }
                                }

                                if (!noExitList.isEmpty()) {
                                    String titlePre = "";
                                    String Content = "";
                                    // With more than one kept order and at least one new, the
                                    // title uses count and the body lists only orders that are not
                                    // yet stored. Otherwise the title uses the list size and lists
                                    // every order. Example: 3 kept and 1 stored gives count 2 and
                                    // two routes. A single matched order gives count 0, so the
                                    // else branch applies and the title shows 1.
                                    if (noExitList.size() > 1 && count > 0) {
                                        titlePre = "收到" + count + "笔新订单：";
                                        for (int i = 0; i < noExitList.size(); i++) {
                                            Order order = noExitList.get(i);
                                            if (!OrderListManager.getInstance(mContext).hasExit(order.order_id)) {
                                                // Each route is appearance date, then time, then
                                                // start and end address, and it ends with a comma.
                                                // The closing sentence is appended after the last
                                                // one.
                                                Content = Content + TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm") + "从" + order.getStartAddress() + "至" + order.getEndAddress() + "，";
                                            }

                                        }
                                    } else {
                                        titlePre = "收到" + noExitList.size() + "笔新订单：";
                                        for (int i = 0; i < noExitList.size(); i++) {
                                            Order order = noExitList.get(i);
                                            Content = Content + TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm") + "从" + order.getStartAddress() + "至" + order.getEndAddress() + "，";
                                        }
                                    }
                                    // The text is written only when at least one order was kept.
                                    // An empty response leaves msg_context empty, so the fetch
                                    // runs again on the next bind.
                                    msg.msg_context = titlePre + Content + "请及时联系乘客。";
                                    // jsonData is cleared before serializing msg so the stored
                                    // JSON does not contain the previous jsonData string inside
                                    // itself. It is then replaced by the new JSON, and the message
                                    // is saved.
                                    msg.jsonData = null;
                                    String json = new JsonBuild().setModel(msg).getJsonString1();
                                    msg.jsonData = json;
                                    // This runs in the task callback after the bind has finished.
                                    // The row shows the new text only when it is bound again,
                                    // because the content view was already set below.
                                    OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                                }
                            }
                        }

                        @Override
                        public void fail(int code, String msg, Object o) {

                        }
                    });
                } else if (!TextUtils.isEmpty(msg.msg_type) && Integer.parseInt(msg.msg_type) == 83) {
                    // A type 83 payload must decode to a ChangeOrder with an order_id. Otherwise
                    // nothing is built and the row stays blank.
                    ChangeOrder mChangeOrder = new JsonBuild().getData(ChangeOrder.class, msg.msg_data);
                    if (mChangeOrder != null && !TextUtils.isEmpty(mChangeOrder.order_id)) {
                        // The stored order is used first. Only when it is missing is the order
                        // fetched by id, and the same text is then built in the callback.
                        Order mOrder = OrderListManager.getInstance(mContext).getOrder(mChangeOrder.order_id);
                        if (mOrder != null) {
                            msg.msg_title = "客服改单通知";
                            StringBuilder builder = new StringBuilder();
                            // OrderUtil.getType maps the payload's order_type to a string resource
                            // id that getString resolves. After a slash comes the payload's count,
                            // then the order's date, time and route.
                            builder.append("客服改单通知 ：您有一笔订单被客服修改！详情请致电客服！" + TimeUtil.changeTimeFormat(mOrder.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(mOrder.appoint_time, "HH:mm") + "，" + mContext.getString(OrderUtil.getType(mChangeOrder.order_type)) + "/" + mChangeOrder.count);
                            builder.append("，" + "从" + mOrder.getStartAddress() + "至" + mOrder.getEndAddress());
                            builder.append("。请注意查看！");
                            msg.msg_context = builder.toString();
                            msg.jsonData = null;
                            String json = new JsonBuild().setModel(msg).getJsonString1();
                            msg.jsonData = json;
                            OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                        } else {
                            // The callback's fail method does nothing, so a failed fetch leaves
                            // the message blank and the next bind runs the request again.
                            new DriverOrderInfoTask(mContext, mChangeOrder.order_id, new BaseBBXTask.Back() {
                                @Override
                                public void success(Object o) {
                                    if (o != null && o instanceof DriverOrderInfo) {
                                        DriverOrderInfo driverOrderInfo = (DriverOrderInfo) o;
                                        if (driverOrderInfo != null && driverOrderInfo.info != null) {
                                            Order driverOrder = driverOrderInfo.info;
                                            if (driverOrder != null) {
                                                msg.msg_title = "客服改单通知";
                                                StringBuilder builder = new StringBuilder();
                                                builder.append("客服改单通知 ：您有一笔订单被客服修改！详情请致电客服！" + TimeUtil.changeTimeFormat(driverOrder.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(driverOrder.appoint_time, "HH:mm") + "，" + mContext.getString(OrderUtil.getType(mChangeOrder.order_type)) + "/" + mChangeOrder.count);
                                                builder.append("，" + "从" + driverOrder.getStartAddress() + "至" + driverOrder.getEndAddress());
                                                builder.append("。请注意查看！");
                                                msg.msg_context = builder.toString();
                                                msg.jsonData = null;
                                                String json = new JsonBuild().setModel(msg).getJsonString1();
                                                msg.jsonData = json;
                                                OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void fail(int code, String msg, Object o) {

                                }
                            }).start();
                        }
                    }
                } else if (!TextUtils.isEmpty(msg.msg_type) && Integer.parseInt(msg.msg_type) == GMsg.ONLINE_CHANGE_BASEPRICE_BY_KF) {
                    // For a base-price change, both the old and the new price come from the
                    // payload. They are formatted with onFormatPriceRoundingCeil and followed by
                    // the order's currency unit. When the order has no price_detail, currency id 0
                    // is passed.
                    OrderBasePriceChanged mOrderBasePriceChanged = new JsonBuild().getData(OrderBasePriceChanged.class, msg.msg_data);
                    if (mOrderBasePriceChanged != null && !TextUtils.isEmpty(mOrderBasePriceChanged.order_id)) {
                        Order mOrder = OrderListManager.getInstance(mContext).getOrder(mOrderBasePriceChanged.order_id);
                        if (mOrder != null) {
                            msg.msg_title = "客服改价通知";
                            StringBuilder builder = new StringBuilder();
                            builder.append("客服改价通知：客服对您的订单价格从" + FormatUtil.onFormatPriceRoundingCeil(mOrderBasePriceChanged.old_price) + PriceUnitUtil.getPriceUnit(mContext, mOrder.price_detail != null ? mOrder.price_detail.getCurrency_id() : 0));
                            builder.append("调整为" + FormatUtil.onFormatPriceRoundingCeil(mOrderBasePriceChanged.new_price) + PriceUnitUtil.getPriceUnit(mContext, mOrder.price_detail != null ? mOrder.price_detail.getCurrency_id() : 0) + "！详情请致电客服！");
                            builder.append(TimeUtil.changeTimeFormat(mOrder.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(mOrder.appoint_time, "HH:mm") + "从" + mOrder.getStartAddress() + "至" + mOrder.getEndAddress() + "，请注意查看。");

                            msg.msg_context = builder.toString();
                            msg.jsonData = null;
                            String json = new JsonBuild().setModel(msg).getJsonString1();
                            msg.jsonData = json;
                            OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                        } else {
                            // The fetched order supplies the time, route and currency. The prices
                            // still come from the payload decoded above.
                            new DriverOrderInfoTask(mContext, mOrderBasePriceChanged.order_id, new BaseBBXTask.Back() {
                                @Override
                                public void success(Object o) {
                                    if (o != null && o instanceof DriverOrderInfo) {
                                        DriverOrderInfo driverOrderInfo = (DriverOrderInfo) o;
                                        if (driverOrderInfo != null && driverOrderInfo.info != null) {
                                            Order driverOrder = driverOrderInfo.info;
                                            if (driverOrder != null) {
                                                msg.msg_title = "客服改价通知";
                                                StringBuilder builder = new StringBuilder();
                                                builder.append("客服改价通知：客服对您的订单价格从" + FormatUtil.onFormatPriceRoundingCeil(mOrderBasePriceChanged.old_price) + PriceUnitUtil.getPriceUnit(mContext, driverOrder.price_detail != null ? driverOrder.price_detail.getCurrency_id() : 0));
                                                builder.append("调整为" + FormatUtil.onFormatPriceRoundingCeil(mOrderBasePriceChanged.new_price) + PriceUnitUtil.getPriceUnit(mContext, driverOrder.price_detail != null ? driverOrder.price_detail.getCurrency_id() : 0) + "！详情请致电客服！");
                                                builder.append(TimeUtil.changeTimeFormat(driverOrder.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(driverOrder.appoint_time, "HH:mm") + "从" + driverOrder.getStartAddress() + "至" + driverOrder.getEndAddress() + "，请注意查看。");

                                                msg.msg_context = builder.toString();
                                                msg.jsonData = null;
                                                String json = new JsonBuild().setModel(msg).getJsonString1();
                                                msg.jsonData = json;
                                                OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void fail(int code, String msg, Object o) {

                                }
                            }).start();
                        }
                    }
                } else if (!TextUtils.isEmpty(msg.msg_type) && Integer.parseInt(msg.msg_type) == 86) {
                    // Type 86 reports two adjustments, the over-time fee and the over-mileage fee,
                    // each written as an old value and a new value. All four use the same order
                    // currency, with 0 when price_detail is absent.
                    ChangeOrderPrice mChangeOrderPrice = new JsonBuild().getData(ChangeOrderPrice.class, msg.msg_data);
                    if (mChangeOrderPrice != null && !TextUtils.isEmpty(mChangeOrderPrice.order_id)) {
                        Order mOrder = OrderListManager.getInstance(mContext).getOrder(mChangeOrderPrice.order_id);
                        if (mOrder != null) {
                            msg.msg_title = "客服改价通知";
                            StringBuilder builder = new StringBuilder();
                            builder.append("客服改价通知：客服对您订单的超时长费从" + FormatUtil.onFormatPriceRoundingCeil(mChangeOrderPrice.old_time_price) + PriceUnitUtil.getPriceUnit(mContext, mOrder.price_detail != null ? mOrder.price_detail.getCurrency_id() : 0));
                            builder.append("调整为" + FormatUtil.onFormatPriceRoundingCeil(mChangeOrderPrice.new_time_price) + PriceUnitUtil.getPriceUnit(mContext, mOrder.price_detail != null ? mOrder.price_detail.getCurrency_id() : 0) + "，超里程费从" + FormatUtil.onFormatPriceRoundingCeil(mChangeOrderPrice.old_mile_price) + PriceUnitUtil.getPriceUnit(mContext, mOrder.price_detail != null ? mOrder.price_detail.getCurrency_id() : 0));
                            builder.append("调整为" + FormatUtil.onFormatPriceRoundingCeil(mChangeOrderPrice.new_mile_price) + PriceUnitUtil.getPriceUnit(mContext, mOrder.price_detail != null ? mOrder.price_detail.getCurrency_id() : 0) + "！详情请致电客服！");
                            builder.append(TimeUtil.changeTimeFormat(mOrder.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(mOrder.appoint_time, "HH:mm") + "从" + mOrder.getStartAddress() + "至" + mOrder.getEndAddress() + "，请注意查看。");

                            msg.msg_context = builder.toString();
                            msg.jsonData = null;
                            String json = new JsonBuild().setModel(msg).getJsonString1();
                            msg.jsonData = json;
                            OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                        } else {
                            // Same fallback as the other price branch: an order that is not stored
                            // is fetched, and the four fees come from the payload captured here.
                            new DriverOrderInfoTask(mContext, mChangeOrderPrice.order_id, new BaseBBXTask.Back() {
                                @Override
                                public void success(Object o) {
                                    if (o != null && o instanceof DriverOrderInfo) {
                                        DriverOrderInfo driverOrderInfo = (DriverOrderInfo) o;
                                        if (driverOrderInfo != null && driverOrderInfo.info != null) {
                                            Order driverOrder = driverOrderInfo.info;
                                            if (driverOrder != null) {
                                                msg.msg_title = "客服改价通知";
                                                StringBuilder builder = new StringBuilder();
                                                builder.append("客服改价通知：客服对您订单的超时长费从" + FormatUtil.onFormatPriceRoundingCeil(mChangeOrderPrice.old_time_price) + PriceUnitUtil.getPriceUnit(mContext, driverOrder.price_detail != null ? driverOrder.price_detail.getCurrency_id() : 0));
                                                builder.append("调整为" + FormatUtil.onFormatPriceRoundingCeil(mChangeOrderPrice.new_time_price) + PriceUnitUtil.getPriceUnit(mContext, driverOrder.price_detail != null ? driverOrder.price_detail.getCurrency_id() : 0) + "，超里程费从" + FormatUtil.onFormatPriceRoundingCeil(mChangeOrderPrice.old_mile_price) + PriceUnitUtil.getPriceUnit(mContext, driverOrder.price_detail != null ? driverOrder.price_detail.getCurrency_id() : 0));
                                                builder.append("调整为" + FormatUtil.onFormatPriceRoundingCeil(mChangeOrderPrice.new_mile_price) + PriceUnitUtil.getPriceUnit(mContext, driverOrder.price_detail != null ? driverOrder.price_detail.getCurrency_id() : 0) + "！详情请致电客服！");
                                                builder.append(TimeUtil.changeTimeFormat(driverOrder.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(driverOrder.appoint_time, "HH:mm") + "从" + driverOrder.getStartAddress() + "至" + driverOrder.getEndAddress() + "，请注意查看。");

                                                msg.msg_context = builder.toString();
                                                msg.jsonData = null;
                                                String json = new JsonBuild().setModel(msg).getJsonString1();
                                                msg.jsonData = json;
                                                OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void fail(int code, String msg, Object o) {

                                }
                            }).start();
                        }
                    }
                } else if (!TextUtils.isEmpty(msg.msg_type) && Integer.parseInt(msg.msg_type) == GMsg.BANKINFO_NOTIFY) {
                    // Bank-card results have their own title and text. A status of "0" gives the
                    // success wording. Any other non-empty status gives the failure wording,
                    // prefixed by the server's message. An empty status or undecodable payload
                    // writes nothing.
                    AddCardResult bankCard = new JsonBuild().getData(AddCardResult.class, msg.msg_data);
                    if (bankCard != null && !TextUtils.isEmpty(bankCard.status)) {
                        if (bankCard.status.equals("0")) {
                            msg.msg_title = "绑卡成功通知";
                            msg.msg_context = "银行卡绑定成功，可以进行提现啦。";
                            msg.jsonData = null;
                            msg.jsonData = new JsonBuild().setModel(msg).getJsonString1();
                            OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                        } else {
                            msg.msg_title = "绑卡失败通知";
                            // bankCard.message is concatenated as it is, so a null message appears
                            // as the text "null" before the fixed failure sentence.
                            msg.msg_context = bankCard.message + ",将导致无法提现。请修改银行卡信息后重新提交。";
                            msg.jsonData = null;
                            msg.jsonData = new JsonBuild().setModel(msg).getJsonString1();
                            OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                        }
                    }
                } else if (!TextUtils.isEmpty(msg.msg_type) && Integer.parseInt(msg.msg_type) == GMsg.ONLINE_SYS_NOTICE) {
                    // The notice text is copied into msg_context as it is. If that text is empty,
                    // the row stays blank and the payload is decoded again on each bind.
                    Notice notice = new JsonBuild().getData(Notice.class, msg.msg_data);
                    if (notice != null) {
                        msg.msg_title = "系统通知";
                        msg.msg_context = notice.notice;
                        msg.jsonData = null;
                        msg.jsonData = new JsonBuild().setModel(msg).getJsonString1();
                        OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                    }
                } else {
                    // This uses the NotifyDispatch class from the port package, not the one used
                    // by the new-order branch, and only its order_id is read.
                    com.dranevo.api.sdk.model.driver.port.NotifyDispatch dispatch = new JsonBuild().getData(com.dranevo.api.sdk.model.driver.port.NotifyDispatch.class, msg.msg_data);
                    // If the payload does not decode, order stays null and the else-if below also
                    // fails, so the message stays blank and nothing is fetched.
                    Order order = dispatch == null ? null : OrderListManager.getInstance(mContext).getOrder(dispatch.order_id);
                    if (order != null) {

                        String content = "";
                        if (!TextUtils.isEmpty(msg.msg_type) && Integer.parseInt(msg.msg_type) == GMsg.ONLINE_KF_PAY_ONLINE) {
                            OrderPayOnline payOnline = new JsonBuild().getData(OrderPayOnline.class, msg.msg_data);
                            // This derives the passenger's phone tail. A string of 11 or more
                            // characters gives characters 8 to 11, and one of 4 to 10 characters
                            // gives its last four. When the start phone is empty, the end phone is
                            // used with the same rules. A string of 1 to 3 characters is kept
                            // whole. Example: "12345678901" gives "8901", and "123456" gives
                            // "3456".
                            String startPhone = order.getStartPhone(false);
                            if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 11) {
                                startPhone = startPhone.substring(7, 11);
                            } else if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 4) {
                                startPhone = startPhone.substring(startPhone.length() - 4, startPhone.length());
                            } else if (TextUtils.isEmpty(startPhone)) {
                                startPhone = order.getEndPhone(false);
                                if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 11) {
                                    startPhone = startPhone.substring(7, 11);
                                } else if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 4) {
                                    startPhone = startPhone.substring(startPhone.length() - 4, startPhone.length());
                                }
                            }

                            // The stored-order path formats the payload price with onFormatPrice,
                            // unlike the fetched path's fallback below, which uses
                            // onFormatPriceRoundingCeil on actual_price.
                            String priceStr = FormatUtil.onFormatPrice(payOnline.price) + PriceUnitUtil.getPriceUnit(mContext, order.price_detail != null ? order.price_detail.getCurrency_id() : 0);
                            // The three WeChat gateway constants share one wording, and alipay and
                            // LINE each have their own. Any other gate_way, or an empty one,
                            // leaves content empty on this stored-order path.
                            if (!TextUtils.isEmpty(payOnline.gate_way)) {
                                if (payOnline.gate_way.equals(OrderPayOnline.WEIXIN) || payOnline.gate_way.equals(OrderPayOnline.WEIXIN_JSAPI) || payOnline.gate_way.equals(OrderPayOnline.WEIXIN_NATIVE)) {
                                    content = "您有一笔" + TimeUtil.changeTimeFormat(order.appoint_time, "yyyy年MM月dd日") + ",来自尾号" + startPhone + "的乘客，金额共" + priceStr + "，该乘客已【微信支付】";
                                } else if (payOnline.gate_way.equals(OrderPayOnline.ALIPAY)) {
                                    content = "您有一笔" + TimeUtil.changeTimeFormat(order.appoint_time, "yyyy年MM月dd日") + ",来自尾号" + startPhone + "的乘客，金额共" + priceStr + "，该乘客已【支付宝支付】";
                                } else if (payOnline.gate_way.equals(OrderPayOnline.LINE)) {
                                    content = "您有一笔" + TimeUtil.changeTimeFormat(order.appoint_time, "yyyy年MM月dd日") + ",来自尾号" + startPhone + "的乘客，金额共" + priceStr + "，该乘客已【现金支付】";
                                }
                            }
                        } else {
                            // For every type other than pay-online, the body is the appointment
                            // date and time plus the route, wrapped in the type's prefix and
                            // suffix.
                            content = TimeUtil.changeTimeFormat(order.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(order.appoint_time, "HH:mm") + "从" + order.getStartAddress() + "至" + order.getEndAddress();
                        }

                        // Empty content leaves msg_context untouched, but the message is still
                        // re-serialized and saved. The row shows no text and the lookup repeats on
                        // its next bind.
                        if(!TextUtils.isEmpty(content)){
                            msg.msg_context = messagePrefix + content + messageSuffix + "。";
                        }
                        msg.jsonData = null;
                        msg.jsonData = new JsonBuild().setModel(msg).getJsonString1();
                        OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                    } else if (dispatch != null) {
                        final String prefix = messagePrefix;
                        final String suffix = messageSuffix;
                        // Only reached when the payload decoded but the order is not stored
                        // locally. The order is fetched by id, and the text is built from the
                        // result in the callback.
                        new DriverOrderInfoTask(mContext, dispatch.order_id, new BaseBBXTask.Back() {
                            @Override
                            public void success(Object o) {
                                if (o != null && o instanceof DriverOrderInfo) {
                                    DriverOrderInfo driverOrderInfo = (DriverOrderInfo) o;
                                    if (driverOrderInfo != null && driverOrderInfo.info != null) {
                                        Order driverOrder = driverOrderInfo.info;
                                        if (driverOrder != null) {
                                            String content = "";
                                            // msg_type is parsed again inside the callback because
                                            // this code runs after the bind has finished, and it
                                            // only has the captured message.
                                            if (!TextUtils.isEmpty(msg.msg_type) && Integer.parseInt(msg.msg_type) == GMsg.ONLINE_KF_PAY_ONLINE) {
                                                OrderPayOnline payOnline = new JsonBuild().getData(OrderPayOnline.class, msg.msg_data);
                                                String startPhone = driverOrder.getStartPhone(false);
                                                if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 11) {
                                                    startPhone = startPhone.substring(7, 11);
                                                } else if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 4) {
                                                    startPhone = startPhone.substring(startPhone.length() - 4, startPhone.length());
                                                } else if (TextUtils.isEmpty(startPhone)) {
                                                    startPhone = driverOrder.getEndPhone(false);
                                                    if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 11) {
                                                        startPhone = startPhone.substring(7, 11);
                                                    } else if (!TextUtils.isEmpty(startPhone) && startPhone.length() >= 4) {
                                                        startPhone = startPhone.substring(startPhone.length() - 4, startPhone.length());
                                                    }
                                                }

                                                String priceStr = FormatUtil.onFormatPrice(payOnline.price) + PriceUnitUtil.getPriceUnit(mContext, driverOrder.price_detail != null ? driverOrder.price_detail.getCurrency_id() : 0);
                                                if (!TextUtils.isEmpty(payOnline.gate_way)) {
                                                    if (payOnline.gate_way.equals(OrderPayOnline.WEIXIN) || payOnline.gate_way.equals(OrderPayOnline.WEIXIN_JSAPI) || payOnline.gate_way.equals(OrderPayOnline.WEIXIN_NATIVE)) {
                                                        content = "您有一笔" + TimeUtil.changeTimeFormat(driverOrder.appoint_time, "yyyy年MM月dd日") + ",来自尾号" + startPhone + "的乘客，金额共" + priceStr + "，该乘客已【微信支付】";
                                                    } else if (payOnline.gate_way.equals(OrderPayOnline.ALIPAY)) {
                                                        content = "您有一笔" + TimeUtil.changeTimeFormat(driverOrder.appoint_time, "yyyy年MM月dd日") + ",来自尾号" + startPhone + "的乘客，金额共" + priceStr + "，该乘客已【支付宝支付】";
                                                    } else if (payOnline.gate_way.equals(OrderPayOnline.LINE)) {
                                                        content = "您有一笔" + TimeUtil.changeTimeFormat(driverOrder.appoint_time, "yyyy年MM月dd日") + ",来自尾号" + startPhone + "的乘客，金额共" + priceStr + "，该乘客已【现金支付】";
                                                    }
                                                } else {
                                                    // Unlike the stored-order path, an empty gate_way
                                                    // here still produces text. If the payload price is
                                                    // 0 or less, the order's actual_price is used, and
                                                    // it must parse as a double. With no actual_price,
                                                    // the amount is the text "0.0" followed by the unit.
                                                    // Example: a price of 0 with actual_price "25.5"
                                                    // shows onFormatPriceRoundingCeil(25.5) plus the
                                                    // unit.
                                                    if (payOnline.price <= 0) {
                                                        if (!TextUtils.isEmpty(driverOrder.actual_price)) {
                                                            priceStr = FormatUtil.onFormatPriceRoundingCeil(Double.valueOf(driverOrder.actual_price)) + PriceUnitUtil.getPriceUnit(mContext, driverOrder.price_detail != null ? driverOrder.price_detail.getCurrency_id() : 0);
                                                        } else {
                                                            priceStr = 0.0 + PriceUnitUtil.getPriceUnit(mContext, driverOrder.price_detail != null ? driverOrder.price_detail.getCurrency_id() : 0);
                                                        }
                                                    }
                                                    content = "您有一笔" + TimeUtil.changeTimeFormat(driverOrder.appoint_time, "yyyy年MM月dd日") + ",来自尾号" + startPhone + "的乘客，金额共" + priceStr + "，后台完成【线上支付】";
                                                }
                                            } else {
                                                content = TimeUtil.changeTimeFormat(driverOrder.appoint_time, "MM-dd") + " " + TimeUtil.changeTimeFormat(driverOrder.appoint_time, "HH:mm") + "从" + driverOrder.getStartAddress() + "至" + driverOrder.getEndAddress();
                                            }

                                            if(!TextUtils.isEmpty(content)){
                                                // The prefix and suffix come from the copies
                                                // captured before the request, not from the fields,
                                                // which later binds overwrite.
                                                msg.msg_context = prefix + content + suffix + "。";
                                            }
                                            msg.jsonData = null;
                                            String json = new JsonBuild().setModel(msg).getJsonString1();
                                            msg.jsonData = json;
                                            OrderListManager.getInstance(mContext).updapteOrderMessage(msg);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void fail(int code, String msg, Object o) {

                            }
                        }).start();
                    }
                }

            }
            // This shows whatever msg_context holds at this moment. Text filled in by a task
            // callback reaches the view only on a later bind.
            if (TextUtils.isEmpty(msg.msg_context)) {
                holder.msgContent.setText("");
            } else {
                holder.msgContent.setText(msg.msg_context);
            }
        }


    }


    /**
     * A row holder that keeps the views found by its binding and the position of its last bind. As
     * an inner class, it reaches the adapter's list, context and notify methods from its delete
     * handler.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.msgTitle)
        TextView msgTitle;
        @BindView(R.id.tv_msgTime)
        TextView tvMsgTime;
        @BindView(R.id.msgContent)
        TextView msgContent;
        @BindView(R.id.btn_delete)
        Button btnDelete;
        @BindView(R.id.swl_layout)
        CustomSwipeMenuLayout swlLayout;

        /**
         * Written only by onBindViewHolder. It indexes both the list entry to delete and its
         * msg_id.
         */
        int position;

        ViewHolder(View view) {
            super(view);
            // Binding must run before the listener is set, because it fills btnDelete and the
            // other view fields.
            ButterKnife.bind(this, view);

            btnDelete.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The swipe menu is closed first so the reused holder does not show an open menu on
            // another message.
            swlLayout.quickClose();
            // The message is removed from the store by id and then from the list by the saved
            // position, so both must still refer to the same entry.
            OrderListManager.getInstance(mContext).deleteMessage(mDatas.get(position).msg_id);
            mDatas.remove(position);
            // A full data-set refresh rebinds the visible rows, which updates each holder's saved
            // position after the removal shifts the indexes.
            notifyDataSetChanged();
        }


    }
}
