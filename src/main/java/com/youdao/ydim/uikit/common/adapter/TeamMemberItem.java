/*
 * Holds one entry of a team member list: a tag, team id, account, role text and display name. It
 * also provides a comparator that puts the owner first, then admins, then sorts by the pinyin of
 * the name. The role text is matched against the strings "owner" and "admin" both here and by the
 * adapter's badges. The two constructors fill the name differently: one derives it from the team
 * helper, the other converts the given name.
 */
package com.youdao.ydim.uikit.common.adapter;

import android.text.TextUtils;

import com.youdao.ydim.uikit.business.contact.core.query.PinYin;
import com.youdao.ydim.uikit.business.team.helper.TeamHelper;
import com.youdao.ydim.uikit.common.util.string.PinYinUtil;

import java.util.Comparator;

public class TeamMemberItem {
    public enum TeamMemberItemTag {
        NORMAL, ADD, DELETE
    }

    /**
     * NORMAL, ADD or DELETE. It is stored and returned but not examined in this class.
     */
    private TeamMemberItemTag tag;

    private String tid;

    /**
     * Role text; only "owner" and "admin" have meaning in the comparator and the badges.
     */
    private String desc;

    private String account;

    private String name;

    public static final String OWNER = "owner";
    public static final String ADMIN = "admin";

    /**
     * Owner first, then admins, then by pinyin of the name. Two owners or two admins are ordered
     * among themselves by pinyin of the name.
     */
    public static final Comparator<TeamMemberItem> COMPARATOR = new Comparator<TeamMemberItem>() {
        @Override
        public int compare(TeamMemberItem oi1, TeamMemberItem oi2) {
            if (OWNER.equals(oi1.getDesc()) && !OWNER.equals(oi2.getDesc())) {
                return -1;
            }
            if (OWNER.equals(oi2.getDesc()) && !OWNER.equals(oi1.getDesc())) {
                return 1;
            }
            if (ADMIN.equals(oi1.getDesc()) && !ADMIN.equals(oi2.getDesc())) {
                return -1;
            }
            if (ADMIN.equals(oi2.getDesc()) && !ADMIN.equals(oi1.getDesc())) {
                return 1;
            }
            // Reached when both items share the same role class, or neither is owner or admin.
            return PinYinUtil.getPinyin(oi1.getName()).compareTo(PinYinUtil.getPinyin(oi2.getName()));
        }
    };


    public TeamMemberItem(TeamMemberItemTag tag, String tid, String account, String desc) {
        this.tag = tag;
        this.tid = tid;
        this.account = account;
        this.desc = desc;
        // With an empty account the name stays null, and the adapter then leaves the name text
        // unset.
        if (!TextUtils.isEmpty(account)) {
            this.name = TeamHelper.getDisplayNameWithoutMe(tid,account);
        }
    }

    public TeamMemberItem(TeamMemberItemTag tag, String tid, String account, String desc, String name) {
        this.tag = tag;
        this.tid = tid;
        this.account = account;
        this.desc = desc;
        this.name = name;
        // The stored name is the result of PinYin.getPinYin, replacing the raw argument assigned
        // just above.
        this.name = PinYin.getPinYin(name);
    }

    public TeamMemberItemTag getTag() {
        return tag;
    }

    public String getTid() {
        return tid;
    }

    public String getDesc() {
        return desc;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
