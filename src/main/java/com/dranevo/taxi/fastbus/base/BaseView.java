/*
 * Callbacks that switch a screen's loading, empty, network-error and completion states.
 */
package com.dranevo.taxi.fastbus.base;

public interface BaseView {

    void complete(boolean flag);

    void showLoading(boolean flag);

    void showNoData(boolean flag);

    void showNetworkErr(boolean flag);
}
