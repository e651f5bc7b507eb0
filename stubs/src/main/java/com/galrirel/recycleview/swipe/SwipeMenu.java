package com.galrirel.recycleview.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for SwipeRecyclerView's SwipeMenu (not served): the items revealed on one side of a row,
 * laid side by side (HORIZONTAL, 0) or stacked (VERTICAL, 1).
 */
public class SwipeMenu {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private int orientation = HORIZONTAL;
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return items;
    }
}
