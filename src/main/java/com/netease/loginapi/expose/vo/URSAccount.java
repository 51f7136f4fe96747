/*
 * Holds one logged-in account, either filled from server data through the SerializedKey names or
 * built from a URSPhoneAccount. validate checks the two fields a usable login needs, and isPassSet
 * turns the stored 1/0 flag into a boolean.
 */
package com.netease.loginapi.expose.vo;

import android.text.TextUtils;

import com.netease.loginapi.annotation.SerializedKey;
import com.netease.urs.model.URSPhoneAccount;

/**
 * A logged-in account: the server's account name (ssn), the name shown to the user, the login
 * token, the mobile, whether a password is set (1/0), the product and the verify time.
 */
public class URSAccount {

    /**
     * The key "username" fills ssn and "aliasuser" fills username, so getSSN returns the server's
     * username and getUserName returns its alias.
     */
    @SerializedKey("username")
    private String ssn;
    @SerializedKey("aliasuser")
    private String username;
    @SerializedKey("token")
    private String token;
    @SerializedKey("mobile")
    private String mobile;
    /**
     * Kept as the server's int flag; isPassSet is true only for exactly 1, so 2 or -1 count as not
     * set.
     */
    @SerializedKey("flagPass")
    private int passSet;
    @SerializedKey("product")
    private String product;
    @SerializedKey("verify_time")
    private long verifyTime;

    /**
     * Every field stays null or zero until something fills it.
     */
    public URSAccount() {
    }

    public URSAccount(String ssn, String username, String token, String mobile, int passSet, String product, long verifyTime) {
        this.ssn = ssn;
        this.username = username;
        this.token = token;
        this.mobile = mobile;
        this.passSet = passSet;
        this.product = product;
        this.verifyTime = verifyTime;
    }

    public URSAccount(URSPhoneAccount account) {
        // hasPassword becomes 1 or 0, which isPassSet reads back as true or false; a null account
        // throws NullPointerException here.
        this(account.getUsername(), account.getAliasuser(), account.getToken(), account.getAliasuser(),
                account.hasPassword() ? 1 : 0, account.getProduct(), account.getVerifyTime());
    }

    /**
     * A usable account has a token and an account name.
     */
    public boolean validate() {
        return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(ssn);
    }

    public String getSSN() {
        return ssn;
    }

    public String getUserName() {
        return username;
    }

    public String getToken() {
        return token;
    }

    public String getMobile() {
        return mobile;
    }

    public boolean isPassSet() {
        return passSet == 1;
    }

    public String getProduct() {
        return product;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    @Override
    public String toString() {
        // The token, product and verify time are left out of this text.
        return "URSAccount{ssn='" + ssn + "', username='" + username + "', mobile='" + mobile + "', passSet=" + passSet + "}";
    }
}
