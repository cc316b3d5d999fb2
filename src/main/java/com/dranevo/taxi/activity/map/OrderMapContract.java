/*
 * Declares the contract between the order map screen and its presenter. Two view interfaces list
 * what the presenter may drive: map access, order markers, map bounds, order details, the delivery
 * page and loading state. An abstract presenter lists the actions the screen may request, such as
 * loading orders, locating, calling, navigating and handling marker or cluster taps. A separate
 * callback interface passes on location fixes.
 */
package com.dranevo.taxi.activity.map;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;
import com.dranevo.api.sdk.model.driver.aiinfo.DrawPointBean;
import com.dranevo.api.sdk.model.driver.order.Location;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.baidu.clusterutil.clustering.Cluster;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;

import java.util.Collection;
import java.util.List;

public interface OrderMapContract {

    /**
     * Full view used by the order home page; it exposes the map itself as well as methods that
     * update it.
     */
    interface OrderHomePageView extends BaseView {

        BaiduMap getBaiduMap();

        void showMapEmptyOrder(boolean isShow);

        void showAddOrder(String des);

        void setLocationConfiguration(boolean isFollow);

        void updateDataView(List<Order> mOrders);

        List<Overlay> showOrderMarker(List<OverlayOptions> priceNodes);

        /**
         * Takes an int besides the bounds, unlike the single-argument setMapStatus in View.
         */
        void setMapStatus(LatLngBounds orderLatLngBounds, int mapRect);

        /**
         * Takes a page type with the order, unlike View.setOrderInfo, which takes only the order.
         */
        void setOrderInfo(Order order, int pageType);

        void disLoading();

        void setPageDelivery();

        void goneAddOrder();

        void addOverlayFinish();

        void showAddOrderNormal();
    }

    /**
     * The abstract methods are package-private, so a concrete presenter must be in
     * com.dranevo.taxi.activity.map.
     */
    abstract class Presenter extends BasePresenter {
        abstract void hideOrderInfo();

        abstract void loadOrders();

        abstract void startLocation();

        abstract boolean isPickUpMode();

        abstract void callPhone(Order mOrder, String orderType);

        abstract void refreshOrderList();

        abstract void clearOrder();

        abstract void showOrderInfo();

        abstract void onClusterClick(Cluster cluster);

        /**
         * isPickUpMode and isDeliveryMode are separate queries, so this contract alone does not
         * force exactly one of them to be true.
         */
        abstract boolean isDeliveryMode();

        /**
         * Receives the tapped marker together with a collection of nearby markers.
         */
        abstract void onMarkersSelected(Marker clickedMarker, Collection<Marker> nearbyMarkers);

        abstract DrawPointBean getDrawPointInfo();

        abstract void stopLocation();

        abstract void updateOrderStatus(Order mOrder, Location.Multiple multiple, int id);

        abstract void setLocationEnabled(boolean isEnbabled);

        abstract void startNavi(Order bean);

        abstract void onTakeOrder();

    }

    /**
     * Narrower view variant whose setMapStatus and setOrderInfo each take a single argument.
     */
    interface View {

        List<Overlay> showOrderMarker(List<OverlayOptions> priceNodes);

        void setMapStatus(LatLngBounds boundsBuilder);

        void setOrderInfo(Order orderFrom);

        void setPageDelivery();

        void addOverlayFinish();
    }

    /**
     * Has a single abstract method, so a lambda can implement it.
     */
    interface MyOnReceiveLocation {
        void onReceiveLocation(BDLocation location);
    }

}
