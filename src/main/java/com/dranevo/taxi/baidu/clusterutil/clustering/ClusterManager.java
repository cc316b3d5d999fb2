/*
 * Keeps a list of items, and in cluster() removes every marker it drew before and draws them all
 * again from that list. Single items go into markerCollection. Group markers go into
 * clusterMarkers, and markerClusters maps each of them to its group so a tap can find it. Adding
 * items draws nothing until setUpdateTab() or a zoom change. Map events arrive only once this
 * object is registered as the map's status-change and marker-click listener. The item methods,
 * setUpdateTab and the zoom handler are synchronized on this manager.
 */
package com.dranevo.taxi.baidu.clusterutil.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups map items that lie closer than about 80 screen pixels at the current zoom into one
 * marker showing their count; items far from all others get their own marker and icon. The
 * grouping is redone when the zoom changes and on setUpdateTab(). A tap on a group marker goes to
 * the OnClusterClickListener.
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener,
        BaiduMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    /**
     * Grouping distance on screen; cluster() turns it into metres for the current zoom.
     */
    private static final int CLUSTER_DISTANCE_PX = 80;

    private final Context context;
    private final BaiduMap baiduMap;
    private final List<T> items = new ArrayList<>();
    private final MarkerManager.MarkerCollection markerCollection = new MarkerManager.MarkerCollection();
    private final List<Marker> clusterMarkers = new ArrayList<>();
    private final Map<Marker, Cluster<T>> markerClusters = new HashMap<>();
    private OnClusterClickListener<T> onClusterClickListener;
    /**
     * -1 cannot match a real zoom, so the first finished map change always groups.
     */
    private float lastZoom = -1;

    public ClusterManager(Context context, BaiduMap baiduMap) {
        this.context = context;
        this.baiduMap = baiduMap;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        this.onClusterClickListener = listener;
    }

    public synchronized void addItems(Collection<T> newItems) {
        if (newItems != null) {
            items.addAll(newItems);
        }
    }

    public synchronized void addItem(T item) {
        items.add(item);
    }

    public synchronized void clearItems() {
        items.clear();
        // The markers go at once, not on the next regrouping.
        removeMarkers();
    }

    /** The markers of the items shown alone. */
    public MarkerManager.MarkerCollection getMarkerCollection() {
        return markerCollection;
    }

    /** Regroups the items for the current zoom and redraws them. */
    public synchronized void setUpdateTab() {
        cluster();
    }

    private void removeMarkers() {
        markerCollection.clear();
        for (Marker marker : clusterMarkers) {
            marker.remove();
        }
        clusterMarkers.clear();
        markerClusters.clear();
    }

    private void cluster() {
        removeMarkers();
        if (baiduMap == null || items.isEmpty()) {
            return;
        }
        MapStatus status = baiduMap.getMapStatus();
        // Zoom 15 is used when the map gives no status.
        float zoom = status != null ? status.zoom : 15f;
        lastZoom = zoom;
        // The scale for all items is taken at the first item's latitude; if that item has no
        // position, the equator is used.
        double latRef = items.get(0).getPosition() != null ? items.get(0).getPosition().latitude : 0;
        // Metres per pixel in Web Mercator is 156543.03392 × cos(latitude) / 2^zoom, and this is
        // then divided by screen density. At latitude 0, zoom 15 and density 2 that gives
        // 156543.03392 / 32768 ≈ 4.78, then / 2 ≈ 2.39 m, so limit ≈ 80 × 2.39 ≈ 191 m.
        double metresPerPx = 156543.03392 * Math.cos(Math.toRadians(latRef)) / Math.pow(2, zoom)
                / context.getResources().getDisplayMetrics().density;
        double limit = CLUSTER_DISTANCE_PX * metresPerPx;

        List<List<T>> groups = new ArrayList<>();
        boolean[] used = new boolean[items.size()];
        for (int i = 0; i < items.size(); i++) {
            // Items without a position are never drawn.
            if (used[i] || items.get(i).getPosition() == null) {
                continue;
            }
            used[i] = true;
            List<T> group = new ArrayList<>();
            group.add(items.get(i));
            for (int j = i + 1; j < items.size(); j++) {
                if (!used[j] && items.get(j).getPosition() != null
                        && distance(items.get(i).getPosition(), items.get(j).getPosition()) <= limit) {
                    used[j] = true;
                    group.add(items.get(j));
                }
            }
            groups.add(group);
        }
        for (List<T> group : groups) {
            if (group.size() == 1) {
                T item = group.get(0);
                MarkerOptions options = new MarkerOptions().position(item.getPosition()).icon(item.getBitmapDescriptor());
                if (item.getMarkerOptions() != null) {
                    // Only the extra info of the item's own options is copied; position and icon
                    // come from the item.
                    options.extraInfo(item.getMarkerOptions().getExtraInfo());
                }
                Overlay overlay = baiduMap.addOverlay(options);
                // Only Marker overlays are kept, since the collections hold Markers alone.
                if (overlay instanceof Marker) {
                    markerCollection.add((Marker) overlay);
                }
            } else {
                StaticCluster<T> cluster = new StaticCluster<>(group);
                Overlay overlay = baiduMap.addOverlay(new MarkerOptions().position(cluster.getPosition())
                        .icon(BitmapDescriptorFactory.fromBitmap(countBitmap(group.size()))));
                if (overlay instanceof Marker) {
                    clusterMarkers.add((Marker) overlay);
                    // Lets onMarkerClick find the group behind a tapped marker.
                    markerClusters.put((Marker) overlay, cluster);
                }
            }
        }
    }

    private Bitmap countBitmap(int count) {
        float density = context.getResources().getDisplayMetrics().density;
        // Draws a 36 dp circle with 14 dp text; at density 2 that is 72 px and 28 px.
        int size = (int) (36 * density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(58, 153, 255));
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(14 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down
        // until the text sits in the middle of the circle.
        canvas.drawText(String.valueOf(count), size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2, paint);
        return bitmap;
    }

    private static double distance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine distance on a sphere of radius 6371000 m; min(1, …) keeps rounding from
        // handing asin a value above 1.
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public synchronized void onMapStatusChangeFinish(MapStatus status) {
        // Only a zoom change regroups; panning leaves the markers as they are.
        if (status != null && status.zoom != lastZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = markerClusters.get(marker);
        if (cluster != null && onClusterClickListener != null) {
            return onClusterClickListener.onClusterClick(cluster);
        }
        // Markers of single items and of other overlays return false, which leaves the tap to
        // other handlers.
        return false;
    }

    /** A fixed group of items, centred on their mean position. */
    static class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final List<T> items;
        private final LatLng center;

        /**
         * Needs at least one item, and all must have positions; cluster() passes only groups built
         * that way.
         */
        StaticCluster(List<T> items) {
            this.items = items;
            double lat = 0;
            double lng = 0;
            for (T item : items) {
                lat += item.getPosition().latitude;
                lng += item.getPosition().longitude;
            }
            // The centre is the plain mean of the latitudes and of the longitudes.
            center = new LatLng(lat / items.size(), lng / items.size());
        }

        @Override
        public LatLng getPosition() {
            return center;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
