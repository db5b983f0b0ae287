/* Stand-in for Baidu's map SDK (not served by any registry): only the members this app calls. */
package com.baidu.mapapi.search.core;

/** Base of every search result: error says whether the search found anything. */
public class SearchResult {

    /**
     * Fewer values than the real ERRORNO.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error;

    public SearchResult() {
    }
}
