package com.youdao.ydim.uikit.business.uinfo;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.youdao.ydim.uikit.business.team.helper.TeamHelper;

/**
 * Titles of sessions: a team session shows the team's name, a P2P session the other account.
 */
public class UserInfoHelper {

    public static String getUserTitleName(String id, SessionTypeEnum sessionType) {
        if (sessionType == SessionTypeEnum.Team) {
            return TeamHelper.getTeamName(id);
        }
        return id;
    }
}
