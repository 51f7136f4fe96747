package com.youdao.ydim.uikit.business.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youdao.ydim.uikit.business.contact.core.item.AbsContactItem;
import com.youdao.ydim.uikit.business.contact.core.model.ContactDataAdapter;

/**
 * Draws one row type of a contact list; the adapter makes one per row view.
 */
public abstract class AbsContactViewHolder<T extends AbsContactItem> {
    public abstract View inflate(LayoutInflater inflater, ViewGroup parent);

    public abstract void refresh(ContactDataAdapter adapter, int position, T item);
}
