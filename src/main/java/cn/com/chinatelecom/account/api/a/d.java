package cn.com.chinatelecom.account.api.a;

/**
 * Reads the SDK's byte tables. The tables are stripped in the tree and are not decoded here: a
 * table reads as the empty string.
 */
public final class d {

    private d() {
    }

    public static String a(byte[] table) {
        return "";
    }
}
