/*
 * Key names for stored preferences: install vendor, developer-mode base URLs, a login debug flag
 * and a reset flag for old downloads.
 */
package com.youdao.download.kedownloadcenter.constant;

public class PreferenceConsts {
    public static final String FIRST_INSALL_VENDOR = "first_install_vendor";

    public static final String DEV_MODE_BASE_URL = "dev_mode_base_url";
    public static final String DEV_MODE_CSW_URL = "dev_mode_csw_url";

    public static final String DEV_IS_LOGIN_DEBUG_STATE = "dev_is_login_debug_state";
    public static final String RESET_OLD_DOWNLOADING = "reset_old_downloading";
}
