/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;

/**
 * Plans driving routes without Baidu's servers: one route per search, its length the great-circle
 * distance between the two ends times ROAD_FACTOR. The result arrives later on the main thread, as
 * the SDK's does, and not at all once the search is destroyed.
 */
public class RoutePlanSearch {

    /** Mean earth radius, in metres. */
    private static final double EARTH_RADIUS = 6371000.0;

    /** Roads are longer than the straight line: a typical detour factor for city driving. */
    private static final double ROAD_FACTOR = 1.3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    /** Like the SDK, throws when the option or either end is missing. */
    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (option == null || option.from == null || option.to == null
                || option.from.location == null || option.to.location == null) {
            throw new IllegalArgumentException("option, origin or destination can not be null");
        }
        if (destroyed) {
            return false;
        }
        LatLng start = option.from.location;
        LatLng end = option.to.location;
        // The line holds only its two ends and this estimated distance, unlike the Baidu SDK,
        // whose route lines come from its route service and also carry the steps and a duration.
        DrivingRouteLine line = new DrivingRouteLine();
        line.setStarting(RouteNode.location(start));
        line.setTerminal(RouteNode.location(end));
        line.setDistance((int) Math.round(greatCircleDistance(start, end) * ROAD_FACTOR));
        final DrivingRouteResult result = new DrivingRouteResult();
        // Always NO_ERROR in this stub, unlike the SDK, which can answer with error codes such as
        // NETWORK_ERROR or RESULT_NOT_FOUND.
        result.error = SearchResult.ERRORNO.NO_ERROR;
        result.setRouteLines(Collections.singletonList(line));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    /** Haversine distance in metres. */
    static double greatCircleDistance(LatLng a, LatLng b) {
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
