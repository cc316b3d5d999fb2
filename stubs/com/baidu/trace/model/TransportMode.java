// Stand-in for the Baidu trace SDK's com.baidu.trace.model.TransportMode (SDK not served): how the
// tracked entity moves.
package com.baidu.trace.model;

public enum TransportMode {
    driving, riding, walking
}
