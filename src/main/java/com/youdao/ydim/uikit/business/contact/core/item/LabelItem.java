package com.youdao.ydim.uikit.business.contact.core.item;

/**
 * The title row above a group of a contact list.
 */
public class LabelItem extends AbsContactItem {
    public static final int TYPE = -1;

    private final String text;

    public LabelItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
