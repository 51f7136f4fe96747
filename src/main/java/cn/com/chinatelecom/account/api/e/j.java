/*
 * Builds result JSON: a status, a message and a request id as text, or the fixed 80102 result for
 * a request that threw.
 */
package cn.com.chinatelecom.account.api.e;

import org.json.JSONObject;

/**
 * Result JSON and the message tables (stripped in the tree).
 */
public final class j {

    public static final byte[] a = {};
    public static final byte[] k = {};
    public static final byte[] o = {};
    public static final byte[] p = {};

    private j() {
    }

    /**
     * A null detail or reqId drops that key, because JSONObject.put with null removes it. The
     * method returns "" only on a JSON error.
     */
    public static String a(int status, String detail, String reqId) {
        try {
            JSONObject result = new JSONObject();
            result.put("result", status);
            result.put("msg", detail);
            result.put("reqId", reqId);
            return result.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The result of a request that threw.
     */
    public static JSONObject g() {
        JSONObject result = new JSONObject();
        try {
            result.put("result", 80102);
        } catch (Exception ignore) {
        }
        return result;
    }
}
