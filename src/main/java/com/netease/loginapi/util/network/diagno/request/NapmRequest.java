package com.netease.loginapi.util.network.diagno.request;

import com.netease.loginapi.util.network.MamLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * A GET to a diagnosis service. The type names the service; a request without a url has no
 * service to ask and gives no response (the services' addresses are not in the tree).
 */
public class NapmRequest {

    private static final int TIMEOUT = 5000;

    private final int type;
    private final String url;
    private final Map<String, String> headers;

    public NapmRequest(int type, String url, Map<String, String> headers) {
        this.type = type;
        this.url = url;
        this.headers = headers;
    }

    public int getType() {
        return type;
    }

    /**
     * The body of a 200 reply, else null.
     */
    public String getResponse() {
        if (url == null || url.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("utf-8");
            }
        } catch (Exception e) {
            MamLog.logConsole(e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
