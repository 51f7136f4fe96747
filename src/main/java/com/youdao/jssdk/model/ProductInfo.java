/*
 * Plain holder of client facts handed to the page. It is filled field by field through setters and
 * read back through getters, with no checks or conversion, so each string stays null and each flag
 * false until a caller sets it.
 */
package com.youdao.jssdk.model;

/**
 * What the page learns about the client: app version and build, device and channel.
 */
public class ProductInfo {
    private boolean debug;
    private String version;
    private String vendor;
    private String screen;
    private String abtest;
    private String mid;
    private String model;
    private String keyfrom;
    private String imei;
    private String productName;
    /**
     * Written through setLastVersion; like productName and downloadUrl, it has a setter but no
     * getter in this class.
     */
    private boolean lastVersion;
    private String downloadUrl;

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setLastVersion(boolean lastVersion) {
        this.lastVersion = lastVersion;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * The flag is read as getDebug, not in the isDebug form used for booleans elsewhere in these
     * models.
     */
    public boolean getDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getScreen() {
        return screen;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public String getAbtest() {
        return abtest;
    }

    public void setAbtest(String abtest) {
        this.abtest = abtest;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getKeyfrom() {
        return keyfrom;
    }

    public void setKeyfrom(String keyfrom) {
        this.keyfrom = keyfrom;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }
}
