/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

/**
 * Geocodes from the small place list below instead of Baidu's servers. The result arrives later
 * on the main thread, as the SDK's does, and not at all once the coder is destroyed.
 */
public class GeoCoder {

    /**
     * "city,address,lat,lng", with approximate Baidu (BD-09) coordinates. A city matches with or
     * without a trailing 市. An address matches a place whose name it equals, or else the longest
     * place name it contains, so "福田区梅林一村" finds 梅林一村.
     */
    private static final String[] PLACES = {
        "深圳,深圳北站,22.6160,114.0355",
        "深圳,深圳站,22.5378,114.1240",
        "深圳,市民中心,22.5492,114.0654",
        "深圳,莲花山公园,22.5607,114.0624",
        "深圳,世界之窗,22.5411,113.9801",
        "深圳,东门步行街,22.5505,114.1265",
        "深圳,华侨城,22.5445,113.9925",
        "深圳,宝安国际机场,22.6393,113.8213",
        "深圳,百仕达花园,22.5620,114.1447",
        "深圳,梅林一村,22.5733,114.0522",
        "深圳,蔚蓝海岸,22.5210,113.9480",
        "深圳,桃源村,22.5720,113.9690",
        "深圳,万科城,22.6470,114.0740",
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Like the SDK, throws when the option, its city or its address is null. */
    public boolean geocode(GeoCodeOption option) {
        if (option == null || option.city == null || option.address == null) {
            throw new IllegalArgumentException("option or address or city can not be null");
        }
        if (destroyed) {
            return false;
        }
        final GeoCodeResult result = new GeoCodeResult();
        LatLng location = find(option.city, option.address);
        if (location == null) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.setLocation(location);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static LatLng find(String city, String address) {
        String wantedCity = cityName(city);
        String wanted = address.trim();
        String[] best = null;
        for (String line : PLACES) {
            String[] place = line.split(",");
            if (!cityName(place[0]).equals(wantedCity)) {
                continue;
            }
            if (place[1].equals(wanted)) {
                best = place;
                break;
            }
            if (wanted.contains(place[1]) && (best == null || place[1].length() > best[1].length())) {
                best = place;
            }
        }
        if (best == null) {
            return null;
        }
        return new LatLng(Double.parseDouble(best[2]), Double.parseDouble(best[3]));
    }

    private static String cityName(String city) {
        String name = city.trim();
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }
}
