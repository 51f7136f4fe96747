/*
 * Turns local full-text search records from the SDK into list items, one MsgItem per record, each
 * paired with a contact that holds the session id and a display name. Without extra, every session
 * is searched. With extra, the query must carry a SessionTypeEnum, a session id String and an
 * anchor MsgIndexRecord at indices 0, 1 and 2, or the casts fail.
 */
package com.youdao.ydim.uikit.business.contact.core.provider;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.youdao.ydim.uikit.business.contact.core.item.AbsContactItem;
import com.youdao.ydim.uikit.business.contact.core.item.MsgItem;
import com.youdao.ydim.uikit.business.contact.core.model.IContact;
import com.youdao.ydim.uikit.business.contact.core.query.TextQuery;
import com.youdao.ydim.uikit.business.team.helper.TeamHelper;
import com.youdao.ydim.uikit.business.uinfo.UserInfoHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Message hits of the local full-text search: over all sessions (one item per session), or, when
 * the query's extra names a session (type, id, anchor record), the next page of that session's
 * hits after the anchor (one item per message).
 */
public class MsgDataProvider {
    /**
     * Number of records fetched per page when searching inside one session.
     */
    private static final int PAGE_SIZE = 20;

    public static List<AbsContactItem> provide(TextQuery query) {
        MsgService service = NIMClient.getService(MsgService.class);
        List<MsgIndexRecord> records;
        if (query.extra == null) {
            records = service.searchAllSessionBlock(query.text, 0);
        } else {
            records = service.searchSessionNextPageBlock(query.text, (SessionTypeEnum) query.extra[0],
                    (String) query.extra[1], (MsgIndexRecord) query.extra[2], PAGE_SIZE);
        }
        List<AbsContactItem> items = new ArrayList<>();
        for (MsgIndexRecord record : records) {
            items.add(new MsgItem(contactOf(record), record));
        }
        return items;
    }

    /**
     * The display name is looked up once, when the item is built. A team session uses the team's
     * name and any other session uses the user's title name. A rename after the search shows only
     * after the next query.
     */
    private static IContact contactOf(MsgIndexRecord record) {
        final String id = record.getSessionId();
        final String name = record.getSessionType() == SessionTypeEnum.Team
                ? TeamHelper.getTeamName(id) : UserInfoHelper.getUserTitleName(id, record.getSessionType());
        return new IContact() {
            @Override
            public String getContactId() {
                return id;
            }

            @Override
            public String getDisplayName() {
                return name;
            }
        };
    }
}
