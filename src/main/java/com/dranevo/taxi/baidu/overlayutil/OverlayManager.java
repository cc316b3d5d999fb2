/*
 * Adds a subclass-supplied set of overlay options to a Baidu map as one group and keeps the
 * created overlays so the whole group can be removed together or zoomed to. addToMap pulls options
 * from getOverlayOptions, copies them into overlayOptions and stores each resulting Overlay in
 * overlays; removeFromMap takes the overlays off the map and empties both lists. The zoom methods
 * read only overlays, so they animate nothing until addToMap has run. The marker and polyline
 * click callbacks are left to subclasses.
 */
package com.dranevo.taxi.baidu.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager implements BaiduMap.OnMarkerClickListener, BaiduMap.OnPolylineClickListener
{
    /**
     * When this is null, addToMap, removeFromMap and both zoomToSpan overloads return at once.
     */
    BaiduMap baiduMap = null;
    private List<OverlayOptions> overlayOptions = null;
    List<Overlay> overlays = null;

    public OverlayManager(BaiduMap baiduMap)
    {
        this.baiduMap = baiduMap;
        if ( null == overlayOptions )
        {
            overlayOptions = new ArrayList<>();
        }
        if ( null == overlays )
        {
            overlays = new ArrayList<>();
        }
    }

    /**
     * May return null, meaning nothing is added; addToMap calls it twice, so it should yield the
     * same options each time.
     */
    public abstract List<OverlayOptions> getOverlayOptions();

    public final void addToMap()
    {
        if (baiduMap == null)
        {
            return;
        }
        // Clearing first means a repeated addToMap replaces the group instead of drawing it twice.
        removeFromMap();
        if (getOverlayOptions() != null)
        {
            overlayOptions.addAll( getOverlayOptions() );
        }
        for (OverlayOptions option : overlayOptions)
        {
            overlays.add( baiduMap.addOverlay( option ) );
        }
    }

    public final void removeFromMap()
    {
        if (baiduMap == null)
        {
            return;
        }
        for (Overlay mMarker : overlays)
        {
            mMarker.remove();
        }
        overlayOptions.clear();
        overlays.clear();
    }

    public void zoomToSpan()
    {
        if (baiduMap == null)
        {
            return;
        }
        if ( overlays.size() > 0 )
        {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : overlays)
            {
                // Only marker positions shape the bounds; polylines and other overlays are
                // ignored.
                if ( overlay instanceof Marker )
                {
                    builder.include( ((Marker) overlay).getPosition() );
                }
            }
            baiduMap.animateMapStatus( MapStatusUpdateFactory.newLatLngBounds( builder.build() ) );
        }
    }

    public void zoomToSpan(int paddingLeft, int paddingRight,MyLocationData locationData)
    {
        if (baiduMap == null)
        {
            return;
        }
        // With no overlays the method returns, so a location alone never triggers a zoom.
        if ( overlays.size() > 0 )
        {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : overlays)
            {
                if ( overlay instanceof Marker )
                {
                    builder.include( ((Marker) overlay).getPosition() );
                }
            }
            if(locationData!=null) {
                builder.include(new LatLng(locationData.latitude,locationData.longitude));
            }
            baiduMap.animateMapStatus( MapStatusUpdateFactory.newLatLngBounds( builder.build(), paddingLeft, paddingRight ) );
        }
    }
}
