/*
 * Immutable request built through the nested a_2 builder. Each builder setter returns the builder
 * so calls chain, and a() copies the current fields into a new g. Unset fields keep Java defaults:
 * null for strings and the network, false for post and zero for the timeouts. headers starts as an
 * empty map.
 */
package cn.com.chinatelecom.account.api.d;

import android.net.Network;

import java.util.HashMap;
import java.util.Map;

/**
 * One carrier HTTP request: url, method, body, headers, the network to send it on and its time
 * limits.
 */
public class g {

    final String authType;
    final boolean post;
    final String url;
    final String body;
    final String reqId;
    final Network network;
    final int connTimeout;
    final int readTimeout;
    /**
     * This is the builder's own map rather than a copy, so headers added through the same builder
     * after a() also appear in this request.
     */
    final Map<String, String> headers;

    private g(a_2 builder) {
        this.authType = builder.authType;
        this.post = builder.post;
        this.url = builder.url;
        this.body = builder.body;
        this.reqId = builder.reqId;
        this.network = builder.network;
        this.connTimeout = builder.connTimeout;
        this.readTimeout = builder.readTimeout;
        this.headers = builder.headers;
    }

    public static class a_2 {
        private String authType;
        private boolean post;
        private String url;
        private String body;
        private String reqId;
        private Network network;
        private int connTimeout;
        private int readTimeout;
        private Map<String, String> headers = new HashMap<>();

        public a_2 a(String authType) {
            this.authType = authType;
            return this;
        }

        /**
         * Sets method, url and body together. A post value of false means GET in the sender b.
         */
        public a_2 a(boolean post, String url, String body) {
            this.post = post;
            this.url = url;
            this.body = body;
            return this;
        }

        public a_2 b(String reqId) {
            this.reqId = reqId;
            return this;
        }

        public a_2 a(Network network) {
            this.network = network;
            return this;
        }

        /**
         * The overloads differ by parameter type: a(int) sets the connect timeout and b(int) the
         * read timeout, while a(String) sets the auth type and b(String) the request id.
         */
        public a_2 a(int connTimeout) {
            this.connTimeout = connTimeout;
            return this;
        }

        public a_2 b(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        /**
         * Merges into the existing map, so repeated calls add up and a later value for the same
         * key wins. A null map is ignored.
         */
        public a_2 a(Map<String, String> headers) {
            if (headers != null) {
                this.headers.putAll(headers);
            }
            return this;
        }

        public g a() {
            return new g(this);
        }
    }
}
