// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// Changing a team needs the server: every such request fails as offline.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

import java.io.Serializable;

public class TeamService {
    TeamService() {
    }

    public AbortableFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        return AbortableFuture.notConnected();
    }

    public AbortableFuture<Void> muteTeamMember(String teamId, String account, boolean mute) {
        return AbortableFuture.notConnected();
    }
}
