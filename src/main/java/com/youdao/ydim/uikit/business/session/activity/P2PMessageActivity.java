/*
 * Opens a one-to-one chat. start packs the account, the P2P session type, the team id and an
 * optional anchor message into the intent. onCreate hands all these extras to a MessageFragment.
 * The screen title is the account id itself.
 */
package com.youdao.ydim.uikit.business.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.youdao.ydim.R;
import com.youdao.ydim.uikit.business.session.fragment.MessageFragment;
import com.youdao.ydim.uikit.common.activity.UI;

/**
 * A one-to-one chat screen; EXTRA_TEAM_ID names the team the chat was opened from, if any.
 */
public class P2PMessageActivity extends UI {

    public static final String EXTRA_TEAM_ID = "teamId";

    public static void start(Context context, String account, String teamId, IMMessage anchor) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(MessageFragment.EXTRA_ACCOUNT, account);
        intent.putExtra(MessageFragment.EXTRA_TYPE, SessionTypeEnum.P2P);
        intent.putExtra(EXTRA_TEAM_ID, teamId);
        // Without an anchor the extra is left out entirely, so the fragment finds no EXTRA_ANCHOR.
        if (anchor != null) {
            intent.putExtra(MessageFragment.EXTRA_ANCHOR, anchor);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nim_p2p_message_activity);
        setTitle(getIntent().getStringExtra(MessageFragment.EXTRA_ACCOUNT));
        MessageFragment fragment = new MessageFragment();
        // Every intent extra, EXTRA_TEAM_ID included, becomes a fragment argument.
        fragment.setArguments(getIntent().getExtras());
        // commitNow adds the fragment synchronously, so it is in place before onCreate returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.message_fragment_container, fragment).commitNow();
    }
}
