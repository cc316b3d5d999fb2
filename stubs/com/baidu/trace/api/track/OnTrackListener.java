// Stand-in for the Baidu trace SDK's com.baidu.trace.api.track.OnTrackListener (SDK not served):
// receives track query answers.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public abstract void onDistanceCallback(DistanceResponse response);
}
