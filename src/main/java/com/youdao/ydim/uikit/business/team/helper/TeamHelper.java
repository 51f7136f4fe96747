package com.youdao.ydim.uikit.business.team.helper;

import android.text.TextUtils;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.youdao.ydim.uikit.api.NimUIKit;

/**
 * Names of teams and of members within a team.
 */
public class TeamHelper {

    /** The team's name, or its id when the team or its name is unknown. */
    public static String getTeamName(String teamId) {
        Team team = NimUIKit.getTeamProvider().getTeamById(teamId);
        return team == null || TextUtils.isEmpty(team.getName()) ? teamId : team.getName();
    }

    /** "我" for the logged-in account, else the member's name in the team. */
    public static String getTeamMemberDisplayName(String tid, String account) {
        if (account != null && account.equals(NimUIKit.getAccount())) {
            return "我";
        }
        return getDisplayNameWithoutMe(tid, account);
    }

    /** The member's nickname in the team, else the account. */
    public static String getDisplayNameWithoutMe(String tid, String account) {
        TeamMember member = NimUIKit.getTeamProvider().getTeamMember(tid, account);
        if (member != null && !TextUtils.isEmpty(member.getTeamNick())) {
            return member.getTeamNick();
        }
        return account;
    }
}
