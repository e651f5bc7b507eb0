package com.lhaolin.magiclib.magicindicator.title;

import android.content.Context;
import android.util.TypedValue;

/**
 * Stand-in for MagicIndicator's ColorFlipPagerTitleView (not served): a title that also changes its
 * text size (in px) between the normal and the selected state.
 */
public class ColorFlipPagerTitleView extends SimplePagerTitleView {
    private float normalTextSize;
    private float selectedTextSize;

    public ColorFlipPagerTitleView(Context context) {
        super(context);
        normalTextSize = getTextSize();
        selectedTextSize = getTextSize();
    }

    public float getNormalTextSize() {
        return normalTextSize;
    }

    public void setNormalTextSize(float normalTextSize) {
        this.normalTextSize = normalTextSize;
        if (!isSelected()) setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
    }

    public float getSelectedTextSize() {
        return selectedTextSize;
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        if (isSelected()) setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
    }

    /**
     * Size and colour change only once a selection lands, whereas MagicIndicator's
     * ColorFlipPagerTitleView flips the colour partway through a swipe, at its change percent.
     */
    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, selectedTextSize);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
    }
}
