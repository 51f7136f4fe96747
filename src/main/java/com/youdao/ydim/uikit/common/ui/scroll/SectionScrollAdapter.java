package com.youdao.ydim.uikit.common.ui.scroll;

/**
 * The sections a BubbleScroller shows: their titles and their sizes in items.
 */
public interface SectionScrollAdapter {
    int getSectionCount();

    String getSectionTitle(int sectionIndex);

    int getSectionWeight(int sectionIndex);
}
