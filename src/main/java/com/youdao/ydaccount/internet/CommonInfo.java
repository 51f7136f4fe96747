/*
 * Holds one process-wide set of app and device descriptors and renders them as a query-string
 * fragment that begins with "&", ready to append to a request URL. Callers fill the fields through
 * the setters on the lazily created singleton, and each toString call reads the current values. An
 * empty field still produces its key with an empty value, while abtest appears only when set.
 */
package com.youdao.ydaccount.internet;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class CommonInfo {
    private String version;
    private String keyfrom;
    private String model;
    private String mid;
    private String imei;
    private String vendor;
    private String screen;
    private String abtest;

    private CommonInfo() {
    }

    private static CommonInfo sCommonInfo;

    /**
     * Lazily creates the single instance; the method is synchronized so concurrent first calls
     * cannot create two instances.
     */
    public static synchronized CommonInfo getInstance(){
        if (sCommonInfo == null){
            sCommonInfo = new CommonInfo();
        }
        return sCommonInfo;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getKeyfrom() {
        return keyfrom;
    }

    public void setKeyfrom(String keyfrom) {
        this.keyfrom = keyfrom;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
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

    /**
     * The seven placeholders are filled in argument order by toString, so the field named version
     * is sent under the key appVer.
     */
    private static final String COMMON_INFO =
            "&appVer=%s&keyfrom=%s&model=%s&mid=%s" +
            "&imei=%s&vendor=%s&screen=%s";

    @Override
    public String toString() {
        // Each value is percent-encoded first, so a model such as "Pixel 7" becomes "Pixel+7" and
        // cannot split the query.
        String txt = String.format(COMMON_INFO,
                encode(version), encode(keyfrom), encode(model), encode(mid),
                encode(imei), encode(vendor), encode(screen));
        if (!TextUtils.isEmpty(abtest)){
            // abtest is appended as given, without encode, so it must already be URL-safe.
            txt += "&abtest=" + abtest;
        }
        return txt;
    }

    private String encode(String value){
        // Null and empty values both become an empty placeholder rather than the text "null".
        if (TextUtils.isEmpty(value)){
            return "";
        }
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run; if it did, the raw value would be returned.
            value = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return value;
    }

}
