/*
 * Persists resolved domain records, the server address list and a session ID in Android
 * SharedPreferences through SharedPreferencesHelper. Domain records live in one preferences file
 * where each key is a network type and each value is a JSON object that maps a host to a
 * serialized DomainInfo string. addDomainInfo and deleteDomainInfo read, modify and write back the
 * entry for the current network type, and queryAllDomainInfo rebuilds the map for every network
 * type. init must run first: until a Context is set, each data method returns early, saving
 * nothing and returning null or an empty string.
 */
package com.netease.httpdns.cache;

import android.content.Context;
import android.text.TextUtils;

import com.netease.httpdns.module.DomainInfo;
import com.netease.httpdns.module.ServerAddress;
import com.netease.httpdns.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * DNS持久化缓存帮助类
 */
public class DNSCacheHelper {
    /**
     * Preferences file holding one JSON string per network type, each mapping host to a DomainInfo
     * string.
     */
    private static final String DOMAIN_SP_NAME = "wangguanbu_domain_sp";
    /**
     * Holds the session ID under SESSION_KEY, and clearServerCache wipes it together with the
     * server list.
     */
    public static final String SERVICE_CONFIG_SP_NAME = "wangguanbu_service_config_sp";

    /**
     * Server list file; queryServerData parses every value in it as one ServerAddress JSON.
     */
    private static final String SERVICE_SP_NAME = "wangguanbu_service_sp";
    public static final String SESSION_KEY = "session_id";

    /**
     * Application context set by init; while it is null every data method returns early.
     */
    private Context mContext;

    private static DNSCacheHelper instance = null;

    /**
     * Shared monitor for both lazy construction and the domain read-modify-write blocks; the
     * one-byte array only serves as an object to lock on.
     */
    private static final byte[] synLock = new byte[1];

    private DNSCacheHelper() {

    }

