package com.lhaolin.magiclib.magicindicator.title;

import android.view.View;

import java.util.List;

/**
 * Stand-in for MagicIndicator's IPagerIndicator (not served): the mark under the selected title.
 */
public interface IPagerIndicator {
    /** The title views, in tab order, whose bounds the indicator follows. */
    void onTitlesLaidOut(List<View> titles);

    /** The pager shows page position, moved on by offset (0..1) towards the next one. */
    void onPageScrolled(int position, float offset);
}
