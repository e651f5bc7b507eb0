package com.lhaolin.magiclib.magicindicator.title;

/**
 * Stand-in for MagicIndicator's IPagerTitleView (not served): one tab title.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
