/*
 * Gives each bindable property or layout variable name a fixed int id. Data binding calls such as
 * setVariable and notifyPropertyChanged take this id in place of the name. The ids run from 0 to
 * 134, one per name.
 */
package com.lh.mvvmhabit;

public class BR {
  /**
   * With data binding, id 0 (_all) in a change notification means every property changed rather
   * than one specific property.
   */
  public static final int _all = 0;
  public static final int addListener = 1;
  public static final int address = 2;
  public static final int appointTime = 3;
  public static final int avialBalance = 4;
  public static final int backListener = 5;
  public static final int background = 6;
  public static final int backgroundIn = 7;
  public static final int backgroundOut = 8;
  /**
   * Ids follow the ASCII order of the names. Uppercase letters sort before "_", and "_" sorts
   * before lowercase letters, so balance_all comes before bankOrder, and isTranslate,
   * is_accept_order, iscustom and ishistory follow in that order. Adding a name shifts the ids of
   * all names after it, so code should refer to these constants and never to their raw numbers.
   */
  public static final int balance_all = 9;
  public static final int balance_amt = 10;
  public static final int balance_history = 11;
  public static final int balance_show = 12;
  public static final int bankOrder = 13;
  public static final int bean = 14;
  public static final int bottomLineShow = 15;
  public static final int btnLeftMsg = 16;
  public static final int btnRightMsg = 17;
  public static final int btn_text = 18;
  public static final int channelId = 19;
  public static final int click_tab = 20;
  public static final int color = 21;
  public static final int content = 22;
  public static final int dialog_content = 23;
  public static final int dialog_left_btn = 24;
  public static final int dialog_right_btn = 25;
  public static final int dialog_title = 26;
  public static final int driver_option = 27;
  public static final int driver_status = 28;
  public static final int enableAdd = 29;
  public static final int enableCommit = 30;
  public static final int enableReduce = 31;
  /**
   * end, endAddress and end_address have separate ids and refer to separate variables. A layout
   * that binds one does not update the others.
   */
  public static final int end = 32;
  public static final int endAddress = 33;
  public static final int end_address = 34;
  public static final int hideBackIcon = 35;
  public static final int imageSrc = 36;
  public static final int isAutoGrab = 37;
  public static final int isBlackBackground = 38;
  public static final int isCheck = 39;
  public static final int isCommonLine = 40;
  public static final int isHot = 41;
  public static final int isLineshow = 42;
  public static final int isMainOrder = 43;
  public static final int isMultiOrder = 44;
  public static final int isNetCar = 45;
  public static final int isNodata = 46;
  public static final int isOrderDetail = 47;
  public static final int isPkgOrder = 48;
  public static final int isRightDrwable = 49;
  public static final int isSelect = 50;
  public static final int isShowCity = 51;
  public static final int isShowDiatance = 52;
  public static final int isShowFreeCommission = 53;
  public static final int isShowInvite = 54;
  public static final int isShowSimilarity = 55;
  public static final int isSingleInviteTrip = 56;
  public static final int isStartTrip = 57;
  public static final int isTranslate = 58;
  public static final int is_accept_order = 59;
  public static final int iscustom = 60;
  public static final int ishistory = 61;
  public static final int layoutClickListener = 62;
  public static final int leftTitle = 63;
  public static final int licenseAuth = 64;
  public static final int line_isvisible = 65;
  public static final int name = 66;
  public static final int noDataDesc = 67;
  public static final int onCallPhoneClick = 68;
  public static final int onCarFirstAddress = 69;
  public static final int onCarFirstTime = 70;
  public static final int onCarSecondAddress = 71;
  public static final int onCarSecondTime = 72;
  public static final int onNavClick = 73;
  public static final int onSchduleCancelClick = 74;
  public static final int onSchduleEdit = 75;
  public static final int onTabCloseClick = 76;
  public static final int onTabShowClick = 77;
  public static final int order = 78;
  public static final int orderSize = 79;
  public static final int orderStatus = 80;
  public static final int payStatus = 81;
  public static final int price = 82;
  public static final int priceType = 83;
  public static final int priceValue = 84;
  public static final int reason = 85;
  public static final int reduceListener = 86;
  public static final int rightDrawable = 87;
  public static final int rightListener = 88;
  public static final int rightSecondDrawable = 89;
  public static final int rightSecondListener = 90;
  public static final int rightSecondTitle = 91;
  public static final int rightTitle = 92;
  public static final int rightUnReadStr = 93;
  public static final int rootBackground = 94;
  public static final int rootBgColor = 95;
  public static final int schduleTime = 96;
  public static final int seat = 97;
  public static final int select = 98;
  public static final int showCallPhone = 99;
  public static final int showCarAuth = 100;
  public static final int showDevideLine = 101;
  public static final int showFirstStart = 102;
  public static final int showOrderCancel = 103;
  public static final int showPayPrice = 104;
  public static final int showPayStatus = 105;
  public static final int showPayStatusMsg = 106;
  public static final int showPrice = 107;
  public static final int showPriceType = 108;
  public static final int showPriceUnit = 109;
  public static final int showPriceUnitValue = 110;
  public static final int showPriceValue = 111;
  /**
   * The same holds for start, startAddress and start_address. A name must match its layout
   * variable exactly, letter for letter, to reach the right id.
   */
  public static final int start = 112;
  public static final int startAddress = 113;
  public static final int start_address = 114;
  public static final int status = 115;
  public static final int textColor = 116;
  public static final int textTabColorCheck = 117;
  public static final int textTabColorNormal = 118;
  public static final int time = 119;
  public static final int timeAndSeat = 120;
  public static final int timeChangeShow = 121;
  /**
   * time_seat and timeAndSeat are also two separate variables, with the ids 122 and 120.
   */
  public static final int time_seat = 122;
  public static final int title = 123;
  public static final int topBackground = 124;
  public static final int topLineShow = 125;
  public static final int tripStatus = 126;
  public static final int trip_info = 127;
  public static final int trip_time = 128;
  public static final int type = 129;
  public static final int unShowLine = 130;
  public static final int unShowOrderType = 131;
  public static final int value = 132;
  public static final int valueTextColor = 133;
  /**
   * viewmodel is the last name in the order and holds the highest id, 134.
   */
  public static final int viewmodel = 134;
}
