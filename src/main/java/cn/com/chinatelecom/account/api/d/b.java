/*
 * Performs one blocking HTTP exchange described by a g and returns the reply as UTF-8 text. It
 * opens the connection on g's network when one is set and applies g's timeouts, method and
 * headers. For a POST it writes a UTF-8 body. The connection is disconnected on every path,
 * including thrown ones.
 */
package cn.com.chinatelecom.account.api.d;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Sends a carrier request (on the given network when there is one) and returns the reply body.
 */
public class b {

    private final Context context;

    public b(Context context) {
        this.context = context;
    }

    /**
     * @return the body of a 200 reply
     * @throws Exception for a missing url, a failed connection or any other status
     */
    public String a(String openId, String extra, int retry, g request) throws Exception {
        // A null request or an empty url fails before any connection is opened.
        if (request == null || TextUtils.isEmpty(request.url)) {
            throw new IllegalStateException("no request url");
        }
        URL url = new URL(request.url);
        HttpURLConnection connection = (HttpURLConnection) (request.network != null
                ? request.network.openConnection(url) : url.openConnection());
        try {
            // The timeouts come straight from g. A zero left by an unset builder means no limit
            // for HttpURLConnection.
            connection.setConnectTimeout(request.connTimeout);
            connection.setReadTimeout(request.readTimeout);
            connection.setRequestMethod(request.post ? "POST" : "GET");
            for (Map.Entry<String, String> header : request.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            // A POST with a null body sends no body, and a GET never writes one even when body is
            // set.
            if (request.post && request.body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(request.body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Any status other than 200, including 204, throws with the code in the message, for
            // example "http 500".
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("http " + code);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                // Copies the stream in 1 KB chunks until read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            }
        } finally {
            connection.disconnect();
        }
    }
}
