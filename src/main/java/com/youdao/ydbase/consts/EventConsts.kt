/*
 * Holds a single string constant used as an event key.
 */
package com.youdao.ydbase.consts

object EventConsts {

    const val STICKY_NEED_REFRESH_IM_TAB = "sticky_need_refresh_im_tab"

}
