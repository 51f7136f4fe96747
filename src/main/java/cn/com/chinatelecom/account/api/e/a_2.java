package cn.com.chinatelecom.account.api.e;

import android.content.Context;
import android.net.Network;

import org.json.JSONObject;

/**
 * Request ids and reply parsing.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * A numeric id for a parameter request.
     */
    public static long a(Context context) {
        return System.currentTimeMillis();
    }

    /**
     * Parses a reply body into the result JSON, with the request id added.
     */
    public static JSONObject a(Context context, String response, String accessToken, Network network,
                               boolean decrypt, String reqId) throws Exception {
        JSONObject result = new JSONObject(response);
        result.put("reqId", reqId);
        return result;
    }
}
