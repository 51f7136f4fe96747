/*
 * Binds a ContactItem to the shared contact row layout. The avatar is the team's icon for type 2
 * and the account's avatar otherwise. The title is the contact's display name, and the description
 * line is hidden.
 */
package com.youdao.ydim.uikit.business.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.youdao.ydim.R;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.business.contact.core.item.ContactItem;
import com.youdao.ydim.uikit.business.contact.core.model.ContactDataAdapter;
import com.youdao.ydim.uikit.common.ui.imageview.HeadImageView;

/**
 * A friend or team row: its avatar (a team's icon) and name.
 */
public class ContactHolder extends AbsContactViewHolder<ContactItem> {
    protected HeadImageView head;

    protected TextView name;

    protected TextView desc;

    @Override
    public View inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.nim_contacts_item, parent, false);
        // Views are looked up once per inflated row and kept in fields, so refresh only has to set
        // data.
        head = view.findViewById(R.id.contacts_item_head);
        name = view.findViewById(R.id.contacts_item_name);
        desc = view.findViewById(R.id.contacts_item_desc);
        return view;
    }

    @Override
    public void refresh(ContactDataAdapter adapter, int position, ContactItem item) {
        String id = item.getContact().getContactId();
        // For type 2 the id is a team id, resolved through the team cache. A team missing from the
        // cache is passed on as null.
        if (item.getItemType() == 2) {
            head.loadTeamIconByTeam(NimUIKit.getTeamProvider().getTeamById(id));
        } else {
            head.loadBuddyAvatar(id);
        }
        name.setText(item.getContact().getDisplayName());
        // Contact rows have no subtitle, so this line is always hidden.
        desc.setVisibility(View.GONE);
    }
}
