// Stand-in for the Baidu location SDK's com.baidu.location.BDAbstractLocationListener (SDK not
// served): receives each fix or error of a LocationClient.
package com.baidu.location;

public abstract class BDAbstractLocationListener {
    public abstract void onReceiveLocation(BDLocation location);
}
