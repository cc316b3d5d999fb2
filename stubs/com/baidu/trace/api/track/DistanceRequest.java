// Stand-in for the Baidu trace SDK's com.baidu.trace.api.track.DistanceRequest (SDK not served):
// asks for the length of an entity's track between two times (Unix seconds).
package com.baidu.trace.api.track;

import com.baidu.trace.model.ProcessOption;

/**
 * The trace client in this stub reads only the tag, times and denoise option, and measures the
 * device's own track, whereas the service measures the named entity's track.
 */
public class DistanceRequest {
    private final int tag;
    private final long serviceId;
    private final String entityName;
    private long startTime, endTime;
    private boolean processed;
    private ProcessOption processOption;
    private SupplementMode supplementMode = SupplementMode.no_supplement;

    public DistanceRequest(int tag, long serviceId, String entityName) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.entityName = entityName;
    }

    public int getTag() {
        return tag;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessOption(ProcessOption option) {
        this.processOption = option;
    }

    public ProcessOption getProcessOption() {
        return processOption;
    }

    public void setSupplementMode(SupplementMode mode) {
        this.supplementMode = mode;
    }

    public SupplementMode getSupplementMode() {
        return supplementMode;
    }
}
