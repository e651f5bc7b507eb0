package com.galrirel.recycleview.swipe;

/** Stand-in for SwipeRecyclerView's menu item click listener (not served). */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
