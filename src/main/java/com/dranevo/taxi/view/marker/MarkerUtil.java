/*
 * Builds Baidu map markers for the pick-up and drop-off points of orders. Shared static
 * BitmapDescriptor fields hold the icons. init loads them all, and clear recycles and nulls them.
 * getBitmap reloads any null pick-up, drop-off, goods or person icon before choosing one, so
 * marker building keeps working after clear. get and getForTakeOder read the order's start or end
 * GPS point, attach a Bundle with the order, its side and its number, and set icon, z-index,
 * draggable and title on new MarkerOptions.
 */
package com.dranevo.taxi.view.marker;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.dranevo.api.sdk.model.comm.CommValues;
import com.dranevo.api.sdk.model.driver.GpsInfo;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.R;
import com.dranevo.taxi.util.PosUtil;

public class MarkerUtil implements CommValues {

    /**
     * The icon fields are shared by all callers. After clear, a field stays null until init runs,
     * or, for the icons getBitmap reloads, until the next getBitmap call.
     */
    public static BitmapDescriptor locationBitmap;

    /**
     * init loads both gray fields from the same drawable.
     */
    public static BitmapDescriptor grayPersonBitmap;
    public static BitmapDescriptor grayGoodsBitmap;


    public static BitmapDescriptor fromPersonBitmap;
    public static BitmapDescriptor fromGoodsBitmap;

    public static BitmapDescriptor toPersonBitmap;
    public static BitmapDescriptor toGoodsBitmap;


    /**
     * Numbered drop-off icons for orderNum 0 to 6; the fromBitmap set below holds the matching
     * pick-up icons in the same order.
     */
    public static BitmapDescriptor toBitmapOne;
    public static BitmapDescriptor toBitmapTwo;
    public static BitmapDescriptor toBitmapThrid;
    public static BitmapDescriptor toBitmapFour;
    public static BitmapDescriptor toBitmapFine;
    public static BitmapDescriptor toBitmapSix;
    public static BitmapDescriptor toBitmapSeven;

    public static BitmapDescriptor fromBitmapOne;
    public static BitmapDescriptor fromBitmapTwo;
    public static BitmapDescriptor fromBitmapThrid;
    public static BitmapDescriptor fromBitmapFour;
    public static BitmapDescriptor fromBitmapFine;
    public static BitmapDescriptor fromBitmapSix;
    public static BitmapDescriptor fromBitmapSeven;

    /**
     * Loads every icon field from its drawable and overwrites whatever the fields held before.
     */
    public static void init() {
        locationBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_current);

        grayGoodsBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add);
        grayPersonBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add);

        fromPersonBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pc_down);
        fromGoodsBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_hw_down);

        toPersonBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pc_nor);
        toGoodsBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_hw_nor);

        //到达点
        toBitmapOne = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add1_nor);
        toBitmapTwo = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add2_nor);
        toBitmapThrid = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add3_nor);
        toBitmapFour = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add4_nor);
        toBitmapFine = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add5_nor);
        toBitmapSix = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add6_nor);
        toBitmapSeven = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add7_nor);

        //出发点
        fromBitmapOne = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add1_down);
        fromBitmapTwo = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add2_down);
        fromBitmapThrid = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add3_down);
        fromBitmapFour = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add4_down);
        fromBitmapFine = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add5_down);
        fromBitmapSix = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add6_down);
        fromBitmapSeven = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add7_down);

    }

    /**
     * Each field is recycled and nulled only if it is set, so calling clear twice, or before init,
     * skips the fields that are already null.
     */
    public static void clear() {
        if (fromPersonBitmap != null) {
            fromPersonBitmap.recycle();
            fromPersonBitmap = null;
        }

        if (fromGoodsBitmap != null) {
            fromGoodsBitmap.recycle();
            fromGoodsBitmap = null;
        }

        if (toPersonBitmap != null) {
            toPersonBitmap.recycle();
            toPersonBitmap = null;
        }

        if (toGoodsBitmap != null) {
            toGoodsBitmap.recycle();
            toGoodsBitmap = null;
        }

        if (locationBitmap != null) {
            locationBitmap.recycle();
            locationBitmap = null;
        }

        if (grayPersonBitmap != null) {
            grayPersonBitmap.recycle();
            grayPersonBitmap = null;
        }

        if (grayGoodsBitmap != null) {
            grayGoodsBitmap.recycle();
            grayGoodsBitmap = null;
        }

        if (toBitmapOne != null) {
            toBitmapOne.recycle();
            toBitmapOne = null;
        }
        if (toBitmapTwo != null) {
            toBitmapTwo.recycle();
            toBitmapTwo = null;
        }
        if (toBitmapThrid != null) {
            toBitmapThrid.recycle();
            toBitmapThrid = null;
        }
        if (toBitmapFour != null) {
            toBitmapFour.recycle();
            toBitmapFour = null;
        }
        if (toBitmapFine != null) {
            toBitmapFine.recycle();
            toBitmapFine = null;
        }
        if (toBitmapSix != null) {
            toBitmapSix.recycle();
            toBitmapSix = null;
        }
        if (toBitmapSeven != null) {
            toBitmapSeven.recycle();
            toBitmapSeven = null;
        }

        if (fromBitmapOne != null) {
            fromBitmapOne.recycle();
            fromBitmapOne = null;
        }
        if (fromBitmapTwo != null) {
            fromBitmapTwo.recycle();
            fromBitmapTwo = null;
        }
        if (fromBitmapThrid != null) {
            fromBitmapThrid.recycle();
            fromBitmapThrid = null;
        }
        if (fromBitmapFour != null) {
            fromBitmapFour.recycle();
            fromBitmapFour = null;
        }

        if (fromBitmapFine != null) {
            fromBitmapFine.recycle();
            fromBitmapFine = null;
        }
        if (fromBitmapSix != null) {
            fromBitmapSix.recycle();
            fromBitmapSix = null;
        }

        if (fromBitmapSeven != null) {
            fromBitmapSeven.recycle();
            fromBitmapSeven = null;
        }

    }

    /**
     * Needs a non-null order with a GPS point on the requested side; isFrom picks the start or the
     * end point and the matching address as title. Code that reads the marker's extra info must
     * use the keys isFrom, order and order_num.
     */
    public static OverlayOptions get(Order order, boolean isFrom, int orderNum) {
        GpsInfo posInfo;
        if (isFrom) {
            posInfo = order.getStartGps();
        } else {
            posInfo = order.getEndGps();
        }

        LatLng latLng = PosUtil.get(posInfo.getLat(), posInfo.getLng());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFrom", isFrom);
        bundle.putSerializable("order", order);
        bundle.putInt("order_num", orderNum);

        // Takes the icon from the shared fields, so markers built here share descriptors that a
        // later clear will recycle.
        BitmapDescriptor descriptor = getBitmap(order, isFrom, orderNum);
        if (descriptor == null) descriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pc_nor);

        return new MarkerOptions().position(latLng)
                .icon(descriptor)
                .zIndex(9)
                .draggable(true)
                .title(isFrom ? order.getStartAddress() : order.getEndAddress())
                .extraInfo(bundle);
    }


    /**
     * Every icon this method can return is reloaded first if null, so a call after clear still
     * finds its descriptor. locationBitmap and the gray icons are not reloaded here.
     */
    public static BitmapDescriptor getBitmap(Order order, boolean isFrom, int orderNum) {

        if (fromGoodsBitmap == null) fromGoodsBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_hw_down);
        if (toGoodsBitmap == null) toGoodsBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_hw_nor);

        if (fromBitmapOne == null) fromBitmapOne = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add1_down);
        if (toBitmapOne == null) toBitmapOne = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add1_nor);

        if (fromBitmapTwo == null) fromBitmapTwo = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add2_down);
        if (toBitmapTwo == null) toBitmapTwo = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add2_nor);


        if (fromBitmapThrid == null) fromBitmapThrid = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add3_down);
        if (toBitmapThrid == null) toBitmapThrid = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add3_nor);


        if (fromBitmapFour == null) fromBitmapFour = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add4_down);
        if (toBitmapFour == null) toBitmapFour = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add4_nor);

        if (fromBitmapFine == null) fromBitmapFine = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add5_down);
        if (toBitmapFine == null) toBitmapFine = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add5_nor);


        if (fromBitmapSix == null) fromBitmapSix = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add6_down);
        if (toBitmapSix == null) toBitmapSix = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add6_nor);

        if (fromBitmapSeven == null) fromBitmapSeven = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add7_down);
        if (toBitmapSeven == null) toBitmapSeven = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_add7_nor);

        if (fromPersonBitmap == null) fromPersonBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pc_down);
        if (toPersonBitmap == null) toPersonBitmap = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_pc_nor);


        // Goods orders (order_type 2) get the goods icon whatever orderNum is. Other types use
        // orderNum 0 to 6 for the numbered icons and any other value, negative included, for the
        // person icon. Example: order_type 1, orderNum 3 and isFrom false return toBitmapFour;
        // orderNum 7 returns toPersonBitmap.
        if (order.order_type == 2) {
            return isFrom ? fromGoodsBitmap : toGoodsBitmap;
        } else {
            if (orderNum == 0) {
                return isFrom ? fromBitmapOne : toBitmapOne;
            } else if (orderNum == 1) {
                return isFrom ? fromBitmapTwo : toBitmapTwo;
            } else if (orderNum == 2) {
                return isFrom ? fromBitmapThrid : toBitmapThrid;
            } else if (orderNum == 3) {
                return isFrom ? fromBitmapFour : toBitmapFour;
            } else if (orderNum == 4) {
                return isFrom ? fromBitmapFine : toBitmapFine;
            } else if (orderNum == 5) {
                return isFrom ? fromBitmapSix : toBitmapSix;
            } else if (orderNum == 6) {
                return isFrom ? fromBitmapSeven : toBitmapSeven;
            } else {
                return isFrom ? fromPersonBitmap : toPersonBitmap;
            }
        }
    }

    /**
     * Inflates the marker layout on every call, writes the one-based number (position 0 shows
     * "1"), picks the selected or unselected image from isFrom, then renders the view into a new
     * descriptor that the static fields do not hold and clear does not recycle.
     */
    public static BitmapDescriptor getBitmapForTakeOrder(Context context, boolean isFrom, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_add_order_map, null);

        TextView tvPosition = view.findViewById(R.id.tv_icon_position);
        tvPosition.setText(String.valueOf(position + 1));

        ImageView imageView = view.findViewById(R.id.icon_IM);
        imageView.setImageResource(isFrom ? R.mipmap.add_order_selected : R.mipmap.add_order_unselect);

        return BitmapDescriptorFactory.fromView(view);
    }

    /**
     * Unlike get, the icon and z-index here follow orderType and not isFrom. orderType 1 gives the
     * selected image at z-index 19, above the z-index 9 markers of other types. isFrom only picks
     * the GPS point and the bundle flag.
     */
    public static OverlayOptions getForTakeOder(Context context, Order order, boolean isFrom, int orderType, int orderNum) {

        GpsInfo posInfo;
        if (isFrom) {
            posInfo = order.getStartGps();
        } else {
            posInfo = order.getEndGps();
        }

        LatLng latLng = PosUtil.get(posInfo.getLat(), posInfo.getLng());
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFrom", isFrom);
        bundle.putSerializable("order", order);
        bundle.putInt("order_num", orderNum);

        int index;
        BitmapDescriptor descriptor;
        if (orderType == 1) {
            index = 19;
            descriptor = getBitmapForTakeOrder(context, true, orderNum);

        } else {
            index = 9;
            descriptor = getBitmapForTakeOrder(context, false, orderNum);
        }

        return new MarkerOptions().position(latLng)
                .icon(descriptor)
                .zIndex(index)
                .draggable(true)
                .title(order.getStartAddress())
                .extraInfo(bundle);
    }

}
