// Stand-in for the Qiyu customer-service SDK (the maker's, not fetched): the user's profile.
package com.qiyukf.unicorn.api;

public class YSFUserInfo {
    public String userId;
    public String data;
}
