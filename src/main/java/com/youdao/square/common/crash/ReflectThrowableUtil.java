/*
 * Rewrites the message of an existing Throwable in place. It reads and sets Throwable's private
 * detailMessage field through reflection, then returns the same object so it can be rethrown or
 * logged. If the field is missing or not accessible, the error is printed and the throwable comes
 * back with its message untouched.
 */
package com.youdao.square.common.crash;

import android.text.TextUtils;

import java.lang.reflect.Field;

public class ReflectThrowableUtil {

    public static Throwable modifyMessage(Throwable throwable) {
        // Uses the tag "catch". An original message "boom" becomes "[catch]--> boom".
        return modifyMessage(throwable, "catch");
    }

    public static Throwable modifyMessage(Throwable throwable, String tag) {
        try {
            Field detailMessage = Throwable.class.getDeclaredField("detailMessage");
            detailMessage.setAccessible(true);
            // A null message is joined as the text "null", giving "[catch]--> null". Calling this
            // twice stacks prefixes, as in "[a]--> [b]--> boom".
            String msg = (String) detailMessage.get(throwable);
            detailMessage.set(throwable, "[" + tag + "]" + "--> " + msg);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return throwable;
    }

    public static Throwable modifyCanCatchMessage(Throwable throwable, String tag, String msg) {
        try {
            Field detailMessage = Throwable.class.getDeclaredField("detailMessage");
            detailMessage.setAccessible(true);
            String throwMsg = (String) detailMessage.get(throwable);
            // A null or empty msg adds nothing. Otherwise it is wrapped in braces, so tag "net",
            // msg "retry" and message "boom" give "{net}{retry} boom".
            msg = TextUtils.isEmpty(msg) ? "" : ("{" + msg + "}");
            detailMessage.set(throwable, "{" + tag + "}" + msg + " " + throwMsg);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return throwable;
    }
}
