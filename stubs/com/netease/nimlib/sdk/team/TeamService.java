// Stand-in for the NetEase IM (NIM) SDK, which can't be had: a plain stand-in of the service client.
// Teams and members are the local cache: they come in through deliverTeam/deliverTeamMember, as the
// SDK's sync after login would bring them (nothing arrives by itself here). Changing a team needs the
// server: every such request fails as offline.
package com.netease.nimlib.sdk.team;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TeamService {
    private final Map<String, Team> teams = new ConcurrentHashMap<>();
    private final Map<String, TeamMember> members = new ConcurrentHashMap<>();

    TeamService() {
    }

    public Team queryTeamBlock(String teamId) {
        return teamId == null ? null : teams.get(teamId);
    }

    public List<Team> queryTeamListBlock() {
        return new ArrayList<>(teams.values());
    }

    public TeamMember queryTeamMemberBlock(String teamId, String account) {
        return teamId == null || account == null ? null : members.get(teamId + "/" + account);
    }

    public AbortableFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        return AbortableFuture.notConnected();
    }

    public AbortableFuture<Void> muteTeamMember(String teamId, String account, boolean mute) {
        return AbortableFuture.notConnected();
    }

    public void deliverTeam(Team team) {
        teams.put(team.getId(), team);
    }

    public void deliverTeamMember(TeamMember member) {
        members.put(member.getTid() + "/" + member.getAccount(), member);
    }
}
