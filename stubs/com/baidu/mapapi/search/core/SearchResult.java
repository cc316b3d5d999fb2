// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.SearchResult (SDK not served): the
// base of every search result, carrying its error state.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_KEYWORD, ST_EN_TOO_NEAR, NETWORK_ERROR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;

    public SearchResult() {
    }

    public SearchResult(ERRORNO error) {
        this.error = error;
    }
}
