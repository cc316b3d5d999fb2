// Stand-in for the Baidu trace SDK's com.baidu.trace.api.track.DistanceResponse (SDK not served):
// the measured track length in metres; status 0 is success.
package com.baidu.trace.api.track;

public class DistanceResponse {
    private final int tag;
    private final int status;
    private final String message;
    private final double distance;

    public DistanceResponse(int tag, int status, String message, double distance) {
        this.tag = tag;
        this.status = status;
        this.message = message;
        this.distance = distance;
    }

    public int getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public double getDistance() {
        return distance;
    }

    @Override
    public String toString() {
        return "DistanceResponse [tag=" + tag + ", status=" + status + ", message=" + message + ", distance=" + distance + "]";
    }
}
