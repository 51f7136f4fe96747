/*
 * Holds the SDK configuration: server host, captcha builder, product and access identifiers,
 * privacy level, language, auth configs, key file paths, device details and feature flags.
 * Defaults are LOOSE privacy and HTTPDNS on, with every other field unset. setDebug also switches
 * LogcatUtils. clone makes a field-by-field copy, then gives the copy its own captcha builder from
 * ResponseCodes.deepCopy, while other object fields such as authConfigList stay shared.
 */
package com.netease.urs.model;

import com.netease.nis.captcha.CaptchaConfiguration;
import com.netease.urs.ResponseCodes;
import com.netease.urs.modules.login.auth.AuthConfig;
import com.netease.urs.modules.migration.MetaLoginDataFromBusiness;
import com.netease.urs.utils.LogcatUtils;

import java.util.List;

/**
 * Implementing Cloneable is what lets super.clone() in clone() succeed instead of throwing
 * CloneNotSupportedException.
 */
public class URSConfig implements Cloneable {

    private String host;
    /**
     * The only field that clone replaces with a separate copy.
     */
    private CaptchaConfiguration.Builder captchaConfigBuilder;

    private String pUniqueId;
    private String pUniqueIdCf;

    /**
     * 是否debug模式
     */
    private boolean isDebug;
    /**
     * Used as the privacy level until setPrivacyLevel is called.
     */
    private PrivacyLevel privacyLevel = PrivacyLevel.LOOSE;
    private String productId;
    private String accessId;
    private String yBusinessId;
    private MetaLoginDataFromBusiness metaLoginDataFromBusiness;
    private String appSign;
    private String language;//语种设置

    /**
     * clone copies this reference, not the list, so a clone and its source see the same list.
     */
    private List<AuthConfig> authConfigList;
    private boolean enableLocation;

    private String publicKeyPath;
    private String privateKeyPath;
    //是否开启HTTPDNS.true：开启 false：关闭
    private boolean httpDnsToggle = true;

    private String androidId;
    private String macAddress;
    private String imei;
    private String simOperatorName;

    private boolean isIPV6;

    public String getAccessId() {
        return accessId;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getAppSign() {
        return appSign;
    }

    public List<AuthConfig> getAuthConfigList() {
        return authConfigList;
    }

    public CaptchaConfiguration.Builder getCaptchaConfigBuilder() {
        return captchaConfigBuilder;
    }

    public String getHost() {
        return host;
    }

    public String getImei() {
        return imei;
    }

    public String getLanguage() {
        return language;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public MetaLoginDataFromBusiness getMetaLoginDataFromBusiness() {
        return metaLoginDataFromBusiness;
    }

    public PrivacyLevel getPrivacyLevel() {
        return privacyLevel;
    }

    public String getPrivateKeyPath() {
        return privateKeyPath;
    }

    public String getProductId() {
        return productId;
    }

    public String getPublicKeyPath() {
        return publicKeyPath;
    }

    public String getSimOperatorName() {
        return simOperatorName;
    }

    public String getpUniqueId() {
        return pUniqueId;
    }

    public String getpUniqueIdCf() {
        return pUniqueIdCf;
    }

    public String getyBusinessId() {
        return yBusinessId;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public boolean isEnableLocation() {
        return enableLocation;
    }

    public boolean isHttpDnsToggle() {
        return httpDnsToggle;
    }

    public boolean isIPV6() {
        return isIPV6;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public void setAuthConfigList(List<AuthConfig> authConfigList) {
        this.authConfigList = authConfigList;
    }

    public void setCaptchaConfigBuilder(CaptchaConfiguration.Builder captchaConfigBuilder) {
        this.captchaConfigBuilder = captchaConfigBuilder;
    }

    /**
     * Also pushes the flag to the static LogcatUtils, so the last call affects logging everywhere.
     * clone copies isDebug without making this call.
     */
    public void setDebug(boolean debug) {
        isDebug = debug;
        LogcatUtils.setDebug(debug);
    }

    public void setEnableLocation(boolean enableLocation) {
        this.enableLocation = enableLocation;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setHttpDnsToggle(boolean httpDnsToggle) {
        this.httpDnsToggle = httpDnsToggle;
    }

    public void setIPV6(boolean IPV6) {
        isIPV6 = IPV6;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public void setMetaLoginDataFromBusiness(MetaLoginDataFromBusiness metaLoginDataFromBusiness) {
        this.metaLoginDataFromBusiness = metaLoginDataFromBusiness;
    }

    public void setPrivacyLevel(PrivacyLevel privacyLevel) {
        this.privacyLevel = privacyLevel;
    }

    public void setPrivateKeyPath(String privateKeyPath) {
        this.privateKeyPath = privateKeyPath;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPublicKeyPath(String publicKeyPath) {
        this.publicKeyPath = publicKeyPath;
    }

    public void setSimOperatorName(String simOperatorName) {
        this.simOperatorName = simOperatorName;
    }

    public void setpUniqueId(String pUniqueId) {
        this.pUniqueId = pUniqueId;
    }

    public void setpUniqueIdCf(String pUniqueIdCf) {
        this.pUniqueIdCf = pUniqueIdCf;
    }

    public void setyBusinessId(String yBusinessId) {
        this.yBusinessId = yBusinessId;
    }

    /**
     * Object.clone copies every field. Only the captcha builder is then replaced, so the clone's
     * remaining object fields point to the same objects as this instance.
     */
    @Override
    public URSConfig clone() {
        try {
            URSConfig ursConfig = (URSConfig) super.clone();
            CaptchaConfiguration.Builder captchaConfigBuilderCopy = (CaptchaConfiguration.Builder) ResponseCodes.deepCopy(captchaConfigBuilder);
            ursConfig.setCaptchaConfigBuilder(captchaConfigBuilderCopy);
            return ursConfig;
        } catch (CloneNotSupportedException e) {
            LogcatUtils.e("[URSConfig]clone, error", e);
            // Falls back to returning this instance itself, so in that case changes made to the
            // "clone" also change the source.
            return this;
        }

    }
}
