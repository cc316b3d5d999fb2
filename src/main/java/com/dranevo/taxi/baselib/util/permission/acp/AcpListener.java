package com.dranevo.taxi.baselib.util.permission.acp;

import java.util.List;

/**
 * Result of Acp.request: every permission granted, or the denied ones and whether the user chose
 * never to be asked again.
 */
public interface AcpListener {
    void onGranted();

    void onDenied(List<String> permissions, boolean isAlwaysDenied);
}
