// Stand-in for the Baidu trace SDK's com.baidu.trace.api.track.SupplementMode (SDK not served): how
// gaps in a track are bridged; the stand-in client bridges them with straight lines.
package com.baidu.trace.api.track;

public enum SupplementMode {
    no_supplement, straight, driving, riding, walking
}
