/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.map;

/** Something drawn on a BaiduMap, made by BaiduMap.addOverlay. */
public abstract class Overlay {

    /** The map this overlay is on, or null once removed. */
    BaiduMap map;

    Overlay() {
    }

    /** Takes the overlay off its map. Removing it again does nothing. */
    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
