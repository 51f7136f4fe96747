/*
 * Keeps one JSON record per request id in a concurrent map. a(reqId) fetches or creates the
 * record, and the Record setters add keys and chain. b stores the reply's result code, and c
 * removes the record and logs it at info level. A record lives from its first a or b call until c.
 * Setters called after c start a fresh record, which only another c will log.
 */
package cn.com.chinatelecom.account.api.e;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-request log records, filled by the request and written out when the request ends.
 */
public final class f {

    private static final String TAG = "CtAuthLog";
    private static final Map<String, Record> RECORDS = new ConcurrentHashMap<>();

    private f() {
    }

    public static Record a(String reqId) {
        Record record = RECORDS.get(reqId);
        if (record == null) {
            record = new Record(reqId);
            RECORDS.put(reqId, record);
        }
        return record;
    }

    /**
     * Records the reply of the request.
     */
    public static void b(String reqId, JSONObject result, String openId) {
        // optInt gives 0 when the reply has no numeric result. A null reply puts null, which
        // JSONObject.put treats as removing the key, so the record then has no result entry.
        a(reqId).put("result", result == null ? null : result.optInt("result"));
    }

    /**
     * Ends the request and writes its record.
     */
    public static void c(String reqId) {
        // The record is removed before it is logged, so a second c for the same id logs nothing.
        Record record = RECORDS.remove(reqId);
        if (record != null) {
            Log.i(TAG, record.reqId + " " + record.values);
        }
    }

    public static final class Record {
        private final String reqId;
        private final JSONObject values = new JSONObject();

        private Record(String reqId) {
            this.reqId = reqId;
        }

        private Record put(String key, Object value) {
            try {
                // Errors from put are swallowed, so a failed log write never reaches the caller.
                values.put(key, value);
            } catch (Exception ignore) {
            }
            return this;
        }

        public Record a(int status) {
            return put("status", status);
        }

        public Record a(String networkType) {
            return put("networkType", networkType);
        }

        public Record b(String networks) {
            return put("networks", networks);
        }

        public Record b(long duration) {
            return put("duration", duration);
        }

        public Record c(String extra) {
            return put("extra", extra);
        }

        public Record e(String detail) {
            return put("detail", detail);
        }

        public Record f(String operator) {
            return put("operator", operator);
        }

        public Record g(String message) {
            return put("message", message);
        }
    }
}
