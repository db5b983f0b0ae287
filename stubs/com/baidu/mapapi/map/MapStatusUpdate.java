/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change to the map's centre or zoom, made by MapStatusUpdateFactory. */
public final class MapStatusUpdate {

    /** The new centre, or null to keep it. */
    final LatLng target;
    /** The new zoom level, or NaN to keep it. */
    final float zoom;

    MapStatusUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
