package com.galrirel.recycleview.swipe;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

/**
 * Stand-in for SwipeRecyclerView's SwipeMenuItem (renamed com.galrirel.recycleview.swipe, not served):
 * one button of a swipe menu. Sizes are px; a height of MATCH_PARENT (-1) fills the row.
 */
public class SwipeMenuItem {
    final Context context;
    String text;
    int textColor = Color.WHITE;
    int width;
    int height = -1;
    int backgroundRes;
    int weight;
    int gravity = Gravity.CENTER;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public SwipeMenuItem setText(String text) {
        this.text = text;
        return this;
    }

    public SwipeMenuItem setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SwipeMenuItem setWidth(int width) {
        this.width = width;
        return this;
    }

    public SwipeMenuItem setHeight(int height) {
        this.height = height;
        return this;
    }

    /** A drawable resource drawn behind the item. */
    public SwipeMenuItem setBackground(int resId) {
        this.backgroundRes = resId;
        return this;
    }

    public int getGravity() {
        return gravity;
    }

    /** Where the text sits in the item: START, END or centred horizontally. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Share of the row's free height (vertical menus) that this item takes. */
    public SwipeMenuItem setWeight(int weight) {
        this.weight = weight;
        return this;
    }
}
