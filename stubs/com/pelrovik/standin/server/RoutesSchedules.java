package com.pelrovik.standin.server;

/** Stand-in backend routes of jobs J5 (beyond the workbench basics), J6, J7, J8 (schedules, common lines, invitations). */
final class RoutesSchedules {
    private RoutesSchedules() {
    }

    static void register(StandInServer s) {
    }
}
