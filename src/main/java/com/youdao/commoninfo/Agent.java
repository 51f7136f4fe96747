/*
 * Collects device, app and network facts for an Android app and turns them into URL query
 * fragments made of "&key=value" pairs, or into a map. The constructor reads what needs only a
 * Context: OS release, model, package info, screen size, vendor, market and product tags.
 * initUnsafe then adds the system managers, the IMEI from YDDevice, the stored OAID and the stored
 * or random abtest bucket, and ends by building the cached commonInfo string. updateAbtest,
 * updateOAID and updateVendor save to the default SharedPreferences and rebuild that cache. Other
 * changes, such as a new network or rmRecommend value, show in the cache only after its next
 * rebuild.
 */
package com.youdao.commoninfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.youdao.device.YDDevice;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Agent {


    /**
     * Query keys shared by the string builders and getCommonInfoMap; the Mkt1st, Mkt, Pdt and
     * rmRecommend keys are written as literals instead.
     */
    public static final String STATS_APP_VERSION_KEY = "appVersion";
    public static final String STATS_MODEL_KEY = "model";
    public static final String STATS_MID_KEY = "mid";
    public static final String STATS_IMEI_KEY = "imei";
    public static final String STATS_VENDOR_KEY = "vendor";
    public static final String STATS_CLIENT_KEY = "client";
    public static final String STATS_SCREEN_KEY = "screen";
    public static final String STATS_PRODUCT_KEY = "product";
    public static final String STATS_NETWORK_KEY = "network";
    public static final String STATS_KEYFROM_KEY = "keyfrom";
    public static final String STATS_OAID_KEY = "oaid";
    public static final String STATS_ABTEST_KEY = "abtest";

    /**
     * Picked once per class load as a digit string from "0" to "9". It is only the fallback when
     * preferences hold no "abtest" value, and readAbtest never stores it, so a later process may
     * pick a different default.
     */
    public static final String ABTEST = String.valueOf(new Random().nextInt(10));

    // basic info
    private String abtest;
    /**
     * Null until initUnsafe runs.
     */
    private String imei;
    /**
     * Holds the OS release already passed through URLEncoder, and the query builders encode it
     * again; a release such as "10" comes out unchanged either way.
     */
    private String mid;
    private String oaid;
    private String vendor;
    private String screen;
    private String model;
    /**
     * Stays null if the package lookup in initMisc fails; version(), keyFrom() and every builder
     * that calls them then throw NullPointerException.
     */
    private PackageInfo packageInfo;

    // network info
    private TelephonyManager telManager;
    /**
     * Both managers are null until initUnsafe, and network() reports "none" while connManager is
     * null.
     */
    private ConnectivityManager connManager;

    private Context mContext;
    private SharedPreferences mPrefs;
    /**
     * Cache filled by updateCommonInfo and returned by getCommonInfo and getCommonInfoWithoutAnd.
     */
    private String commonInfo;
    private String commonInfoWithoutAnd;

    private int screenWidth;
    private int screenHeight;
    /**
     * Default kept when the constructor receives a null client.
     */
    private String client = "android";

    private String mkt;
    private String pdt;

    /**
     * Static, so setName on any instance changes the product name for all instances.
     */
    private static String name = "youdao";
    /**
     * Appended to every built query string; a value set through setRmRecommend reaches the cached
     * commonInfo only on its next rebuild.
     */
    private String rmRecommend = "true";
    private boolean newUI;

    /**
     * Order matters here: mPrefs must be set before initVendor, which reads and writes it, and
     * initMisc must load packageInfo before version() is used. escapeSource reduces the model name
     * to a restricted set of characters.
     */
    Agent(Context context, String name, String pdt, String mkt, String vendor, String client) {
        mContext = context;
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);

        mid = encode(Build.VERSION.RELEASE);
        model = escapeSource(Build.MODEL);

        initMisc();
        initVendor(vendor);
        initMkt1st(mkt);
        initPdt(pdt);
        setName(name);
        setClient(client);
    }

    private void setClient(String client) {
        if (client != null) {
            this.client = client;
        }
    }

    /**
     * Call after the constructor and before relying on network, IMEI, OAID or abtest values.
     * readAbtest at the end rebuilds commonInfo, so the cache includes what was just loaded. The
     * null check on mContext guards only the manager lookups.
     */
    public void initUnsafe() {
        if (mContext != null) {
            telManager = (TelephonyManager) mContext.getSystemService(mContext.TELEPHONY_SERVICE);
            connManager = (ConnectivityManager) mContext.getSystemService(mContext.CONNECTIVITY_SERVICE);
        }
        initIMEI();
        initOAID();
        readAbtest();
    }

    /**
     * Built fresh on every call and never cached. Unlike updateCommonInfo it has no vendor key,
     * always adds screen and places oaid before screen; the vendor value still appears as Mkt1st
     * when it is non-empty.
     */
    public String getCommonInfoWithoutVendor() {
        StringBuffer sb = new StringBuffer();
        sb.append("&" + STATS_PRODUCT_KEY + "=").append(URLEncoder.encode(name));
        sb.append("&" + STATS_APP_VERSION_KEY + "=").append(URLEncoder.encode(version()));
        sb.append("&" + STATS_CLIENT_KEY + "=").append(URLEncoder.encode(client));
        if (!TextUtils.isEmpty(network())) {
            sb.append("&" + STATS_NETWORK_KEY + "=").append(URLEncoder.encode(network()));
        }
        sb.append("&" + STATS_KEYFROM_KEY + "=").append(URLEncoder.encode(keyFrom()));
        sb.append("&" + STATS_MODEL_KEY + "=").append(URLEncoder.encode(model()));
        sb.append("&" + STATS_MID_KEY + "=").append(URLEncoder.encode(mid()));

        // Left out while imei is still null, before initUnsafe or when the device provides none.
        if (imei() != null) {
            sb.append("&" + STATS_IMEI_KEY + "=").append(URLEncoder.encode(imei()));
        }

        if (!TextUtils.isEmpty(oaid)) {
            sb.append("&" + STATS_OAID_KEY + "=").append(URLEncoder.encode(oaid()));
        }

        sb.append("&" + STATS_SCREEN_KEY + "=").append(URLEncoder.encode(screen()));
        if (!TextUtils.isEmpty(abtest)) {
            sb.append("&" + STATS_ABTEST_KEY + "=").append(URLEncoder.encode(abtest()));
        }
        if (!TextUtils.isEmpty(vendor)) {
            sb.append("&Mkt1st=").append(URLEncoder.encode(Mkt1st()));
        }
        if (!TextUtils.isEmpty(mkt)) {
            sb.append("&Mkt=").append(URLEncoder.encode(Mkt()));
        }
        if (!TextUtils.isEmpty(pdt)) {
            sb.append("&Pdt=").append(URLEncoder.encode(Pdt()));
        }
        sb.append("&rmRecommend=").append(URLEncoder.encode(rmRecommend));

        String commonInfo = sb.toString();
        return commonInfo.isEmpty() ? "" : commonInfo;
    }

    /**
     * Rebuilds only when the cache is null or empty; otherwise it returns the string from the last
     * rebuild, even if the network has changed since.
     */
    public String getCommonInfo() {
        if (TextUtils.isEmpty(commonInfo))
            updateCommonInfo();
        return commonInfo;
    }

    /**
     * Checks only for null, unlike getCommonInfo; a built cache begins with "&product=", so the
     * result looks like "product=youdao&appVersion=...".
     */
    public String getCommonInfoWithoutAnd() {
        //ensure commonInfo existed
        if (commonInfo == null)
            updateCommonInfo();
        // commonInfo starts with "&", so dropping the first character removes it.
        return commonInfo.substring(1);
    }

    /**
     * product, appVersion, client, keyfrom, model, mid and rmRecommend are always present, and
     * every other pair is skipped when its value is empty. A non-empty vendor appears twice, under
     * vendor and under Mkt1st.
     */
    private void updateCommonInfo() {
        StringBuffer sb = new StringBuffer();
        sb.append("&" + STATS_PRODUCT_KEY + "=").append(URLEncoder.encode(name));
        sb.append("&" + STATS_APP_VERSION_KEY + "=").append(URLEncoder.encode(version()));
        sb.append("&" + STATS_CLIENT_KEY + "=").append(URLEncoder.encode(client));
        if (!TextUtils.isEmpty(network())) {
            sb.append("&" + STATS_NETWORK_KEY + "=").append(URLEncoder.encode(network()));
        }
        sb.append("&" + STATS_KEYFROM_KEY + "=").append(URLEncoder.encode(keyFrom()));
        sb.append("&" + STATS_MODEL_KEY + "=").append(URLEncoder.encode(model()));
        sb.append("&" + STATS_MID_KEY + "=").append(URLEncoder.encode(mid()));
        if (!TextUtils.isEmpty(imei)) {
            sb.append("&" + STATS_IMEI_KEY + "=").append(URLEncoder.encode(imei));
        }
        if (!TextUtils.isEmpty(vendor)) {
            sb.append("&" + STATS_VENDOR_KEY + "=").append(URLEncoder.encode(vendor));
        }
        if (!TextUtils.isEmpty(screen())) {
            sb.append("&" + STATS_SCREEN_KEY + "=").append(URLEncoder.encode(screen()));
        }
        if (!TextUtils.isEmpty(oaid)) {
            sb.append("&" + STATS_OAID_KEY + "=").append(URLEncoder.encode(oaid()));
        }
        if (!TextUtils.isEmpty(abtest)) {
            sb.append("&" + STATS_ABTEST_KEY + "=").append(URLEncoder.encode(abtest()));
        }
        if (!TextUtils.isEmpty(vendor)) {
            sb.append("&Mkt1st=").append(URLEncoder.encode(Mkt1st()));
        }
        if (!TextUtils.isEmpty(mkt)) {
            sb.append("&Mkt=").append(URLEncoder.encode(Mkt()));
        }
        if (!TextUtils.isEmpty(pdt)) {
            sb.append("&Pdt=").append(URLEncoder.encode(Pdt()));
        }
        sb.append("&rmRecommend=").append(URLEncoder.encode(rmRecommend));
        commonInfo = sb.toString();
    }

    /**
     * Unlike updateCommonInfo, it appends imei and vendor with no emptiness check. The result
     * still begins with "&" and is stored in commonInfoWithoutAnd, not commonInfo.
     */
    private void updateCommonInfoWithoutAnd() {
        StringBuffer sb = new StringBuffer();
        sb.append("&" + STATS_PRODUCT_KEY + "=").append(URLEncoder.encode(name));
        sb.append("&" + STATS_APP_VERSION_KEY + "=").append(URLEncoder.encode(version()));
        sb.append("&" + STATS_CLIENT_KEY + "=").append(URLEncoder.encode(client));
        if (!TextUtils.isEmpty(network())) {
            sb.append("&" + STATS_NETWORK_KEY + "=").append(URLEncoder.encode(network()));
        }
        sb.append("&" + STATS_KEYFROM_KEY + "=").append(URLEncoder.encode(keyFrom()));
        sb.append("&" + STATS_MODEL_KEY + "=").append(URLEncoder.encode(model()));
        sb.append("&" + STATS_MID_KEY + "=").append(URLEncoder.encode(mid()));
        sb.append("&" + STATS_IMEI_KEY + "=").append(URLEncoder.encode(imei()));

        if (!TextUtils.isEmpty(oaid)) {
            sb.append("&" + STATS_OAID_KEY + "=").append(URLEncoder.encode(oaid()));
        }
        sb.append("&" + STATS_VENDOR_KEY + "=").append(URLEncoder.encode(vendor()));
        sb.append("&" + STATS_SCREEN_KEY + "=").append(URLEncoder.encode(screen()));
        if (!TextUtils.isEmpty(abtest)) {
            sb.append("&" + STATS_ABTEST_KEY + "=").append(URLEncoder.encode(abtest()));
        }
        if (!TextUtils.isEmpty(vendor)) {
            sb.append("&Mkt1st=").append(URLEncoder.encode(Mkt1st()));
        }
        if (!TextUtils.isEmpty(mkt)) {
            sb.append("&Mkt=").append(URLEncoder.encode(Mkt()));
        }
        if (!TextUtils.isEmpty(pdt)) {
            sb.append("&Pdt=").append(URLEncoder.encode(Pdt()));
        }
        sb.append("&rmRecommend=").append(URLEncoder.encode(rmRecommend));
        commonInfoWithoutAnd = sb.toString();
    }

    /**
     * Loads the stored abtest bucket, falling back to ABTEST, and the newui flag, then rebuilds
     * commonInfo.
     */
    public void readAbtest() {
        abtest = mPrefs.getString("abtest", ABTEST);
        newUI = mPrefs.getBoolean("newui", false);
        updateCommonInfo();
    }

    /**
     * Also rebuilds commonInfo, so the cached string carries the new abtest.
     */
    public void updateAbtest(String abtest) {
        mPrefs.edit().putString("abtest", abtest).commit();
        this.abtest = abtest;
        updateCommonInfo();
    }

    public boolean newUI() {
        return newUI;
    }

    /**
     * Only writes the preference; newUI() keeps returning the value loaded by the last readAbtest
     * until readAbtest runs again.
     */
    public void updateNewUI(boolean newUI) {
        mPrefs.edit().putBoolean("newui", newUI).commit();
    }

    /**
     * commit() writes synchronously, so the value is stored before the cache is rebuilt with it.
     */
    public void updateOAID(String oaId) {
        mPrefs.edit().putString("oaid", oaId).commit();
        oaid = oaId;
        updateCommonInfo();
    }

    /**
     * A stored vendor is what initVendor uses on later launches when no vendor argument is given.
     */
    public void updateVendor(String vendor) {
        mPrefs.edit().putString("vendor", vendor).commit();
        this.vendor = vendor;
        updateCommonInfo();
    }

    public String abtest() {
        return abtest;
    }

    public String oaid() {
        return oaid;
    }

    public String imei() {
        return imei;
    }

    public PackageInfo pkgInfo() {
        return packageInfo;
    }

    public String version() {
        return packageInfo.versionName;
    }

    public String screen() {
        return screen;
    }

    public int screenWidth() {
        return screenWidth;
    }

    public int screenHeight() {
        return screenHeight;
    }

    public String vendor() {
        return vendor;
    }

    public String mid() {
        return mid;
    }

    public String model() {
        return model;
    }

    /**
     * Returns the vendor, so the Mkt1st and vendor entries carry the same value.
     */
    public String Mkt1st() {
        return vendor();
    }

    public String Mkt() {
        return mkt;
    }

    public String Pdt() {
        return pdt;
    }

    /**
     * Maps the active connection to a label. Wi-Fi gives "wifi", and known cellular subtypes give
     * "2G", "3G" or "4G". No manager, no active network or an unknown subtype gives "none".
     * Anything else, such as an unlisted cellular subtype or ethernet, gives the system's type
     * name.
     */
    public String network() {
        if (connManager == null)
            return "none";

        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info == null)
            return "none";

        int type = info.getType();
        switch (type) {
            case ConnectivityManager.TYPE_MOBILE:
                switch (info.getSubtype()) {
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                        return "none";

                    // for 3G
                    case TelephonyManager.NETWORK_TYPE_UMTS: // WCDMA (3G)
                    case TelephonyManager.NETWORK_TYPE_HSPA: // WCDMA (3G)
                    case TelephonyManager.NETWORK_TYPE_HSDPA: // WCDMA (3G)
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP: // WCDMA(3G)
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: // EVDO-0 (3G)
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: // EVDO-A (3G)
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        return "3G";

                    // for 4G
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        return "4G";

                    // for 2G
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_1xRTT: // CDMA (~50kbps)
                    case TelephonyManager.NETWORK_TYPE_CDMA: // CDMA (2G)
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        return "2G";

                    default:
                        return info.getTypeName();
                }
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
        }

        return info.getTypeName();
    }




    /**
     * Joins name, version and client with dots, e.g. "youdao", "1.2.0" and "android" give
     * "youdao.1.2.0.android".
     */
    public String keyFrom() {
        return name+"."+version() + "." + client;
    }

    /**
     * Keeps ASCII letters, digits and . _ - /, turns spaces into underscores and drops everything
     * else; "AB-1 (x)" becomes "AB-1_x".
     */
    private String escapeSource(String source) {
        StringBuilder builder = new StringBuilder();
        for (char c : source.toCharArray()) {
            if (c >= 'a' && c <= 'z') {
                builder.append(c);
            } else if (c >= 'A' && c <= 'Z') {
                builder.append(c);
            } else if (c >= '0' && c <= '9') {
                builder.append(c);
            } else if (c == '.' || c == '_' || c == '-' || c == '/') {
                builder.append(c);
            } else if (c == ' ') {
                builder.append('_');
            } else {
                continue;
            }
        }
        return builder.toString();
    }

    /**
     * Screen size is read once, in the orientation current at construction; 1080 by 2340 pixels
     * gives screen "1080x2340".
     */
    private void initMisc() {
        try {
            packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screen = dm.widthPixels + "x" + dm.heightPixels;
    }

    /**
     * Returns "" if encoding throws, so mid is never null.
     */
    private String encode(String src) {
        try {
            return URLEncoder.encode(src, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private void initIMEI() {
       imei = YDDevice.getIMEI(mContext);
    }

    /**
     * Reads only the value last saved by updateOAID; null when none was saved.
     */
    private void initOAID() {
        oaid = mPrefs.getString("oaid", null);
    }

    /**
     * A non-empty argument wins. Otherwise the stored preference is used, and failing that, the
     * first line of the asset vendor.txt, trimmed and saved. A missing asset gives
     * "NO_SET_VENDOR", another read error gives "ERROR_VENDOR", and an empty first line gives
     * "EMPTY_VENDOR".
     */
    private void initVendor(String productVendor) {
        if (TextUtils.isEmpty(productVendor)) {
            InputStream is;
            try {
                vendor = mPrefs.getString("vendor", null);
                if (TextUtils.isEmpty(vendor)) {

                    is = mContext.getAssets().open("vendor.txt");
    
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    vendor = br.readLine();
                    is.close();
                    // A first line of only spaces passes this check and is saved as an empty
                    // string after trimming.
                    if (!TextUtils.isEmpty(vendor)) {
                        vendor = vendor.trim();
                        
                        // update vendor
                        mPrefs.edit().putString("vendor", vendor).commit();
                    } else {
                        // The placeholder is not saved, so the asset is read again on the next
                        // construction.
                        vendor = "EMPTY_VENDOR";
                    }
                }
            } catch (FileNotFoundException e) {
                vendor = "NO_SET_VENDOR";
            } catch (IOException e) {
                vendor = "ERROR_VENDOR";
            }
        } else {
            vendor = productVendor;
        }
    }

    public String ssid() {
        return getSSID();
    }

    private void initMkt1st(String mkt) {
        this.mkt = mkt;
    }

    private void initPdt(String pdt) {
        this.pdt = pdt;
    }

    public void setName(String name) {
        Agent.name = name;
    }

    public String getName() {
        return name;
    }

    public void setRmRecommend(String rmRecommend) {
        this.rmRecommend = rmRecommend;
    }
                                    
    //返回当前连接wifi名
    public String getSSID() {
        WifiManager mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        /*获取WiFi连接信息*/
        WifiInfo connectionInfo = mWifiManager.getConnectionInfo();
        String ssid = connectionInfo.getSSID();
        if (ssid == null) return "";
        // Android reports a named network in double quotes, so "\"office\"" becomes "office"; an
        // unquoted value is returned as is.
        return ssid.startsWith("\"") && ssid.endsWith("\"") ? ssid.substring(1, ssid.length() - 1) : ssid;
    }

    /**
     * Values are raw, not URL-encoded. A key is left out only when its value is null, so empty
     * strings are kept, unlike in the query builders. network, keyFrom and version are recomputed
     * on each call.
     */
    public Map<String, String> getCommonInfoMap(){
        Map<String, String> map = new HashMap<>();
        if (abtest() != null){
            map.put(STATS_ABTEST_KEY, abtest());
        }
        if (imei() != null){
            map.put(STATS_IMEI_KEY, imei());
        }
        if (keyFrom() != null){
            map.put(STATS_KEYFROM_KEY, keyFrom());
        }
        if (mid() != null){
            map.put(STATS_MID_KEY, mid());
        }
        if (vendor() != null){
            map.put(STATS_VENDOR_KEY, vendor());
        }
        if (screen() != null){
            map.put(STATS_SCREEN_KEY, screen());
        }
        if (model() != null){
            map.put(STATS_MODEL_KEY, model());
        }
        if (oaid() != null){
            map.put(STATS_OAID_KEY, oaid());
        }
        if (Mkt() != null){
            map.put("Mkt", Mkt());
        }
        if (Mkt1st() != null){
            map.put("Mkt1st", Mkt1st());
        }
        if (Pdt() != null){
            map.put("Pdt", Pdt());
        }
        if (network() != null){
            map.put(STATS_NETWORK_KEY, network());
        }
        if (client != null){
            map.put(STATS_CLIENT_KEY, client);
        }
        if (name != null){
            map.put(STATS_PRODUCT_KEY, name);
        }
        if (version() != null){
            map.put(STATS_APP_VERSION_KEY, version());
        }
        return map;
    }

    /**
     * Looks up ConnectivityManager itself instead of using connManager, so it works before
     * initUnsafe; a Wi-Fi network that is still connecting already counts as true.
     */
    public boolean connectedAsWifi(){
        ConnectivityManager connectivity =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        if (info != null) {
            if (info.isConnected() || info.getState() == NetworkInfo.State.CONNECTING) {
                if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Always returns "android", whatever client value was passed to the constructor.
     */
    public String UA() {
        String client = "android";
        return client;
    }
}
