// Stand-in for the Qiyu customer-service SDK (com.qiyukf, the maker's, not fetched): the notification
// settings of its chat; the stand-in shows no notifications.
package com.qiyukf.nimlib.sdk;

public class StatusBarNotificationConfig {
}
