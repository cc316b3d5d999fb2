/*
 * Builds the blocking order dialogs shown to the driver: award, order taken, order returned and
 * pushed order. Each entry method reads a bean, builds message text with coloured spans and hands
 * it to create or createOrder. Those inflate a layout into a dialog the back key cannot close,
 * show it, and let init or initOrder fill the views and wire the buttons to the caller's OnAction.
 * Button listeners extend OnBaseClick, so the dialog is dismissed before a callback runs. For live
 * pushes createOrder also posts a system notification, and initOrder schedules a 20-second
 * auto-close.
 */
package com.dranevo.taxi.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.androidapi.util.SystemUtil;
import com.dranevo.androidapi.util.TimeUtil;
import com.dranevo.api.sdk.model.share.GetOrderBackAmtResBean;
import com.dranevo.api.sdk.model.share.GetOrderResBean;
import com.dranevo.api.sdk.model.share.GetOrderReturnResBean;
import com.dranevo.api.sdk.model.share.ShareOrderSdkResBean;
import com.dranevo.api.sdk.net.base.JsonBuild;
import com.dranevo.api.util.TimeUtils;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.MoreOrderActivity;
import com.dranevo.taxi.db.manager.OrderListManager;

import java.util.Locale;

public class NotifyDialogUtil {
    /**
     * Callbacks run after a button has closed the dialog. init maps btn_ok to onOk and btn_cancel
     * to onCancel, initOrder maps them the other way round, and the close icon in init calls
     * neither.
     */
    public interface OnAction {
        void onOk();

        void onCancel();
    }

