package com.youdao.ydliveplayer.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.youdao.ydliveplayer.interfaces.OnNetPingResultListener;
import com.youdao.ydliveplayer.model.NetInfo;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Network diagnosis sent with the heartbeat and the client log: for each stream host in use, the
 * addresses it resolves to and how long it takes to reach it.
 */
public class NetInfoUtil {
    private static final int PING_TIMEOUT_MS = 1000;
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor();

    /** The host of the line being played. */
    private static volatile String sCurrentHost;
    private static volatile boolean sCurrentOptimize;
    /** The parameters made by the last ping round. */
    private static volatile String sParamStr = "";

    /**
     * Sets the host of the line being played; isOptimize tells whether it is the line picked as the
     * best one.
     */
    public static void update(String host, boolean isOptimize) {
        sCurrentHost = host;
        sCurrentOptimize = isOptimize;
    }

    /**
     * The host of a stream url ("rtmp://a.b.c/live/x" gives "a.b.c"), null when it has none.
     */
    public static String extractHostFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return Uri.parse(url).getHost();
    }

    /**
     * Pings the hosts of the urls in the background and hands the parameters made of the results
     * to the listener.
     */
    public static void generateInfoParam(List<String> urls, final OnNetPingResultListener listener) {
        pingUrlInfo(urls, listener);
    }

    /**
     * Pings the hosts of the urls (and the current host) in the background; the result is kept for
     * getParamStr and handed to the listener.
     */
    public static void pingUrlInfo(List<String> urls, final OnNetPingResultListener listener) {
        final List<String> hosts = new ArrayList<>();
        if (urls != null) {
            for (String url : new ArrayList<>(urls)) {
                String host = extractHostFromUrl(url);
                if (!TextUtils.isEmpty(host) && !hosts.contains(host)) {
                    hosts.add(host);
                }
            }
        }
        String current = sCurrentHost;
        if (!TextUtils.isEmpty(current) && !hosts.contains(current)) {
            hosts.add(current);
        }
        sExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<NetInfo> infos = new ArrayList<>();
                for (String host : hosts) {
                    infos.add(ping(host));
                }
                sParamStr = "&netInfo=" + encode(new Gson().toJson(infos));
                if (listener != null) {
                    listener.onResult(sParamStr);
                }
            }
        });
    }

    /**
     * The host whose line is played, as a parameter.
     */
    public static String generateDNSParam() {
        String host = sCurrentHost;
        return "&dnsHost=" + (host == null ? "" : encode(host));
    }

    /**
     * The parameters made by the last ping round, empty before the first.
     */
    public static String getParamStr() {
        return sParamStr;
    }

    private static NetInfo ping(String host) {
        List<String> dns = new ArrayList<>();
        double pingAvg = -1;
        try {
            InetAddress[] addresses = InetAddress.getAllByName(host);
            for (InetAddress address : addresses) {
                dns.add(address.getHostAddress());
            }
            long start = System.nanoTime();
            if (addresses.length > 0 && addresses[0].isReachable(PING_TIMEOUT_MS)) {
                pingAvg = (System.nanoTime() - start) / 1000000.0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetInfo info = new NetInfo(host, pingAvg, dns, host.equals(sCurrentHost) && sCurrentOptimize);
        info.setPingFinished(true);
        return info;
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
