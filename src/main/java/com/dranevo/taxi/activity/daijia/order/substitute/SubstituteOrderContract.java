/*
 * Declares the pair of contracts between an order map screen and its presenter. The View interface
 * lists what a presenter may ask the screen to show or refresh. The abstract Presenter lists the
 * map, location, order, routing and call actions the screen can request, and MyOnReceiveLocation
 * carries location fixes.
 */
package com.dranevo.taxi.activity.daijia.order.substitute;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dranevo.api.sdk.model.driver.order.Order;
import com.dranevo.taxi.baidu.clusterutil.clustering.Cluster;
import com.dranevo.taxi.fastbus.base.BasePresenter;
import com.dranevo.taxi.fastbus.base.BaseView;

import java.util.Collection;
import java.util.List;

public interface SubstituteOrderContract {
    interface View extends BaseView {

        Order getOrder();

        void refreshOrder();

        void setOrderInfo(Order order);

        void setMapStatus();

        void showMapEmptyOrder(boolean flag);

        void addOverlayFinish();

        List<Overlay> showOrderMarker(List<OverlayOptions> optionsList);

        void setLocationConfiguration(boolean follow);

    }

    /**
     * Most methods are package-private abstract, so a concrete presenter must live in this package
     * to implement them; only setEndAddress and jumpAddress are protected.
     */
    abstract class Presenter extends BasePresenter {
        abstract void setMapLocationEnabled(boolean enabled);

        protected abstract void setEndAddress(PoiInfo poiInfo);

        abstract void initMap();

        abstract void queryOrderStatus();

        abstract void loadNearbyOrders();

        abstract void startLocationUpdates();

        abstract void stopLocationUpdates();

        abstract void displayClusterMarkers(Cluster cluster);

        abstract void selectMarkerInCluster(Marker marker, Collection<Marker> clusterItems);

        abstract void searchPath(int policy, boolean drawLine);

        abstract void startNavi(Order order);

        abstract void cancelOrder();

        abstract void callPhone(Order order, String phone);

        abstract void GetMetered(Order order);

        protected abstract void jumpAddress();
    }

    /**
     * Has a single abstract method, so a lambda or method reference taking a BDLocation can
     * implement it.
     */
    interface MyOnReceiveLocation {
        void onReceiveLocation(BDLocation location);
    }
}
