package com.youdao.ydim.uikit.common.ui.scroll;

/**
 * Hears a BubbleScroller: a tap on a section, and a drag along it (percentage 0..1 of its height).
 */
public interface ScrollerListener {
    void onSectionClicked(int sectionPosition);

    void onScrollPositionChanged(float percentage, int sectionPosition);
}
