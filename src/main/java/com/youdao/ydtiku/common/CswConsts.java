package com.youdao.ydtiku.common;

import android.net.Uri;
import android.text.TextUtils;

public class CswConsts {
    /**
     * Dictionary lookup of one word (lower case), and the voice of a word: type 1 is the US
     * voice, 2 the UK voice.
     */
    public static final String QUICK_QUERY_URL = "https://dict.example/jsonapi?q=%s";
    public static final String QUICK_QUERY_VOICE_URL = "https://dict.example/dictvoice?type=%s&audio=%s";

    /**
     * The courseware (article) id a page url carries in its "pid" query parameter; a hash route
     * is read as a plain path.
     */
    public static String getCswId(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String plain = url.replace("index.html#", "index.html").replace("/#/", "/");
        String id = Uri.parse(plain).getQueryParameter("pid");
        return id == null ? "" : id;
    }

    /**
     * The US voice of a dictionary word.
     */
    public static String getDictWordVoiceUrl(String word) {
        return String.format(QUICK_QUERY_VOICE_URL, "1", word == null ? "" : word.toLowerCase());
    }
}
