// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.poi.PoiDetailSearchResult (SDK not served): a result
// kind the code's listeners receive but that this stand-in never produces.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
