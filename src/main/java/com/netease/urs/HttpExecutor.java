/*
 * Performs the actual network call as a link of an interceptor chain, taking the request from the
 * chain and returning a response instead of passing it on. GET params are moved into the query
 * string, an HTTP or HTTPS connection is opened with the request's timeouts and headers, and POST
 * params are written as a JSON body. Only a 200 status yields a response wrapping the open input
 * stream; any other status, or an unknown scheme, becomes a URSException.
 */
package com.netease.urs;

import android.net.Uri;

import com.netease.urs.err.URSException;
import com.netease.urs.ext.http.RequestBuilder2;
import com.netease.urs.ext.http.XUrl;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class HttpExecutor implements Interceptor2 {
    @Override
    public HttpResponse2 intercept(InterceptorChain2 chain) throws Exception {
        RequestBuilder2 request = chain.getRequest();
        if (request.isGet()) {
            Map<String, Object> params = request.getParams();
            if (!params.isEmpty()) {
                Uri.Builder builder = request.getUri().buildUpon();
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    try {
                        // A null value throws on toString and is caught, so that parameter is
                        // silently dropped while the rest are still appended.
                        builder.appendQueryParameter(entry.getKey(), entry.getValue().toString());
                    } catch (Exception ignore) {
                    }
                }
                // The rebuilt URI is stored back on the request so that the URL opened below
                // carries the query.
                request.setUri(builder.build());
            }
        }

        HttpURLConnection connection;

        Uri uri = request.getUri();
        URL url = new URL(uri.toString());
        // Schemes are matched exactly and in lowercase; anything else, such as "ftp" or a missing
        // scheme, fails with 772015 before any connection is made.
        if ("https".equals(uri.getScheme())) {
            connection = (HttpsURLConnection) url.openConnection();
        } else if ("http".equals(uri.getScheme())) {
            connection = (HttpURLConnection) url.openConnection();
        } else {
            throw URSException.create(
                    772015,
                    "http url无效:" + uri);
        }

        connection.setRequestMethod(request.getMethod());
        RequestContext context = request.getContext();
        connection.setConnectTimeout(context.getConnectTimeout());
        connection.setReadTimeout(context.getReadTimeout());

        Map<String, Object> headers = request.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, Object> entry : headers.entrySet()) {
                Object value = entry.getValue();
                // Null header values are skipped rather than sent as the text "null".
                if (value == null) {
                    continue;
                }
                connection.setRequestProperty(entry.getKey(), value.toString());
            }
        }

        if (request.isPost()) {
            // Android's connection accepts a POST body without this; the JVM's needs it set.
            connection.setDoOutput(true);
            // POST params are sent as one UTF-8 JSON object; a write error disconnects the
            // connection and is rethrown.
            try (OutputStream out = connection.getOutputStream()) {
                Map<String, Object> postParams = request.getParams();
                JSONObject json = new JSONObject();
                for (Map.Entry<String, Object> entry : postParams.entrySet()) {
                    json.put(entry.getKey(), entry.getValue());
                }
                byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
                // This one endpoint, whose request says Content-Encoding gzip, streams the bytes
                // gzipped through StreamUtils.copy; all others write the array in one call.
                if (request.getUri().toString().equals(XUrl.LOG.LOG_UPLOAD)) {
                    GZIPOutputStream gzip = new GZIPOutputStream(out);
                    StreamUtils.copy(new ByteArrayInputStream(bytes), gzip);
                    // finish writes the gzip trailer without closing the stream; the try block
                    // then closes the connection's stream itself.
                    gzip.finish();
                } else {
                    out.write(bytes);
                    out.flush();
                }
            } catch (IOException e) {
                e.printStackTrace();
                connection.disconnect();
                throw e;
            }
        }

        // For GET this call is what sends the request. Any code but 200, such as 204 or 304,
        // disconnects and throws with the code and path.
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            throw URSException.create(
                    772001, code,
                    uri.getPath(),
                    "网络请求异常，code=" + code,
                    null
            );
        }
        // The connection stays open here because the response still has to read from its stream.
        return new HttpResponse2(request, connection.getInputStream());
    }
}
