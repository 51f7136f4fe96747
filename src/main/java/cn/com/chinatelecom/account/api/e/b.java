package cn.com.chinatelecom.account.api.e;

/**
 * Byte tables of the request bodies (stripped in the tree).
 */
public final class b {

    public static final byte[] f = {};

    private b() {
    }
}
