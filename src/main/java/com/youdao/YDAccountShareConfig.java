/*
 * Holds account-login settings for several third-party sign-in providers and account servers, and
 * exposes them through one shared instance. Callers fill a Builder with setters and pass it to
 * config. Each getter then reads straight from that stored Builder, so every getter throws
 * NullPointerException until config has run, and later changes to the same Builder show up in
 * later reads. Builder.create makes a separate, unshared instance backed by the builder, which
 * getInstance does not return. String fields without a default read as null until set.
 */
package com.youdao;

public class YDAccountShareConfig {

    /**
     * Created eagerly when the class loads, so getInstance never returns null; only its builder
     * may still be missing.
     */
    private static YDAccountShareConfig YDShareConfig = new YDAccountShareConfig();
    /**
     * Stored by reference, not copied, so the builder stays live after config; null until config
     * is called.
     */
    private Builder mBuilder;

    private YDAccountShareConfig() {
    }

    public static YDAccountShareConfig getInstance() {
        return YDShareConfig;
    }

    /**
     * Replaces any earlier builder wholesale. Passing null makes every getter throw again. One
     * Builder may back several instances, such as the singleton and one made by create.
     */
    public void config(Builder builder) {
        mBuilder = builder;
    }

    /**
     * Like every getter below, this dereferences mBuilder with no null check and returns the
     * field's value at call time, which is null for fields with no default that were never set.
     */
    public String getAccountServer() {
        return mBuilder.accountServer;
    }

    public String getAccountServerOversea() {
        return mBuilder.accountServerOversea;
    }

    public String getQqAppId() {
        return mBuilder.qqAppId;
    }

    public String getQqAppKey() {
        return mBuilder.qqAppKey;
    }

    public String getQqScope() {
        return mBuilder.qqScope;
    }

    public String getQqAcc() {
        return mBuilder.qqAcc;
    }

    /**
     * Returns false when setSkipProfileRequest was never called, since that is the Java default
     * for a boolean field.
     */
    public boolean getSkipProfileRequest() {
        return mBuilder.skipProfileRequest;
    }

    public String getWeiboAppKey() {
        return mBuilder.weiboAppKey;
    }

    public String getWeiboRedirectUrl() {
        return mBuilder.weiboRedirectUrl;
    }

    public String getWeiboScope() {
        return mBuilder.weiboScope;
    }

    public String getWeiboAcc() {
        return mBuilder.weiboAcc;
    }

    public String getWxAppId() {
        return mBuilder.wxAppId;
    }

    public String getWxAppScope() {
        return mBuilder.wxAppScope;
    }

    public String getWxAppSecret() {
        return mBuilder.wxAppSecret;
    }

    public String getWxAcc() {
        return mBuilder.wxAcc;
    }

    public String getHuaweiAcc() {
        return mBuilder.huaweiAcc;
    }

    public String getHuaweiAppId() {
        return mBuilder.huaweiAppId;
    }

    public String getYxAppId() {
        return mBuilder.yxAppId;
    }

    public String getUrsProduct() {
        return mBuilder.urs_product;
    }

    public String getUrsServerPubkey() {
        return mBuilder.urs_server_pubkey;
    }

    public String getUrsClientPrikey() {
        return mBuilder.urs_client_prikey;
    }

    public String getUrsAccessId() {
        return mBuilder.urs_access_id;
    }

    public String getUrsAppSign() {
        return mBuilder.urs_app_sign;
    }

    public String getGoogleClientId() {
        return mBuilder.googleClientId;
    }

    public String getGoogleRedictUri() {
        return mBuilder.googleRedictUri;
    }

    public String getGoogleScope() {
        return mBuilder.googleScope;
    }

    public String getGoogleAcc() {
        return mBuilder.googleAcc;
    }

    public String getFacebookAcc() {
        return mBuilder.facebookAcc;
    }

    public String getPhoneOverseasAcc() {
        return mBuilder.phoneOverseasAcc;
    }

