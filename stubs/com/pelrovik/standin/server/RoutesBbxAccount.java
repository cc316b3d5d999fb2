package com.pelrovik.standin.server;

/** Stand-in backend routes of jobs J30-J39 (BBX wallet, bank cards, arrears, costs, profits, personal info, face, settings, comments, epidemic). */
final class RoutesBbxAccount {
    private RoutesBbxAccount() {
    }

    static void register(StandInServer s) {
    }
}
