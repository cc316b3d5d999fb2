package com.lh.base.utils;

/**
 * io_main(): the upstream runs on the io scheduler and results arrive on the main thread
 * (com.dranevo.taxi.baselib.net.RxSchedulersHelper).
 */
public class RxSchedulersHelper extends com.dranevo.taxi.baselib.net.RxSchedulersHelper {
}
