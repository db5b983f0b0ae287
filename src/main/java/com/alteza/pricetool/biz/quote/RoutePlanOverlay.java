/*
 * Draws a driving route on a Baidu map and supplies the app's own start and end marker icons only
 * while the owning RoutePlanActivity has customIcon set.
 */
package com.alteza.pricetool.biz.quote;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.alteza.pricetool.R;

class RoutePlanOverlay extends DrivingRouteOverlay {

  final RoutePlanActivity activity;


  public RoutePlanOverlay(RoutePlanActivity activity, BaiduMap baiduMap) {
    super(baiduMap);
    this.activity = activity;
  }

  @Override
  public BitmapDescriptor getStartMarker() {
    // Read on every call, so changing customIcon affects the next marker request; returning null
    // leaves the marker choice to the base overlay.
    if (activity.customIcon) {
      return BitmapDescriptorFactory.fromResource(R.mipmap.d);
    }
    return null;
  }

  @Override
  public BitmapDescriptor getTerminalMarker() {
    if (activity.customIcon) {
      return BitmapDescriptorFactory.fromResource(R.mipmap.b);
    }
    return null;
  }
}
