/*
 * Gathers search results for each item type given at construction, in that order, into one list.
 * Type 2 scans every team in the local store, and type 4 hands the query to MsgDataProvider. Any
 * other type, such as 1, adds nothing.
 */
package com.youdao.ydim.uikit.business.contact.core.provider;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.model.Team;
import com.youdao.ydim.uikit.business.contact.core.item.AbsContactItem;
import com.youdao.ydim.uikit.business.contact.core.item.ContactItem;
import com.youdao.ydim.uikit.business.contact.core.model.IContact;
import com.youdao.ydim.uikit.business.contact.core.query.PinYin;
import com.youdao.ydim.uikit.business.contact.core.query.TextQuery;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of the given types that match a query: teams (2) whose name or its pinyin holds the text,
 * and message hits (4).
 */
public class ContactDataProvider {
    private final int[] itemTypes;

    /**
     * A type given twice is searched twice, so passing 2 twice lists every matching team twice.
     */
    public ContactDataProvider(int... itemTypes) {
        this.itemTypes = itemTypes;
    }

    public List<AbsContactItem> provide(TextQuery query) {
        List<AbsContactItem> items = new ArrayList<>();
        for (int itemType : itemTypes) {
            if (itemType == 2) {
                items.addAll(provideTeams(query));
            } else if (itemType == 4) {
                items.addAll(MsgDataProvider.provide(query));
            }
        }
        return items;
    }

    private static List<AbsContactItem> provideTeams(TextQuery query) {
        List<AbsContactItem> items = new ArrayList<>();
        // Stops an empty text from matching every team, since every string contains the empty
        // string.
        if (TextUtils.isEmpty(query.text)) {
            return items;
        }
        // Both sides are lowercased so the match ignores case: "math" matches a team named "Math
        // Club". A name can also match through its pinyin, so Latin letters can find a Chinese
        // name.
        String text = query.text.toLowerCase();
        for (final Team team : NIMClient.getService(TeamService.class).queryTeamListBlock()) {
            // A null name is read as empty so the lowercase and pinyin calls below don't fail.
            String name = team.getName() == null ? "" : team.getName();
            if (name.toLowerCase().contains(text) || PinYin.getPinYin(name).toLowerCase().contains(text)) {
                items.add(new ContactItem(new IContact() {
                    @Override
                    public String getContactId() {
                        return team.getId();
                    }

                    @Override
                    public String getDisplayName() {
                        return team.getName();
                    }
                }, 2));
            }
        }
        return items;
    }
}
