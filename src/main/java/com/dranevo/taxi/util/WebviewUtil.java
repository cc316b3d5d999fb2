/*
 * Handles custom-scheme URIs raised from web pages: the query string is split into a map of
 * still-encoded values, and its "method" value is dispatched either to WeChat sharing or to a
 * withdrawal flow. openUri acts only on host doAction and passes the URL to handleDoAction, which
 * gets its parameters through urlRequestP (urlTruncatePage, then praseParam2Map). For "withDraw",
 * asynchronous calls run in a fixed order: loadPersonalInfo stores personalInfo,
 * loadAccountBalance stores owedBalance and availableBalance, and checkWithdrawalStatus reads
 * those static fields plus bank info and a sign from BaseApplication to choose a dialog or screen.
 * Because this state is static, values from an earlier attempt can remain when a later response
 * lacks them.
 */
package com.dranevo.taxi.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dranevo.api.sdk.model.base.BaseRequest;
import com.dranevo.api.sdk.model.driver.port.AccountLeftPortBuild;
import com.dranevo.api.sdk.model.driver_account.BankInfoBuild;
import com.dranevo.taxi.BaseApplication;
import com.dranevo.taxi.R;
import com.dranevo.taxi.activity.ArrearageActivity;
import com.dranevo.taxi.activity.MineAddCardActivity;
import com.dranevo.taxi.activity.MineAddCardFailActivity;
import com.dranevo.taxi.activity.MineAddCardWaitingActivity;
import com.dranevo.taxi.activity.MineGetBalanceActivity;
import com.dranevo.taxi.activity.personalinformation.IdCarNoAuthenticationActivity;
import com.dranevo.taxi.activity.withdrawal.NewMineWithdrawalActivity;
import com.dranevo.taxi.baselib.net.RxSchedulersHelper;
import com.dranevo.taxi.baselib.net.retrofit.BaseResponse;
import com.dranevo.taxi.baselib.util.ToastUtil;
import com.dranevo.taxi.db.UserDb;
import com.dranevo.taxi.fastbus.utils.StringUtils;
import com.dranevo.taxi.model.response.GetPersonalInfoResponse;
import com.dranevo.taxi.net.base.BaseBBXTask;
import com.dranevo.taxi.net.rxtrofit.BaseObserver;
import com.dranevo.taxi.net.rxtrofit.RetrofitEncryptClient;
import com.dranevo.taxi.net.task.BankAccountLeftTask;
import com.dranevo.taxi.net.task.BankInfoTak;
import com.dranevo.taxi.view.dialog.DialogDoubleBtn;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class WebviewUtil {

    /**
     * Intent extra key for screens opened from a web page; withdrawal screens receive it as
     * boolean true but the bind-card screen as the int 2, so the value type depends on the target
     * screen.
     */
    public static String FROM_WEB = "from_web";

    /**
     * Returns true only when the URI's scheme is literally "scheme", compared without case; a null
     * URI or a URI with no scheme gives false.
     */
    public static boolean checkEltUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return "scheme".equalsIgnoreCase(scheme);
    }

    /**
     * Amount owed, written by loadAccountBalance and read by checkWithdrawalStatus; below zero it
     * sends the sign "1" flow to the arrearage dialog. It is reset to 0.0 when the balance
     * response is not an AccountLeftPortBuild.
     */
    private static double owedBalance;
    /**
     * Available balance from the same response; unlike owedBalance it is not reset on an
     * unexpected response, so the previous value stays. Only a positive value lets the
     * incomplete-card branch run.
     */
    private static double availableBalance;

    /**
     * 检查提现状态
     * @param context
     * @param isId_card_cerrified
     */
    private static void checkWithdrawalStatus(Context context, boolean isId_card_cerrified) {
        // The sign selects between two flows: only the string "1" takes the first, and any other
        // value, including null, takes the second.
        BankInfoBuild bankInfoBuild = (BankInfoBuild) BaseApplication.getmInstance().get("key_bank_info");
        String sign = (String) BaseApplication.getmInstance().get("key_account_citic");
        // Checks run in priority order: identity verification, then a negative owed balance, then
        // a positive balance with bank number or institution name missing. If none applies,
        // NewMineWithdrawalActivity opens directly. A null bankInfoBuild skips the third check.
        if ("1".equals(sign)) {

            //中信提现流程
            if (!isId_card_cerrified) {
                DialogDoubleBtn dialog = new DialogDoubleBtn(context);
                dialog.setImageIcon(R.mipmap.icon_warn_1).
                        setDialogTitle(context.getString(R.string.note_real_name_authentication)).
                        setDialogBtnLeftText(context.getString(R.string.note_real_name_authentication_later)).
                        setDialogBtnLeftIsBoldText(true).
                        setDialogBtnLeftColor(context.getResources().
                                getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color)).
                        setDialogBtnRightText(context.getString(R.string.note_real_name_authentication_goto)).
                        setDialogBtnRightIsBoldText(true).
                        setDialogBtnRightColor(context.getResources().getColor(R.color.blue2)).
                        setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                            @Override
                            public void onClickLeft() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onClickRight() {
                                Intent intent = new Intent(context, IdCarNoAuthenticationActivity.class);
                                // personalInfo was set by loadPersonalInfo at the start of this
                                // chain, so the verification screen gets that profile; the extra
                                // is left out when it is null.
                                if (personalInfo != null) {
                                    intent.putExtra("info_key", personalInfo);
                                }
                                context.startActivity(intent);
                            }
                        });
                dialog.show();

            } else if (owedBalance < 0) {
                // Reached only for verified users; any owed amount below zero blocks withdrawal
                // and offers the arrearage screen, while exactly zero passes.
                DialogDoubleBtn dialog = new DialogDoubleBtn(context);
                dialog.setImageIcon(R.mipmap.icon_warn_1).
                        setDialogTitle(context.getString(R.string.note_bank_account_owe)).
                        setDialogBtnLeftText(context.getString(R.string.note_real_name_authentication_later)).
                        setDialogBtnLeftIsBoldText(true).
                        setDialogBtnLeftColor(context.getResources().
                                getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color)).
                        setDialogBtnRightText(context.getString(R.string.note_bank_account_recharge_goto)).
                        setDialogBtnRightIsBoldText(true).
                        setDialogBtnRightColor(context.getResources().getColor(R.color.blue2)).
                        setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                            @Override
                            public void onClickLeft() {
                                dialog.dismiss();
                            }

                            @Override
                            public void onClickRight() {
                                //去补缴账户欠款
                                Intent intent = new Intent(context, ArrearageActivity.class);
                                context.startActivity(intent);
                            }
                        });
                dialog.show();
            } else if ((availableBalance > 0) && (bankInfoBuild != null && (TextUtils.isEmpty(bankInfoBuild.bankNo) || TextUtils.isEmpty(bankInfoBuild.instName)))) {
                // Bank number or institution name is missing here. When StringUtils reports
                // validFlag empty, a bind-card prompt is shown. Otherwise validFlag picks the
                // screen: "0" withdrawal, "1" verification waiting, "2" verification failed, and
                // any other value opens nothing.
                if (StringUtils.isEmpty(bankInfoBuild.validFlag)) {
                    // 提示未绑定卡
                    DialogDoubleBtn dialog = new DialogDoubleBtn(context);
                    dialog.setImageIcon(R.mipmap.icon_warn_1).
                            setDialogTitle("未绑定银行卡").
                            setDialogBtnLeftText(context.getString(R.string.note_real_name_authentication_later)).
                            setDialogBtnLeftIsBoldText(true).
                            setDialogBtnLeftColor(context.getResources().
                                    getColor(com.pelrovik.taxi.R.color.pub_main_level_text_color)).
                            setDialogBtnRightText("去绑卡").
                            setDialogBtnRightIsBoldText(true).
                            setDialogBtnRightColor(context.getResources().getColor(R.color.blue2)).
                            setOnDialogDoubleClickListener(new DialogDoubleBtn.OnDialogDoubleClickListener() {
                                @Override
                                public void onClickLeft() {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onClickRight() {
                                    Intent intent = new Intent(context, MineAddCardActivity.class);
                                    intent.putExtra(FROM_WEB, 2);
                                    context.startActivity(intent);
                                }
                            });
                    dialog.show();
                } else {
                    if (bankInfoBuild.validFlag.equals("0")) {
                        //                0：未认证（银行信息不存在或者未认证）
                        //                1：认证中（正在由后台进行认证）
                        //                2：认证失败
                        Intent intent = new Intent(context, NewMineWithdrawalActivity.class);
                        intent.putExtra(FROM_WEB, true);
                        context.startActivity(intent);
                    } else if (bankInfoBuild.validFlag.equals("1")) {
                        Intent intent = new Intent(context, MineAddCardWaitingActivity.class);
                        context.startActivity(intent);
                    } else if (bankInfoBuild.validFlag.equals("2")) {
                        Intent intent = new Intent(context, MineAddCardFailActivity.class);
                        context.startActivity(intent);
                    }
                }
            } else {
                // Fallback of the first flow: verified, nothing owed, and either a balance of zero
                // or less, complete card details, or no bank info at all.
                Intent intent = new Intent(context, NewMineWithdrawalActivity.class);
                intent.putExtra(FROM_WEB, true);
                context.startActivity(intent);
            }
        } else {
            // Second flow: it has no verification or debt checks, and routing depends only on bank
            // info. Complete details with an empty validFlag or with "0" open
            // MineGetBalanceActivity, "1" and "2" open the waiting and failure screens, and
            // incomplete details open the bind-card screen.
            if (bankInfoBuild != null) {
                if (!TextUtils.isEmpty(bankInfoBuild.bankNo) && !TextUtils.isEmpty(bankInfoBuild.instName)) {
                    //已绑卡 去提现
                    if (TextUtils.isEmpty(bankInfoBuild.validFlag)) {
                        Intent intent = new Intent(context, MineGetBalanceActivity.class);
                        intent.putExtra(FROM_WEB, true);
                        context.startActivity(intent);
                    } else {
                        if (bankInfoBuild.validFlag.equals("0")) {
                            //                0：未认证（银行信息不存在或者未认证）
                            //                1：认证中（正在由后台进行认证）
                            //                2：认证失败
                            if (!TextUtils.isEmpty(bankInfoBuild.bankNo) && !TextUtils.isEmpty(bankInfoBuild.instName)) {
                                Intent intent = new Intent(context, MineGetBalanceActivity.class);
                                intent.putExtra(FROM_WEB, true);
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent(context, MineAddCardActivity.class);
                                intent.putExtra(FROM_WEB, 2);
                                context.startActivity(intent);
                            }
                        } else if (bankInfoBuild.validFlag.equals("1")) {
                            Intent intent = new Intent(context, MineAddCardWaitingActivity.class);
                            context.startActivity(intent);
                        } else if (bankInfoBuild.validFlag.equals("2")) {
                            Intent intent = new Intent(context, MineAddCardFailActivity.class);
                            context.startActivity(intent);
                        }
                    }
                } else {
                    // 去绑卡
                    Intent intent = new Intent(context, MineAddCardActivity.class);
                    intent.putExtra(FROM_WEB, 2);
                    context.startActivity(intent);
                }
            } else {
                // With no bank info stored, BankInfoTak is started instead, and this method opens
                // no screen itself.
                new BankInfoTak(context, true, 1).start();
            }
        }

    }

    /**
     * Fetches the balance, stores it in the static fields, then calls checkWithdrawalStatus from
     * the success callback, so routing sees balances from this request or the fallback below. A
     * failed request does nothing: no message and no navigation.
     */
    private static void loadAccountBalance(final Context context, final boolean isId_card_cerrified) {
        BankAccountLeftTask task = new BankAccountLeftTask(context, new BaseBBXTask.Back() {
            @Override
            public void success(Object o) {
                if (o != null && (o instanceof AccountLeftPortBuild)) {
                    AccountLeftPortBuild accountLeftPortBuild = (AccountLeftPortBuild) o;
                    owedBalance = accountLeftPortBuild.owedBlanch;
                    availableBalance = accountLeftPortBuild.availBlanck;
                } else {
                    // On a null or non-matching payload, only the owed amount is cleared, so the
                    // debt dialog is skipped while availableBalance keeps its earlier value.
                    owedBalance = 0.0;
                }
                checkWithdrawalStatus(context, isId_card_cerrified);

            }

            @Override
            public void fail(int error_code, String msg, Object o) {

            }
        });
        task.start();
    }

    private static GetPersonalInfoResponse personalInfo;

    /**
     * Starts the withdrawal chain by requesting the driver's profile with the stored access token
     * and uid; errors reach the empty onError and end the chain silently.
     */
    private static void loadPersonalInfo(final Context context) {
        BaseRequest baseRequest = new BaseRequest(context);
        baseRequest.access_token = BaseApplication.getmInstance().getAccess_token();
        baseRequest.uid = BaseApplication.getmInstance().getUid();
        RetrofitEncryptClient.getInstance().getApiService().getPersonalInfo(baseRequest).
                compose(RxSchedulersHelper.<BaseResponse<GetPersonalInfoResponse>>io_main()).
                subscribeWith(new BaseObserver<BaseResponse<GetPersonalInfoResponse>>(context, true) {
                    @Override
                    protected void onError(int error_code, String msg) {

                    }

                    @Override
                    public void onNext(BaseResponse<GetPersonalInfoResponse> response) {
                        // personalInfo is replaced before the status is checked, so an error
                        // response that still carries a result overwrites it as well.
                        personalInfo = response.getResult();
                        if (response.getStatus() == 0 && response.getResult() != null) {
                            boolean isId_card_cerrified = response.getResult().isId_card_cerrified();
                            // The balance request starts before the identity number and name are
                            // saved locally; all three happen only on status 0 with a result, and
                            // otherwise a server-error toast ends the chain.
                            loadAccountBalance(context, isId_card_cerrified);
                            UserDb.saveIdentityNo(context, personalInfo.getId_card());
                            // 备注下姓名
                            UserDb.saveIdentityName(context, personalInfo.getDriver_name());
                        } else {
                            ToastUtil.showToast(context, context.getString(R.string.pub_server_error));
                        }
                    }

                });
    }

    /**
     * 获取请求的参数。Url格式：scheme://doAction?method=doactionMethod&param={join:param}
     *
     * @param map uri 的query里的所有参数
     * @return param的值
     */
    private static String parseParam(Context context, Map<String, String> map) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(map.get("param"))) {
            return null;
        }
        // Map values are still URL-encoded, so decoding happens here. A missing value returns null
        // silently, while a value that decodes to empty is also reported through showError.
        String param = URLDecoder.decode(map.get("param"), "utf-8");
        if (TextUtils.isEmpty(param)) {
            showError(context, "param is null");
            return null;
        }
        return param;
    }

    /**
     * 交互事件分发器。Url格式：scheme://doAction?method=doactionMethod&param={join:param}
     *
     * @param url doAction的url地址
     */
    private static void handleDoAction(Context context, String url) {
        // urlRequestP returns a map rather than null; a URL without a query gives an empty map,
        // which is reported as a configuration error.
        Map<String, String> map = urlRequestP(url);
        if (map == null || map.isEmpty()) {
            showError(context, "参数配置不对");
            return;
        }
        if (TextUtils.isEmpty(map.get("method"))) {
            showError(context, "没有传递method");
            return;
        } else {
            String method = map.get("method");
            if (TextUtils.isEmpty(method)) {
                return;
            }
            switch (method) {
                case "inviteFriend":
                    shareWebLink(context, SHARE_MEDIA.WEIXIN, map);
                    break;
                case "shareMoments":
                    shareWebLink(context, SHARE_MEDIA.WEIXIN_CIRCLE, map);
                    break;
                case "withDraw":
                    loadPersonalInfo(context);
                    break;

                default:
                    break;
            }
        }
    }

    // 分享网页
    private static void shareWebLink(Context context, SHARE_MEDIA platform, Map<String, String> map) {
        // Each value stays null when its key is absent and becomes "" when the share content is
        // built.
        String url = null;
        String title = null;
        String content = null;
        String imgurl = null;
        try {
            // The link is decoded, then "?spread_origin=1&spread_uid=" and the current uid are
            // appended, so a decoded link of /invite becomes /invite?spread_origin=1&spread_uid=42
            // for uid 42.
            url = map.get("link") == null ? null : URLDecoder.decode(map.get("link"), "utf-8") + "?spread_origin=1&spread_uid="
                    + BaseApplication.getmInstance().getUid();
            imgurl = map.get("imgUrl") == null ? null : URLDecoder.decode(map.get("imgUrl"), "utf-8");
            title = map.get("title") == null ? null : URLDecoder.decode(map.get("title"), "utf-8");
            content = map.get("content") == null ? null : URLDecoder.decode(map.get("content"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // If decoding throws, the failing field and every field after it stay null and fall
            // back to empty strings below.
            e.printStackTrace();
        }

        // Null or empty values become "", so the share goes out with blank fields rather than
        // failing on null.
        UMWeb web = new UMWeb(TextUtils.isEmpty(url) ? "" : url);
        UMImage image = new UMImage(context, TextUtils.isEmpty(imgurl) ? "" : imgurl);
        web.setTitle(TextUtils.isEmpty(title) ? "" : title);
        web.setDescription(TextUtils.isEmpty(content) ? "" : content);
        web.setThumb(image);

        // The context must be an Activity because ShareAction is built from a cast; any other
        // Context throws ClassCastException. Platforms other than the two WeChat ones share
        // nothing.
        switch (platform) {
            // 微信好友
            case WEIXIN:
                new ShareAction((Activity) context).setPlatform(platform).withMedia(web).share();
                break;
            case WEIXIN_CIRCLE:
                //微信朋友圈只分享title
                web.mText = title;
                new ShareAction((Activity) context).setPlatform(platform).withMedia(web).share();
                break;
            default:
                break;
        }
    }

    /**
     * uri解析异常时提示错误
     *
     * @param errMes 出错的原因
     */
    private static void showError(Context context, String errMes) {
        // Empty messages are dropped, so passing no reason suppresses the toast; every message
        // shown carries the same prefix.
        if (!TextUtils.isEmpty(errMes)) {
            ToastUtil.showToast(context, "Url转换错误:" + errMes);
        }
    }

    /**
     * 通过uri分发到相应的处理
     *
     * @param uri uri
     */
    public static void openUri(Context context, String url, Uri uri) {
        // Only a URI whose host is doAction is handled; any other host, or a missing one, is
        // ignored without feedback.
        if (null == uri || context == null) {
            return;
        }
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return;
        }
        // When url is empty, the string is rebuilt from the scheme and the scheme-specific part;
        // only the text after "?" is read later, so the query still reaches handleDoAction.
        String scheme = uri.getScheme();
        //交互事件
        if (host.equalsIgnoreCase("doAction")) {
            //传的url为null时
            handleDoAction(context, TextUtils.isEmpty(url) ? scheme + uri.getSchemeSpecificPart() : url);
        }
    }

    /**
     * 将参数param的值转换成Map类型
     *
     * @param param
     * @return Map of param
     */
    public static Map<String, String> praseParam2Map(String param) {
        // Splits on & and then on =, keeping the value undecoded. Example:
        // "method=inviteFriend&title=a%20b&flag" gives method→inviteFriend, title→a%20b and
        // flag→"".
        Map<String, String> map = new HashMap<>();
        String[] mn = param.split("[&]");
        for (String str : mn) {
            String[] kv = str.split("[=]");
            if (kv.length > 1) {
                // The value is cut from the original piece after the first =, so later = signs
                // survive: "param=k=v" maps param to "k=v".
                String json = str.substring(kv[0].length() + 1, str.length());
                map.put(kv[0], json);
            } else if (!kv[0].equals("")) {
                map.put(kv[0], "");
            }
        }
        return map;
    }

    /**
     * 获取url的Map参数值
     *
     * @param url
     * @return url param Map
     */
    public static Map<String, String> urlRequestP(String url) {
        String param = urlTruncatePage(url);
        // A URL without a query arrives here as "", which praseParam2Map turns into an empty map.
        if (param == null) {
            return new HashMap<>();
        }
        return praseParam2Map(param);
    }

    /**
     * 截取Url中的参数
     *
     * @param url
     * @return 截取url的参数，例如：url=a/b?c=1，即：截取c=1
     */
    public static String urlTruncatePage(String url) {
        // Trims the URL, then returns everything after the first "?". Examples: "a/b?c=1" gives
        // "c=1", "a?b?c" gives "b?c", and "a?" or "a" give "" because split drops the trailing
        // empty piece. A null url throws NullPointerException.
        url = url.trim();
        String[] mn = url.split("[?]");
        return url.length() > 1 && mn.length > 1 ? url.substring(mn[0].length() + 1) : "";
    }

}
