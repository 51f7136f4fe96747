/*
 * Holds a mail login's account name, shown name and token, plus the second-check data when the
 * login needs one; both shorter constructors leave the second check null.
 */
package com.netease.loginapi.expose.vo;

import com.netease.loginapi.library.vo.SecondCheck;
import com.netease.urs.model.MailAccount;

/**
 * A logged-in mail account; a login that needs a second check carries it.
 */
public class URSMailAccount {

    private final String ssn;
    private final String username;
    private final String token;
    private final SecondCheck secondCheck;

    public URSMailAccount(String ssn, String username, String token) {
        this(ssn, username, token, null);
    }

    public URSMailAccount(String ssn, String username, String token, SecondCheck secondCheck) {
        this.ssn = ssn;
        this.username = username;
        this.token = token;
        this.secondCheck = secondCheck;
    }

    public URSMailAccount(MailAccount account) {
        // MailAccount's username becomes ssn and its aliasuser becomes the shown name; no second
        // check is carried.
        this(account.getUsername(), account.getAliasuser(), account.getToken());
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

    public SecondCheck getSecondCheck() {
        return secondCheck;
    }
}