    public String getLimitProduct() {
        return mBuilder.limitproduct;
    }

    public String getIpCheck() {
        return mBuilder.ipCheck;
    }

    public String getAppName() {
        return mBuilder.appName;
    }

    public String getWxState() {
        return mBuilder.wxState;
    }

    /**
     * Returns the empty string rather than null unless setEncryptKey supplied another value,
     * including an explicit null.
     */
    public String getEncryptKey() {
        return mBuilder.encryptKey;
    }

    public boolean getUsePersistCookie() {
        return mBuilder.usePersistCookie;
    }

    /**
     * Gathers the settings that the outer class reads back. Most setters return this for chaining,
     * but setSkipProfileRequest, setHuaweiAcc, setHuaweiAppId and setAppName return void and must
     * be called as separate statements. A chain that puts one of them in the middle does not
     * compile.
     */
    public static class Builder {
        private String accountServer;
        private String accountServerOversea;
        private String qqAppId;
        private String qqAppKey;
        private String weiboAppKey;
        private String wxAppId;
        private String wxState;
        private String yxAppId;
        /**
         * encryptKey, weiboRedirectUrl and appName start as empty strings, so their getters give
         * "" rather than null when never set.
         */
        private String encryptKey = "";
        private String weiboRedirectUrl = "";
        /**
         * Default comma-separated Weibo scope list. setWeiboScope replaces the whole string; it
         * does not add to it.
         */
        private String weiboScope = "email,direct_messages_read,direct_messages_write,friendships_groups_read," +
                "friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
        /**
         * QQ and WeChat scopes also have defaults, so getQqScope and getWxAppScope never return
         * null unless null is set explicitly.
         */
        private String qqScope = "all";
        private String wxAppScope = "snsapi_userinfo";
        private String googleClientId;
        private String googleRedictUri;
        /**
         * Space-separated, unlike the comma-separated Weibo default above.
         */
        private String googleScope = "openid email profile";
        private String limitproduct;
        private String wxAppSecret;
        private String qqAcc;
        private String wxAcc;
        private String weiboAcc;
        /**
         * Both flags default to false until their setters run.
         */
        private boolean skipProfileRequest;
        // 是否使用持久cookies
        private boolean usePersistCookie;

        private String huaweiAcc;
        private String huaweiAppId;

        private String googleAcc;
        private String facebookAcc;
        private String phoneOverseasAcc;

        private String urs_product;
        private String urs_server_pubkey;
        private String urs_client_prikey;
        private String urs_access_id;
        private String urs_app_sign;

        /**
         * Stored as text with default "0"; setIpCheck accepts any string without checking it.
         */
        private String ipCheck = "0";
        private String appName = "";

        public Builder setUsePersistCookie(boolean usePersistCookie) {
            this.usePersistCookie = usePersistCookie;
            return this;
        }


        /**
         * The only getter on the Builder itself. It reads the same field that the outer
         * getSkipProfileRequest returns.
         */
        public boolean isSkipProfileRequest() {
            return skipProfileRequest;
        }

        /**
         * Returns void, so it cannot sit inside a setter chain.
         */
        public void setSkipProfileRequest(boolean skipProfileRequest) {
            this.skipProfileRequest = skipProfileRequest;
        }

        public Builder() {
        }

        public Builder setAccountServer(String accountServer) {
            this.accountServer = accountServer;
            return this;
        }

        public Builder setAccountServerOversea(String accountServer) {
            this.accountServerOversea = accountServer;
            return this;
        }

        public Builder setQqAppId(String qqAppId) {
            this.qqAppId = qqAppId;
            return this;
        }

        public Builder setQqAppKey(String qqAppKey) {
            this.qqAppKey = qqAppKey;
            return this;
        }

        public Builder setQqScope(String scope) {
            this.qqScope = scope;
            return this;
        }

