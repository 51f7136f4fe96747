/*
 * Models one row of the dns_server table, holding the network type key, the JSON content, two
 * IpEnvironment values and a creation time. It also exposes the table and column names that
 * DNSServerManager builds its SQL from. Both public constructors stamp createdAt with the current
 * time, and rows read from the database overwrite it through setCreatedAt. As a Parcelable it can
 * travel in a Parcel. There the enums are written as ordinals with -1 for null, while the database
 * stores their getCode values, so the two forms are not interchangeable.
 */
package com.netease.httpdns.provider.dal.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.httpdns.module.IpEnvironment;

/**
 * 一个 DNSServer 对应一个类型的网络环境
 */
public class DNSServer implements Parcelable {

    /**
     * 表名
     */
    public static final String TABLE_NAME = "dns_server";
    /**
     * 字段声明
     */
    public static final String COLUMN_NETWORK_TYPE = "network_type";
    public static final String COLUMN_NETWORK_ENVIRONMENT = "network_environment";
    public static final String COLUMN_USE_ENVIRONMENT = "use_environment";
    public static final String COLUMN_CONTENT_JSON = "content_json";
    public static final String COLUMN_CREATED_AT = "created_at";

    /**
     * 网络类型，唯一键
     */
    private String networkType;
    /**
     * 网络 DNS 服务相关内容的 Json 字符串
     */
    private String contentJson;
    /**
     * 网络类型环境
     */
    private IpEnvironment ipEnvironment;

    /**
     * 客户端使用的 IP 类型
     */
    private IpEnvironment useIpType;

    /**
     * 本地创建时间
     */
    private long createdAt;


    /**
     * All fields start null; DNSServerManager uses this form and then fills it with setters from a
     * cursor row.
     */
    public DNSServer() {
        this(null, null, null, null);
    }

    public DNSServer(String networkType, String contentJson, IpEnvironment ipEnvironment, IpEnvironment useIpType) {
        this.networkType = networkType;
        this.contentJson = contentJson;
        this.ipEnvironment = ipEnvironment;
        this.useIpType = useIpType;
        // Milliseconds since the epoch at construction time.
        this.createdAt = System.currentTimeMillis();
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public IpEnvironment getIpEnvironment() {
        return ipEnvironment;
    }

    public void setIpEnvironment(IpEnvironment ipEnvironment) {
        this.ipEnvironment = ipEnvironment;
    }

    public IpEnvironment getUseIpType() {
        return useIpType;
    }

    public void setUseIpType(IpEnvironment useIpType) {
        this.useIpType = useIpType;
    }




    //Parcelable
    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match both readFromParcel and the Parcel constructor, field
        // for field.
        dest.writeString(this.networkType);
        dest.writeString(this.contentJson);
        // Writes the enum's declaration position, with -1 standing for null. For example, the
        // second declared constant writes 1, so reordering the IpEnvironment constants changes
        // what existing parcels decode to.
        dest.writeInt(this.ipEnvironment == null ? -1 : this.ipEnvironment.ordinal());
        dest.writeInt(this.useIpType == null ? -1 : this.useIpType.ordinal());
        dest.writeLong(this.createdAt);
    }

    /**
     * Does the same decoding as the Parcel constructor, but into an existing instance.
     */
    public void readFromParcel(Parcel source) {
        this.networkType = source.readString();
        this.contentJson = source.readString();
        int tmpIpEnvironment = source.readInt();
        // values()[n] maps the ordinal back to the enum; a number outside the array throws
        // ArrayIndexOutOfBoundsException.
        this.ipEnvironment = tmpIpEnvironment == -1 ? null : IpEnvironment.values()[tmpIpEnvironment];
        int tmpUseIpType = source.readInt();
        this.useIpType = tmpUseIpType == -1 ? null : IpEnvironment.values()[tmpUseIpType];
        this.createdAt = source.readLong();
    }

    /**
     * The Parcelable CREATOR field that Android uses to rebuild single objects and arrays of them
     * from a Parcel.
     */
    public static final Creator<DNSServer> CREATOR = new Creator<DNSServer>() {
        @Override
        public DNSServer createFromParcel(Parcel source) {
            return new DNSServer(source);
        }

        @Override
        public DNSServer[] newArray(int size) {
            return new DNSServer[size];
        }
    };

    /**
     * Reads fields in the same order writeToParcel wrote them.
     */
    protected DNSServer(Parcel in) {
        this.networkType = in.readString();
        this.contentJson = in.readString();
        int tmpIpEnvironment = in.readInt();
        this.ipEnvironment = tmpIpEnvironment == -1 ? null : IpEnvironment.values()[tmpIpEnvironment];
        int tmpUseIpType = in.readInt();
        this.useIpType = tmpUseIpType == -1 ? null : IpEnvironment.values()[tmpUseIpType];
        this.createdAt = in.readLong();
    }

}
