/*
 * Describes one HTTP DNS server endpoint: its address, port, a prefer tag and a network type.
 * getRequestUrl formats the address for building a request URL. toString emits host, port and
 * prefer as JSON, while the Parcel form also carries networkType.
 */
package com.netease.httpdns.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ServerAddress implements Parcelable {

    public static final Creator<ServerAddress> CREATOR = new Creator<ServerAddress>() {
        @Override
        public ServerAddress createFromParcel(Parcel in) {
            return new ServerAddress(in);
        }

        @Override
        public ServerAddress[] newArray(int size) {
            return new ServerAddress[size];
        }
    };

    private static final String SERVERS = "servers";
    private static final String HOST = "host";
    private static final String PORT = "port";
    private static final String COLON = ":";
    private static final String SERVER_PREFER = "prefer";

    private String url;
    private String port;
    private String prefer;
    private String networkType;

    /**
     * Leaves port null; prefer and networkType stay null until set.
     */
    public ServerAddress(String url) {
        this(url, null);
    }

    public ServerAddress(String url, String port) {
        this.url = url;
        this.port = port;
    }

    public ServerAddress(String url,String port, String prefer){
        this.url = url;
        this.port = port;
        this.prefer = prefer;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPort() {
        return port;
    }

    public void setPort(String port) {
        this.port = port;
    }

    public String getPrefer() {
        return prefer;
    }

    public ServerAddress setPrefer(String prefer) {
        this.prefer = prefer;
        return this;
    }

    /**
     * org.json's put with a null value removes the key, so an unset port or prefer is simply
     * absent; networkType is never written here.
     */
    @Override
    public String toString() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(PORT, port);
            jo.put(HOST, url);
            jo.put(SERVER_PREFER, prefer);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * Returns null when the address is empty. With isIpv6 true the address is wrapped in brackets,
     * so "::1" becomes "[::1]" and a port can follow the closing bracket. The flag is not checked
     * against the address, so true also brackets an IPv4 address.
     */
    public String getRequestUrl(boolean isIpv6) {
        if (TextUtils.isEmpty(getUrl())) {
            return null;
        }

        if (isIpv6) {
            return "[" + getUrl() + "]";
        }
        return getUrl();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order must match the Parcel constructor below: url, port, prefer, networkType.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.port);
        dest.writeString(this.prefer);
        dest.writeString(this.networkType);
    }

    protected ServerAddress(Parcel in) {
        this.url = in.readString();
        this.port = in.readString();
        this.prefer = in.readString();
        this.networkType = in.readString();
    }
}
