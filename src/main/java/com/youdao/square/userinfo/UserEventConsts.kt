package com.youdao.square.userinfo

/**
 * desc   : 用户信息更新的事件常量
 */
object UserEventConsts {

    /**
     * 用户Avatar发生了改变
     */
    const val USER_AVATAR_CHANGE = "user_avatar_change"

    /**
     * 用户NickName发生了改变
     */
    const val USER_NICK_NAME_CHANGE = "user_nick_name_change"

    /**
     * 用户的地理位置发生了改变
     */
    const val USER_LOCATION_CHANGE = "user_location_change"

    /**
     * 用户信息更新了
     */
    const val USER_INFO_CHANGE = "user_info_change"

    /**
     * 用户的Vip状态发生了变化
     */
    const val USER_VIP_CHANGE = "user_vip_change"

    /**
     * 用户的Elo状态发生了变化
     */
    const val USER_ELO_CHANGE = "user_elo_change"

    /**
     * 用户的金币发生了变化
     */
    const val USER_COIN_CHANGE = "user_coin_change"

    /**
     * 用户象棋段位发生了变化
     */
    const val USER_XIANGQI_LEVEL_CHANGE = "user_xiangqi_level_change"

    /**
     * 头像挂件发生了变化
     */
    const val USER_AVATAR_FRAME_CHANGE = "user_avatar_frame_change"

    /**
     * 用户的登录状态发生了变化
     */
    const val USER_LOGIN_STATE_CHANGE = "user_login_state_change"
}
