/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.map;

/** A point of interest on the base map. Nothing is rendered, so none is ever tapped. */
public final class MapPoi {

    private MapPoi() {
    }
}
