// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.CustomMapStyleCallBack (SDK not served): the
// outcome of loading a style file.
package com.baidu.mapapi.map;

public interface CustomMapStyleCallBack {
    boolean onPreLoadLastCustomMapStyle(String path);

    boolean onCustomMapStyleLoadSuccess(boolean changed, String path);

    boolean onCustomMapStyleLoadFailed(int status, String message, String path);
}