        public Builder setQqAcc(String acc) {
            this.qqAcc = acc;
            return this;
        }

        public Builder setWeiboAppKey(String weiboAppKey) {
            this.weiboAppKey = weiboAppKey;
            return this;
        }

        public Builder setWeiboRedirectUrl(String weiboRedirectUrl) {
            this.weiboRedirectUrl = weiboRedirectUrl;
            return this;
        }

        public Builder setWeiboScope(String scope) {
            this.weiboScope = scope;
            return this;
        }

        public Builder setWeiboAcc(String acc) {
            this.weiboAcc = acc;
            return this;
        }

        public Builder setWxAppId(String wxAppId) {
            this.wxAppId = wxAppId;
            return this;
        }

        public Builder setWxState(String wxState) {
            this.wxState = wxState;
            return this;
        }

        public Builder setEncryptKey(String key) {
            encryptKey = key;
            return this;
        }

        public Builder setWxAppSecret(String wxAppSecret) {
            this.wxAppSecret = wxAppSecret;
            return this;
        }

        public Builder setWxAppScope(String scope) {
            this.wxAppScope = scope;
            return this;
        }

        public Builder setWxAcc(String acc) {
            this.wxAcc = acc;
            return this;
        }

        /**
         * This Huawei setter and the next one return void, unlike the surrounding chained setters.
         */
        public void setHuaweiAcc(String huaweiAcc) {
            this.huaweiAcc = huaweiAcc;
        }

        public void setHuaweiAppId(String huaweiAppId) {
            this.huaweiAppId = huaweiAppId;
        }

        public Builder setYxAppId(String yxAppId) {
            this.yxAppId = yxAppId;
            return this;
        }
        /**
         * Stores urs_product, which getUrsProduct returns.
         */
        public Builder setUrsRroduct(String urs_product) {
            this.urs_product = urs_product;
            return this;
        }

        public Builder setUrsServerPubkey(String urs_server_pubkey) {
            this.urs_server_pubkey = urs_server_pubkey;
            return this;
        }

        public Builder setUrsClientPrikey(String urs_client_prikey) {
            this.urs_client_prikey = urs_client_prikey;
            return this;
        }

        public Builder setUrsAccessId(String urs_access_id) {
            this.urs_access_id = urs_access_id;
            return this;
        }

        public Builder setUrsAppSign(String urs_app_sign) {
            this.urs_app_sign = urs_app_sign;
            return this;
        }

        public Builder setLimitProduct(String limitproduct) {
            this.limitproduct = limitproduct;
            return this;
        }

        public Builder setGoogleClientId(String googleClientId) {
            this.googleClientId = googleClientId;
            return this;
        }

        public Builder setGoogleRedictUri(String googleRedictUri) {
            this.googleRedictUri = googleRedictUri;
            return this;
        }

        public Builder setGoogleScope(String googleScope) {
            this.googleScope = googleScope;
            return this;
        }

        public Builder setGoogleAcc(String googleAcc) {
            this.googleAcc = googleAcc;
            return this;
        }

        public Builder setFacebookAcc(String facebookAcc) {
            this.facebookAcc = facebookAcc;
            return this;
        }

        public Builder setPhoneOverseasAcc(String phoneOverseasAcc) {
            this.phoneOverseasAcc = phoneOverseasAcc;
            return this;
        }

        public Builder setIpCheck(String ipCheck) {
            this.ipCheck = ipCheck;
            return this;
        }

        /**
         * Returns void; if it is never called, getAppName returns the default empty string.
         */
        public void setAppName(String appName) {
            this.appName = appName;
        }

        /**
         * Can call the private outer constructor because nested classes may. The result is a new
         * instance, distinct from the singleton returned by getInstance. It keeps a reference to
         * this builder, so setter calls made after create still change what its getters return.
         */
        public YDAccountShareConfig create() {
            YDAccountShareConfig config = new YDAccountShareConfig();
            config.config(this);
            return config;
        }


    }

}
