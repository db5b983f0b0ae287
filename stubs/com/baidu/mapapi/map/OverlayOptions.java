/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.map;

/** Describes an overlay for BaiduMap.addOverlay. */
public abstract class OverlayOptions {

    OverlayOptions() {
    }

    abstract Overlay createOverlay();
}
