/*
 * Maps layout resource ids and view tags to the binding classes of this module. When a view is
 * bound, getDataBinder turns the app-wide layout id into a small local id, checks that the view's
 * tag names that layout, and then constructs the matching binding. getLayoutId goes the other way,
 * from tag to layout id, and convertBrIdToString turns a property id into its name.
 * collectDependencies adds the base-adapters mapper, so layouts that this class does not know can
 * still be resolved elsewhere.
 */
package com.lh.resource;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lh.resource.databinding.ItemRvGrabBindingImpl;
import com.lh.resource.databinding.LayoutNoDataBindingImpl;
import com.lh.resource.databinding.LayoutPassengerInvitedMarkerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key; the "> 0" checks
   * depend on 0 meaning "not a layout of this module".
   */
  private static final int LAYOUT_ITEMRVGRAB = 1;

  private static final int LAYOUT_LAYOUTNODATA = 2;

  private static final int LAYOUT_LAYOUTPASSENGERINVITEDMARKER = 3;

  /**
   * This is filled once by the static block below. The initial capacity of 3 matches the three
   * layouts it holds.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rv_grab, LAYOUT_ITEMRVGRAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_data, LAYOUT_LAYOUTNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_passenger_invited_marker, LAYOUT_LAYOUTPASSENGERINVITEDMARKER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The base-adapters mapper is returned as a dependency, so it is also asked about layout ids
    // that this class answers with null.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.layout_no_data gives 2, and any layout id from another module gives 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout from this module that is inflated without its binding tag cannot be matched to a
      // binding class, so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMRVGRAB: {
          // The tag must be exactly "layout/<name>_0". A different tag on a known layout throws
          // IllegalArgumentException and includes the tag that was received.
          if ("layout/item_rv_grab_0".equals(tag)) {
            return new ItemRvGrabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rv_grab is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNODATA: {
          if ("layout/layout_no_data_0".equals(tag)) {
            return new LayoutNoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPASSENGERINVITEDMARKER: {
          if ("layout/layout_passenger_invited_marker_0".equals(tag)) {
            return new LayoutPassengerInvitedMarkerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_passenger_invited_marker is invalid. Received: " + tag);
        }
      }
    }
    // Null means "not handled here", which lets the caller try the dependencies that
    // collectDependencies returned.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check in getDataBinder. For example, "layout/item_rv_grab_0"
    // gives R.layout.item_rv_grab, and an unknown string gives 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked for presence, and a missing tag throws just as the
      // single-view overload does.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Because the table lives in a nested class, it is filled only when convertBrIdToString first
   * reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "imageSrc");
      sKeys.put(2, "isNodata");
      sKeys.put(3, "noDataDesc");
      sKeys.put(4, "value");
    }
  }

  /**
   * This nested class is initialized only when getLayoutId first reads sKeys. Its keys are the
   * same tag strings that getDataBinder checks.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/item_rv_grab_0", R.layout.item_rv_grab);
      sKeys.put("layout/layout_no_data_0", R.layout.layout_no_data);
      sKeys.put("layout/layout_passenger_invited_marker_0", R.layout.layout_passenger_invited_marker);
    }
  }
}
