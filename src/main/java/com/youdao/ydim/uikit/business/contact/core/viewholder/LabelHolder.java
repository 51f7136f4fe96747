/*
 * Draws the group title rows that ContactDataAdapter inserts above titled groups, putting the
 * LabelItem's text in a single text view. The adapter keeps these rows from being clicked.
 */
package com.youdao.ydim.uikit.business.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youdao.ydim.R;
import com.youdao.ydim.uikit.business.contact.core.item.LabelItem;
import com.youdao.ydim.uikit.business.contact.core.model.ContactDataAdapter;

/**
 * A group title row.
 */
public class LabelHolder extends AbsContactViewHolder<LabelItem> {
    private TextView name;

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.nim_contacts_abc_item, parent, false);
        // Only view of the row. It is set once per inflated view and reused by every refresh.
        name = view.findViewById(R.id.tv_nickname);
        return view;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, LabelItem item) {
        name.setText(item.getText());
    }
}
