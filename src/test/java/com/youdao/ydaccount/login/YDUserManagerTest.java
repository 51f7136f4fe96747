/*
 * Checks that YDUserManager keeps the signed-in account and its cookies in the account
 * preferences. A restart is played by clearing the static manager and preference singletons, so
 * the next getInstance reads only what was stored. The test follows one account through sign-in,
 * restart and logout. It then plants a record in another key layout and checks that it is read and
 * stored again in the manager's own layout.
 */
package com.youdao.ydaccount.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.youdao.ydaccount.utils.LoginPrefUtil;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The signed-in account and its cookies, kept in the account preferences across restarts (a
 * restart is played by dropping the in-memory singletons).
 */
@RunWith(RobolectricTestRunner.class)
public class YDUserManagerTest {
    /**
     * The Robolectric application, which backs the account preferences for the whole test.
     */
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        restart();
    }

    /**
     * Nulls sManager and sPreferences by reflection so the next getInstance rebuilds both from
     * stored data. setUp calls it so each test starts from storage alone.
     */
    private YDUserManager restart() {
        ReflectionHelpers.setStaticField(YDUserManager.class, "sManager", null);
        ReflectionHelpers.setStaticField(LoginPrefUtil.class, "sPreferences", null);
        return YDUserManager.getInstance(context);
    }

    @Test
    public void accountAndCookiesOutliveARestartUntilLogout() throws Exception {
        YDUserManager users = YDUserManager.getInstance(context);
        assertFalse(users.isLogin());
        // With no account stored, the cookie string is empty rather than null.
        assertEquals("", users.getCookieString());

        users.update("zhang@163.com", "yd1", "u1", "p1", "s1", "l1", "urstoken");
        assertTrue(users.isLogin());
        // The session and login cookies are joined in that order. The nickname is the part of the
        // user name before the @.
        assertEquals("DICT_SESS=s1;;DICT_LOGIN=l1", users.getCookieHeader().get("Cookie"));
        assertEquals("zhang", users.getNickname());

        users = restart();
        assertTrue(users.isLogin());
        assertEquals("u1", users.getUserId());
        assertEquals("yd1", users.getYdUserId());
        assertEquals("p1", users.getPersistCookie());
        // After a restart the same cookie string is rebuilt from storage alone.
        assertEquals("DICT_SESS=s1;;DICT_LOGIN=l1", users.getCookieString());

        users.logout();
        assertFalse(users.isLogin());
        // Logout clears the stored record as well, since a fresh instance is still signed out.
        assertFalse(restart().isLogin());

        // A record in the newer server layout is read and rewritten in the app's own layout.
        LoginPrefUtil.putString("com.youdao.account_info", "{\"yduserid\":\"yd2\",\"user_id\":\"42\",\"user_name\":\"Li\","
                + "\"persist_cookie\":\"p2\",\"session_cookie\":\"s2\",\"login_cookie\":\"l2\"}");
        // The planted record uses yduserid, user_id and user_name keys with no type. After the
        // restart it is parsed and the type comes back as urstoken.
        users = restart();
        assertTrue(users.isLogin());
        assertEquals("42", users.getUserId());
        assertEquals("Li", users.getUserName());
        assertEquals("urstoken", users.getType());
        JSONObject stored = new JSONObject(LoginPrefUtil.getString("com.youdao.account_info", null));
        // The stored record now uses the manager's own keys, userid and DICT_SESS, carrying the
        // same values.
        assertEquals("42", stored.getString("userid"));
        assertEquals("s2", stored.getString("DICT_SESS"));
    }
}
