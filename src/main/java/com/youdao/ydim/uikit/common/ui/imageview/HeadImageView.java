package com.youdao.ydim.uikit.common.ui.imageview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nimlib.sdk.team.model.Team;
import com.youdao.ydim.R;

/**
 * A round avatar: a picture from a url, or the default avatar of a person or a team.
 */
public class HeadImageView extends AppCompatImageView {

    public HeadImageView(Context context) {
        super(context);
    }

    public HeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The avatar of an account; the IM keeps no profile pictures here, so the default one. */
    public void loadBuddyAvatar(String account) {
        loadAvatar(null, R.drawable.nim_avatar_default);
    }

    public void loadTeamIconByTeam(Team team) {
        loadAvatar(team == null ? null : team.getIcon(), R.drawable.nim_avatar_group);
    }

    public void loadAvatar(String url) {
        loadAvatar(url, R.drawable.nim_avatar_default);
    }

    private void loadAvatar(String url, int defaultResId) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(defaultResId);
            return;
        }
        Glide.with(getContext()).load(url)
                .apply(new RequestOptions().placeholder(defaultResId).error(defaultResId).circleCrop())
                .into(this);
    }
}
