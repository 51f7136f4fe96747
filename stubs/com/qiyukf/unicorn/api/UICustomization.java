// Stand-in for the Qiyu customer-service SDK (com.qiyukf, the maker's, not fetched): the look of its
// chat screen, here only the user's avatar.
package com.qiyukf.unicorn.api;

public class UICustomization {
    public String rightAvatar;
}
