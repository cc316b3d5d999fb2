package com.pelrovik.standin.server;

/** Stand-in backend routes of jobs J11, J12, J14, J20 (authentication, personal centre, wallet, float window). */
final class RoutesAccount {
    private RoutesAccount() {
    }

    static void register(StandInServer s) {
    }
}
