/*
 * Resolves this module's layouts to binding classes in two lookups. INTERNAL_LAYOUT_ID_LOOKUP
 * turns a resource id into a local number from 1 to 104. The switch in getDataBinder then turns
 * that number into a new binding, but only when the tag on the view is the exact string the case
 * expects. getLayoutId goes back from such a tag string to the resource id through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. Every table is filled once by a static initializer and only read afterwards,
 * while collectDependencies lists further mappers for layouts of other packages.
 */
package com.pelrovik.taxi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelrovik.taxi.databinding.ActivityAccountUnbanBindingImpl;
import com.pelrovik.taxi.databinding.ActivityAddressSelectBindingImpl;
import com.pelrovik.taxi.databinding.ActivityAlipayModifyBindingImpl;
import com.pelrovik.taxi.databinding.ActivityAlipaysyncModifyBindingImpl;
import com.pelrovik.taxi.databinding.ActivityAuthenticationTakeBindingImpl;
import com.pelrovik.taxi.databinding.ActivityBbxEntryBindingImpl;
import com.pelrovik.taxi.databinding.ActivityBdNavBindingImpl;
import com.pelrovik.taxi.databinding.ActivityCarCategoryBindingImpl;
import com.pelrovik.taxi.databinding.ActivityCarInfoUploadBindingImpl;
import com.pelrovik.taxi.databinding.ActivityCardlistBindingImpl;
import com.pelrovik.taxi.databinding.ActivityCitySelectBindingImpl;
import com.pelrovik.taxi.databinding.ActivityCommonLineManagerBindingImpl;
import com.pelrovik.taxi.databinding.ActivityCommonUseLineBindingImpl;
import com.pelrovik.taxi.databinding.ActivityDriverLienceBindingImpl;
import com.pelrovik.taxi.databinding.ActivityDrivingCardUploadBindingImpl;
import com.pelrovik.taxi.databinding.ActivityEndAddressSelectBindingImpl;
import com.pelrovik.taxi.databinding.ActivityFaceDetectionBindingImpl;
import com.pelrovik.taxi.databinding.ActivityFeedBackBindingImpl;
import com.pelrovik.taxi.databinding.ActivityFloatWindowBindingImpl;
import com.pelrovik.taxi.databinding.ActivityFreeRiderMainBindingImpl;
import com.pelrovik.taxi.databinding.ActivityGdNaviBindingImpl;
import com.pelrovik.taxi.databinding.ActivityGeneralWebBindingImpl;
import com.pelrovik.taxi.databinding.ActivityGrabSettingBindingImpl;
import com.pelrovik.taxi.databinding.ActivityIdCardUploadBindingImpl;
import com.pelrovik.taxi.databinding.ActivityInternetDriverCardAuthenticationBindingImpl;
import com.pelrovik.taxi.databinding.ActivityJumpLoginPromptBindingImpl;
import com.pelrovik.taxi.databinding.ActivityLoginBindingImpl;
import com.pelrovik.taxi.databinding.ActivityMainBindingImpl;
import com.pelrovik.taxi.databinding.ActivityMessageBindingImpl;
import com.pelrovik.taxi.databinding.ActivityMyBalanceBindingImpl;
import com.pelrovik.taxi.databinding.ActivityMyBalanceNetBindingImpl;
import com.pelrovik.taxi.databinding.ActivityMyCarBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderContestBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderDriverInviteBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderFreeDetailBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderGrabChangeBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderListBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderNetDetailBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderNetTripBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderPassengerInviteBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderPayComfirmBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderSafeBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderSchduleChangeBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderSortBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderTripBindingImpl;
import com.pelrovik.taxi.databinding.ActivityOrderTripDetailBindingImpl;
import com.pelrovik.taxi.databinding.ActivityPayResultBindingImpl;
import com.pelrovik.taxi.databinding.ActivityPersonCenterBindingImpl;
import com.pelrovik.taxi.databinding.ActivityScanOrderBindingImpl;
import com.pelrovik.taxi.databinding.ActivityServiceBindingImpl;
import com.pelrovik.taxi.databinding.ActivitySettingBindingImpl;
import com.pelrovik.taxi.databinding.ActivitySignOutBindingImpl;
import com.pelrovik.taxi.databinding.ActivityTakePictureBindingImpl;
import com.pelrovik.taxi.databinding.ActivityTransportAuthenticationBindingImpl;
import com.pelrovik.taxi.databinding.ActivityTripListBindingImpl;
import com.pelrovik.taxi.databinding.ActivityUploadInReviewBindingImpl;
import com.pelrovik.taxi.databinding.ActivityVerifyCodeBindingImpl;
import com.pelrovik.taxi.databinding.ActivityVerifyCodeSignoutBindingImpl;
import com.pelrovik.taxi.databinding.ActivityWelcomeBindingImpl;
import com.pelrovik.taxi.databinding.ActivityWithdrawBindingImpl;
import com.pelrovik.taxi.databinding.ActivityWithdrawNetBindingImpl;
import com.pelrovik.taxi.databinding.CommonLineItemBindingImpl;
import com.pelrovik.taxi.databinding.CommonLineManagerItemBindingImpl;
import com.pelrovik.taxi.databinding.CommonOrderInfoLayoutBindingImpl;
import com.pelrovik.taxi.databinding.DialogButtomShareBindingImpl;
import com.pelrovik.taxi.databinding.DialogCancelGlobalBindingImpl;
import com.pelrovik.taxi.databinding.DialogOrderMoreBindingImpl;
import com.pelrovik.taxi.databinding.DialogRushGlobalBindingImpl;
import com.pelrovik.taxi.databinding.DialogVerificationCodeBindingImpl;
import com.pelrovik.taxi.databinding.DialogWithdrawBindingImpl;
import com.pelrovik.taxi.databinding.FragmentCommonLineBindingImpl;
import com.pelrovik.taxi.databinding.FragmentCrossCityBindingImpl;
import com.pelrovik.taxi.databinding.FragmentFreeTripBindingImpl;
import com.pelrovik.taxi.databinding.FragmentInCityBindingImpl;
import com.pelrovik.taxi.databinding.FragmentNetTripBindingImpl;
import com.pelrovik.taxi.databinding.ItemListviewBalanceBindingImpl;
import com.pelrovik.taxi.databinding.ItemListviewCardlistBindingImpl;
import com.pelrovik.taxi.databinding.ItemOrderListBindingImpl;
import com.pelrovik.taxi.databinding.ItemOrderSafeInfoBindingImpl;
import com.pelrovik.taxi.databinding.ItemPersonalCenterInfoBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvBbxNetFreeBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvOrderEvaluationBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvOrderListOrderPkgHeaderBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvOrderListPkgBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvOrderListPkgSingleBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvOrderListTripInfoHeaderBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvOrderPriceDetailBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvPayOrderComfirmBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvStartTripBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvTripSchduleListBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvWalletListBindingImpl;
import com.pelrovik.taxi.databinding.ItemRvWithdrawRulesBindingImpl;
import com.pelrovik.taxi.databinding.LayoutAddMoreOrderBindingImpl;
import com.pelrovik.taxi.databinding.LayoutAddrMapBindingImpl;
import com.pelrovik.taxi.databinding.LayoutEndAddressHeadBindingImpl;
import com.pelrovik.taxi.databinding.LayoutEndAddressItemBindingImpl;
import com.pelrovik.taxi.databinding.LayoutFloatWindowBindingImpl;
import com.pelrovik.taxi.databinding.LayoutTripOrderListBindingImpl;
import com.pelrovik.taxi.databinding.LayoutTripSchduleHeaderBindingImpl;
import com.pelrovik.taxi.databinding.MainBbxOrderItemBindingImpl;
import com.pelrovik.taxi.databinding.MainGrabOrderItemBindingImpl;
import com.pelrovik.taxi.databinding.MainNetcarOrderItemBindingImpl;
import com.pelrovik.taxi.databinding.MainSplicingOrderItemBindingImpl;
import com.pelrovik.taxi.databinding.MessageItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Turns the app module's layout resource ids into their binding classes and lists the mappers of
 * the modules and libraries it depends on. A layout that is not in these tables gets null or 0 here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 on purpose. SparseIntArray.get answers 0 for a key it does not hold,
   * and getDataBinder only proceeds when the value is above 0. A layout given 0 here could
   * therefore never be bound, and would look exactly like a layout of some other module.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTUNBAN = 1;

  /**
   * Every LAYOUT_ value is a static final int with a constant initializer, which is what lets it
   * serve as a case label in getDataBinder. A value computed at run time would not be accepted
   * there by the language.
   */
  private static final int LAYOUT_ACTIVITYADDRESSSELECT = 2;

  private static final int LAYOUT_ACTIVITYALIPAYMODIFY = 3;

  private static final int LAYOUT_ACTIVITYALIPAYSYNCMODIFY = 4;

  private static final int LAYOUT_ACTIVITYAUTHENTICATIONTAKE = 5;

  private static final int LAYOUT_ACTIVITYBBXENTRY = 6;

  private static final int LAYOUT_ACTIVITYBDNAV = 7;

  private static final int LAYOUT_ACTIVITYCARCATEGORY = 8;

  private static final int LAYOUT_ACTIVITYCARINFOUPLOAD = 9;

  private static final int LAYOUT_ACTIVITYCARDLIST = 10;

  private static final int LAYOUT_ACTIVITYCITYSELECT = 11;

  private static final int LAYOUT_ACTIVITYCOMMONLINEMANAGER = 12;

  private static final int LAYOUT_ACTIVITYCOMMONUSELINE = 13;

  private static final int LAYOUT_ACTIVITYDRIVERLIENCE = 14;

  private static final int LAYOUT_ACTIVITYDRIVINGCARDUPLOAD = 15;

  private static final int LAYOUT_ACTIVITYENDADDRESSSELECT = 16;

  private static final int LAYOUT_ACTIVITYFACEDETECTION = 17;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 18;

  private static final int LAYOUT_ACTIVITYFLOATWINDOW = 19;

  private static final int LAYOUT_ACTIVITYFREERIDERMAIN = 20;

  private static final int LAYOUT_ACTIVITYGDNAVI = 21;

  private static final int LAYOUT_ACTIVITYGENERALWEB = 22;

  private static final int LAYOUT_ACTIVITYGRABSETTING = 23;

  private static final int LAYOUT_ACTIVITYIDCARDUPLOAD = 24;

  private static final int LAYOUT_ACTIVITYINTERNETDRIVERCARDAUTHENTICATION = 25;

  private static final int LAYOUT_ACTIVITYJUMPLOGINPROMPT = 26;

  private static final int LAYOUT_ACTIVITYLOGIN = 27;

  /**
   * Worked example: the static block puts R.layout.activity_main with this 28. getDataBinder on
   * that id finds 28, enters case LAYOUT_ACTIVITYMAIN and builds ActivityMainBindingImpl, but only
   * when the view's tag equals "layout/activity_main_0".
   */
  private static final int LAYOUT_ACTIVITYMAIN = 28;

  private static final int LAYOUT_ACTIVITYMESSAGE = 29;

  private static final int LAYOUT_ACTIVITYMYBALANCE = 30;

  private static final int LAYOUT_ACTIVITYMYBALANCENET = 31;

  private static final int LAYOUT_ACTIVITYMYCAR = 32;

  /**
   * LAYOUT_ACTIVITYORDERCONTEST through LAYOUT_ACTIVITYORDERTRIPDETAIL, 33 to 46, cover the
   * activity_order_ names. They are contiguous only because the list follows name order, and no
   * code here relies on that grouping.
   */
  private static final int LAYOUT_ACTIVITYORDERCONTEST = 33;

  private static final int LAYOUT_ACTIVITYORDERDRIVERINVITE = 34;

  private static final int LAYOUT_ACTIVITYORDERFREEDETAIL = 35;

  private static final int LAYOUT_ACTIVITYORDERGRABCHANGE = 36;

  private static final int LAYOUT_ACTIVITYORDERLIST = 37;

  private static final int LAYOUT_ACTIVITYORDERNETDETAIL = 38;

  private static final int LAYOUT_ACTIVITYORDERNETTRIP = 39;

  private static final int LAYOUT_ACTIVITYORDERPASSENGERINVITE = 40;

  private static final int LAYOUT_ACTIVITYORDERPAYCOMFIRM = 41;

  private static final int LAYOUT_ACTIVITYORDERSAFE = 42;

  private static final int LAYOUT_ACTIVITYORDERSCHDULECHANGE = 43;

  private static final int LAYOUT_ACTIVITYORDERSORT = 44;

  private static final int LAYOUT_ACTIVITYORDERTRIP = 45;

  private static final int LAYOUT_ACTIVITYORDERTRIPDETAIL = 46;

  private static final int LAYOUT_ACTIVITYPAYRESULT = 47;

  private static final int LAYOUT_ACTIVITYPERSONCENTER = 48;

  private static final int LAYOUT_ACTIVITYSCANORDER = 49;

  /**
   * These numbers never leave the class: getDataBinder returns a binding and getLayoutId returns a
   * resource id, not a local number. They can be renumbered as long as the lookup and the case
   * labels change with them and no value repeats.
   */
  private static final int LAYOUT_ACTIVITYSERVICE = 50;

  private static final int LAYOUT_ACTIVITYSETTING = 51;

  private static final int LAYOUT_ACTIVITYSIGNOUT = 52;

  private static final int LAYOUT_ACTIVITYTAKEPICTURE = 53;

  private static final int LAYOUT_ACTIVITYTRANSPORTAUTHENTICATION = 54;

  private static final int LAYOUT_ACTIVITYTRIPLIST = 55;

  private static final int LAYOUT_ACTIVITYUPLOADINREVIEW = 56;

  private static final int LAYOUT_ACTIVITYVERIFYCODE = 57;

  private static final int LAYOUT_ACTIVITYVERIFYCODESIGNOUT = 58;

  private static final int LAYOUT_ACTIVITYWELCOME = 59;

  private static final int LAYOUT_ACTIVITYWITHDRAW = 60;

  /**
   * Values 1 to 61 belong to the layouts whose names begin with activity_, in the same order as
   * their names sort. The order only eases reading: each number serves solely as a lookup value
   * and a case label, so it just has to be unique and positive.
   */
  private static final int LAYOUT_ACTIVITYWITHDRAWNET = 61;

  /**
   * From 62 on, the layout names start with common_, dialog_, fragment_, item_, layout_, main_ or
   * message_ instead of activity_. The mapper gives them no special treatment and resolves them
   * with the same lookup, case and tag test as the first 61.
   */
  private static final int LAYOUT_COMMONLINEITEM = 62;

  private static final int LAYOUT_COMMONLINEMANAGERITEM = 63;

  private static final int LAYOUT_COMMONORDERINFOLAYOUT = 64;

  private static final int LAYOUT_DIALOGBUTTOMSHARE = 65;

  private static final int LAYOUT_DIALOGCANCELGLOBAL = 66;

  private static final int LAYOUT_DIALOGORDERMORE = 67;

  private static final int LAYOUT_DIALOGRUSHGLOBAL = 68;

  private static final int LAYOUT_DIALOGVERIFICATIONCODE = 69;

  private static final int LAYOUT_DIALOGWITHDRAW = 70;

  private static final int LAYOUT_FRAGMENTCOMMONLINE = 71;

  private static final int LAYOUT_FRAGMENTCROSSCITY = 72;

  private static final int LAYOUT_FRAGMENTFREETRIP = 73;

  private static final int LAYOUT_FRAGMENTINCITY = 74;

  private static final int LAYOUT_FRAGMENTNETTRIP = 75;

  private static final int LAYOUT_ITEMLISTVIEWBALANCE = 76;

  private static final int LAYOUT_ITEMLISTVIEWCARDLIST = 77;

  private static final int LAYOUT_ITEMORDERLIST = 78;

  private static final int LAYOUT_ITEMORDERSAFEINFO = 79;

  private static final int LAYOUT_ITEMPERSONALCENTERINFO = 80;

  private static final int LAYOUT_ITEMRVBBXNETFREE = 81;

  private static final int LAYOUT_ITEMRVORDEREVALUATION = 82;

  private static final int LAYOUT_ITEMRVORDERLISTORDERPKGHEADER = 83;

  private static final int LAYOUT_ITEMRVORDERLISTPKG = 84;

  private static final int LAYOUT_ITEMRVORDERLISTPKGSINGLE = 85;

  private static final int LAYOUT_ITEMRVORDERLISTTRIPINFOHEADER = 86;

  private static final int LAYOUT_ITEMRVORDERPRICEDETAIL = 87;

  private static final int LAYOUT_ITEMRVPAYORDERCOMFIRM = 88;

  private static final int LAYOUT_ITEMRVSTARTTRIP = 89;

  private static final int LAYOUT_ITEMRVTRIPSCHDULELIST = 90;

  private static final int LAYOUT_ITEMRVWALLETLIST = 91;

  private static final int LAYOUT_ITEMRVWITHDRAWRULES = 92;

  /**
   * The names numbered 93 to 99 begin with layout_, so their tags carry the word twice, for
   * example "layout/layout_addr_map_0" for 94. The case compares that whole string, including both
   * occurrences, so neither may be dropped.
   */
  private static final int LAYOUT_LAYOUTADDMOREORDER = 93;

  private static final int LAYOUT_LAYOUTADDRMAP = 94;

  private static final int LAYOUT_LAYOUTENDADDRESSHEAD = 95;

  private static final int LAYOUT_LAYOUTENDADDRESSITEM = 96;

  private static final int LAYOUT_LAYOUTFLOATWINDOW = 97;

  private static final int LAYOUT_LAYOUTTRIPORDERLIST = 98;

  private static final int LAYOUT_LAYOUTTRIPSCHDULEHEADER = 99;

  /**
   * The case labels use these constants, so changing a value moves the lookup value and the label
   * together and binding keeps working. Only a value equal to another constant breaks things,
   * because the language rejects duplicate case labels in one switch.
   */
  private static final int LAYOUT_MAINBBXORDERITEM = 100;

  private static final int LAYOUT_MAINGRABORDERITEM = 101;

  private static final int LAYOUT_MAINNETCARORDERITEM = 102;

  private static final int LAYOUT_MAINSPLICINGORDERITEM = 103;

  /**
   * 104 is both the highest local number and the number of layouts. INTERNAL_LAYOUT_ID_LOOKUP, the
   * switch and InnerLayoutIdLookup each hold exactly these 104. A new layout therefore needs a new
   * constant here plus one entry in each of those three places, and the two initial capacities of
   * 104 would be raised to match.
   */
  private static final int LAYOUT_MESSAGEITEM = 104;

  /**
   * Capacity 104 equals the number of puts below, so the array is not regrown while the static
   * block runs. Keys are kept sorted and get is a binary search, at most about 7 steps for 104
   * keys since 2^7 = 128. The order of the puts has no effect on any lookup result.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(104);

  static {
    // The static block runs once, while the class is being initialized, so the whole table exists
    // before getDataBinder can read it. Each put pairs one R.layout id of this package with the
    // local number whose case builds that layout's binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_unban, LAYOUT_ACTIVITYACCOUNTUNBAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_address_select, LAYOUT_ACTIVITYADDRESSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alipay_modify, LAYOUT_ACTIVITYALIPAYMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alipaysync_modify, LAYOUT_ACTIVITYALIPAYSYNCMODIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_authentication_take, LAYOUT_ACTIVITYAUTHENTICATIONTAKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bbx_entry, LAYOUT_ACTIVITYBBXENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bd_nav, LAYOUT_ACTIVITYBDNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_category, LAYOUT_ACTIVITYCARCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_car_info_upload, LAYOUT_ACTIVITYCARINFOUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cardlist, LAYOUT_ACTIVITYCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_select, LAYOUT_ACTIVITYCITYSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_line_manager, LAYOUT_ACTIVITYCOMMONLINEMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_use_line, LAYOUT_ACTIVITYCOMMONUSELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driver_lience, LAYOUT_ACTIVITYDRIVERLIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_driving_card_upload, LAYOUT_ACTIVITYDRIVINGCARDUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_end_address_select, LAYOUT_ACTIVITYENDADDRESSSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_face_detection, LAYOUT_ACTIVITYFACEDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_float_window, LAYOUT_ACTIVITYFLOATWINDOW);
    // Each put is independent of the others. Removing one only makes that layout unknown to
    // getDataBinder, while getLayoutId, which reads the separate map in InnerLayoutIdLookup, would
    // still return its resource id for the tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_rider_main, LAYOUT_ACTIVITYFREERIDERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gd_navi, LAYOUT_ACTIVITYGDNAVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_general_web, LAYOUT_ACTIVITYGENERALWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_grab_setting, LAYOUT_ACTIVITYGRABSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_id_card_upload, LAYOUT_ACTIVITYIDCARDUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_internet_driver_card_authentication, LAYOUT_ACTIVITYINTERNETDRIVERCARDAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_jump_login_prompt, LAYOUT_ACTIVITYJUMPLOGINPROMPT);
    // A wrong pairing shows up at bind time. If activity_login were put with LAYOUT_ACTIVITYMAIN,
    // a view tagged "layout/activity_login_0" would reach case 28, fail the comparison with
    // "layout/activity_main_0" and throw IllegalArgumentException instead of binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_balance, LAYOUT_ACTIVITYMYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_balance_net, LAYOUT_ACTIVITYMYBALANCENET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_car, LAYOUT_ACTIVITYMYCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_contest, LAYOUT_ACTIVITYORDERCONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_driver_invite, LAYOUT_ACTIVITYORDERDRIVERINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_free_detail, LAYOUT_ACTIVITYORDERFREEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_grab_change, LAYOUT_ACTIVITYORDERGRABCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_net_detail, LAYOUT_ACTIVITYORDERNETDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_net_trip, LAYOUT_ACTIVITYORDERNETTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_passenger_invite, LAYOUT_ACTIVITYORDERPASSENGERINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_pay_comfirm, LAYOUT_ACTIVITYORDERPAYCOMFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_safe, LAYOUT_ACTIVITYORDERSAFE);
    // If two R.layout fields held the same id, SparseIntArray.put would keep only the local number
    // from the later put for that key. The earlier layout's case could then no longer be reached
    // through this table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_schdule_change, LAYOUT_ACTIVITYORDERSCHDULECHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_sort, LAYOUT_ACTIVITYORDERSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_trip, LAYOUT_ACTIVITYORDERTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_trip_detail, LAYOUT_ACTIVITYORDERTRIPDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_result, LAYOUT_ACTIVITYPAYRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_center, LAYOUT_ACTIVITYPERSONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_order, LAYOUT_ACTIVITYSCANORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_service, LAYOUT_ACTIVITYSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_out, LAYOUT_ACTIVITYSIGNOUT);
    // The value side must be one of the LAYOUT_ constants. A literal number outside 1 to 104 would
    // make get return a value with no case, and getDataBinder would then fall through the switch
    // to its final null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_picture, LAYOUT_ACTIVITYTAKEPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transport_authentication, LAYOUT_ACTIVITYTRANSPORTAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_trip_list, LAYOUT_ACTIVITYTRIPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upload_in_review, LAYOUT_ACTIVITYUPLOADINREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_code, LAYOUT_ACTIVITYVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verify_code_signout, LAYOUT_ACTIVITYVERIFYCODESIGNOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw, LAYOUT_ACTIVITYWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_withdraw_net, LAYOUT_ACTIVITYWITHDRAWNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_line_item, LAYOUT_COMMONLINEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_line_manager_item, LAYOUT_COMMONLINEMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_order_info_layout, LAYOUT_COMMONORDERINFOLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_buttom_share, LAYOUT_DIALOGBUTTOMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_cancel_global, LAYOUT_DIALOGCANCELGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_more, LAYOUT_DIALOGORDERMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rush_global, LAYOUT_DIALOGRUSHGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_verification_code, LAYOUT_DIALOGVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_withdraw, LAYOUT_DIALOGWITHDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_line, LAYOUT_FRAGMENTCOMMONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cross_city, LAYOUT_FRAGMENTCROSSCITY);
    // SparseIntArray is not synchronized, but after this block only get is ever called on it. The
    // language guarantees that a thread using the class sees everything its static initializer
    // wrote, so concurrent reads all see the full table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_free_trip, LAYOUT_FRAGMENTFREETRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_in_city, LAYOUT_FRAGMENTINCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_net_trip, LAYOUT_FRAGMENTNETTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listview_balance, LAYOUT_ITEMLISTVIEWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_listview_cardlist, LAYOUT_ITEMLISTVIEWCARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_list, LAYOUT_ITEMORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_safe_info, LAYOUT_ITEMORDERSAFEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_personal_center_info, LAYOUT_ITEMPERSONALCENTERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_bbx_net_free, LAYOUT_ITEMRVBBXNETFREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_order_evaluation, LAYOUT_ITEMRVORDEREVALUATION);
    // Long layout names cost nothing extra here: a SparseIntArray key is just the int resource id,
    // so the length of the name plays no part in the lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_order_list_order_pkg_header, LAYOUT_ITEMRVORDERLISTORDERPKGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_order_list_pkg, LAYOUT_ITEMRVORDERLISTPKG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_order_list_pkg_single, LAYOUT_ITEMRVORDERLISTPKGSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_order_list_trip_info_header, LAYOUT_ITEMRVORDERLISTTRIPINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_order_price_detail, LAYOUT_ITEMRVORDERPRICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_pay_order_comfirm, LAYOUT_ITEMRVPAYORDERCOMFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_start_trip, LAYOUT_ITEMRVSTARTTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_trip_schdule_list, LAYOUT_ITEMRVTRIPSCHDULELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_wallet_list, LAYOUT_ITEMRVWALLETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_withdraw_rules, LAYOUT_ITEMRVWITHDRAWRULES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_add_more_order, LAYOUT_LAYOUTADDMOREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_addr_map, LAYOUT_LAYOUTADDRMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_end_address_head, LAYOUT_LAYOUTENDADDRESSHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_end_address_item, LAYOUT_LAYOUTENDADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_window, LAYOUT_LAYOUTFLOATWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_order_list, LAYOUT_LAYOUTTRIPORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_trip_schdule_header, LAYOUT_LAYOUTTRIPSCHDULEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_bbx_order_item, LAYOUT_MAINBBXORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_grab_order_item, LAYOUT_MAINGRABORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_netcar_order_item, LAYOUT_MAINNETCARORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_splicing_order_item, LAYOUT_MAINSPLICINGORDERITEM);
    // Last of the 104 puts. Any R.layout id of this package left out of this block reads back as
    // 0, and getDataBinder then skips the switch even if a case for it exists below.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.message_item, LAYOUT_MESSAGEITEM);
  }

  /**
   * Binds one root view. For an id in the table the result is never null: every local number from
   * 1 to 104 has a case, and each case either returns a new binding or throws. The closing return
   * null is therefore reached only through the test on the lookup result.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Ids the table does not hold, such as those of layouts in the packages listed by
    // collectDependencies, yield 0 and go straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag of the view passed in is read; this method looks at no children and no other
      // views.
      final Object tag = view.getTag();
      // For a known layout a missing tag is an error, not a miss. A RuntimeException is thrown
      // before any case is tried, so the caller never receives null for such a view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch picks the case by local number and the case then checks the tag. The resource
      // id and the tag must both name the same layout for a binding to be created.
      switch(localizedLayoutId) {
        // Every case has this shape: the literal's equals is called with the tag. A tag that is
        // not a String, or a String differing in any character or letter case, fails and falls to
        // the throw. The check is a full comparison, not a prefix or substring test.
        case  LAYOUT_ACTIVITYACCOUNTUNBAN: {
          if ("layout/activity_account_unban_0".equals(tag)) {
            // A new binding object is constructed on each call and nothing is cached in this
            // class, so two calls for the same view produce two distinct instances.
            return new ActivityAccountUnbanBindingImpl(component, view);
          }
          // Reached only with a non-null tag that did not match. The message names the expected
          // layout and appends the received tag through string concatenation, which uses its
          // toString.
          throw new IllegalArgumentException("The tag for activity_account_unban is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDRESSSELECT: {
          if ("layout/activity_address_select_0".equals(tag)) {
            return new ActivityAddressSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_address_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALIPAYMODIFY: {
          if ("layout/activity_alipay_modify_0".equals(tag)) {
            return new ActivityAlipayModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alipay_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALIPAYSYNCMODIFY: {
          if ("layout/activity_alipaysync_modify_0".equals(tag)) {
            return new ActivityAlipaysyncModifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alipaysync_modify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTHENTICATIONTAKE: {
          if ("layout/activity_authentication_take_0".equals(tag)) {
            return new ActivityAuthenticationTakeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_authentication_take is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBBXENTRY: {
          if ("layout/activity_bbx_entry_0".equals(tag)) {
            return new ActivityBbxEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bbx_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBDNAV: {
          if ("layout/activity_bd_nav_0".equals(tag)) {
            return new ActivityBdNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bd_nav is invalid. Received: " + tag);
        }
        // Each case body is a braced block in which every path returns or throws. No break is
        // needed, and control never falls through into the next case.
        case  LAYOUT_ACTIVITYCARCATEGORY: {
          if ("layout/activity_car_category_0".equals(tag)) {
            return new ActivityCarCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCARINFOUPLOAD: {
          if ("layout/activity_car_info_upload_0".equals(tag)) {
            return new ActivityCarInfoUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_car_info_upload is invalid. Received: " + tag);
        }
        // activity_cardlist (10) and item_listview_cardlist (77) share the word cardlist but are
        // separate entries with separate binding classes and tags. This case accepts only
        // "layout/activity_cardlist_0".
        case  LAYOUT_ACTIVITYCARDLIST: {
          if ("layout/activity_cardlist_0".equals(tag)) {
            return new ActivityCardlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cardlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYSELECT: {
          if ("layout/activity_city_select_0".equals(tag)) {
            return new ActivityCitySelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONLINEMANAGER: {
          if ("layout/activity_common_line_manager_0".equals(tag)) {
            return new ActivityCommonLineManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_line_manager is invalid. Received: " + tag);
        }
        // activity_common_use_line (13) and activity_common_line_manager (12) both mention a line
        // but remain separate entries. Their numbers are adjacent only because the names sort next
        // to each other.
        case  LAYOUT_ACTIVITYCOMMONUSELINE: {
          if ("layout/activity_common_use_line_0".equals(tag)) {
            return new ActivityCommonUseLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_use_line is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRIVERLIENCE: {
          if ("layout/activity_driver_lience_0".equals(tag)) {
            return new ActivityDriverLienceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driver_lience is invalid. Received: " + tag);
        }
        // activity_car_info_upload (9), this activity_driving_card_upload (15) and
        // activity_id_card_upload (24) are not grouped by number. The switch jumps by value, so
        // the position of a case in the list has no effect.
        case  LAYOUT_ACTIVITYDRIVINGCARDUPLOAD: {
          if ("layout/activity_driving_card_upload_0".equals(tag)) {
            return new ActivityDrivingCardUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_driving_card_upload is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENDADDRESSSELECT: {
          if ("layout/activity_end_address_select_0".equals(tag)) {
            return new ActivityEndAddressSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_end_address_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACEDETECTION: {
          if ("layout/activity_face_detection_0".equals(tag)) {
            return new ActivityFaceDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_face_detection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        // activity_float_window (19) and layout_float_window (97) end alike but are separate
        // entries. A view tagged "layout/layout_float_window_0" but handed in with
        // R.layout.activity_float_window lands here and throws.
        case  LAYOUT_ACTIVITYFLOATWINDOW: {
          if ("layout/activity_float_window_0".equals(tag)) {
            return new ActivityFloatWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_float_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREERIDERMAIN: {
          if ("layout/activity_free_rider_main_0".equals(tag)) {
            return new ActivityFreeRiderMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_rider_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGDNAVI: {
          if ("layout/activity_gd_navi_0".equals(tag)) {
            return new ActivityGdNaviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gd_navi is invalid. Received: " + tag);
        }
        // Like every case, this one does not inspect component. It is passed on to the binding
        // constructor unchanged, together with the view.
        case  LAYOUT_ACTIVITYGENERALWEB: {
          if ("layout/activity_general_web_0".equals(tag)) {
            return new ActivityGeneralWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_general_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGRABSETTING: {
          if ("layout/activity_grab_setting_0".equals(tag)) {
            return new ActivityGrabSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_grab_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDCARDUPLOAD: {
          if ("layout/activity_id_card_upload_0".equals(tag)) {
            return new ActivityIdCardUploadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_id_card_upload is invalid. Received: " + tag);
        }
        // The comparison covers the full tag however long the name is, from the layout/ prefix
        // through the trailing _0. A tag shortened or padded by any character throws.
        case  LAYOUT_ACTIVITYINTERNETDRIVERCARDAUTHENTICATION: {
          if ("layout/activity_internet_driver_card_authentication_0".equals(tag)) {
            return new ActivityInternetDriverCardAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_internet_driver_card_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYJUMPLOGINPROMPT: {
          if ("layout/activity_jump_login_prompt_0".equals(tag)) {
            return new ActivityJumpLoginPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_jump_login_prompt is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Which binding class a layout gets depends only on this case, not on the caller. Any code
        // binding a view with R.layout.activity_main through this mapper receives an
        // ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGE: {
          if ("layout/activity_message_0".equals(tag)) {
            return new ActivityMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
        }
        // Exact matching keeps neighbouring names apart. A view tagged
        // "layout/activity_my_balance_net_0" that reaches this case fails equals against
        // "layout/activity_my_balance_0" and throws, because the longer name has its own case, 31.
        case  LAYOUT_ACTIVITYMYBALANCE: {
          if ("layout/activity_my_balance_0".equals(tag)) {
            return new ActivityMyBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBALANCENET: {
          if ("layout/activity_my_balance_net_0".equals(tag)) {
            return new ActivityMyBalanceNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_balance_net is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYCAR: {
          if ("layout/activity_my_car_0".equals(tag)) {
            return new ActivityMyCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_car is invalid. Received: " + tag);
        }
        // Renaming a layout touches several places that must agree: this tag literal and message,
        // the LAYOUT_ constant, its put in the static block, the key in InnerLayoutIdLookup and
        // the binding class. Missing one leads either to a miss, with 0 from the lookup, or to a
        // throw in this switch.
        case  LAYOUT_ACTIVITYORDERCONTEST: {
          if ("layout/activity_order_contest_0".equals(tag)) {
            return new ActivityOrderContestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_contest is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDRIVERINVITE: {
          if ("layout/activity_order_driver_invite_0".equals(tag)) {
            return new ActivityOrderDriverInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_driver_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERFREEDETAIL: {
          if ("layout/activity_order_free_detail_0".equals(tag)) {
            return new ActivityOrderFreeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_free_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERGRABCHANGE: {
          if ("layout/activity_order_grab_change_0".equals(tag)) {
            return new ActivityOrderGrabChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_grab_change is invalid. Received: " + tag);
        }
        // Example of the failure path: a view tagged "layout/item_order_list_0" but passed with
        // R.layout.activity_order_list arrives here. It throws "The tag for activity_order_list is
        // invalid. Received: layout/item_order_list_0".
        case  LAYOUT_ACTIVITYORDERLIST: {
          if ("layout/activity_order_list_0".equals(tag)) {
            return new ActivityOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERNETDETAIL: {
          if ("layout/activity_order_net_detail_0".equals(tag)) {
            return new ActivityOrderNetDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_net_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERNETTRIP: {
          if ("layout/activity_order_net_trip_0".equals(tag)) {
            return new ActivityOrderNetTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_net_trip is invalid. Received: " + tag);
        }
        // activity_order_passenger_invite (40) and activity_order_driver_invite (34) differ in one
        // word in the middle. equals compares every character, so each view needs the id of its
        // own case.
        case  LAYOUT_ACTIVITYORDERPASSENGERINVITE: {
          if ("layout/activity_order_passenger_invite_0".equals(tag)) {
            return new ActivityOrderPassengerInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_passenger_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERPAYCOMFIRM: {
          if ("layout/activity_order_pay_comfirm_0".equals(tag)) {
            return new ActivityOrderPayComfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_pay_comfirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSAFE: {
          if ("layout/activity_order_safe_0".equals(tag)) {
            return new ActivityOrderSafeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSCHDULECHANGE: {
          if ("layout/activity_order_schdule_change_0".equals(tag)) {
            return new ActivityOrderSchduleChangeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_schdule_change is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSORT: {
          if ("layout/activity_order_sort_0".equals(tag)) {
            return new ActivityOrderSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERTRIP: {
          if ("layout/activity_order_trip_0".equals(tag)) {
            return new ActivityOrderTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_trip is invalid. Received: " + tag);
        }
        // activity_order_trip_detail extends the name of activity_order_trip (45). Each case
        // accepts only its own tag, so neither binding class can be built for the other layout's
        // view.
        case  LAYOUT_ACTIVITYORDERTRIPDETAIL: {
          if ("layout/activity_order_trip_detail_0".equals(tag)) {
            return new ActivityOrderTripDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_trip_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYRESULT: {
          if ("layout/activity_pay_result_0".equals(tag)) {
            return new ActivityPayResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONCENTER: {
          if ("layout/activity_person_center_0".equals(tag)) {
            return new ActivityPersonCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_center is invalid. Received: " + tag);
        }
        // The tag reaching a case came from view.getTag(), the view's own tag. This class reads
        // that tag but never sets it.
        case  LAYOUT_ACTIVITYSCANORDER: {
          if ("layout/activity_scan_order_0".equals(tag)) {
            return new ActivityScanOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICE: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        // activity_sign_out (52) and activity_verify_code_signout (58) share a word but are
        // matched only against their own full tags.
        case  LAYOUT_ACTIVITYSIGNOUT: {
          if ("layout/activity_sign_out_0".equals(tag)) {
            return new ActivitySignOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPICTURE: {
          if ("layout/activity_take_picture_0".equals(tag)) {
            return new ActivityTakePictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPORTAUTHENTICATION: {
          if ("layout/activity_transport_authentication_0".equals(tag)) {
            return new ActivityTransportAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transport_authentication is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIPLIST: {
          if ("layout/activity_trip_list_0".equals(tag)) {
            return new ActivityTripListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trip_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPLOADINREVIEW: {
          if ("layout/activity_upload_in_review_0".equals(tag)) {
            return new ActivityUploadInReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_in_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFYCODE: {
          if ("layout/activity_verify_code_0".equals(tag)) {
            return new ActivityVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code is invalid. Received: " + tag);
        }
        // activity_verify_code (57) and this activity_verify_code_signout (58) differ only by the
        // suffix. equals on the whole tag stops a view of one from being wrapped in the other's
        // binding class.
        case  LAYOUT_ACTIVITYVERIFYCODESIGNOUT: {
          if ("layout/activity_verify_code_signout_0".equals(tag)) {
            return new ActivityVerifyCodeSignoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verify_code_signout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // activity_withdraw (60), activity_withdraw_net (61) and dialog_withdraw (70) are three
        // separate entries. The shared word has no effect, because both the lookup and the tag
        // test work on whole values.
        case  LAYOUT_ACTIVITYWITHDRAW: {
          if ("layout/activity_withdraw_0".equals(tag)) {
            return new ActivityWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWNET: {
          if ("layout/activity_withdraw_net_0".equals(tag)) {
            return new ActivityWithdrawNetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdraw_net is invalid. Received: " + tag);
        }
        // First case for a layout not named activity_. Such layouts are bound by the same rule, so
        // each also needs its exact tag on the root view passed in.
        case  LAYOUT_COMMONLINEITEM: {
          if ("layout/common_line_item_0".equals(tag)) {
            return new CommonLineItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_line_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONLINEMANAGERITEM: {
          if ("layout/common_line_manager_item_0".equals(tag)) {
            return new CommonLineManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_line_manager_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONORDERINFOLAYOUT: {
          if ("layout/common_order_info_layout_0".equals(tag)) {
            return new CommonOrderInfoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_order_info_layout is invalid. Received: " + tag);
        }
        // The dialog_ layouts, 65 to 70, take the same path as the others. Nothing here depends on
        // how the view is shown once bound.
        case  LAYOUT_DIALOGBUTTOMSHARE: {
          if ("layout/dialog_buttom_share_0".equals(tag)) {
            return new DialogButtomShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_buttom_share is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCANCELGLOBAL: {
          if ("layout/dialog_cancel_global_0".equals(tag)) {
            return new DialogCancelGlobalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cancel_global is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERMORE: {
          if ("layout/dialog_order_more_0".equals(tag)) {
            return new DialogOrderMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_more is invalid. Received: " + tag);
        }
        // A mismatch is thrown rather than answered with null. It therefore surfaces as an
        // exception at bind time instead of as a missing binding.
        case  LAYOUT_DIALOGRUSHGLOBAL: {
          if ("layout/dialog_rush_global_0".equals(tag)) {
            return new DialogRushGlobalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_rush_global is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVERIFICATIONCODE: {
          if ("layout/dialog_verification_code_0".equals(tag)) {
            return new DialogVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWITHDRAW: {
          if ("layout/dialog_withdraw_0".equals(tag)) {
            return new DialogWithdrawBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_withdraw is invalid. Received: " + tag);
        }
        // fragment_common_line (71) is distinct from common_line_item (62),
        // common_line_manager_item (63) and activity_common_line_manager (12). Only
        // "layout/fragment_common_line_0" reaches FragmentCommonLineBindingImpl.
        case  LAYOUT_FRAGMENTCOMMONLINE: {
          if ("layout/fragment_common_line_0".equals(tag)) {
            return new FragmentCommonLineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_common_line is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROSSCITY: {
          if ("layout/fragment_cross_city_0".equals(tag)) {
            return new FragmentCrossCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cross_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFREETRIP: {
          if ("layout/fragment_free_trip_0".equals(tag)) {
            return new FragmentFreeTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_free_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINCITY: {
          if ("layout/fragment_in_city_0".equals(tag)) {
            return new FragmentInCityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_in_city is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNETTRIP: {
          if ("layout/fragment_net_trip_0".equals(tag)) {
            return new FragmentNetTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_net_trip is invalid. Received: " + tag);
        }
        // The case chooses the binding class by layout alone. The kind of view passed in is not
        // checked here, so the constructor gets the view exactly as the caller supplied it.
        case  LAYOUT_ITEMLISTVIEWBALANCE: {
          if ("layout/item_listview_balance_0".equals(tag)) {
            return new ItemListviewBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_listview_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTVIEWCARDLIST: {
          if ("layout/item_listview_cardlist_0".equals(tag)) {
            return new ItemListviewCardlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_listview_cardlist is invalid. Received: " + tag);
        }
        // Reverse of the example at case 37: a view tagged "layout/activity_order_list_0" but
        // passed with R.layout.item_order_list throws "The tag for item_order_list is invalid.
        // Received: layout/activity_order_list_0".
        case  LAYOUT_ITEMORDERLIST: {
          if ("layout/item_order_list_0".equals(tag)) {
            return new ItemOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSAFEINFO: {
          if ("layout/item_order_safe_info_0".equals(tag)) {
            return new ItemOrderSafeInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_safe_info is invalid. Received: " + tag);
        }
        // For a matching tag the constructor call is the only work done, and the binding it
        // creates is handed back to the caller unchanged.
        case  LAYOUT_ITEMPERSONALCENTERINFO: {
          if ("layout/item_personal_center_info_0".equals(tag)) {
            return new ItemPersonalCenterInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_personal_center_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVBBXNETFREE: {
          if ("layout/item_rv_bbx_net_free_0".equals(tag)) {
            return new ItemRvBbxNetFreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_bbx_net_free is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVORDEREVALUATION: {
          if ("layout/item_rv_order_evaluation_0".equals(tag)) {
            return new ItemRvOrderEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_order_evaluation is invalid. Received: " + tag);
        }
        // item_rv_order_list_order_pkg_header (83) and item_rv_order_list_pkg (84) share a long
        // prefix. The full-string equals keeps them apart where a prefix test would not.
        case  LAYOUT_ITEMRVORDERLISTORDERPKGHEADER: {
          if ("layout/item_rv_order_list_order_pkg_header_0".equals(tag)) {
            return new ItemRvOrderListOrderPkgHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_order_list_order_pkg_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVORDERLISTPKG: {
          if ("layout/item_rv_order_list_pkg_0".equals(tag)) {
            return new ItemRvOrderListPkgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_order_list_pkg is invalid. Received: " + tag);
        }
        // Case 85 extends the name of case 84 with _single. A view tagged for one and passed with
        // the other's id throws, in either direction.
        case  LAYOUT_ITEMRVORDERLISTPKGSINGLE: {
          if ("layout/item_rv_order_list_pkg_single_0".equals(tag)) {
            return new ItemRvOrderListPkgSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_order_list_pkg_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVORDERLISTTRIPINFOHEADER: {
          if ("layout/item_rv_order_list_trip_info_header_0".equals(tag)) {
            return new ItemRvOrderListTripInfoHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_order_list_trip_info_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVORDERPRICEDETAIL: {
          if ("layout/item_rv_order_price_detail_0".equals(tag)) {
            return new ItemRvOrderPriceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_order_price_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVPAYORDERCOMFIRM: {
          if ("layout/item_rv_pay_order_comfirm_0".equals(tag)) {
            return new ItemRvPayOrderComfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_pay_order_comfirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVSTARTTRIP: {
          if ("layout/item_rv_start_trip_0".equals(tag)) {
            return new ItemRvStartTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_start_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVTRIPSCHDULELIST: {
          if ("layout/item_rv_trip_schdule_list_0".equals(tag)) {
            return new ItemRvTripSchduleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_trip_schdule_list is invalid. Received: " + tag);
        }
        // The exception leaves no trace in the mapper, since no table is written. A later call
        // with a correctly tagged view of the same layout succeeds.
        case  LAYOUT_ITEMRVWALLETLIST: {
          if ("layout/item_rv_wallet_list_0".equals(tag)) {
            return new ItemRvWalletListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_wallet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRVWITHDRAWRULES: {
          if ("layout/item_rv_withdraw_rules_0".equals(tag)) {
            return new ItemRvWithdrawRulesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_withdraw_rules is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDMOREORDER: {
          if ("layout/layout_add_more_order_0".equals(tag)) {
            return new LayoutAddMoreOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_add_more_order is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDRMAP: {
          if ("layout/layout_addr_map_0".equals(tag)) {
            return new LayoutAddrMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_addr_map is invalid. Received: " + tag);
        }
        // layout_end_address_head (95), layout_end_address_item (96) and
        // activity_end_address_select (16) share words, but each case names one full tag. A view
        // bound with the wrong id throws.
        case  LAYOUT_LAYOUTENDADDRESSHEAD: {
          if ("layout/layout_end_address_head_0".equals(tag)) {
            return new LayoutEndAddressHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_end_address_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTENDADDRESSITEM: {
          if ("layout/layout_end_address_item_0".equals(tag)) {
            return new LayoutEndAddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_end_address_item is invalid. Received: " + tag);
        }
        // Reached only with R.layout.layout_float_window. A view of activity_float_window sent
        // with this id fails here, the mirror image of the mismatch at case 19.
        case  LAYOUT_LAYOUTFLOATWINDOW: {
          if ("layout/layout_float_window_0".equals(tag)) {
            return new LayoutFloatWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_float_window is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRIPORDERLIST: {
          if ("layout/layout_trip_order_list_0".equals(tag)) {
            return new LayoutTripOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_trip_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTRIPSCHDULEHEADER: {
          if ("layout/layout_trip_schdule_header_0".equals(tag)) {
            return new LayoutTripSchduleHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_trip_schdule_header is invalid. Received: " + tag);
        }
        // The four main_..._order_item layouts, 100 to 103, differ only in their middle word. Each
        // has its own case, binding class and tag, and equals tells the tags apart.
        case  LAYOUT_MAINBBXORDERITEM: {
          if ("layout/main_bbx_order_item_0".equals(tag)) {
            return new MainBbxOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_bbx_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINGRABORDERITEM: {
          if ("layout/main_grab_order_item_0".equals(tag)) {
            return new MainGrabOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_grab_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINNETCARORDERITEM: {
          if ("layout/main_netcar_order_item_0".equals(tag)) {
            return new MainNetcarOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_netcar_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINSPLICINGORDERITEM: {
          if ("layout/main_splicing_order_item_0".equals(tag)) {
            return new MainSplicingOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_splicing_order_item is invalid. Received: " + tag);
        }
        // Last case, local number 104, which is the highest value the lookup can return. With
        // cases for 1 to 104, no value from the table falls out of the switch.
        case  LAYOUT_MESSAGEITEM: {
          if ("layout/message_item_0".equals(tag)) {
            return new MessageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for message_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, since every case above returns or throws. null tells
    // the caller that this mapper has no binding for the id.
    return null;
  }

  /**
   * Binds a layout whose root is given as several views. Null or an empty array returns null at
   * once, before the id is looked up, so views[0] below is never read from an empty array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table as the single-view method. Ids outside it yield 0 and end in null without any tag
    // being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. For a layout in the table, a missing tag on that view
      // throws here just as in the single-view method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // None of the 104 layouts has a case in this switch. Once the tag check passes, the method
      // returns null for them, the same answer it gives for ids outside the table.
      switch(localizedLayoutId) {
      }
    }
    // Same final answer as for an unknown id, so from the result alone a caller cannot tell
    // whether the layout belongs to this module.
    return null;
  }

  /**
   * Inverse of the tag test: maps a tag string to the resource id. Example:
   * "layout/activity_login_0" gives R.layout.activity_login, while any string not among the 104
   * keys gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0. HashMap would accept null as a key, but no entry has one, so
    // the early return gives the same answer without a lookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that holder class and fills its
    // map. Later calls read the finished map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores Integer objects. Testing for null before the value is unboxed avoids a
    // NullPointerException for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered under localId in InnerBrLookup. Keys 0 to 134 are present, so 14
   * gives "bean" and 0 gives "_all". -1, or any other id without an entry, gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its 135 entries. The method adds no
    // fallback, so a null from the table reaches the caller as it is.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list on each call. The data binding library consults the listed mappers for
   * layouts and ids of the packages this module depends on, which this class's own tables do not
   * contain.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 11 matches the eleven adds below, so the list is not regrown. The order of the adds
    // is the order of the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // Each add constructs a new mapper object, so no mapper instance is shared between two calls
    // of this method.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dranevo.taxi.DataBinderMapperImpl());
    result.add(new com.lh.base.DataBinderMapperImpl());
    result.add(new com.lh.baseutil.DataBinderMapperImpl());
    // A layout from one of these packages is found through that package's mapper, not through the
    // tables of this class. The static block above puts only R.layout ids of this package.
    result.add(new com.lh.mvvmhabit.DataBinderMapperImpl());
    result.add(new com.lh.resource.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    // Last of the eleven adds. The returned list is a fresh ArrayList, so a caller that changes it
    // affects no other caller's list.
    result.add(new org.opencv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on first use of sKeys, not when DataBinderMapperImpl is
   * loaded. The 135 names are built only when convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 135 fits keys 0 to 134. SparseArray keeps its keys sorted and get is a binary
     * search, at most about 8 steps for 135 keys, since 256 is the first power of two above it.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(135);

    static {
      // Key 0 holds "_all". The names from "addListener" at 1 to "viewmodel" at 134 are stored and
      // returned exactly as written.
      sKeys.put(0, "_all");
      sKeys.put(1, "addListener");
      sKeys.put(2, "address");
      sKeys.put(3, "appointTime");
      sKeys.put(4, "avialBalance");
      sKeys.put(5, "backListener");
      sKeys.put(6, "background");
      sKeys.put(7, "backgroundIn");
      sKeys.put(8, "backgroundOut");
      // Underscores and capitals are kept as written: "balance_all" is 9 and "balance_amt" is 10,
      // ids distinct from any camel-case name.
      sKeys.put(9, "balance_all");
      sKeys.put(10, "balance_amt");
      sKeys.put(11, "balance_history");
      sKeys.put(12, "balance_show");
      sKeys.put(13, "bankOrder");
      sKeys.put(14, "bean");
      sKeys.put(15, "bottomLineShow");
      sKeys.put(16, "btnLeftMsg");
      sKeys.put(17, "btnRightMsg");
      sKeys.put(18, "btn_text");
      sKeys.put(19, "channelId");
      sKeys.put(20, "click_tab");
      // "content" at 22 and "dialog_content" at 23 are unrelated keys. This table knows nothing of
      // layouts and only maps numbers to strings.
      sKeys.put(21, "color");
      sKeys.put(22, "content");
      sKeys.put(23, "dialog_content");
      sKeys.put(24, "dialog_left_btn");
      sKeys.put(25, "dialog_right_btn");
      sKeys.put(26, "dialog_title");
      sKeys.put(27, "driver_option");
      sKeys.put(28, "driver_status");
      sKeys.put(29, "enableAdd");
      sKeys.put(30, "enableCommit");
      sKeys.put(31, "enableReduce");
      sKeys.put(32, "end");
      // Names that differ only in style get separate ids: "endAddress" is 33 and "end_address" is
      // 34, likewise "startAddress" 113 and "start_address" 114. Each id returns its own spelling.
      sKeys.put(33, "endAddress");
      sKeys.put(34, "end_address");
      sKeys.put(35, "hideBackIcon");
      sKeys.put(36, "imageSrc");
      sKeys.put(37, "isAutoGrab");
      sKeys.put(38, "isBlackBackground");
      sKeys.put(39, "isCheck");
      sKeys.put(40, "isCommonLine");
      sKeys.put(41, "isHot");
      sKeys.put(42, "isLineshow");
      sKeys.put(43, "isMainOrder");
      sKeys.put(44, "isMultiOrder");
      sKeys.put(45, "isNetCar");
      sKeys.put(46, "isNodata");
      sKeys.put(47, "isOrderDetail");
      sKeys.put(48, "isPkgOrder");
      sKeys.put(49, "isRightDrwable");
      sKeys.put(50, "isSelect");
      sKeys.put(51, "isShowCity");
      sKeys.put(52, "isShowDiatance");
      sKeys.put(53, "isShowFreeCommission");
      sKeys.put(54, "isShowInvite");
      sKeys.put(55, "isShowSimilarity");
      sKeys.put(56, "isSingleInviteTrip");
      sKeys.put(57, "isStartTrip");
      sKeys.put(58, "isTranslate");
      sKeys.put(59, "is_accept_order");
      sKeys.put(60, "iscustom");
      sKeys.put(61, "ishistory");
      sKeys.put(62, "layoutClickListener");
      sKeys.put(63, "leftTitle");
      sKeys.put(64, "licenseAuth");
      sKeys.put(65, "line_isvisible");
      sKeys.put(66, "name");
      sKeys.put(67, "noDataDesc");
      sKeys.put(68, "onCallPhoneClick");
      sKeys.put(69, "onCarFirstAddress");
      sKeys.put(70, "onCarFirstTime");
      sKeys.put(71, "onCarSecondAddress");
      sKeys.put(72, "onCarSecondTime");
      sKeys.put(73, "onNavClick");
      sKeys.put(74, "onSchduleCancelClick");
      sKeys.put(75, "onSchduleEdit");
      sKeys.put(76, "onTabCloseClick");
      sKeys.put(77, "onTabShowClick");
      // Each key appears once, running from 0 to 134 without gaps. A second put with an existing
      // key would replace that key's name, because SparseArray.put overwrites.
      sKeys.put(78, "order");
      sKeys.put(79, "orderSize");
      sKeys.put(80, "orderStatus");
      sKeys.put(81, "payStatus");
      sKeys.put(82, "price");
      sKeys.put(83, "priceType");
      sKeys.put(84, "priceValue");
      sKeys.put(85, "reason");
      sKeys.put(86, "reduceListener");
      sKeys.put(87, "rightDrawable");
      sKeys.put(88, "rightListener");
      sKeys.put(89, "rightSecondDrawable");
      sKeys.put(90, "rightSecondListener");
      sKeys.put(91, "rightSecondTitle");
      sKeys.put(92, "rightTitle");
      sKeys.put(93, "rightUnReadStr");
      sKeys.put(94, "rootBackground");
      sKeys.put(95, "rootBgColor");
      sKeys.put(96, "schduleTime");
      sKeys.put(97, "seat");
      sKeys.put(98, "select");
      sKeys.put(99, "showCallPhone");
      sKeys.put(100, "showCarAuth");
      sKeys.put(101, "showDevideLine");
      sKeys.put(102, "showFirstStart");
      sKeys.put(103, "showOrderCancel");
      sKeys.put(104, "showPayPrice");
      sKeys.put(105, "showPayStatus");
      sKeys.put(106, "showPayStatusMsg");
      sKeys.put(107, "showPrice");
      sKeys.put(108, "showPriceType");
      sKeys.put(109, "showPriceUnit");
      sKeys.put(110, "showPriceUnitValue");
      sKeys.put(111, "showPriceValue");
      sKeys.put(112, "start");
      sKeys.put(113, "startAddress");
      sKeys.put(114, "start_address");
      sKeys.put(115, "status");
      sKeys.put(116, "textColor");
      sKeys.put(117, "textTabColorCheck");
      sKeys.put(118, "textTabColorNormal");
      // Related names stay separate entries: "time" is 119, "timeAndSeat" 120 and "time_seat" 122,
      // with "timeChangeShow" at 121 between them.
      sKeys.put(119, "time");
      sKeys.put(120, "timeAndSeat");
      sKeys.put(121, "timeChangeShow");
      sKeys.put(122, "time_seat");
      sKeys.put(123, "title");
      sKeys.put(124, "topBackground");
      sKeys.put(125, "topLineShow");
      sKeys.put(126, "tripStatus");
      sKeys.put(127, "trip_info");
      sKeys.put(128, "trip_time");
      sKeys.put(129, "type");
      sKeys.put(130, "unShowLine");
      sKeys.put(131, "unShowOrderType");
      sKeys.put(132, "value");
      sKeys.put(133, "valueTextColor");
      // Last entry: convertBrIdToString(134) returns "viewmodel", while 135 and above find no key
      // and return null.
      sKeys.put(134, "viewmodel");
    }
  }

  /**
   * Holder class for getLayoutId's map. It is filled on first access to sKeys, so a run that only
   * calls getDataBinder never builds this map.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 104 makes the HashMap start with a 128-slot table whose threshold, at the
     * default load factor of 0.75, is 96. During the 104 puts the table therefore doubles once, to
     * 256 slots; lookups are not affected.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(104);

    static {
      // Each key is the same literal that the matching case of getDataBinder compares the tag
      // against. Each value is the same R.layout id that the outer static block maps. If the two
      // drift apart, getLayoutId returns an id whose case then rejects the tag.
      sKeys.put("layout/activity_account_unban_0", R.layout.activity_account_unban);
      sKeys.put("layout/activity_address_select_0", R.layout.activity_address_select);
      sKeys.put("layout/activity_alipay_modify_0", R.layout.activity_alipay_modify);
      sKeys.put("layout/activity_alipaysync_modify_0", R.layout.activity_alipaysync_modify);
      sKeys.put("layout/activity_authentication_take_0", R.layout.activity_authentication_take);
      sKeys.put("layout/activity_bbx_entry_0", R.layout.activity_bbx_entry);
      sKeys.put("layout/activity_bd_nav_0", R.layout.activity_bd_nav);
      sKeys.put("layout/activity_car_category_0", R.layout.activity_car_category);
      sKeys.put("layout/activity_car_info_upload_0", R.layout.activity_car_info_upload);
      sKeys.put("layout/activity_cardlist_0", R.layout.activity_cardlist);
      sKeys.put("layout/activity_city_select_0", R.layout.activity_city_select);
      sKeys.put("layout/activity_common_line_manager_0", R.layout.activity_common_line_manager);
      sKeys.put("layout/activity_common_use_line_0", R.layout.activity_common_use_line);
      sKeys.put("layout/activity_driver_lience_0", R.layout.activity_driver_lience);
      sKeys.put("layout/activity_driving_card_upload_0", R.layout.activity_driving_card_upload);
      sKeys.put("layout/activity_end_address_select_0", R.layout.activity_end_address_select);
      sKeys.put("layout/activity_face_detection_0", R.layout.activity_face_detection);
      sKeys.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
      sKeys.put("layout/activity_float_window_0", R.layout.activity_float_window);
      sKeys.put("layout/activity_free_rider_main_0", R.layout.activity_free_rider_main);
      sKeys.put("layout/activity_gd_navi_0", R.layout.activity_gd_navi);
      sKeys.put("layout/activity_general_web_0", R.layout.activity_general_web);
      sKeys.put("layout/activity_grab_setting_0", R.layout.activity_grab_setting);
      sKeys.put("layout/activity_id_card_upload_0", R.layout.activity_id_card_upload);
      sKeys.put("layout/activity_internet_driver_card_authentication_0", R.layout.activity_internet_driver_card_authentication);
      sKeys.put("layout/activity_jump_login_prompt_0", R.layout.activity_jump_login_prompt);
      // Round trip: getLayoutId("layout/activity_login_0") gives R.layout.activity_login, and the
      // outer lookup turns that id into 27. Case 27 then accepts the same string and builds
      // ActivityLoginBindingImpl.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_my_balance_0", R.layout.activity_my_balance);
      sKeys.put("layout/activity_my_balance_net_0", R.layout.activity_my_balance_net);
      sKeys.put("layout/activity_my_car_0", R.layout.activity_my_car);
      sKeys.put("layout/activity_order_contest_0", R.layout.activity_order_contest);
      sKeys.put("layout/activity_order_driver_invite_0", R.layout.activity_order_driver_invite);
      sKeys.put("layout/activity_order_free_detail_0", R.layout.activity_order_free_detail);
      sKeys.put("layout/activity_order_grab_change_0", R.layout.activity_order_grab_change);
      sKeys.put("layout/activity_order_list_0", R.layout.activity_order_list);
      sKeys.put("layout/activity_order_net_detail_0", R.layout.activity_order_net_detail);
      sKeys.put("layout/activity_order_net_trip_0", R.layout.activity_order_net_trip);
      sKeys.put("layout/activity_order_passenger_invite_0", R.layout.activity_order_passenger_invite);
      sKeys.put("layout/activity_order_pay_comfirm_0", R.layout.activity_order_pay_comfirm);
      sKeys.put("layout/activity_order_safe_0", R.layout.activity_order_safe);
      sKeys.put("layout/activity_order_schdule_change_0", R.layout.activity_order_schdule_change);
      // The values are the same R.layout fields as in the outer static block, so both maps see
      // identical ids whatever numbers the resource table assigns.
      sKeys.put("layout/activity_order_sort_0", R.layout.activity_order_sort);
      sKeys.put("layout/activity_order_trip_0", R.layout.activity_order_trip);
      sKeys.put("layout/activity_order_trip_detail_0", R.layout.activity_order_trip_detail);
      sKeys.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
      sKeys.put("layout/activity_person_center_0", R.layout.activity_person_center);
      sKeys.put("layout/activity_scan_order_0", R.layout.activity_scan_order);
      sKeys.put("layout/activity_service_0", R.layout.activity_service);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_sign_out_0", R.layout.activity_sign_out);
      sKeys.put("layout/activity_take_picture_0", R.layout.activity_take_picture);
      sKeys.put("layout/activity_transport_authentication_0", R.layout.activity_transport_authentication);
      sKeys.put("layout/activity_trip_list_0", R.layout.activity_trip_list);
      sKeys.put("layout/activity_upload_in_review_0", R.layout.activity_upload_in_review);
      sKeys.put("layout/activity_verify_code_0", R.layout.activity_verify_code);
      sKeys.put("layout/activity_verify_code_signout_0", R.layout.activity_verify_code_signout);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdraw_net_0", R.layout.activity_withdraw_net);
      // Keys are matched by String.equals after hashing, so letter case matters.
      // "Layout/common_line_item_0" is not found, and getLayoutId returns 0 for it.
      sKeys.put("layout/common_line_item_0", R.layout.common_line_item);
      sKeys.put("layout/common_line_manager_item_0", R.layout.common_line_manager_item);
      sKeys.put("layout/common_order_info_layout_0", R.layout.common_order_info_layout);
      sKeys.put("layout/dialog_buttom_share_0", R.layout.dialog_buttom_share);
      sKeys.put("layout/dialog_cancel_global_0", R.layout.dialog_cancel_global);
      sKeys.put("layout/dialog_order_more_0", R.layout.dialog_order_more);
      sKeys.put("layout/dialog_rush_global_0", R.layout.dialog_rush_global);
      sKeys.put("layout/dialog_verification_code_0", R.layout.dialog_verification_code);
      sKeys.put("layout/dialog_withdraw_0", R.layout.dialog_withdraw);
      sKeys.put("layout/fragment_common_line_0", R.layout.fragment_common_line);
      sKeys.put("layout/fragment_cross_city_0", R.layout.fragment_cross_city);
      sKeys.put("layout/fragment_free_trip_0", R.layout.fragment_free_trip);
      sKeys.put("layout/fragment_in_city_0", R.layout.fragment_in_city);
      // Key order does not matter in a HashMap. The entries follow name order only, matching the
      // other two tables.
      sKeys.put("layout/fragment_net_trip_0", R.layout.fragment_net_trip);
      sKeys.put("layout/item_listview_balance_0", R.layout.item_listview_balance);
      sKeys.put("layout/item_listview_cardlist_0", R.layout.item_listview_cardlist);
      sKeys.put("layout/item_order_list_0", R.layout.item_order_list);
      sKeys.put("layout/item_order_safe_info_0", R.layout.item_order_safe_info);
      sKeys.put("layout/item_personal_center_info_0", R.layout.item_personal_center_info);
      sKeys.put("layout/item_rv_bbx_net_free_0", R.layout.item_rv_bbx_net_free);
      sKeys.put("layout/item_rv_order_evaluation_0", R.layout.item_rv_order_evaluation);
      sKeys.put("layout/item_rv_order_list_order_pkg_header_0", R.layout.item_rv_order_list_order_pkg_header);
      sKeys.put("layout/item_rv_order_list_pkg_0", R.layout.item_rv_order_list_pkg);
      sKeys.put("layout/item_rv_order_list_pkg_single_0", R.layout.item_rv_order_list_pkg_single);
      sKeys.put("layout/item_rv_order_list_trip_info_header_0", R.layout.item_rv_order_list_trip_info_header);
      sKeys.put("layout/item_rv_order_price_detail_0", R.layout.item_rv_order_price_detail);
      sKeys.put("layout/item_rv_pay_order_comfirm_0", R.layout.item_rv_pay_order_comfirm);
      sKeys.put("layout/item_rv_start_trip_0", R.layout.item_rv_start_trip);
      sKeys.put("layout/item_rv_trip_schdule_list_0", R.layout.item_rv_trip_schdule_list);
      sKeys.put("layout/item_rv_wallet_list_0", R.layout.item_rv_wallet_list);
      sKeys.put("layout/item_rv_withdraw_rules_0", R.layout.item_rv_withdraw_rules);
      sKeys.put("layout/layout_add_more_order_0", R.layout.layout_add_more_order);
      sKeys.put("layout/layout_addr_map_0", R.layout.layout_addr_map);
      sKeys.put("layout/layout_end_address_head_0", R.layout.layout_end_address_head);
      sKeys.put("layout/layout_end_address_item_0", R.layout.layout_end_address_item);
      sKeys.put("layout/layout_float_window_0", R.layout.layout_float_window);
      sKeys.put("layout/layout_trip_order_list_0", R.layout.layout_trip_order_list);
      sKeys.put("layout/layout_trip_schdule_header_0", R.layout.layout_trip_schdule_header);
      sKeys.put("layout/main_bbx_order_item_0", R.layout.main_bbx_order_item);
      sKeys.put("layout/main_grab_order_item_0", R.layout.main_grab_order_item);
      sKeys.put("layout/main_netcar_order_item_0", R.layout.main_netcar_order_item);
      sKeys.put("layout/main_splicing_order_item_0", R.layout.main_splicing_order_item);
      // Last of the 104 keys. This map, the outer SparseIntArray and the switch all end with
      // message_item and must hold the same set of layouts.
      sKeys.put("layout/message_item_0", R.layout.message_item);
    }
  }
}
