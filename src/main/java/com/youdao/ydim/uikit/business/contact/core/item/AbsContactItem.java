package com.youdao.ydim.uikit.business.contact.core.item;

/**
 * A row of a contact list; its type picks the view holder (-1 label, 1 friend, 2 team, 4 message).
 */
public abstract class AbsContactItem {
    public abstract int getItemType();
}
