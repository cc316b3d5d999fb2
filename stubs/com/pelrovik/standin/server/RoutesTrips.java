package com.pelrovik.standin.server;

/** Stand-in backend routes of jobs J9, J10, J13 (free-ride and net-car trips, trip history). */
final class RoutesTrips {
    private RoutesTrips() {
    }

    static void register(StandInServer s) {
    }
}
