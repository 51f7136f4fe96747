/*
 * Plain holder of the signed-in user's state for the page. The login kind has a setter only, and
 * nothing ties login to the other fields.
 */
package com.youdao.jssdk.model;

/**
 * The signed-in user as the page sees it.
 */
public class UserInfo {
    /**
     * Read as getLogin; it stays false until set.
     */
    private boolean login;
    private String userName;
    private String userAvatar;
    private String userId;
    private String type;

    /** How the user signed in: "qq", "weibo" or "mail". */
    public void setType(String type) {
        this.type = type;
    }

    public boolean getLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
