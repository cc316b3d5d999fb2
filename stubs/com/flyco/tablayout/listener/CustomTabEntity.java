/*
 * Stand-in for FlycoTabLayout's tab entry: the title a tab shows.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();
}
