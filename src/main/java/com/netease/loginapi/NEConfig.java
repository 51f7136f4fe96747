package com.netease.loginapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.android.dat.library.DatManager;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.util.AESUtil;
import com.netease.loginapi.util.Trace;
import com.netease.urs.URSInstance;

/**
 * Settings and account state of one product. The settings come from the builder; the server keys
 * are read from the product's key files. The account state (app id and key, token, user name,
 * account type) is kept in the SDK's preferences, encrypted with the SDK's local key once it has
 * one.
 */
public class NEConfig {

    public static final boolean SDK_DEBUG = false;

    private static final String SP_NAME = "urs_sdk_config";
    private static final String ENCRYPTED_PREFIX = "enc:";
    private static final String MOBILE_ACCOUNT_SUFFIX = "@mobile.example";
    private static final String KEY_ID = "id";
    private static final String KEY_KEY = "key";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SSN = "ssn";
    private static final String KEY_USERNAME = "username";
    private static final String KEY_ACCOUNT_TYPE = "account_type";
    private static final String KEY_P_UID = "p_uid";
    private static final String KEY_P_IDCF = "p_idcf";
    private static final String[] KEYS = {KEY_ID, KEY_KEY, KEY_TOKEN, KEY_SSN, KEY_USERNAME, KEY_ACCOUNT_TYPE, KEY_P_UID, KEY_P_IDCF};

    private static boolean useIpv6;
    private static boolean useHTTPS = true;
    private static boolean allowMultipleSignatures;
    private static String currentHost;

    private final String product;
    private final String accessId;
    private final String ursServerPublicDatPath;
    private final String ursClientPrivateDatPath;
    private final String appSign;
    private final boolean httpDnsEnable;

    private String serverPublicKey;
    private String clientPrivateKey;
    private String id;
    private String key;
    private String token;
    private String ssn;
    private String userName;
    private LoginOptions.AccountType accountType;
    private String pUniqueID;
    private String pUniqueIDCf;

    private NEConfig(NEConfigBuilder builder) {
        this.product = builder.product;
        this.accessId = builder.accessId;
        this.ursServerPublicDatPath = builder.ursServerPublicDatPath;
        this.ursClientPrivateDatPath = builder.ursClientPrivateDatPath;
        this.appSign = builder.appSign;
        this.httpDnsEnable = builder.httpDnsEnable;
    }

    // ---------------- SDK-wide settings

    public static boolean isUseIpv6() {
        return useIpv6;
    }

    public static boolean isUseHTTPS() {
        return useHTTPS;
    }

    public static boolean isAllowMultipleSignatures() {
        return allowMultipleSignatures;
    }

    /**
     * Address of the account server (e.g. "https://host:port"); empty uses the built-in hosts.
     */
    public static String getCurrentHost() {
        return currentHost;
    }

    public static void setCurrentHost(String host) {
        currentHost = host;
    }

