/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A blank view that owns a BaiduMap. Nothing is rendered: the map's overlays and status are only
 * kept in memory.
 */
public class MapView extends View {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Empty here, like onResume; the real MapView pauses and resumes map rendering.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        map.clear();
    }
}
