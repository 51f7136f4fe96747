/*
 * Turns the JSON text of a server-discovery reply into a list of server addresses, and also sorts
 * them into IPv4 and IPv6 lists, keeping the reply's prefer value and update time. parse builds
 * the object through the chained setters, which each return this. Every parsed host lands in the
 * full list, while the per-family lists get only hosts that the address-type checks recognise.
 */
package com.netease.httpdns.module;

import android.text.TextUtils;

import com.netease.httpdns.util.IpTypeUtil;
import com.netease.httpdns.util.S;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ServerDiscoveryResponse {
    private static final String TAG = "ServerDiscoveryResponse";

    /**
     * Keys read from the top-level reply object (servers, prefer, updated_at) and from each server
     * entry (host, port).
     */
    private static final String SERVERS = "servers";
    private static final String SERVER_PREFER = "prefer";
    private static final String HOST = "host";
    private static final String PORT = "port";
    private static final String UPDATED_AT = "updated_at";

    private String prefer;
    private List<ServerAddress> servers;
    private List<ServerAddress> serversIpv4;
    private List<ServerAddress> serversIpv6;
    private long updatedAt;

    public String getPrefer() {
        return prefer;
    }

    public List<ServerAddress> getServers() {
        return servers;
    }

    public List<ServerAddress> getServersIpv4() {
        return serversIpv4;
    }

    public List<ServerAddress> getServersIpv6() {
        return serversIpv6;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public ServerDiscoveryResponse setPrefer(String prefer) {
        this.prefer = prefer;
        return this;
    }

    public ServerDiscoveryResponse setServers(List<ServerAddress> servers) {
        this.servers = servers;
        return this;
    }

    public ServerDiscoveryResponse setServersIpv4(List<ServerAddress> serversIpv4) {
        this.serversIpv4 = serversIpv4;
        return this;
    }

    public ServerDiscoveryResponse setServersIpv6(List<ServerAddress> serversIpv6) {
        this.serversIpv6 = serversIpv6;
        return this;
    }

    public ServerDiscoveryResponse setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    /**
     * Returns null for empty text or when the servers array is missing; text that is not valid
     * JSON makes the JSONObject constructor throw. A missing prefer becomes an empty string and a
     * missing updated_at becomes 0, through optString and optLong.
     */
    public static ServerDiscoveryResponse parse(String responseText) throws Exception {
        if (TextUtils.isEmpty(responseText)) {
            if (S.LOG.showLog()) {
                S.LOG.i("[" + TAG + "]parse, response is null.");
            }
            return null;
        }
        JSONObject responseObject = new JSONObject(responseText);
        JSONArray serversArray = responseObject.optJSONArray(SERVERS);
        if (serversArray == null) {
            return null;
        }
        String prefer = responseObject.optString(SERVER_PREFER);
        long updatedAt = responseObject.optLong(UPDATED_AT);
        int len = serversArray.length();
        List<ServerAddress> serversIpv4 = new ArrayList<>();
        List<ServerAddress> serversIpv6 = new ArrayList<>();
        List<ServerAddress> servers = new ArrayList<>();
        for (int i = 0; i < len; ++i) {
            JSONObject serverObject = serversArray.optJSONObject(i);
            String host = serverObject.optString(HOST);
            String port = serverObject.optString(PORT);
            // Every address carries the reply-wide prefer value, not a per-server one.
            ServerAddress serverAddress = new ServerAddress(host, port, prefer);
            if (IpTypeUtil.isIpv6(host)) {
                serversIpv6.add(serverAddress);
            }
            if (IpTypeUtil.isIpv4(host)) {
                serversIpv4.add(serverAddress);
            }
            servers.add(serverAddress);
        }
        // Lists keep the order of the JSON array.
        return new ServerDiscoveryResponse().setServers(servers).setServersIpv4(serversIpv4)
                .setServersIpv6(serversIpv6).setPrefer(prefer).setUpdatedAt(updatedAt);
    }

}
