// Stand-in for the Baidu map SDK's com.baidu.mapapi.CoordType (SDK not served): the coordinate
// system the SDK works in.
package com.baidu.mapapi;

public enum CoordType {
    BD09LL, GCJ02
}
