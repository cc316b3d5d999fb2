/*
 * Adapts one driver position to the cluster library's ClusterItem: it keeps the position and
 * status, and picks the designated-driver icon for status "0" and the other driver icon for
 * anything else. Because the check is "0".equals(showStatus), a null status gets the second icon
 * instead of throwing.
 */
package com.dranevo.taxi.activity.daijia.driver_distutaion;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.model.LatLng;
import com.dranevo.taxi.R;
import com.dranevo.taxi.baidu.clusterutil.clustering.ClusterItem;

public class MyDriverDistributionItem implements ClusterItem {
    private LatLng position;
    private String showStatus ;

    public MyDriverDistributionItem(LatLng latLng, String showStatus) {
        position = latLng;
        this.showStatus = showStatus;
    }

    @Override
    public BitmapDescriptor getBitmapDescriptor() {
        BitmapDescriptor bitmap = "0".equals(showStatus) ? BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_designated_driver)
                : BitmapDescriptorFactory.fromResource(R.mipmap.iv_map_no_designated_driver);
        return bitmap;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }
}
