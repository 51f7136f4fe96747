/*
 * Groups team members into runs of consecutive entries that share the first character of
 * PinYinUtil.getLetter for their name, and hands those runs to a BubbleScroller as sections.
 * initWithContacts builds mSections, either from the constructor or from setMembers. The lookup
 * methods then map section indexes to list positions, and positions back to sections, by scanning
 * the sections in order. Owner and admin entries are counted but never open or extend a section.
 */
package com.youdao.ydim.uikit.business.team.adapter;

import android.text.TextUtils;

import com.youdao.ydim.uikit.business.team.model.Section;
import com.youdao.ydim.uikit.common.adapter.TeamMemberItem;
import com.youdao.ydim.uikit.common.ui.scroll.BubbleScroller;
import com.youdao.ydim.uikit.common.ui.scroll.SectionScrollAdapter;
import com.youdao.ydim.uikit.common.util.string.PinYinUtil;

import java.util.ArrayList;
import java.util.List;

public class MemberScrollerAdapter implements SectionScrollAdapter {

    private List<TeamMemberItem> mMembers;
    /**
     * Sections are kept in list order, and each covers getWeight() positions starting at
     * getIndex(). The lookups below depend on that ordering.
     */
    private List<Section> mSections = new ArrayList<>();
    private BubbleScroller mScroller;
    /**
     * Incremented for each owner or admin entry that initWithContacts meets.
     */
    private int managerCount = 0;

    public MemberScrollerAdapter(List<TeamMemberItem> contacts, BubbleScroller scroller) {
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
        // An out-of-range index reports a weight of 1 rather than 0.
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
        // Returns the first section whose end (start plus weight) lies past itemIndex. An index
        // beyond every section falls to the last one.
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
        // Uses the same scan as fromItemIndex but returns the section's position in mSections.
        // With no sections the result is -1.
        for (int i = 0; i < mSections.size(); i++) {
            Section section = mSections.get(i);
            if (position < section.getIndex() + section.getWeight()) {
                return i;
            }
        }
        return mSections.size() - 1;
    }

    public void setMembers(List<TeamMemberItem> contacts) {
        // The scroller is told after the rebuild so it rereads count, titles and weights. It is
        // notified even when the list was null or empty.
        initWithContacts(contacts);
        mScroller.notifySectionsChanged();
    }

    private void initWithContacts(List<TeamMemberItem> members) {
        // Returns before the clear, so a null or empty list keeps the previous sections.
        if (null == members || members.size() <= 0) {
            return;
        }
        mMembers = members;
        mSections.clear();

        // lastTitle holds the current run's letter, and lastIndex counts the run's members beyond
        // its first.
        String lastTitle = null;
        int lastIndex = 0;
        for (int i = 0; i < mMembers.size(); i++) {
            TeamMemberItem model = mMembers.get(i);
            // owners and admins are only counted, they get no letter section
            if ("owner".equals(model.getDesc()) || "admin".equals(model.getDesc())) {
                managerCount++;
                continue;
            }
            String currentTitle = PinYinUtil.getLetter(model.getName()).substring(0, 1);
            // The first counted member starts a run. If it is also the list's last entry, it
            // becomes a one-member section at i.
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
                    // The list ends inside the run, so the run is closed at its first position, i
                    // - lastIndex, with weight lastIndex + 1.
                    Section section = new Section(i - lastIndex, lastTitle, lastIndex + 1);
                    mSections.add(section);
                }
            } else {
                // A letter change closes the previous run, which ended at i - 1. For letters A, A,
                // B: at i=2 lastIndex is 1, giving a section at 0 with weight 2, then one at 2
                // with weight 1.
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
