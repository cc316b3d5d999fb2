package com.example.mylistview.swipemenu;

/**
 * Fills the swipe menu of each MyListView row with its items.
 */
public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
