/*
 * Splits a member list into sections of consecutive entries whose names share the first character
 * from PinYinUtil.getLetter, and serves them to a BubbleScroller through SectionScrollAdapter. The
 * constructor and setMembers both rebuild mSections through initWithContacts. The other methods
 * translate between a section's index and the list positions it covers by walking the sections
 * from the start. Every member takes part in grouping, so positions line up one to one with list
 * entries.
 */
package com.youdao.ydim.uikit.business.team.adapter;

import android.text.TextUtils;

import com.youdao.ydim.uikit.business.team.model.RenewMemberModel;
import com.youdao.ydim.uikit.business.team.model.Section;
import com.youdao.ydim.uikit.common.ui.scroll.BubbleScroller;
import com.youdao.ydim.uikit.common.ui.scroll.SectionScrollAdapter;
import com.youdao.ydim.uikit.common.util.string.PinYinUtil;

import java.util.ArrayList;
import java.util.List;

public class RenewMemberScrollerAdapter implements SectionScrollAdapter {

    private List<RenewMemberModel> mMembers;
    /**
     * Each section spans getWeight() positions from getIndex(), kept in list order for the scans
     * below.
     */
    private List<Section> mSections = new ArrayList<>();
    private BubbleScroller mScroller;
    private int managerCount = 0;

    public RenewMemberScrollerAdapter(List<RenewMemberModel> contacts, BubbleScroller scroller) {
        mScroller = scroller;
        initWithContacts(contacts);
    }

    @Override
    public int getSectionCount() {
        return mSections.size();
    }

    @Override
    public String getSectionTitle(int sectionIndex) {
        if (sectionIndex >= 0 && sectionIndex < mSections.size()) {
            return mSections.get(sectionIndex).getTitle();
        }
        return null;
    }

    @Override
    public int getSectionWeight(int sectionIndex) {
        if (sectionIndex >= 0 && sectionIndex < mSections.size()) {
            return mSections.get(sectionIndex).getWeight();
        }
        // Indexes outside the sections yield weight 1 instead of 0.
        return 1;
    }

    public Section fromSectionIndex(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= mSections.size()) {
            return null;
        }
        return mSections.get(sectionIndex);
    }

    public Section fromItemIndex(int itemIndex) {
        if (itemIndex < 0) {
            return null;
        }
        // The first section whose start plus weight exceeds itemIndex holds the item. Past the
        // end, the last section is returned, and null comes back only for a negative index or an
        // empty section list.
        for (Section section : mSections) {
            if (itemIndex < section.getIndex() + section.getWeight()) {
                return section;
            }
        }
        return mSections.size() > 0 ? mSections.get(mSections.size() - 1) : null;
    }

    public int positionFromSection(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= mSections.size()) {
            return 0;
        }
        return mSections.get(sectionIndex).getIndex();
    }

    public int sectionFromPosition(int position) {
        // Same walk as fromItemIndex, but returns the section's position. An empty section list
        // gives -1.
        for (int i = 0; i < mSections.size(); i++) {
            Section section = mSections.get(i);
            if (position < section.getIndex() + section.getWeight()) {
                return i;
            }
        }
        return mSections.size() - 1;
    }

    public void setMembers(List<RenewMemberModel> contacts) {
        // The rebuild comes first so the scroller's notification sees the new sections. A null or
        // empty list still notifies while the old sections remain.
        initWithContacts(contacts);
        mScroller.notifySectionsChanged();
    }

    private void initWithContacts(List<RenewMemberModel> members) {
        // Exits before mSections.clear(), so earlier sections survive a null or empty list.
        if (null == members || members.size() <= 0) {
            return;
        }

        mMembers = members;
        mSections.clear();

        // lastTitle is the letter of the open run, and lastIndex is how many members the run holds
        // after its first.
        String lastTitle = null;
        int lastIndex = 0;
        for (int i = 0; i < mMembers.size(); i++) {
            RenewMemberModel model = mMembers.get(i);
            String currentTitle = PinYinUtil.getLetter(model.getName()).substring(0, 1);
            // The first member opens the run. A one-entry list closes it at once as a section at 0
            // with weight 1.
            if (TextUtils.isEmpty(lastTitle)) {
                lastTitle = currentTitle;
                if (i == mMembers.size() - 1) {
                    Section section = new Section(i, currentTitle, lastIndex + 1);
                    mSections.add(section);
                }
                continue;
            }
            if (lastTitle.compareTo(currentTitle) == 0) {
                lastIndex++;
                if (i == mMembers.size() - 1) {
                    // The last member continues the run, so the run is closed from i - lastIndex
                    // with weight lastIndex + 1.
                    Section section = new Section(i - lastIndex, lastTitle, lastIndex + 1);
                    mSections.add(section);
                }
            } else {
                // A new letter ends the old run at i - 1. With letters B, B, B, C: at i=3
                // lastIndex is 2, so the section starts at 0 with weight 3, and C then gets a
                // section at 3 with weight 1.
                Section section = new Section(i - 1 - lastIndex, lastTitle, lastIndex + 1);
                mSections.add(section);
                if (i == mMembers.size() - 1) {
                    Section sec = new Section(i, currentTitle, 1);
                    mSections.add(sec);
                }
                lastTitle = currentTitle;
                lastIndex = 0;
            }

        }
    }

}
