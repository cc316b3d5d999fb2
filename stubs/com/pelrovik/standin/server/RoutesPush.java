package com.pelrovik.standin.server;

/** Stand-in backend routes of jobs J18, J19 (push messages, background location and GPS upload). */
final class RoutesPush {
    private RoutesPush() {
    }

    static void register(StandInServer s) {
    }
}
