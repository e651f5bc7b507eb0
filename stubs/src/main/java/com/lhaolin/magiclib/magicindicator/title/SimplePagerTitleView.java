package com.lhaolin.magiclib.magicindicator.title;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for MagicIndicator's SimplePagerTitleView (not served): a tab title whose text colour
 * tells the selected tab from the others.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLACK;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setTextColor(normalColor);
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        if (!isSelected()) setTextColor(normalColor);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (isSelected()) setTextColor(selectedColor);
    }

    /**
     * The colour switches only when a selection lands, because this interface has no onEnter or
     * onLeave callbacks carrying swipe progress as MagicIndicator's title views do.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(normalColor);
    }
}