    /**
     * Parses the JSON data into GetOrderBackAmtResBean and shows the award dialog. The message
     * joins two string resources, one carrying the assigned driver's name and one the reward. The
     * spans colour the first occurrence of each value in that joined text, the name blue and the
     * reward yellow.
     */
    public static void OrderAWARDERNotify(Context context, String data, OnAction onAction) {
        GetOrderBackAmtResBean getOrderBackAmtResBean = new JsonBuild().getData(GetOrderBackAmtResBean.class, data);
        String assign_driver_name = getOrderBackAmtResBean.getAssign_driver_name();
        String driver_reward = getOrderBackAmtResBean.getDriver_reward();
        String reason = context.getString(R.string.order_awarder_reason, assign_driver_name) + context.getString(R.string.order_awarder_reason1, driver_reward);

        int namepos = reason.indexOf(assign_driver_name);
        int moneypos = reason.indexOf(driver_reward);
        SpannableStringBuilder style = new SpannableStringBuilder(reason);
        style.setSpan(new ForegroundColorSpan(Color.BLUE), namepos, namepos + assign_driver_name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)), moneypos, moneypos + driver_reward.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        GetOrderBackAmtResBean.OrderDetailBean orderDetailBean = getOrderBackAmtResBean.getOrder_detail();
        String from = orderDetailBean.getStart().getAddress();
        String end = orderDetailBean.getEnd().getAddress();
        // The look text goes on btn_ok, so it arrives as onOk, and the acknowledge text on
        // btn_cancel, so it arrives as onCancel.
        create(context, from, end, context.getString(R.string.order_awarder_notify),
                reason,
                context.getString(R.string.order_awarder_look),
                context.getString(R.string.order_awarder_know),
                onAction, style);
    }

    /**
     * Same flow as the award dialog with a single span: the driver's name, found at its first
     * occurrence in the formatted message, is coloured blue. The acknowledge text goes on btn_ok
     * and the contact-driver text on btn_cancel, so contacting the driver arrives as onCancel.
     */
    public static void OrderGetNotify(Context context, String data, OnAction onAction) {
        GetOrderResBean getOrderResBean = new JsonBuild().getData(GetOrderResBean.class, data);
        String name = getOrderResBean.getDriver_name();
        String reason = context.getString(R.string.order_get_reason, name);
        int namepos = reason.indexOf(name);
        SpannableStringBuilder style = new SpannableStringBuilder(reason);
        style.setSpan(new ForegroundColorSpan(Color.BLUE), namepos, namepos + name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        GetOrderResBean.OrderDetailBean orderDetailBean = getOrderResBean.getOrder_detail();
        String from = orderDetailBean.getStart().getAddress();
        String end = orderDetailBean.getEnd().getAddress();
        create(context, from, end, context.getString(R.string.order_get_notify),
                reason,
                context.getString(R.string.order_awarder_know),
                context.getString(R.string.contract_driver),
                onAction, style);
    }

    /**
     * Builds the pushed-order dialog from a bean that is already parsed. The appointment string is
     * converted to millis once and reused for the today check, the day text, a month/day label and
     * an hour:minute label; the weekday is parsed again from the raw string as "yyyy-MM-dd
     * HH:mm:ss". The spoken text and the coloured tag depend on order_type. fromhistory is passed
     * through so that createOrder and initOrder skip the notification, the speech and the
     * auto-close.
     */
    public static void OrderPushNotify(final Context context, ShareOrderSdkResBean bean, boolean fromhistory, OnAction onAction) {
        final long time = TimeUtil.getStringToDateSF(bean.getAppoint_time());
        boolean istoday = TimeUtil.isSameDayOfMillis(time, System.currentTimeMillis());
        ShareOrderSdkResBean.OrderDetailBean orderDetailBean = bean.getOrder_detail();
        String from = orderDetailBean.getStart().getAddress();
        String end = orderDetailBean.getEnd().getAddress();
        String day = TimeUtil.getDateToStringSF(time);
        String date = TimeUtils.getDateToString(time, "MM月dd日");
        String HM = TimeUtils.getDateToString(time, "HH:mm");
        String week = TimeUtils.getWeekOfDate("yyyy-MM-dd HH:mm:ss", bean.getAppoint_time());
        String price = Util.fenToYuan(String.valueOf(bean.getTotal_price()));
        // Keeps the text before the first '.', so a yuan string such as "12.50" shows as "12" in
        // the price field.
        String intprice = price.substring(0, price.indexOf("."));

        Double details = Double.valueOf(Util.fenToYuan(String.valueOf(bean.getDriver_fee())));
        // Locale.US fixes the decimal separator as '.', which initOrder needs when it reads this
        // value back with Float.valueOf. For example, 3.06 formats as "3.1".
        String detail = String.format(Locale.US, "%.1f", details).toString();
        String temp = "";
        String language = "";
        String tag = null;
        int type = bean.getOrder_type();
        if (type == 0) {
            temp = context.getString(R.string.type_single);
            tag = context.getString(R.string.people_number, bean.getOrder_detail().getCount());
            if (istoday) {
                // Today's orders use a resource that takes the hour:minute as its own argument.
                // Other days fold the type text, date, weekday and hour:minute into the first
                // argument of a different resource.
                language = context.getString(R.string.order_push_tts_address_today, temp + tag, HM, from, end);
            } else {
                language = context.getString(R.string.order_push_tts_address, temp + tag + date + week + HM, from, end);
            }

        } else if (type == 1) {
            String time1 = "";
            temp = context.getResources().getString(R.string.type_all);
            String seat_num = "";
            if (!TextUtils.isEmpty(bean.getSeat_num())) {
                int num = 0;
                // If the seat count does not parse, num stays 0 and the raw seat_num string is
                // shown. Values 1 to 9 are spelled out with numbertoChineseString.
                try {
                    num = Integer.valueOf(bean.getSeat_num()).intValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (num > 0 && num < 10) {
                    seat_num = context.getString(R.string.seat_number, Util.numbertoChineseString(num));
                } else {
                    seat_num = context.getString(R.string.seat_number, bean.getSeat_num());
                }
            }
            // Business types "0", "1" and "2" pick the one-way, half-day or one-day label; any
            // other value leaves time1 empty.
            switch (bean.getBusiness_type()) {
                case "0":
                    time1 = context.getString(R.string.one_way);
                    break;
                case "1":
                    time1 = context.getString(R.string.half_day);
                    break;
                case "2":
                    time1 = context.getString(R.string.one_day);
                    break;
            }
            if (istoday) {
                language = context.getString(R.string.order_push_tts_address_today, temp + seat_num + time1, HM, from, end);
            } else {
                language = context.getString(R.string.order_push_tts_address, temp + seat_num + time1 + date + week + HM, from, end);
            }
            tag = time1 + "/" + seat_num;
        } else if (type == 2) {
            temp = context.getString(R.string.fast_good);
            // Goods orders always carry a count of 1 goods unit, and their spoken text is prefixed
            // with the small-goods resource.
            tag = "1" + context.getString(R.string.unit_goods);
            if (istoday) {
                language = context.getString(R.string.small_goods) + context.getString(R.string.order_push_tts_address_today, tag, HM, from, end);
            } else {
                language = context.getString(R.string.small_goods) + context.getString(R.string.order_push_tts_address, tag + date + week + HM, from, end);
            }
        }

        // The tag is coloured at its first occurrence in reason. For a charter order with temp "A"
        // and tag "B/C", reason is "A/B/C" and indexOf returns 2, so the whole "B/C" turns blue.
        String reason = temp + "/" + tag;
        int detailspo = reason.indexOf(tag);
        SpannableStringBuilder style = new SpannableStringBuilder(reason);
        style.setSpan(new ForegroundColorSpan(Color.BLUE), detailspo, detailspo + tag.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The currency ID stays 0 when the bean has no price detail.
        int currencyid = 0;
        if (bean.getPrice_detail() != null) {
            currencyid = bean.getPrice_detail().getCurrency_id();
        }
        createOrder(context, from, end, language, day,
                intprice, detail,
                onAction, style, istoday, fromhistory, bean.getAppoint_time(), bean.getOrder_id(), currencyid);
    }

    /**
     * Shows the returned-order dialog. With no reason, the plain resource text is used and style
     * stays null, so init falls back to the plain notify string. With a reason, its first
     * occurrence in the message is coloured yellow.
     */
    public static void OrderReturnNotify(final Context context, GetOrderReturnResBean bean, OnAction onAction) {
        String reason = "";
        String rea = bean.getReason();
        SpannableStringBuilder style = null;
        if (TextUtils.isEmpty(rea)) {
            reason = context.getString(R.string.order_return_reason);
        } else {
            reason = context.getString(R.string.order_return_reason1, rea);
            int rips = reason.indexOf(rea);
            style = new SpannableStringBuilder(reason);
            style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yellow)), rips, rips + rea.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        GetOrderReturnResBean.OrderDetailBean orderDetailBean = bean.getOrder_detail();
        String from = orderDetailBean.getStart().getAddress();
        String end = orderDetailBean.getEnd().getAddress();
        // Self-service goes on btn_ok (onOk) and share-again on btn_cancel (onCancel); the tag
        // equals the returned-order title, which init colours specially.
        create(context, from, end, context.getString(R.string.order_return_notify),
                reason,
                context.getString(R.string.self_service),
                context.getString(R.string.order_share_again),
                onAction, style);
    }


    /**
     * Used by the award, taken and returned dialogs. The dialog cannot be closed with the back key
     * and is shown before its content is set; init then fills it, and tag followed by notify is
     * passed to the play call.
     */
    public static void create(Context context,
                              String from, String to, String tag, String notify,
                              String ok, String cancel, OnAction onAction, SpannableStringBuilder spannableStringBuilder) {
        final Dialog dialog;
        dialog = new Dialog(context, com.pelrovik.taxi.R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View loginView = inflater.inflate(R.layout.dialog_notify, null);
        dialog.setCancelable(false);
        dialog.show();
        dialog.setContentView(loginView);
        init(context, loginView, dialog, from, to, tag, notify, ok, cancel, onAction, spannableStringBuilder);
        BaiduTTSUtil.play(context, tag + notify);
    }

    /**
     * Neither the back key nor an outside touch closes the order dialog. A live push (fromhistory
     * false) also posts a system notification under the next auto-numbered ID and plays the
     * prepared spoken text. Reopening from history does neither.
     */
    public static void createOrder(Context context,
                                   String from, String to, String language, String time,
                                   String price, String detail, OnAction onAction, SpannableStringBuilder style, boolean istoday, boolean fromhistory, String appointtime, String orderid, int currencyid) {
        Dialog dialog = new Dialog(context, com.pelrovik.taxi.R.style.dialog);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View loginView = inflater.inflate(R.layout.dialog_order_notify_bbx, null);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(loginView);
        initOrder(context, loginView, dialog, from, to, time, price, detail, onAction, style, istoday, fromhistory, appointtime, orderid);

        if (!fromhistory) {
            NotificationUtil.newNotification(context, context.getString(R.string.rob_order_notice),
                    context.getString(R.string.now_have_one_order_start_end, from, to));
            BaiduTTSUtil.play(context, language);
        }
    }


    /**
     * Click listener base that keeps the dialog it closes and skips a null one. Subclasses call
     * super.onClick first, so the dialog is already dismissed when the OnAction callback runs.
     */
    public abstract static class OnBaseClick implements View.OnClickListener {
        public Dialog dialog;

        public OnBaseClick(Dialog dialog) {
            this.dialog = dialog;
        }

        public void dismiss() {
            if (this.dialog != null) {
                this.dialog.dismiss();
            }
        }

        @Override
        public void onClick(View v) {
            dismiss();
        }
    }

    /**
     * Fills the layout inflated by create. Empty or null text leaves the layout's own value in
     * that view. The tag switches to the main colour only when it equals the returned-order title,
     * which only OrderReturnNotify passes.
     */
    public static void init(final Context context, View view, final Dialog dialog, String from, String to,
                            String tag, String notify, String ok, String cancel, final OnAction
                                    dialogaction, SpannableStringBuilder style) {
        if (!TextUtils.isEmpty(from)) {
            ((TextView) view.findViewById(R.id.tv_from1)).setText(from);
        }
        if (!TextUtils.isEmpty(to)) {
            ((TextView) view.findViewById(R.id.tv_end1)).setText(to);
        }
        if (!TextUtils.isEmpty(tag)) {
            TextView text = ((TextView) view.findViewById(R.id.tv_tag));
            text.setText(tag);
            if (tag.equals(context.getString(R.string.order_return_notify))) {
                text.setTextColor(context.getResources().getColor(R.color.maincolor));
            }
        }
        if (!TextUtils.isEmpty(notify)) {
            TextView notifys = (TextView) view.findViewById(R.id.tv_notify);
            // A non-empty span builder takes precedence over the plain notify string.
            if (TextUtils.isEmpty(style)) {
                notifys.setText(notify);
            } else {
                notifys.setText(style);
            }
        }
        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        // An empty label hides the button instead of wiring it. A visible btn_ok dismisses the
        // dialog and then calls onOk; btn_cancel does the same with onCancel.
        if (!TextUtils.isEmpty(ok)) {
            btn_ok.setVisibility(View.VISIBLE);
            btn_ok.setText(ok);
            btn_ok.setOnClickListener(new OnBaseClick(dialog) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (dialogaction != null) {
                        dialogaction.onOk();
                    }
                }
            });
        } else {
            if (btn_ok != null) {
                btn_ok.setVisibility(View.GONE);
            }
        }
        Button btn_cancel = (Button) view.findViewById(com.lh.base.R.id.btn_cancel);
        if (!TextUtils.isEmpty(cancel)) {
            btn_cancel.setText(cancel);
            btn_cancel.setVisibility(View.VISIBLE);
            btn_cancel.setOnClickListener(new OnBaseClick(dialog) {
                @Override
                public void onClick(View v) {
                    super.onClick(v);
                    if (dialogaction != null) {
                        dialogaction.onCancel();
                    }
                }
            });
        } else {
            if (btn_cancel != null) {
                btn_cancel.setVisibility(View.GONE);
            }
        }
        // The close icon only dismisses the dialog, so neither callback fires.
        view.findViewById(R.id.img_cancl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Fills the order layout. The driver fee row shows only when detail parses to a number above
     * 0, so "0.0" hides it. The status line takes the span builder, and the icon depends on
     * istoday.
     */
    public static void initOrder(final Context context, View view, final Dialog dialog,
                                 String from,
                                 String to,
                                 String time,
                                 String price,
                                 String detail,
                                 final OnAction
                                         dialogaction, SpannableStringBuilder style, boolean istoday, boolean fromhistory, final String appointtime, final String orderid) {
        if (!TextUtils.isEmpty(price)) {
            ((TextView) view.findViewById(R.id.tv_price)).setText(price);
        }
        if (!TextUtils.isEmpty(detail)) {
            LinearLayout ln_detail = ((LinearLayout) view.findViewById(R.id.lin_tv_detail));
            TextView details = ((TextView) view.findViewById(R.id.tv_detail));
            if (Float.valueOf(detail) > 0) {
                ln_detail.setVisibility(View.VISIBLE);
                details.setText(detail);
            } else {
                ln_detail.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(from)) {
            ((TextView) view.findViewById(R.id.tv_from)).setText(from);
        }
        if (!TextUtils.isEmpty(to)) {
            ((TextView) view.findViewById(R.id.tv_end)).setText(to);
        }
        if (!TextUtils.isEmpty(style)) {
            TextView statustype = ((TextView) view.findViewById(R.id.tv_status));
            statustype.setText(style);
        }
        if (!TextUtils.isEmpty(time)) {
            TextView statustime = ((TextView) view.findViewById(R.id.tv_time));
            statustime.setText(time);
        }

        ((ImageView) view.findViewById(R.id.tv_img)).setBackgroundResource(istoday ? R.drawable.icon_js : R.mipmap.icon_yy_l);

        Button btn_ok = (Button) view.findViewById(R.id.btn_ok);
        btn_ok.setVisibility(View.VISIBLE);
        // Here btn_ok triggers onCancel and btn_cancel triggers onOk, the reverse of init. Callers
        // of OrderPushNotify receive the callbacks in this mapping.
        btn_ok.setOnClickListener(new OnBaseClick(dialog) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                if (dialogaction != null) {
                    dialogaction.onCancel();
                }
            }
        });
        Button btn_cancel = (Button) view.findViewById(com.lh.base.R.id.btn_cancel);
        btn_cancel.setVisibility(View.VISIBLE);
        btn_cancel.setOnClickListener(new OnBaseClick(dialog) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                if (dialogaction != null) {
                    dialogaction.onOk();
                }
            }
        });

        //20秒自动关闭
        if (!fromhistory) {
            // Live pushes close themselves after 20000 ms. new Handler() binds to the calling
            // thread's Looper, so this must run on a thread that has one. If the dialog is still
            // showing, meaning no button was pressed, the order list is told to refresh when
            // MoreOrderActivity is running and the order is stored. A dialog that a button already
            // closed is dismissed again without recording anything.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        if (dialog.isShowing()) {
                            try {
                                if (SystemUtil.isActRunning(context, MoreOrderActivity.class.getName())) {
                                    context.sendBroadcast(new Intent("action_refresh_orderlist"));
                                }
                                OrderListManager.getInstance(context).insertMoreOredrJson(appointtime, orderid);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        dialog.dismiss();
                    }
                }
            }, 20000);
        }
    }


}
