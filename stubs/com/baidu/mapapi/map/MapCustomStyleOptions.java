// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapCustomStyleOptions (SDK not served): the
// path of a local style file.
package com.baidu.mapapi.map;

public final class MapCustomStyleOptions {
    private String localCustomStylePath;

    public MapCustomStyleOptions localCustomStylePath(String path) {
        this.localCustomStylePath = path;
        return this;
    }

    public String getLocalCustomStylePath() {
        return localCustomStylePath;
    }
}
