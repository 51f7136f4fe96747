/*
 * Pairs a contact with the row type that ContactDataAdapter uses to pick a view holder. The caller
 * supplies the type: 1 for a friend and 2 for a team.
 */
package com.youdao.ydim.uikit.business.contact.core.item;

import com.youdao.ydim.uikit.business.contact.core.model.IContact;

/**
 * A friend (type 1) or team (type 2) row.
 */
public class ContactItem extends AbsContactItem {
    private final IContact contact;

    private final int type;

    public ContactItem(IContact contact, int type) {
        this.contact = contact;
        this.type = type;
    }

    public IContact getContact() {
        return contact;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
