package com.lh.baseutil.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of the home screen's tab bar: its title.
 */
public class TabEntity implements CustomTabEntity {
    private final String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
