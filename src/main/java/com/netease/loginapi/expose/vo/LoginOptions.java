package com.netease.loginapi.expose.vo;

/**
 * How a login sends its account and password.
 */
public class LoginOptions {

    /**
     * Passwords of accounts made before 2009 were cut to this length.
     */
    private static final int PASSWORD_MAX_LENGTH_BEFORE_09 = 16;
    private static final String MOBILE_ACCOUNT_SUFFIX = "@mobile.example";

    public enum AccountType {
        MOBILE, EMAIL
    }

    public AccountType accuntType = AccountType.EMAIL;
    public boolean alreadyMD5Password;
    public boolean encryptPassword = true;

    public LoginOptions() {
    }

    public LoginOptions(AccountType accountType) {
        this.accuntType = accountType;
    }

    public LoginOptions disablePasswordEncrypt() {
        encryptPassword = false;
        return this;
    }

    /**
     * A mail account's password is cut to 16 characters, as those accounts stored it; mobile
     * accounts keep it whole.
     */
    public static String fixLenOfPasswordBefore09(String username, String password) {
        if (password == null || (username != null && username.endsWith(MOBILE_ACCOUNT_SUFFIX))) {
            return password;
        }
        return password.length() > PASSWORD_MAX_LENGTH_BEFORE_09
                ? password.substring(0, PASSWORD_MAX_LENGTH_BEFORE_09) : password;
    }
}
