package com.youdao.ydaccount.profile;

import com.google.gson.annotations.SerializedName;

/**
 * The user's profile as the profile server's batch "values" object gives it (keys of
 * YDProfileManager); the nickname comes from its own request.
 */
public class BaseProfile {

    @SerializedName(YDProfileManager.NICKNAME)
    private String nickname;

    @SerializedName(YDProfileManager.AVATAR_URL)
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
