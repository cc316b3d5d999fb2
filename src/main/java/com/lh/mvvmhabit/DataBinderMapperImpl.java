/*
 * Resolves layout resource ids to binding classes for data binding. getDataBinder looks up the
 * layout in INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and constructs
 * CommonNavigationBarBindingImpl for the single registered layout. collectDependencies lists the
 * mappers of seven other modules, which cover layouts this class does not know. getLayoutId and
 * convertBrIdToString work in the other direction, from a tag string to a layout id and from a
 * local id to a property name, using the two nested static tables.
 */
package com.lh.mvvmhabit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lh.mvvmhabit.databinding.CommonNavigationBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps R.layout ids to small local constants. SparseIntArray.get returns 0 for a missing key, so
   * local ids start at 1 and 0 means the layout is not registered here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  private static final int LAYOUT_COMMONNAVIGATIONBAR = 1;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lh.mvvmhabit.R.layout.common_navigation_bar, LAYOUT_COMMONNAVIGATIONBAR);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.lh.baseutil.DataBinderMapperImpl());
    result.add(new com.lh.resource.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.viewpager2.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout that is not registered here returns null without its tag being read.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONNAVIGATIONBAR: {
          // The tag must equal "layout/common_navigation_bar_0" exactly. Any other non-null tag
          // throws instead of returning null.
          if ("layout/common_navigation_bar_0".equals(tag)) {
            return new CommonNavigationBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_navigation_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 22. These local ids are numbered separately from BR;
    // for example, title is 20 here but 123 in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  private static class InnerBrLookup {
    /**
     * Holds 23 names in the same ASCII order as BR, with _all at 0, but covers only the names this
     * module's layout uses.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(23);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "backListener");
      sKeys.put(2, "hideBackIcon");
      sKeys.put(3, "imageSrc");
      sKeys.put(4, "isBlackBackground");
      sKeys.put(5, "isNodata");
      sKeys.put(6, "isRightDrwable");
      sKeys.put(7, "isTranslate");
      sKeys.put(8, "iscustom");
      sKeys.put(9, "leftTitle");
      sKeys.put(10, "noDataDesc");
      sKeys.put(11, "rightDrawable");
      sKeys.put(12, "rightListener");
      sKeys.put(13, "rightSecondDrawable");
      sKeys.put(14, "rightSecondListener");
      sKeys.put(15, "rightSecondTitle");
      sKeys.put(16, "rightTitle");
      sKeys.put(17, "rightUnReadStr");
      sKeys.put(18, "showDevideLine");
      sKeys.put(19, "textColor");
      sKeys.put(20, "title");
      sKeys.put(21, "topBackground");
      sKeys.put(22, "value");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      // The key is the same tag string that getDataBinder checks, so getLayoutId and getDataBinder
      // agree on the one layout.
      sKeys.put("layout/common_navigation_bar_0", com.lh.mvvmhabit.R.layout.common_navigation_bar);
    }
  }
}
