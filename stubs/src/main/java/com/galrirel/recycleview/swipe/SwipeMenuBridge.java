package com.galrirel.recycleview.swipe;

/**
 * Stand-in for SwipeRecyclerView's SwipeMenuBridge (not served): which row's menu item was clicked,
 * and a way to close that menu.
 */
public class SwipeMenuBridge {
    private final SwipeMenuRecyclerView recyclerView;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuRecyclerView recyclerView, int adapterPosition) {
        this.recyclerView = recyclerView;
        this.adapterPosition = adapterPosition;
    }

    public void closeMenu() {
        recyclerView.closeMenu();
    }

    /** The adapter position of the row. */
    public int getPosition() {
        return adapterPosition;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }
}
