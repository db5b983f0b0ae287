/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/** Never delivered here: only driving routes are planned. */
public class TransitRouteResult extends SearchResult {
}
