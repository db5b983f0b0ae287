/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * The map behind a MapView. It keeps its overlays and its status (centre and zoom) in memory. With
 * no renderer there are no touches, so the listeners are kept but never called.
 */
public class BaiduMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng point);

        boolean onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);

        void onMarkerDragStart(Marker marker);
    }

    final List<Overlay> overlays = new ArrayList<>();
    private LatLng target;
    private float zoom = 12f;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;
    private OnMarkerDragListener markerDragListener;

    BaiduMap() {
    }

    /** Like the SDK, a marker needs a position and an icon, or this throws. */
    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    /** Removes every overlay. */
    public void clear() {
        for (Overlay overlay : overlays) {
            overlay.map = null;
        }
        overlays.clear();
    }

    public void setMapStatus(MapStatusUpdate update) {
        if (update.target != null) {
            target = update.target;
        }
        if (!Float.isNaN(update.zoom)) {
            zoom = update.zoom;
        }
    }

    /** Same as setMapStatus: there is nothing to animate. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    /** No info window is ever shown, so there is nothing to hide. */
    public void hideInfoWindow() {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        markerDragListener = listener;
    }
}
