/*
 * Serves a fixed array of fragments to a pager, one page per element in array order, with no page
 * titles.
 */
package com.pelrovik.taxi.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class MainFragmentAdapter extends FragmentPagerAdapter {

    /**
     * Array given at construction; its length is the page count and its index is the page
     * position.
     */
    private Fragment[] fragments;

    public MainFragmentAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
