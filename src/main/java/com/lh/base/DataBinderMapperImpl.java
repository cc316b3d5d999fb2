/*
 * Turns inflated views into binding objects for twenty layouts, and answers the reverse and name
 * lookups that data binding asks of a mapper. getDataBinder first converts an arbitrary layout
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the
 * view's tag against the one string that layout's tag must equal before constructing the matching
 * binding class. getLayoutId goes the other way, from tag string to resource id, and
 * convertBrIdToString turns a property id into its name. collectDependencies hands back eight
 * other mappers so that layouts not listed here can be resolved by them.
 */
package com.lh.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lh.base.databinding.CheckListItemBindingImpl;
import com.lh.base.databinding.CityTvItemBindingImpl;
import com.lh.base.databinding.DialogBottomDoubleBtnBindingImpl;
import com.lh.base.databinding.DialogBottomInvitePkgBindingImpl;
import com.lh.base.databinding.DialogCheckListBindingImpl;
import com.lh.base.databinding.DialogEvaluationBindingImpl;
import com.lh.base.databinding.DialogOrderReassignmentReasonBindingImpl;
import com.lh.base.databinding.DialogSelectAuditNoprefixParamItemBindingImpl;
import com.lh.base.databinding.DialogSelectAuditParamBindingImpl;
import com.lh.base.databinding.DialogSelectAuditParamItemBindingImpl;
import com.lh.base.databinding.ItemDriverInvitePkgTimeBindingImpl;
import com.lh.base.databinding.ItemOrderCancelReasonBindingImpl;
import com.lh.base.databinding.LayoutAddrNodataBindingImpl;
import com.lh.base.databinding.LayoutGrabParamBindingImpl;
import com.lh.base.databinding.LayoutPhotographBindingImpl;
import com.lh.base.databinding.LayoutSearchAddressItemBindingImpl;
import com.lh.base.databinding.LayoutSeatChooseBindingImpl;
import com.lh.base.databinding.SchudeReleaseDialogBindingImpl;
import com.lh.base.databinding.TimeHourMinsDialogBindingImpl;
import com.lh.base.databinding.TvItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each lookup returns 0 or null for input this mapper does not know, and throws only when a known
 * layout arrives with a missing or mismatching tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it lacks; 0
   * therefore means the layout is not in this table, which is what the > 0 tests in both
   * getDataBinder overloads rely on.
   */
  private static final int LAYOUT_CHECKLISTITEM = 1;

  private static final int LAYOUT_CITYTVITEM = 2;

  private static final int LAYOUT_DIALOGBOTTOMDOUBLEBTN = 3;

  private static final int LAYOUT_DIALOGBOTTOMINVITEPKG = 4;

  private static final int LAYOUT_DIALOGCHECKLIST = 5;

  private static final int LAYOUT_DIALOGEVALUATION = 6;

  private static final int LAYOUT_DIALOGORDERREASSIGNMENTREASON = 7;

  private static final int LAYOUT_DIALOGSELECTAUDITNOPREFIXPARAMITEM = 8;

  private static final int LAYOUT_DIALOGSELECTAUDITPARAM = 9;

  private static final int LAYOUT_DIALOGSELECTAUDITPARAMITEM = 10;

  private static final int LAYOUT_ITEMDRIVERINVITEPKGTIME = 11;

  private static final int LAYOUT_ITEMORDERCANCELREASON = 12;

  private static final int LAYOUT_LAYOUTADDRNODATA = 13;

  private static final int LAYOUT_LAYOUTGRABPARAM = 14;

  private static final int LAYOUT_LAYOUTPHOTOGRAPH = 15;

  private static final int LAYOUT_LAYOUTSEARCHADDRESSITEM = 16;

  private static final int LAYOUT_LAYOUTSEATCHOOSE = 17;

  private static final int LAYOUT_SCHUDERELEASEDIALOG = 18;

  private static final int LAYOUT_TIMEHOURMINSDIALOG = 19;

  private static final int LAYOUT_TVITEM = 20;

  /**
   * Keyed by R.layout resource ids, which are arbitrary ints, so a sparse array is used rather
   * than direct array indexing; initial capacity 20 matches the twenty entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Runs once when the class is initialized, so the table is complete before any getDataBinder
    // call reads it; a layout missing here yields 0 and is never built, and one missing from the
    // switch falls through to null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.check_list_item, LAYOUT_CHECKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.city_tv_item, LAYOUT_CITYTVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_double_btn, LAYOUT_DIALOGBOTTOMDOUBLEBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bottom_invite_pkg, LAYOUT_DIALOGBOTTOMINVITEPKG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_list, LAYOUT_DIALOGCHECKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_evaluation, LAYOUT_DIALOGEVALUATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_order_reassignment_reason, LAYOUT_DIALOGORDERREASSIGNMENTREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_audit_noprefix_param_item, LAYOUT_DIALOGSELECTAUDITNOPREFIXPARAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_audit_param, LAYOUT_DIALOGSELECTAUDITPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_audit_param_item, LAYOUT_DIALOGSELECTAUDITPARAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_driver_invite_pkg_time, LAYOUT_ITEMDRIVERINVITEPKGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_cancel_reason, LAYOUT_ITEMORDERCANCELREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_addr_nodata, LAYOUT_LAYOUTADDRNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_grab_param, LAYOUT_LAYOUTGRABPARAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_photograph, LAYOUT_LAYOUTPHOTOGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_address_item, LAYOUT_LAYOUTSEARCHADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_seat_choose, LAYOUT_LAYOUTSEATCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.schude_release_dialog, LAYOUT_SCHUDERELEASEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.time_hour_mins_dialog, LAYOUT_TIMEHOURMINSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tv_item, LAYOUT_TVITEM);
  }

  /**
   * Single-view variant: the layout id decides whether this mapper handles the call at all, and
   * then the view's tag decides between building the binding and throwing.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.tv_item yields 20 and leads to the LAYOUT_TVITEM case; a layout id
    // absent from the table yields 0, skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag of the passed view is what validates the binding; a null tag on a layout this
      // mapper knows throws RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string and otherwise throws IllegalArgumentException
      // naming the layout and the tag received, so a tag that does not belong to layoutId fails
      // here instead of producing a binding of the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_CHECKLISTITEM: {
          // Calling equals on the literal works for a tag of any type: a non-String tag, or a
          // String with any other text, is simply unequal and falls to the throw.
          if("layout/check_list_item_0".equals(tag)) {
            return new CheckListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CITYTVITEM: {
          if("layout/city_tv_item_0".equals(tag)) {
            return new CityTvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for city_tv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMDOUBLEBTN: {
          if("layout/dialog_bottom_double_btn_0".equals(tag)) {
            return new DialogBottomDoubleBtnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_double_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBOTTOMINVITEPKG: {
          if("layout/dialog_bottom_invite_pkg_0".equals(tag)) {
            return new DialogBottomInvitePkgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bottom_invite_pkg is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKLIST: {
          if("layout/dialog_check_list_0".equals(tag)) {
            return new DialogCheckListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEVALUATION: {
          if("layout/dialog_evaluation_0".equals(tag)) {
            return new DialogEvaluationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_evaluation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGORDERREASSIGNMENTREASON: {
          if("layout/dialog_order_reassignment_reason_0".equals(tag)) {
            return new DialogOrderReassignmentReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_order_reassignment_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTAUDITNOPREFIXPARAMITEM: {
          if("layout/dialog_select_audit_noprefix_param_item_0".equals(tag)) {
            return new DialogSelectAuditNoprefixParamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_audit_noprefix_param_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTAUDITPARAM: {
          if("layout/dialog_select_audit_param_0".equals(tag)) {
            return new DialogSelectAuditParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_audit_param is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTAUDITPARAMITEM: {
          if("layout/dialog_select_audit_param_item_0".equals(tag)) {
            return new DialogSelectAuditParamItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_audit_param_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRIVERINVITEPKGTIME: {
          if("layout/item_driver_invite_pkg_time_0".equals(tag)) {
            return new ItemDriverInvitePkgTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_driver_invite_pkg_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCANCELREASON: {
          if("layout/item_order_cancel_reason_0".equals(tag)) {
            return new ItemOrderCancelReasonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_cancel_reason is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTADDRNODATA: {
          if("layout/layout_addr_nodata_0".equals(tag)) {
            return new LayoutAddrNodataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_addr_nodata is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGRABPARAM: {
          if("layout/layout_grab_param_0".equals(tag)) {
            return new LayoutGrabParamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_grab_param is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPHOTOGRAPH: {
          if("layout/layout_photograph_0".equals(tag)) {
            return new LayoutPhotographBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_photograph is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEARCHADDRESSITEM: {
          if("layout/layout_search_address_item_0".equals(tag)) {
            return new LayoutSearchAddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_search_address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSEATCHOOSE: {
          if("layout/layout_seat_choose_0".equals(tag)) {
            return new LayoutSeatChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_seat_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHUDERELEASEDIALOG: {
          if("layout/schude_release_dialog_0".equals(tag)) {
            return new SchudeReleaseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schude_release_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TIMEHOURMINSDIALOG: {
          if("layout/time_hour_mins_dialog_0".equals(tag)) {
            return new TimeHourMinsDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_hour_mins_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_TVITEM: {
          if("layout/tv_item_0".equals(tag)) {
            return new TvItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tv_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP; every case above either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] read below: a null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so a known layout with a non-null tag passes through the switch
      // untouched and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: resolves a tag string to its layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for a tag that is not a key, so callers cannot
    // tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_evaluation_0" returns R.layout.dialog_evaluation;
    // "layout/dialog_evaluation_1" is not a key, so tmpVal is null and 0 is returned rather than
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Uses InnerBrLookup's own table of ids and names.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, and that null is passed straight back:
    // convertBrIdToString(1) gives "address", while 40 or -1 gives null because only keys 0 to 39
    // are filled.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Nothing in this class calls the returned mappers; it only builds the list for whoever asks.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added; a new instance of each is built on every call,
    // and the list keeps the order of the add calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lh.baseutil.DataBinderMapperImpl());
    result.add(new com.lh.mvvmhabit.DataBinderMapperImpl());
    result.add(new com.lh.resource.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: Java initializes it only when sKeys is first touched, so this table is
   * built on the first convertBrIdToString call rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Forty entries with consecutive keys 0 to 39 and names in ASCII order; capacity 40 matches.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(40);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "address");
      sKeys.put(2, "backListener");
      sKeys.put(3, "bottomLineShow");
      sKeys.put(4, "dialog_content");
      sKeys.put(5, "dialog_left_btn");
      sKeys.put(6, "dialog_right_btn");
      sKeys.put(7, "dialog_title");
      sKeys.put(8, "hideBackIcon");
      sKeys.put(9, "imageSrc");
      sKeys.put(10, "isBlackBackground");
      sKeys.put(11, "isCheck");
      sKeys.put(12, "isNodata");
      sKeys.put(13, "isRightDrwable");
      sKeys.put(14, "isTranslate");
      sKeys.put(15, "iscustom");
      sKeys.put(16, "ishistory");
      sKeys.put(17, "leftTitle");
      sKeys.put(18, "line_isvisible");
      sKeys.put(19, "name");
      sKeys.put(20, "noDataDesc");
      sKeys.put(21, "order");
      sKeys.put(22, "reason");
      sKeys.put(23, "rightDrawable");
      sKeys.put(24, "rightListener");
      sKeys.put(25, "rightSecondDrawable");
      sKeys.put(26, "rightSecondListener");
      sKeys.put(27, "rightSecondTitle");
      sKeys.put(28, "rightTitle");
      sKeys.put(29, "rightUnReadStr");
      sKeys.put(30, "select");
      sKeys.put(31, "showDevideLine");
      sKeys.put(32, "textColor");
      sKeys.put(33, "timeChangeShow");
      sKeys.put(34, "title");
      sKeys.put(35, "topBackground");
      sKeys.put(36, "topLineShow");
      sKeys.put(37, "trip_info");
      sKeys.put(38, "trip_time");
      sKeys.put(39, "value");
    }
  }

  /**
   * Also a holder class, first initialized by getLayoutId. Each key is exactly the tag string that
   * getDataBinder accepts for the same layout, so the id returned by getLayoutId(tag) lets
   * getDataBinder build a binding for a view carrying that same tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap lookup goes through String.equals, so a tag must match a key in full, including
     * case.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/check_list_item_0", R.layout.check_list_item);
      sKeys.put("layout/city_tv_item_0", R.layout.city_tv_item);
      sKeys.put("layout/dialog_bottom_double_btn_0", R.layout.dialog_bottom_double_btn);
      sKeys.put("layout/dialog_bottom_invite_pkg_0", R.layout.dialog_bottom_invite_pkg);
      sKeys.put("layout/dialog_check_list_0", R.layout.dialog_check_list);
      sKeys.put("layout/dialog_evaluation_0", R.layout.dialog_evaluation);
      sKeys.put("layout/dialog_order_reassignment_reason_0", R.layout.dialog_order_reassignment_reason);
      sKeys.put("layout/dialog_select_audit_noprefix_param_item_0", R.layout.dialog_select_audit_noprefix_param_item);
      sKeys.put("layout/dialog_select_audit_param_0", R.layout.dialog_select_audit_param);
      sKeys.put("layout/dialog_select_audit_param_item_0", R.layout.dialog_select_audit_param_item);
      sKeys.put("layout/item_driver_invite_pkg_time_0", R.layout.item_driver_invite_pkg_time);
      sKeys.put("layout/item_order_cancel_reason_0", R.layout.item_order_cancel_reason);
      sKeys.put("layout/layout_addr_nodata_0", R.layout.layout_addr_nodata);
      sKeys.put("layout/layout_grab_param_0", R.layout.layout_grab_param);
      sKeys.put("layout/layout_photograph_0", R.layout.layout_photograph);
      sKeys.put("layout/layout_search_address_item_0", R.layout.layout_search_address_item);
      sKeys.put("layout/layout_seat_choose_0", R.layout.layout_seat_choose);
      sKeys.put("layout/schude_release_dialog_0", R.layout.schude_release_dialog);
      sKeys.put("layout/time_hour_mins_dialog_0", R.layout.time_hour_mins_dialog);
      sKeys.put("layout/tv_item_0", R.layout.tv_item);
    }
  }
}
