package com.example.mylistview.swipemenu;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items shown behind one MyListView row when it is swiped left, in the order they were added.
 */
public class SwipeMenu {

    private final Context context;
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }
}
