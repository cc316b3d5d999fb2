package com.pelrovik.standin.server;

/** Stand-in backend routes of jobs J23-J29, J40-J43 (BBX workbench, orders, navigation, payment, substitute driving, fast bus, BBX push, update, legacy login). */
final class RoutesBbx {
    private RoutesBbx() {
    }

    static void register(StandInServer s) {
    }
}
