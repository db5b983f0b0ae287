/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A marker added through MarkerOptions. */
public final class Marker extends Overlay {

    private final LatLng position;
    final BitmapDescriptor icon;
    final int zIndex;
    final boolean draggable;

    Marker(LatLng position, BitmapDescriptor icon, int zIndex, boolean draggable) {
        this.position = position;
        this.icon = icon;
        this.zIndex = zIndex;
        this.draggable = draggable;
    }

    public LatLng getPosition() {
        return position;
    }
}
