/*
 * Stand-in for the listener interface of the outside push-socket client SDK (com.gim).
 * The client hands every line the server pushes to handleMessage, on its own reader thread.
 */
package com.gim;

public interface listener {
    void handleMessage(String msg);
}
