/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** The start or end of a RouteLine. */
public class RouteNode {

    private LatLng location;

    public static RouteNode location(LatLng location) {
        RouteNode node = new RouteNode();
        node.location = location;
        return node;
    }

    public LatLng getLocation() {
        return location;
    }
}
