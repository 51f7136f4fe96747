// Stand-in for the Qiyu customer-service SDK (com.qiyukf, the maker's, not fetched): the options the
// app hands its init.
package com.qiyukf.unicorn.api;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;

public class YSFOptions {
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public UICustomization uiCustomization;
}
