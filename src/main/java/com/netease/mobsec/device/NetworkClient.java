/*
 * Builds a request payload in native code, POSTs it to a configured URL and turns the JSON reply
 * into a Result. The send goes through an injected NTESCSNetClient when one is set, otherwise
 * through postBytes. requestToken gives each failure its own code: 1000 for no payload, 1003 for a
 * non-HTTP URL, 1002 for malformed JSON, 1005 for a body the native decoder rejects, and the
 * server's own code when it is not 200. When nothing comes back or sending throws, it returns 201
 * carrying the payload. The constructor clamps the timeout once, and postBytes uses it for both
 * connect and read.
 */
package com.netease.mobsec.device;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.netease.mobsec.xs.network.Result;
import com.netease.mobsec.xs.poly.NativeLoader;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkClient {

    public final String url;
    public final int timeout;
    public final Context context;
    /**
     * May be null; in that case requestToken sends through postBytes.
     */
    public final NTESCSNetClient client;

    public NetworkClient(Context context, String url, int timeout, NTESCSNetClient client) {
        this.context = context;
        this.url = url;
        // The timeout is clamped to 500..10000 ms. For example, 20000 becomes 10000, 100 becomes
        // 500, and 3000 is kept.
        if (timeout >= 10_000) {
            timeout = 10_000;
        } else if (timeout < 500) {
            timeout = 500;
        }
        this.timeout = timeout;
        this.client = client;
    }

    public Result requestToken(String j, String p, String d, String c, boolean f, boolean t,
                          boolean flag) {
        byte[] data = null;
        // The native builder runs only with a non-null context and a non-empty d. Otherwise data
        // stays null and the result is 1000.
        if (context != null && !TextUtils.isEmpty(d)) {
            data = NativeLoader.aec4f0df9b91(context, j, p, d, c, f, t, 0, flag);
        }
        if (data == null || data.length <= 0) {
            return Result.fromCode(1000);
        }

        try {
            // The URL is checked after the payload is built, so a bad URL still costs one native
            // call.
            if (!DeviceIdentifier.isHttpUrl(url)) {
                return Result.fromCode(1003);
            }

            String result;
            if (client != null) {
                result = client.sendPost(url, timeout, data);
            } else {
                result = postBytes(url, timeout, data);
            }

            if (TextUtils.isEmpty(result)) {
                // On the 201 path the payload goes back to the caller as URL-safe Base64 with no
                // line breaks.
                String value = Base64.encodeToString(data, Base64.URL_SAFE
                        | Base64.NO_WRAP);
                // No response, put request data into result
                return new Result(201, value);
            }
            JSONObject json = new JSONObject(result);
            // getInt throws JSONException if the key is missing or not a number, and that maps to
            // 1002.
            int errorCode = json.getInt(decode(new char[]{}, ""));
            if (errorCode != 200) { // Request error
                return new Result(errorCode, "");
            }

            // The nested object is turned back into a string and given to the native decoder. If
            // it is missing or not an object, this also throws JSONException and maps to 1002.
            String body = json.getJSONObject(decode(new char[]{},
                    "")).toString();
            String val = context != null && !body.isEmpty() ? NativeLoader.wwy66f7bc987
                    (context, body) : null;
            if (TextUtils.isEmpty(val)) {
                // Response could not be decoded
                return new Result(1005, "");
            }
            return new Result(200, val);
        } catch (JSONException e1) {
            // Malformed response
            return Result.fromCode(1002);
        } catch (Exception e2) {
            // Request failed, put request data into result
            String value = Base64.encodeToString(data, Base64.URL_SAFE
                    | Base64.NO_WRAP);
            // Any non-JSON exception, including one from the injected client, takes the same path
            // as an empty reply.
            return new Result(201, value);
        }
    }

    /**
     * Returns the body only on HTTP 200 and null on any other status or exception; it never
     * throws. Proxy.NO_PROXY skips the system proxy settings.
     */
    public final String postBytes(String urlInput, int maximumTimeout, byte[] bytes) {
        HttpURLConnection connection = null;
        InputStream is = null;

        try {
            URL url = new URL(urlInput);
            connection = (HttpURLConnection) url.openConnection(Proxy.NO_PROXY);
            if (connection instanceof HttpsURLConnection) {
                // For HTTPS a new SSLContext is used. Null key and trust managers make init use
                // the platform defaults.
                SSLContext context = SSLContext.getInstance(decode(new char[]{}, ""));
                context.init(null, null, new SecureRandom());
                ((HttpsURLConnection) connection).setSSLSocketFactory(context.getSocketFactory());
            }
            connection.setRequestMethod(decode(new char[]{}, ""));
            connection.setRequestProperty(decode(new char[]{}, ""),
                    decode(new char[]{}, ""));
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setConnectTimeout(maximumTimeout);
            connection.setReadTimeout(maximumTimeout);
            connection.setUseCaches(false);

            //noinspection ConstantConditions
            connection.setFixedLengthStreamingMode(bytes.length);

            // The stream is closed before getResponseCode, so the whole body has been written
            // before the status is read.
            DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
            stream.write(bytes);
            stream.flush();
            stream.close();

            // Failed with error code
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                return null;
            }

            // Read response
            is = connection.getInputStream();
            byte[] responseBytes = null;
            // The body is read only when this charset name has a non-whitespace char. Otherwise
            // responseBytes stays null and the method returns null. A charset Java does not
            // support also gives null.
            String charset = decode(new char[]{}, "");
            if (is != null) {
                int length = charset.length();
                boolean whitespace = true;
                for (int i = 0; i < length; ++i) {
                    if (!Character.isWhitespace(charset.charAt(i))) {
                        whitespace = false;
                        break;
                    }
                }
                if (!whitespace) {
                    responseBytes = DeviceIdentifier.readFully(is);
                }
            }
            try {
                return responseBytes != null ? new String(responseBytes, charset) : null;
            } catch (UnsupportedEncodingException e) {
                return null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // disconnect runs on every path, including early returns.
                connection.disconnect();
            }
        }
    }

    // Decodes an obfuscated string in place using the given key
    public static String decode(char[] chars, String key) {
        // Uses the same in-place scheme as the other decode methods, but with the constants 187
        // and 69 in the two add/subtract steps.
        int length = key.length();
        for (int i = 0; i < chars.length; i++) {
            char c = chars[i];
            if (c > '\u00ff') {
                chars[i] = (char) ((c ^ 0xff & key.charAt(i % length)) & 0xffff);
            } else {
                int first = ((((c << 7 | c >> 1) & 0xff) + i & 0xff ^ i) & 0xff) + 187 & 0xff;
                int second = ((first << 7 & 0xff ^ first >> 1 & 0xff) & 0xff) - 69 & 0xff;
                chars[i] = (char) (((second << 5 & 0xff | second >> 3 & 0xff) & 0xff ^ key.charAt(i % length)) & 0xff & 0xff);
            }
        }
        return new String(chars);
    }
}
