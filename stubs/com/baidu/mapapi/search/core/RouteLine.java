/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.search.core;

/** A planned route: its two ends and its length in metres. There are no steps. */
public class RouteLine {

    private RouteNode starting;
    private RouteNode terminal;
    private int distance;

    public RouteNode getStarting() {
        return starting;
    }

    public void setStarting(RouteNode starting) {
        this.starting = starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public void setTerminal(RouteNode terminal) {
        this.terminal = terminal;
    }

    /** The route's length in metres. */
    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
