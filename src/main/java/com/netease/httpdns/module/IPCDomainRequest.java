/*
 * Carries a list of domain names across a process boundary as a Parcelable, written and read as a
 * single string list. The list passed to the constructor is stored without copying.
 */
package com.netease.httpdns.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class IPCDomainRequest implements Parcelable {

    private List<String> domains;

    public IPCDomainRequest(List<String> domains) {
        this.domains = domains;
    }

    public List<String> getDomains() {
        return domains;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.domains);
    }

    /**
     * Replaces the current list with a new one read from source; a list written as null reads back
     * as null.
     */
    public void readFromParcel(Parcel source) {
        this.domains = source.createStringArrayList();
    }

    protected IPCDomainRequest(Parcel in) {
        this.domains = in.createStringArrayList();
    }

    public static final Parcelable.Creator<IPCDomainRequest> CREATOR = new Parcelable
            .Creator<IPCDomainRequest>() {
        @Override
        public IPCDomainRequest createFromParcel(Parcel source) {
            return new IPCDomainRequest(source);
        }

        @Override
        public IPCDomainRequest[] newArray(int size) {
            return new IPCDomainRequest[size];
        }
    };
}
