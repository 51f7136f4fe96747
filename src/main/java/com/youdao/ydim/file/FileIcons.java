/*
 * Maps file names or extensions to drawable resource ids for file icons. There are separate small
 * and big tables, which currently hold the same entries. smallIcon and bigIcon take the extension
 * from a name and lowercase it before the lookup, while smallIconExt looks up an extension
 * directly. Each lookup falls back to an unknown-file icon when the extension has no entry.
 */
package com.youdao.ydim.file;

import com.youdao.ydim.R;
import com.youdao.ydim.uikit.common.util.file.FileUtil;

import java.util.HashMap;
import java.util.Map;

public class FileIcons {

    private static final Map<String, Integer> smallIconMap = new HashMap<>();
    private static final Map<String, Integer> bigIconMap;

    static {
        smallIconMap.put("ppt", R.drawable.ic_ppt);
        smallIconMap.put("doc", R.drawable.ic_word);
        smallIconMap.put("pptx", R.drawable.ic_ppt);
        smallIconMap.put("docx", R.drawable.ic_word);
        smallIconMap.put("pdf", R.drawable.ic_pdf);
        smallIconMap.put("png", R.drawable.file_ic_session_png);
        smallIconMap.put("jpg", R.drawable.file_ic_session_png);
        smallIconMap.put("jpeg", R.drawable.file_ic_session_png);

        bigIconMap = new HashMap<>();
        bigIconMap.put("ppt", R.drawable.ic_ppt);
        bigIconMap.put("doc", R.drawable.ic_word);
        bigIconMap.put("pptx", R.drawable.ic_ppt);
        bigIconMap.put("docx", R.drawable.ic_word);
        bigIconMap.put("pdf", R.drawable.ic_pdf);
        bigIconMap.put("png", R.drawable.file_ic_session_png);
        bigIconMap.put("jpg", R.drawable.file_ic_session_png);
        bigIconMap.put("jpeg", R.drawable.file_ic_session_png);
    }

    /**
     * An uppercase extension such as "PDF" is lowercased to "pdf" before the lookup, so it still
     * maps to ic_pdf.
     */
    public static int smallIcon(String name) {
        String ext = FileUtil.getExtensionName(name).toLowerCase();

        Integer rst = smallIconMap.get(ext);
        if (rst == null) rst = R.drawable.file_ic_session_unknow;
        return rst;
    }

    /**
     * The extension is used exactly as given, without lowercasing, so "PDF" misses the "pdf" key
     * and gets the unknown icon.
     */
    public static int smallIconExt(String ext) {
        Integer rst = smallIconMap.get(ext);
        if (rst == null) rst = R.drawable.file_ic_session_unknow;
        return rst;
    }

    public static int bigIcon(String name) {
        String ext = FileUtil.getExtensionName(name).toLowerCase();

        Integer rst = bigIconMap.get(ext);
        // Falls back to the detail-sized unknown icon, not the session one used by the small
        // lookups.
        if (rst == null) rst = R.drawable.file_ic_detail_unknow;
        return rst;
    }
}
