/*
 * Holds one host's DNS answer: its IPv4 and IPv6 addresses, the merged list of addresses to use, a
 * TTL with the time it was refreshed, and scoring hints. Static parsers build instances from the
 * JSON response's "data" object, keyed by host, or from a cached string that toString produced.
 * saveIps then fills availableIps for the current IP environment and clears the pending flag; the
 * merge methods append to the same list and drop duplicates through contains. isCacheExpires and
 * isCacheAdvent compare refreshTime plus the TTL with the clock. Parcelable support writes and
 * reads every field in one fixed order.
 */
package com.netease.httpdns.module;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.netease.httpdns.HttpDnsService;
import com.netease.httpdns.log.DNSLog;
import com.netease.httpdns.util.CollectionUtil;
import com.netease.httpdns.util.IpTypeUtil;
import com.netease.httpdns.util.LocalDNSUtil;
import com.netease.httpdns.util.S;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List setters ignore null or empty input, so a field set earlier keeps its old value. Non-empty
 * input is wrapped with Collections.synchronizedList, which is a view backed by the caller's list
 * rather than a copy.
 */
public class DomainInfo implements Parcelable {

    private static final String TTL = "ttl";
    private static final String REFRESH_TIME = "refreshTime";
    private static final String IP = "ip";
    private static final String USE_IP = "useIp";
    private static final String DATA = "data";
    private static final String DOMAIN = "domain";

    private static final String SCORE = "score";
    private static final String SCORE_PREFER = "prefer";
    public static final String SCORE_PREFER_IPV6 = "ipv6";
    private static final String IPV6 = "ipv6";
    private static final String IPV4_SCORE_DELAY = "ipv4ScoreDelay";

    private static final String NETWORK_TYPE = "networkType";

    /**
     * Key under which the instance was found in the response's "data" object, or the "domain"
     * field of a cached string; every merge method and saveIps return early when it is empty.
     */
    private String host;
    private List<String> ips;
    private List<String> ipv6s;
    /**
     * Addresses handed out for this host, in preference order; filled by saveIps, the merge
     * methods, or the parsed "useIp" array.
     */
    private List<String> availableIps;
    /**
     * Epoch milliseconds at which the answer was taken, the start point for the expiry checks.
     */
    private long refreshTime;
    /**
     * Server TTL in seconds; parse stores -2 when the JSON has no "ttl".
     */
    private long ttl;
    private String scorePrefer;
    private boolean isScore;
    private int ipv4ScoreDelay;
    private int scoreCount;
    private String networkType;

    // 默认为false，需要结合isAvailableIpEmpty 判断当前是否还有未完成的请求
    private boolean isPending;
    /**
     * Text of the JSON object this instance was parsed from; toString does not write it.
     */
    private String responseRawJson;

    public DomainInfo() {
    }

    /**
     * Copies scalar fields, but non-empty lists are only wrapped, so the copy and src share the
     * same backing lists and additions through either are seen by both. Empty or null source lists
     * leave the copy's fields null.
     */
    public DomainInfo(DomainInfo src) {
        if (src != null) {
            host = src.host;
            ttl = src.ttl;
            refreshTime = src.refreshTime;
            scorePrefer = src.scorePrefer;
            isScore = src.isScore;
            ipv4ScoreDelay = src.ipv4ScoreDelay;
            scoreCount = src.scoreCount;
            isPending = src.isPending;
            networkType = src.networkType;
            responseRawJson = src.responseRawJson;

            if (src.ips != null && src.ips.isEmpty() == false) {
                ips = Collections.synchronizedList(src.ips);
            }

            if (src.ipv6s != null && src.ipv6s.isEmpty() == false) {
                ipv6s = Collections.synchronizedList(src.ipv6s);
            }

            if (src.availableIps != null && src.availableIps.isEmpty() == false) {
                availableIps = Collections.synchronizedList(src.availableIps);
            }
        }
    }

    public String getHost() {
        return host;
    }


    public void setHost(String host) {
        this.host = host;
    }

    public List<String> getIps() {
        return ips;
    }

    public List<String> getIpv6s() {
        return ipv6s;
    }

    public void setIpv6s(List<String> ipv6s) {
        if (ipv6s == null || ipv6s.isEmpty()) {
            return;
        }
        this.ipv6s = Collections.synchronizedList(ipv6s);
    }

    public List<String> getAvailableIps() {
        return availableIps;
    }