    /**
     * Creates the single instance on first call, checking again under synLock so two racing
     * callers build only one.
     */
    public static DNSCacheHelper getInstance() {
        if (instance == null) {
            synchronized (synLock) {
                if (instance == null) {
                    instance = new DNSCacheHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        if (context != null) {
            // Keeps the application context rather than the passed one, so the singleton does not
            // hold on to a short-lived component's context.
            this.mContext = context.getApplicationContext();
        }
    }

    public void addDomainInfo(String host, DomainInfo domainInfo) {
        if (mContext == null ||domainInfo==null|| TextUtils.isEmpty(host)) {
            return;
        }
        // The read, update and save run as one unit under synLock, so concurrent adds and deletes
        // for the same network type cannot overwrite each other's JSON.
        synchronized (synLock){
            //使用当前网络类型作为key去拿domain信息缓存
            String networkType = NetworkUtil.getNetworkType();
            String domainListStr = SharedPreferencesHelper
                    .getString(mContext, DOMAIN_SP_NAME, networkType);
            JSONObject domainObject = null;
            // A missing entry starts a fresh object; a stored string that fails to parse leaves
            // domainObject null and the add is dropped below.
            if (TextUtils.isEmpty(domainListStr)) {
                domainObject = new JSONObject();
            } else {
                try {
                    domainObject = new JSONObject(domainListStr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (domainObject == null) {
                return;
            }

            //更新本地域名信息列表
            String oldDomainStr = domainObject.optString(host);
            if (!TextUtils.isEmpty(oldDomainStr)) {
                domainObject.remove(host);
            }
            try {
                // Stores the DomainInfo's toString form, which queryAllDomainInfo parses back with
                // getDomainFromCache. E.g. adding host a.com while the network type is T turns the
                // stored {} under key T into an object with the single key a.com.
                domainObject.put(host,domainInfo.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            //sp保存信息
            SharedPreferencesHelper.saveString(mContext, DOMAIN_SP_NAME, networkType, domainObject.toString());
        }

    }

    /**
     * Returns network type to (host to DomainInfo) for every key in the domain file, or null when
     * uninitialized or nothing is stored. Empty or unparsable JSON values are skipped, and a
     * network type whose records all fail to parse still gets an empty map.
     */
    public Map<String, Map<String, DomainInfo>> queryAllDomainInfo() {
        if (mContext == null) {
            return null;
        }

        Map<String, Map<String, DomainInfo>> cache = new HashMap<>();
        Map<String,String> allList;
        synchronized (synLock){
            allList = SharedPreferencesHelper.queryAll(mContext, DOMAIN_SP_NAME);
            if (allList == null || allList.size() == 0) {
                return null;
            }

            for (Map.Entry<String, String> entry : allList.entrySet()) {
                if (entry == null) {
                    continue;
                }

                String listKey = entry.getKey();
                String domainListJson = entry.getValue();
                if (TextUtils.isEmpty(domainListJson)) {
                    continue;
                }

                //使用线程安全的ConcurrentHashMap保证访问正确
                Map<String, DomainInfo> domainInfoMap = new ConcurrentHashMap<>();
                //JSON转换
                JSONObject domainObject = null;
                try {
                    domainObject = new JSONObject(domainListJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (domainObject == null) {
                    continue;
                }

                //解析域名信息，失败的数据忽略
                Iterator<String> hosts = domainObject.keys();
                while (hosts.hasNext()) {
                    String host = hosts.next();
                    String domainInfoStr = domainObject.optString(host);
                    DomainInfo domainInfo = DomainInfo.getDomainFromCache(domainInfoStr);
                    if (domainInfo != null) {
                        // Keys the map by the host stored inside the record, not by the JSON key
                        // it was saved under.
                        domainInfoMap.put(domainInfo.getHost(), domainInfo);
                    }
                }
                cache.put(listKey, domainInfoMap);
            }
            return cache;
        }
    }

    /**
     * Removes the host only from the current network type's entry; records saved under other
     * network types stay, and nothing is written when the entry is missing or unparsable.
     */
    public void deleteDomainInfo(String host) {
        if (TextUtils.isEmpty(host)||mContext==null) {
            return;
        }
        synchronized (synLock) {
            //使用当前网络类型
            String networkType = NetworkUtil.getNetworkType();
            String domainListStr = SharedPreferencesHelper
                    .getString(mContext, DOMAIN_SP_NAME, networkType);
            if (TextUtils.isEmpty(domainListStr)) {
                return;
            }
            JSONObject domainObject = null;
            try {
                domainObject = new JSONObject(domainListStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (domainObject == null) {
                return;
            }
            //删除列表中的域名
            domainObject.remove(host);

            //保存
            SharedPreferencesHelper.saveString(mContext, DOMAIN_SP_NAME, networkType, domainObject.toString());
        }
    }

    /**
     * These synchronized methods lock on the instance; clearIpCache also takes synLock so it is
     * mutually exclusive with the synLock blocks.
     */
    public synchronized void clearIpCache() {
        if (mContext == null) return;
        synchronized (synLock) {
            // Drops the records for every network type at once, unlike deleteDomainInfo.
            SharedPreferencesHelper.clearAll(mContext,DOMAIN_SP_NAME);
        }
    }


    /**
     * Takes the instance lock only; the storage layout is left to
     * SharedPreferencesHelper.saveServerList.
     */
    public synchronized void saveServerData(List<ServerAddress> serverList) {
        if (mContext == null) return;
        SharedPreferencesHelper.saveServerList(mContext, SERVICE_SP_NAME, serverList);
    }

    /**
     * Parses each stored value as a ServerAddress, skipping empty or unparsable ones, in whatever
     * order queryAll's map iterates. Returns null when nothing is stored but an empty list when
     * every value fails to parse.
     */
    public List<ServerAddress> queryServerData() {
        if (mContext == null) return null;
        Map<String, String> serverMap = SharedPreferencesHelper.queryAll(mContext, SERVICE_SP_NAME);
        if (serverMap == null || serverMap.size() == 0) {
            return null;
        }
        List<ServerAddress> server = new ArrayList<>();
        for (Map.Entry<String, String> item : serverMap.entrySet()) {
            if (item == null) continue;
            String value = item.getValue();
            if (TextUtils.isEmpty(value)) continue;
            ServerAddress address = ServerAddress.getServerFromJson(value);
            if (address == null) continue;
            server.add(address);
        }
        return server;
    }

    public synchronized void clearServerCache() {
        if (mContext == null) return;
        SharedPreferencesHelper.clearAll(mContext, SERVICE_SP_NAME);
        // Clearing the config file also removes the session ID.
        SharedPreferencesHelper.clearAll(mContext, SERVICE_CONFIG_SP_NAME);
    }

    /**
     * Returns an empty string, not null, when uninitialized or when no session is stored.
     */
    public synchronized String querySessionID() {
        if (mContext == null) return "";
        return SharedPreferencesHelper.getString(mContext, SERVICE_CONFIG_SP_NAME, SESSION_KEY, "");
    }

    public synchronized void saveSessionID(String id) {
        if (mContext == null) return;
        SharedPreferencesHelper.saveString(mContext, SERVICE_CONFIG_SP_NAME, SESSION_KEY, id);
    }

}
