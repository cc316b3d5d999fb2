package com.pelrovik.standin.server;

/** Stand-in backend routes of jobs J3, J15, J16, J17, J21 (app shell: deep link, settings, messages, H5 pages, WeChat callbacks). */
final class RoutesShell {
    private RoutesShell() {
    }

    static void register(StandInServer s) {
    }
}
