/* Stand-in for the overlayutil helper of Baidu's map SDK demos (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a driving route as a start marker and an end marker. The route has no steps, so no line
 * is drawn between them.
 */
public class DrivingRouteOverlay extends OverlayManager {

    private DrivingRouteLine routeLine;

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
        this.routeLine = routeLine;
    }

    @Override
    public final List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<>();
        if (routeLine == null) {
            return options;
        }
        if (routeLine.getStarting() != null) {
            BitmapDescriptor icon = getStartMarker();
            options.add(new MarkerOptions().position(routeLine.getStarting().getLocation())
                    .icon(icon != null ? icon
                            : BitmapDescriptorFactory.fromResource(android.R.drawable.presence_online))
                    .zIndex(10));
        }
        if (routeLine.getTerminal() != null) {
            BitmapDescriptor icon = getTerminalMarker();
            options.add(new MarkerOptions().position(routeLine.getTerminal().getLocation())
                    .icon(icon != null ? icon
                            : BitmapDescriptorFactory.fromResource(android.R.drawable.presence_busy))
                    .zIndex(10));
        }
        return options;
    }

    /** The start icon, or null for the default one. */
    public BitmapDescriptor getStartMarker() {
        return null;
    }

    /** The end icon, or null for the default one. */
    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    /** Claims a tap on one of this route's markers. */
    @Override
    public final boolean onMarkerClick(Marker marker) {
        return overlays.contains(marker);
    }
}