    public void setAvailableIps(List<String> availableIps) {
        if (availableIps == null || availableIps.isEmpty()) {
            return;
        }
        this.availableIps = Collections.synchronizedList(availableIps);
    }

    public void setIps(List<String> ips) {
        if (ips == null || ips.isEmpty()) {
            return;
        }
        this.ips = Collections.synchronizedList(ips);
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public long getTtl() {
        return ttl;
    }

    public void setTtl(long ttl) {
        this.ttl = ttl;
    }

    public String getScorePrefer() {
        return this.scorePrefer;
    }

    public DomainInfo setScorePrefer(String scorePrefer) {
        this.scorePrefer = scorePrefer;
        return this;
    }

    public boolean isScore() {
        return this.isScore;
    }

    public void setScore(boolean score) {
        this.isScore = score;
    }

    public int getIpv4ScoreDelay() {
        return this.ipv4ScoreDelay;
    }

    public void setIpv4ScoreDelay (int ipv4ScoreDelay) {
        this.ipv4ScoreDelay = ipv4ScoreDelay;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public boolean isPending() {
        return isPending;
    }

    public void setPending(boolean pending) {
        isPending = pending;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getResponseRawJson() {
        return responseRawJson;
    }

    public DomainInfo setResponseRawJson(String responseRawJson) {
        this.responseRawJson = responseRawJson;
        return this;
    }

    /**
     * Adds the system resolver's addresses for host that are not already present. When
     * availableIps is null, the list returned by LocalDNSUtil itself becomes the backing list.
     */
    public void mergeLocalDNSResult() {
        if (TextUtils.isEmpty(this.host)) {
            return;
        }

        List<String> localIps = LocalDNSUtil.getLocalDomainIp(this.host);
        if (null == localIps || localIps.size() == 0) {
            return;
        }
        DNSLog.i("mergeLocalDNSResult ,get LocalDns ips: " + localIps.toString());
        if (this.availableIps == null) {
            this.availableIps = Collections.synchronizedList(localIps);
        } else {
            for (String ip : localIps) {
                if (!contains(ip)) {
                    this.availableIps.add(ip);
                }
            }
        }
    }

    /**
     * Appends each IPv4 address from ips that is not yet in availableIps, after creating an empty
     * synchronized list if needed, so calling it twice adds nothing new.
     */
    public void mergeIpv4Result(){
        if (TextUtils.isEmpty(this.host)) {
            return;
        }

        if (null == this.availableIps) {
            this.availableIps = Collections.synchronizedList(new ArrayList<String>());
        }

        if (null != this.ips && this.ips.isEmpty() == false) {
            for (String s : this.ips) {
                if (!contains(s)) {
                    this.availableIps.add(s);
                }
            }
        }
    }

    /**
     * Same as mergeIpv4Result but for ipv6s; the order in which the two are called decides which
     * family comes first in availableIps.
     */
    public void mergeIpv6Result() {
        if (TextUtils.isEmpty(this.host)) {
            return;
        }

        if (null == this.availableIps) {
            this.availableIps = Collections.synchronizedList(new ArrayList<String>());
        }

        if (null != this.ipv6s && this.ipv6s.isEmpty() == false) {
            for (String s : this.ipv6s) {
                if (!contains(s)) {
                    this.availableIps.add(s);
                }
            }
        }
    }

    /**
     * Returns the system resolver's addresses minus any already in ips or ipv6s, removing them
     * from the list the resolver returned. Empty host or no local result gives an immutable empty
     * list.
     */
    public List<String> getLocalDNSResult() {
        if (TextUtils.isEmpty(this.host)) {
            return Collections.emptyList();
        }

        List<String> localIps = LocalDNSUtil.getLocalDomainIp(this.host);
        if (null == localIps || localIps.isEmpty()) {
            return Collections.emptyList();
        }

        for (String s : localIps) {
            if (null != this.ips && this.ips.isEmpty() == false) {
                if (this.ips.contains(s)) {
                    localIps.remove(s);
                }
            }

            if (null != this.ipv6s && this.ipv6s.isEmpty() == false) {
                if (this.ipv6s.contains(s)) {
                    localIps.remove(s);
                }
            }
        }
        return localIps;
    }

    /**
     * A user-defined TTL of -1 means entries never expire; a positive one overrides the server
     * ttl; any other value falls back to ttl. Example: refreshTime 1,000,000 ms and ttl 60 s
     * expire once the clock reaches 1,060,000 ms.
     */
    public boolean isCacheExpires() {
        long userDefinedTll = HttpDnsService.getInstance().getOptions().getUserDefinedTTL();
        if (userDefinedTll == -1) {
            return false;
        }
        long currentTime = System.currentTimeMillis();
        boolean isExpired = false;
        long useTtl = userDefinedTll > 0 ? userDefinedTll : ttl;
        if (S.LOG.showLog()) {
            S.LOG.i("[DomainInfo]isCacheExpires domain: " + getHost() + " ," +
                    "userDefinedTll : " + userDefinedTll + " ,ttl: " + ttl + ", " +
                    "refreshTime : " + refreshTime + " , currentTime : " + currentTime);
        }
        // 如果刷新时间加上 缓存有效时间小于当前时间说明就过期了
        if ((refreshTime + useTtl * 1000) <= currentTime) {
            isExpired = true;
        }
        return isExpired;
    }

    /**
     * Reports that the entry is near expiry, once 90% of the TTL has passed, so a refresh can
     * start before isCacheExpires turns true. With ttl 60 s and refreshTime 1,000,000 ms this is
     * true from 1,054,000 ms; -1 disables it as in isCacheExpires.
     */
    public boolean isCacheAdvent() {
        long userDefinedTll = HttpDnsService.getInstance().getOptions().getUserDefinedTTL();
        if (userDefinedTll == -1) {
            return false;
        }

        long currentTime = System.currentTimeMillis();
        boolean isAdvent = false;
        long useTtl = userDefinedTll > 0 ? userDefinedTll : ttl;
        // The 0.9 factor makes the sum a double, so the threshold is not rounded to whole
        // milliseconds.
        if ((refreshTime + useTtl * 1000 * 0.9) <= currentTime) {
            isAdvent = true;
        }
        return isAdvent;
    }

    /**
     * Checks only availableIps, not ips or ipv6s; the merge methods rely on it to skip duplicates.
     */
    public boolean contains(String ip) {
        if (null == this.availableIps || this.availableIps.isEmpty()) {
            return false;
        }
        return this.availableIps.contains(ip);
    }

    /**
     * Returns the "data" object of a response, or null for empty text, invalid JSON or a missing
     * or non-object "data".
     */
    private static JSONObject getDataJsonObj(String response) {
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            return jsonObject.optJSONObject(DATA);

        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Each key of "data" is taken as a host name; entries whose value is not an object, or which
     * parse rejects, are skipped. The networkType argument replaces whatever parse read from the
     * entry.
     */
    public static List<DomainInfo> parseDomainInfoList(String response, String networkType) {
        if (TextUtils.isEmpty(response)) {
            return Collections.emptyList();
        }
        List<DomainInfo> domainInfos = new ArrayList<>();
        JSONObject body = getDataJsonObj(response);
        if (body == null) {
            return Collections.emptyList();
        }

        DomainInfo domainInfo;
        JSONObject jsonObject;
        Iterator<String> iterator = body.keys();
        String key;
        while (iterator.hasNext()) {
            key = iterator.next();
            jsonObject = body.optJSONObject(key);
            if (jsonObject != null) {
                domainInfo = DomainInfo.parse(jsonObject, key);
                if (domainInfo != null) {
                    domainInfo.setNetworkType(networkType);
                    domainInfos.add(domainInfo);
                }
            }
        }
        return domainInfos;
    }

    /**
     * Builds an instance from one host's JSON object; fields missing from the JSON default through
     * the opt methods. Returns null when no valid IPv4 or IPv6 address survives filtering, even if
     * "useIp" has entries.
     */
    public static DomainInfo parse(JSONObject jsonObject, String host) {
        if (jsonObject == null) {
            return null;
        }
        // -2 marks an absent ttl; with no user-defined TTL, refreshTime minus 2000 ms is already
        // past, so such an entry counts as expired at once.
        long ttl = jsonObject.optLong(TTL, -2);
        long refreshTime = jsonObject.optLong(REFRESH_TIME);
        String scorePrefer = jsonObject.optString(SCORE_PREFER);
        boolean isScore = jsonObject.optBoolean(SCORE);
        int ipv4ScoreDelay = jsonObject.optInt(IPV4_SCORE_DELAY);

        JSONArray ips = jsonObject.optJSONArray(IP);
        JSONArray ipv6s = jsonObject.optJSONArray(IPV6);
        JSONArray useIp = jsonObject.optJSONArray(USE_IP);

        String networkType = jsonObject.optString(NETWORK_TYPE);

        DomainInfo domainInfo = new DomainInfo();
        domainInfo.setResponseRawJson(jsonObject.toString());
        // A missing or zero refreshTime, as in a fresh server answer, is stamped with the current
        // time; cached strings carry their original time.
        domainInfo.setRefreshTime(refreshTime == 0L ? System.currentTimeMillis() : refreshTime);
        domainInfo.setHost(host);
        domainInfo.setScorePrefer(scorePrefer);
        domainInfo.setScore(isScore);
        domainInfo.setIpv4ScoreDelay(ipv4ScoreDelay);
        domainInfo.setNetworkType(networkType);

        List<String> ipv4List = new ArrayList<>();
        List<String> ipv6List = new ArrayList<>();
        List<String> useList = new ArrayList<>();

        domainInfo.setTtl(ttl);

        // Only strings that IpTypeUtil accepts as IPv6 are kept; if none pass, setIpv6s gets an
        // empty list and leaves the field null.
        if (ipv6s != null && ipv6s.length() > 0) {
            for (int i = 0, len = ipv6s.length(); i < len; i++) {
                String js = ipv6s.optString(i);
                if (!TextUtils.isEmpty(js) && IpTypeUtil.isIpv6(js)) {
                    ipv6List.add(js);
                }
            }
            domainInfo.setIpv6s(ipv6List);
        }

        if (ips != null && ips.length() > 0) {
            for (int i = 0, len = ips.length(); i < len; i++) {
                String js = ips.optString(i);
                if (!TextUtils.isEmpty(js) && IpTypeUtil.isIpv4(js)) {
                    ipv4List.add(js);
                }
            }
            domainInfo.setIps(ipv4List);
        }

        // Unlike "ip" and "ipv6", entries of "useIp" are not checked for address type, and
        // optString turns a null element into an empty string.
        if (useIp != null && useIp.length() > 0) {
            for (int i = 0, len = useIp.length(); i < len; i++) {
                String js = useIp.optString(i);
                useList.add(js);
            }
            domainInfo.setAvailableIps(useList);
        }

        if (ipv4List.isEmpty() && ipv6List.isEmpty()) {
            return null;
        }
        return domainInfo;
    }

    /**
     * Looks up only the given host in the response's "data"; returns null when the response, the
     * host entry or its addresses are missing.
     */
    public static DomainInfo parseDomainInfo(String host, String response) {
        JSONObject body = getDataJsonObj(response);
        if (body == null) {
            return null;
        }
        JSONObject jsonObject = body.optJSONObject(host);
        if (jsonObject == null) {
            return null;
        }
        return parse(jsonObject, host);
    }

    /**
     * Reverses toString: reads the host from the "domain" key and hands the whole object to parse,
     * so refreshTime, ttl and the lists come back as saved. scoreCount, isPending and
     * responseRawJson are not in the saved string and come back at their defaults, with the raw
     * JSON set to the cached text.
     */
    public static DomainInfo getDomainFromCache(String cacheStr) {
        if (TextUtils.isEmpty(cacheStr)) {
            return null;
        }
        JSONObject cacheJo = null;
        try {
            cacheJo = new JSONObject(cacheStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (cacheJo == null) {
            return null;
        }
        String domain = cacheJo.optString(DOMAIN);
        DomainInfo domainInfo = parse(cacheJo, domain);
        return domainInfo;
    }

    public boolean isAvailableIpEmpty() {
        return CollectionUtil.isEmpty(availableIps);
    }

    /**
     * Nothing to use and no request outstanding, as opposed to isWaiting, where a request is still
     * running.
     */
    public boolean isUseless() {
        return isAvailableIpEmpty() && !isPending;
    }

    public boolean isWaiting() {
        return isAvailableIpEmpty() && isPending;
    }

    /**
     * Chooses which addresses become availableIps for the device's network stack, then clears the
     * pending flag even when nothing was set.
     */
    public void saveIps(IpEnvironment ipEnvironment) {
        if (TextUtils.isEmpty(this.getHost())) {
            return;
        }
        switch (ipEnvironment) {
            case IPV4:
                // IPV4 passes a new ArrayList, so availableIps does not share ips' backing list;
                // IPV6 passes ipv6s itself, so the two share one. A null or empty source leaves
                // availableIps as it was.
                setAvailableIps(getIps() == null ? null : new ArrayList<String>(getIps()));
                break;
            case IPV6:
                setAvailableIps(getIpv6s());
                break;
            case IP_DUAL_STACK:
                // In dual stack, a "prefer" value of "ipv6" puts IPv6 addresses first; otherwise
                // IPv4 comes first. Both merges keep earlier entries and skip duplicates.
                if (TextUtils.equals(getScorePrefer(), SCORE_PREFER_IPV6)) {
                    mergeIpv6Result();
                    mergeIpv4Result();
                } else {
                    mergeIpv4Result();
                    mergeIpv6Result();
                }
                break;
            default:
                break;
        }
        setPending(false);
    }

    /**
     * Writes the JSON form read back by getDomainFromCache; empty lists are left out, which parse
     * treats the same as absent.
     */
    @Override
    public String toString() {
        JSONObject jo = new JSONObject();
        try {
            jo.put(DOMAIN, host);
            jo.put(REFRESH_TIME, refreshTime);
            jo.put(SCORE, isScore);
            jo.put(SCORE_PREFER, scorePrefer);
            jo.put(IPV4_SCORE_DELAY, ipv4ScoreDelay);
            jo.put(NETWORK_TYPE, networkType);
            jo.put(TTL, ttl);

            if (!CollectionUtil.isEmpty(ips)) {
                jo.put(IP, new JSONArray(ips));
            }

            if (!CollectionUtil.isEmpty(ipv6s)) {
                jo.put(IPV6, new JSONArray(ipv6s));
            }

            if (!CollectionUtil.isEmpty(availableIps)) {
                jo.put(USE_IP, new JSONArray(availableIps));
            }
        } catch (JSONException e) {
            e.printStackTrace();

        }
        return jo.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match readFromParcel and the Parcel constructor exactly, since a
     * Parcel stores values by position; booleans are written as one byte.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.host);
        dest.writeStringList(this.ips);
        dest.writeStringList(this.ipv6s);
        dest.writeStringList(this.availableIps);
        dest.writeLong(this.ttl);
        dest.writeLong(this.refreshTime);
        dest.writeByte(this.isScore ? (byte) 1 : (byte) 0);
        dest.writeString(this.scorePrefer);
        dest.writeInt(this.ipv4ScoreDelay);
        dest.writeInt(this.scoreCount);
        dest.writeByte(this.isPending ? (byte) 1 : (byte) 0);
        dest.writeString(this.networkType);
        dest.writeString(this.responseRawJson);
    }

    /**
     * Refills this instance in place in the order writeToParcel used; lists come back as plain
     * ArrayLists, not synchronized wrappers, and a list written as null reads back as null.
     */
    public void readFromParcel(Parcel source) {
        this.host = source.readString();
        this.ips = source.createStringArrayList();
        this.ipv6s = source.createStringArrayList();
        this.availableIps = source.createStringArrayList();
        this.ttl = source.readLong();
        this.refreshTime = source.readLong();
        this.isScore = source.readByte() != 0;
        this.scorePrefer = source.readString();
        this.ipv4ScoreDelay = source.readInt();
        this.scoreCount = source.readInt();
        this.isPending = source.readByte() != 0;
        this.networkType = source.readString();
        this.responseRawJson = source.readString();
    }

    /**
     * Same read order as readFromParcel; used by CREATOR when unparceling a new instance.
     */
    protected DomainInfo(Parcel in) {
        this.host = in.readString();
        this.ips = in.createStringArrayList();
        this.ipv6s = in.createStringArrayList();
        this.availableIps = in.createStringArrayList();
        this.ttl = in.readLong();
        this.refreshTime = in.readLong();
        this.isScore = in.readByte() != 0;
        this.scorePrefer = in.readString();
        this.ipv4ScoreDelay = in.readInt();
        this.scoreCount = in.readInt();
        this.isPending = in.readByte() != 0;
        this.networkType = in.readString();
        this.responseRawJson = in.readString();
    }

    public static final Parcelable.Creator<DomainInfo> CREATOR = new Parcelable.Creator<DomainInfo>() {
        @Override
        public DomainInfo createFromParcel(Parcel source) {
            return new DomainInfo(source);
        }

        @Override
        public DomainInfo[] newArray(int size) {
            return new DomainInfo[size];
        }
    };
}
