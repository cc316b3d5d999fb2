/*
 * Stand-in for Huawei OBS access control lists: the canned ACLs the code sets, sent as the
 * x-obs-acl header value.
 */
package com.obs.services.model;

public class AccessControlList {
    public static final AccessControlList REST_CANNED_PRIVATE = new AccessControlList("private");
    public static final AccessControlList REST_CANNED_PUBLIC_READ = new AccessControlList("public-read");

    private final String cannedName;

    private AccessControlList(String cannedName) {
        this.cannedName = cannedName;
    }

    public String getCannedName() {
        return cannedName;
    }
}
