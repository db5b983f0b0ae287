/*
 * Listens to drags of a Baidu map marker and, when a drag ends, stores the marker's final position
 * as the activity's endLocation.
 */
package com.alteza.pricetool.biz.quote;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;

/**
 * Moves the route's end to where the end marker is dropped.
 */
class RoutePlanMarkerDragListener implements BaiduMap.OnMarkerDragListener {
	final RoutePlanActivity activity;

	RoutePlanMarkerDragListener(RoutePlanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMarkerDrag(Marker marker) {
	}

	@Override
	public void onMarkerDragEnd(Marker marker) {
		// Positions during the drag are ignored, so endLocation changes once per drop.
		activity.endLocation = marker.getPosition();
	}

	@Override
	public void onMarkerDragStart(Marker marker) {
	}
}