    public static SharedPreferences getConfigSharedPreferences() {
        Context context = URSdk.getContext();
        if (context == null) {
            throw new IllegalStateException("URSdk has no context: call URSdk.createAPI first");
        }
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    // ---------------- product settings

    public String getProduct() {
        return product;
    }

    public String getAccessId() {
        return accessId;
    }

    public String getUrsServerPublicDatPath() {
        return ursServerPublicDatPath;
    }

    public String getUrsClientPrivateDatPath() {
        return ursClientPrivateDatPath;
    }

    public String getAppSign() {
        return appSign;
    }

    public boolean isHttpDnsEnable() {
        return httpDnsEnable;
    }

    /**
     * The server's public key from its key file; null when the file cannot be read.
     */
    public synchronized String getURSServerPublicKey() {
        if (serverPublicKey == null) {
            serverPublicKey = readDat(ursServerPublicDatPath, "_server_public");
        }
        return serverPublicKey;
    }

    /**
     * The client's private key from its key file; null when the file cannot be read.
     */
    public synchronized String getURSClientPrivateKey() {
        if (clientPrivateKey == null) {
            clientPrivateKey = readDat(ursClientPrivateDatPath, "_client_private");
        }
        return clientPrivateKey;
    }

    private String readDat(String datPath, String aliasSuffix) {
        Context context = URSdk.getContext();
        if (context == null || TextUtils.isEmpty(datPath)) {
            return null;
        }
        String alias = product + aliasSuffix;
        try {
            DatManager manager = DatManager.create(context, datPath, alias, appSign);
            try {
                return manager.decryptDataFromDat(alias);
            } finally {
                manager.destroy();
            }
        } catch (Throwable e) {
            Trace.p(NEConfig.class, "read %s failed: %s", datPath, e);
            return null;
        }
    }

    // ---------------- account state

    public synchronized String getId() {
        if (TextUtils.isEmpty(id)) {
            URSInstance instance = URSdk.getURSInstance(product);
            if (instance != null) {
                return instance.getAppIdFromCache();
            }
        }
        return id;
    }

    public synchronized String getKey() {
        return key;
    }

    public synchronized boolean isInited() {
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(key);
    }

    public synchronized void setInitResult(String id, String key) {
        this.id = id;
        this.key = key;
        save(KEY_ID, id);
        save(KEY_KEY, key);
    }

    /**
     * Forgets the app id and key, so the next request asks for them again.
     */
    public synchronized void resetInitState() {
        setInitResult(null, null);
    }

    public synchronized String getToken() {
        return token;
    }

    public synchronized String getUserName() {
        return userName;
    }

    public synchronized String getSSN() {
        return ssn;
    }

    /**
     * Keeps a login: its token, the server's account name and the name shown to the user.
     */
    public synchronized void saveAccount(String token, String ssn, String userName) {
        this.token = token;
        this.ssn = ssn;
        this.userName = userName;
        save(KEY_TOKEN, token);
        save(KEY_SSN, ssn);
        save(KEY_USERNAME, userName);
        setAccountType(getAccountTypeBySsn(ssn));
    }

    public synchronized LoginOptions.AccountType getAccountType() {
        return accountType;
    }

    public synchronized void setAccountType(LoginOptions.AccountType accountType) {
        this.accountType = accountType;
        save(KEY_ACCOUNT_TYPE, accountType == null ? null : accountType.name());
    }

    /**
     * Mobile accounts have the mobile suffix on their account name.
     */
    public LoginOptions.AccountType getAccountTypeBySsn(String ssn) {
        return ssn != null && ssn.endsWith(MOBILE_ACCOUNT_SUFFIX) ? LoginOptions.AccountType.MOBILE : LoginOptions.AccountType.EMAIL;
    }

    /**
     * The type of the account kept with this token; EMAIL for any other token.
     */
    public synchronized LoginOptions.AccountType getAccountTypeByToken(String token) {
        return token != null && token.equals(this.token) ? getAccountTypeBySsn(ssn) : LoginOptions.AccountType.EMAIL;
    }

    public synchronized String getP_uniqueID() {
        return pUniqueID;
    }

    public synchronized String getP_uniqueID_cf() {
        return pUniqueIDCf;
    }

    // ---------------- storage

    private String spKey(String name) {
        return product + "_" + name;
    }

    private String localKey() {
        try {
            return SDKManager.obtain(product).localKey();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void save(String name, String value) {
        if (URSdk.getContext() == null) {
            return;
        }
        SharedPreferences.Editor editor = getConfigSharedPreferences().edit();
        if (value == null) {
            editor.remove(spKey(name));
        } else {
            String localKey = localKey();
            String encrypted = localKey == null ? null : AESUtil.encrypt(value, localKey);
            editor.putString(spKey(name), encrypted == null ? value : ENCRYPTED_PREFIX + encrypted);
        }
        editor.apply();
    }

    private String load(String name) {
        String value = getConfigSharedPreferences().getString(spKey(name), null);
        if (value != null && value.startsWith(ENCRYPTED_PREFIX)) {
            String localKey = localKey();
            return localKey == null ? null : AESUtil.decrypt(value.substring(ENCRYPTED_PREFIX.length()), localKey);
        }
        return value;
    }

    /**
     * Reads the account state kept by an earlier run.
     */
    public synchronized void loadOld() {
        id = load(KEY_ID);
        key = load(KEY_KEY);
        token = load(KEY_TOKEN);
        ssn = load(KEY_SSN);
        userName = load(KEY_USERNAME);
        String type = load(KEY_ACCOUNT_TYPE);
        accountType = type == null ? null : LoginOptions.AccountType.valueOf(type);
        pUniqueID = load(KEY_P_UID);
        pUniqueIDCf = load(KEY_P_IDCF);
    }

    /**
     * Drops the account state kept by an earlier run.
     */
    public synchronized void removeOld() {
        SharedPreferences.Editor editor = getConfigSharedPreferences().edit();
        for (String name : KEYS) {
            editor.remove(spKey(name));
        }
        editor.apply();
    }

    /**
     * Encrypts the values that were kept before the SDK had its local key.
     */
    public synchronized void encrptSPData() {
        String localKey = localKey();
        if (localKey == null) {
            return;
        }
        SharedPreferences sp = getConfigSharedPreferences();
        SharedPreferences.Editor editor = sp.edit();
        for (String name : KEYS) {
            String value = sp.getString(spKey(name), null);
            if (value != null && !value.startsWith(ENCRYPTED_PREFIX)) {
                String encrypted = AESUtil.encrypt(value, localKey);
                if (encrypted != null) {
                    editor.putString(spKey(name), ENCRYPTED_PREFIX + encrypted);
                }
            }
        }
        editor.apply();
    }

    public static class NEConfigBuilder {
        private String product;
        private String accessId;
        private String ursServerPublicDatPath;
        private String ursClientPrivateDatPath;
        private String appSign;
        private boolean httpDnsEnable = true;

        public NEConfigBuilder product(String product) {
            this.product = product;
            return this;
        }

        public NEConfigBuilder accessId(String accessId) {
            this.accessId = accessId;
            return this;
        }

        /**
         * Asset path of the server's public key file.
         */
        public NEConfigBuilder setUrsServerPublicDatPath(String path) {
            this.ursServerPublicDatPath = path;
            return this;
        }

        /**
         * Asset path of the client's private key file.
         */
        public NEConfigBuilder setUrsClientPrivateDatPath(String path) {
            this.ursClientPrivateDatPath = path;
            return this;
        }

        /**
         * Key of the app's signature file, which opens the key files.
         */
        public NEConfigBuilder setAppSign(String appSign) {
            this.appSign = appSign;
            return this;
        }

        public NEConfigBuilder setHttpDnsEnable(boolean enable) {
            this.httpDnsEnable = enable;
            return this;
        }

        /**
         * Lets the SDK use its IPv6 host on IPv6 networks (all products).
         */
        public NEConfigBuilder setUseIpv6(boolean useIpv6) {
            NEConfig.useIpv6 = useIpv6;
            return this;
        }

        public NEConfig build() {
            return new NEConfig(this);
        }
    }
}
