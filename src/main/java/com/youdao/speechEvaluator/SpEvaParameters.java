/*
 * Holds the audio and request settings for one speech evaluation and turns them into a signed,
 * URL-encoded request string. A Builder collects the settings with defaults, and build() copies
 * them into a new instance. buildQueryString calls buildRequestParams, which merges the base map
 * from YDUrlGenerator with the query, the reference text, the signature and the audio settings.
 * The app key is read from YouDaoApplication on every call, so it must be set before a request is
 * built.
 */
package com.youdao.speechEvaluator;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.youdao.sdk.app.YouDaoApplication;
import com.youdao.sdk.common.YDUrlGenerator;
import com.youdao.sdk.ydtranslate.TranslateSdk;

import java.util.Map;
import java.util.UUID;

public class SpEvaParameters {

    private String language;
    private String format;
    private int rate;
    private int channel;
    private int timeout;


    /**
     * Copies each builder field, so changing the builder after build() does not alter this
     * instance.
     */
    SpEvaParameters(Builder builder) {
        this.language = builder.language;
        this.format = builder.format;
        this.rate = builder.rate;
        this.channel = builder.channel;
        this.timeout = builder.timeout;
    }

    public final int getTimeout() {
        // Falls back to 10 seconds when no positive timeout was set
        return timeout < 1 ? 10000 : timeout;
    }

    /**
     * The uuid and the timestamp are generated once and then used both for the signature and for
     * the "salt" and "curtime" entries, so the server can recompute the same sign. The "salt"
     * entry carries the uuid, while the variable named salt holds the millisecond time that is
     * sent as "curtime".
     */
    Map<String, String> buildRequestParams(Context context, String query, String paper) {
        String appKey = getAppKey();

        String salt = String.valueOf(System.currentTimeMillis());
        String uuid = UUID.randomUUID().toString();

        YDUrlGenerator generator = new YDUrlGenerator(context);
        generator.withAppKey(appKey);
        Map<String, String> url = generator.generateUrlMap();

        TranslateSdk sdk = new TranslateSdk();
        String signNew = sdk.signNew(context, appKey, query, uuid, salt, "v2");

        url.put("q", query);
        url.put("text", paper);
        url.put("langType", this.language);
        url.put("salt", uuid);
        url.put("appKey", appKey);
        url.put("curtime", salt);
        url.put("sign", signNew);
        url.put("signType", "v2");
        url.put("type", "1");
        url.put("channel", String.valueOf(channel));
        url.put("rate", String.valueOf(rate));
        url.put("format", String.valueOf(format));
        url.put("docType", "json");

        // A timeout of zero or below is left out of the request, although getTimeout still reports
        // 10000 for the local HTTP call.
        if (timeout > 0) {
            url.put("timeout", String.valueOf(timeout));
        }

        return url;
    }


    public final String getAppKey() {
        return YouDaoApplication.mAppKey;
    }

    /**
     * Entries whose value is null or empty are skipped, such as an unset language, but a default
     * rate still goes out as "0". Every pair is followed by "&", so a non-empty result ends with
     * one, and the pairs come in the map's iteration order.
     */
    public String buildQueryString(Context context, String query, String paper) {
        Map<String, String> params = buildRequestParams(context, query, paper);

        StringBuilder sb = new StringBuilder("");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(value)) {
                continue;
            }
            sb.append(name).append("=").append(Uri.encode(value)).append("&");
        }

        return sb.toString();
    }

    /**
     * With nothing set, format is "wav", channel is 1, rate is 0 and timeout is 0 (which
     * getTimeout turns into 10000), and language stays null.
     */
    public static final class Builder {
        private String language;
        private String format = "wav";
        private int rate;
        private int channel = 1;
        private int timeout;

        public final Builder language(String lan) {
            this.language = lan;
            return this;
        }

        public final Builder format(String format) {
            this.format = format;
            return this;
        }

        public final Builder rate(int rate) {
            this.rate = rate;
            return this;
        }

        public final Builder channel(int channel) {
            this.channel = channel;
            return this;
        }

        public final Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public final SpEvaParameters build() {
            return new SpEvaParameters(this);
        }
    }

}
