/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.map;

/** A marker icon. Nothing is drawn, so it only names the drawable resource it came from. */
public final class BitmapDescriptor {

    final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
