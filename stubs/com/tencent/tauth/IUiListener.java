// Stand-in for the QQ Connect SDK (com.tencent.tauth / com.tencent.connect, vendor jar, not served): told how a QQ login or share ended.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
