package com.youdao.ydim.uikit.common.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import com.kanyun.kace.AndroidExtensions;
import com.youdao.ydim.IMProxy;
import com.youdao.ydim.uikit.business.session.module.EventProxy;

/**
 * Base of the IM screens.
 */
public abstract class UI extends AppCompatActivity implements AndroidExtensions {

    /** The proxy registered with IMProxy for this screen's class, or null. */
    public EventProxy getEventProxy() {
        return IMProxy.Companion.proxy().getProxy(getClass().getName());
    }

    /** Shows the soft keyboard for the focused view, or hides it. */
    protected void showKeyboard(boolean isShow) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        View focus = getCurrentFocus();
        if (isShow) {
            if (focus != null) {
                imm.showSoftInput(focus, 0);
            } else {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        } else if (focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
