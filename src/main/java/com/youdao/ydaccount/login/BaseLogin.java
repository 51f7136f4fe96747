/*
 * Base for each login provider: subclasses implement login and may override onActivityResult and
 * cancel, which do nothing here.
 */
package com.youdao.ydaccount.login;

import android.app.Activity;
import android.content.Intent;

public abstract class BaseLogin {
    public abstract void login(Activity activity);

    public static void logout() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void cancel() {
    }
}
