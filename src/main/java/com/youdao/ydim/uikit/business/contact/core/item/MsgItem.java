package com.youdao.ydim.uikit.business.contact.core.item;

import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.youdao.ydim.uikit.business.contact.core.model.IContact;

/**
 * A message search hit (type 4): the session it is in and the record of its matching messages.
 */
public class MsgItem extends AbsContactItem {
    public static final int TYPE = 4;

    private final IContact contact;

    private final MsgIndexRecord record;

    public MsgItem(IContact contact, MsgIndexRecord record) {
        this.contact = contact;
        this.record = record;
    }

    public IContact getContact() {
        return contact;
    }

    public MsgIndexRecord getRecord() {
        return record;
    }

    @Override
    public int getItemType() {
        return TYPE;
    }
}
