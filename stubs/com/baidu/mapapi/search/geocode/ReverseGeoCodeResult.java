/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/** Never delivered here: the app makes no reverse geocode request. */
public class ReverseGeoCodeResult extends SearchResult {
}
