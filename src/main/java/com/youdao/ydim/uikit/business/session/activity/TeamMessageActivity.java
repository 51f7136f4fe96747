package com.youdao.ydim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.youdao.ydim.R;
import com.youdao.ydim.databinding.NimTeamMessageActivityBinding;
import com.youdao.ydim.uikit.api.NimUIKit;
import com.youdao.ydim.uikit.business.session.fragment.MessageFragment;
import com.youdao.ydim.uikit.business.session.fragment.TeamMessageFragment;
import com.youdao.ydim.uikit.common.activity.UI;

/**
 * A team's chat screen (TeamMessageFragment); a bar at the top shows while a team task runs, and a
 * tip when this account is no longer in the team.
 */
public class TeamMessageActivity extends UI {

    private NimTeamMessageActivityBinding binding;
    private TeamMessageFragment fragment;

    public static void start(Context context, String teamId, IMMessage anchor) {
        Intent intent = new Intent(context, TeamMessageActivity.class);
        intent.putExtra(MessageFragment.EXTRA_ACCOUNT, teamId);
        intent.putExtra(MessageFragment.EXTRA_TYPE, SessionTypeEnum.Team);
        if (anchor != null) {
            intent.putExtra(MessageFragment.EXTRA_ANCHOR, anchor);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.nim_team_message_activity);
        String teamId = getIntent().getStringExtra(MessageFragment.EXTRA_ACCOUNT);
        Team team = NimUIKit.getTeamProvider().getTeamById(teamId);
        setTitle(team == null ? teamId : team.getName());
        binding.invalidTeamTip.setVisibility(team != null && !team.isMyTeam() ? View.VISIBLE : View.GONE);
        binding.notifyTipGroup.setVisibility(View.GONE);
        fragment = new TeamMessageFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().replace(R.id.message_fragment_container, fragment).commitNow();
    }

    /**
     * start brings the screen on top back (single top); for another team the screen takes that
     * team's extras and is made again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (!TextUtils.equals(intent.getStringExtra(MessageFragment.EXTRA_ACCOUNT), getIntent().getStringExtra(MessageFragment.EXTRA_ACCOUNT))) {
            getIntent().replaceExtras(intent);
            recreate();
        }
    }

    /** Shows the task bar while a task of the team runs. */
    public void switchTaskButton(boolean show) {
        binding.notifyTipGroup.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
