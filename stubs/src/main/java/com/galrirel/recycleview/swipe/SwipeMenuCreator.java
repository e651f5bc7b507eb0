package com.galrirel.recycleview.swipe;

/** Stand-in for SwipeRecyclerView's SwipeMenuCreator (not served): fills the menus of a row. */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position);
}
