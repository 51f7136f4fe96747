/*
 * Carries one domain-resolution request, made up of the host list, an IPv6 flag and an HTTP flag,
 * and flattens it to an Android Parcel and back. The parcel constructor, readFromParcel and
 * writeToParcel must all keep the same field order.
 */
package com.netease.httpdns.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DomainRequestTask implements Parcelable {
    public static final Creator<DomainRequestTask> CREATOR = new Creator<DomainRequestTask>() {
        @Override
        public DomainRequestTask createFromParcel(Parcel source) {
            return new DomainRequestTask(source);
        }

        @Override
        public DomainRequestTask[] newArray(int size) {
            return new DomainRequestTask[size];
        }
    };

    private List<String> domains;
    private boolean isIpv6Request = false;
    private boolean isHttp = false;

    public DomainRequestTask() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them: the list, then the IPv6
     * byte, then the HTTP byte. Swapping either side would mix up the two booleans.
     */
    protected DomainRequestTask(Parcel in) {
        this.domains = in.createStringArrayList();
        this.isIpv6Request = in.readByte() != 0;
        this.isHttp = in.readByte() != 0;
    }

    public List<String> getDomains() {
        return domains;
    }

    public void setDomains(List<String> domains) {
        this.domains = domains;
    }

    public boolean isIpv6Request() {
        return isIpv6Request;
    }

    public void setIpv6Request(boolean ipv6Request) {
        isIpv6Request = ipv6Request;
    }

    public boolean isHttp() {
        return isHttp;
    }

    /**
     * Unlike the other setters this one returns this, so it can be chained right after
     * construction.
     */
    public DomainRequestTask setHttp(boolean http) {
        isHttp = http;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean is written as a single byte, 1 for true and 0 for false. Readers treat any
        // nonzero byte as true.
        dest.writeStringList(this.domains);
        dest.writeByte(this.isIpv6Request ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isHttp ? (byte) 1 : (byte) 0);
    }

    /**
     * Refills an existing instance, using the same order as the parcel constructor.
     */
    public void readFromParcel(Parcel source) {
        this.domains = source.createStringArrayList();
        this.isIpv6Request = source.readByte() != 0;
        this.isHttp = source.readByte() != 0;
    }
}
