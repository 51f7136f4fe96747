package cn.com.chinatelecom.account.api.d;

/**
 * Address of the pre-code service. It is not in the tree, so it is empty and a request to it
 * fails.
 */
public final class c {

    private c() {
    }

    public static String a() {
        return "";
    }
}
