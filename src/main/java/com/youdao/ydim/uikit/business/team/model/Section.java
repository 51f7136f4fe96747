package com.youdao.ydim.uikit.business.team.model;

/**
 * A letter section of a member list: its first item's index, its title and how many items it has.
 */
public class Section {

    private final int index;
    private final String title;
    private final int weight;

    public Section(int index, String title, int weight) {
        this.index = index;
        this.title = title;
        this.weight = weight;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public int getWeight() {
        return weight;
    }
}
