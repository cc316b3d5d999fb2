// Stand-in for the Baidu trace SDK's com.baidu.trace.model.ProcessOption (SDK not served): how a
// track is cleaned before it is measured; the stand-in client drops fixes less accurate than 100 m
// when denoising is asked for.
package com.baidu.trace.model;

public class ProcessOption {
    private boolean needDenoise, needMapMatch;
    private TransportMode transportMode = TransportMode.driving;

    public void setNeedDenoise(boolean needDenoise) {
        this.needDenoise = needDenoise;
    }

    public boolean isNeedDenoise() {
        return needDenoise;
    }

    public void setNeedMapMatch(boolean needMapMatch) {
        this.needMapMatch = needMapMatch;
    }

    public boolean isNeedMapMatch() {
        return needMapMatch;
    }

    public void setTransportMode(TransportMode mode) {
        this.transportMode = mode;
    }

    public TransportMode getTransportMode() {
        return transportMode;
    }
}
