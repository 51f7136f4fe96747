package cn.com.chinatelecom.account.api.b;

/**
 * Gets the JSON results of a pre-code request.
 */
public interface a_2 {
    void callbackPreCode(String result);

    void callbackPreCodeParams(String result);
}
