/*
 * Shared constants for the download module: file suffixes, a deletion marker, a page index, the
 * download folder path and a random bucket chosen per process.
 */
package com.youdao.download.kedownloadcenter.constant;

import java.util.Random;

public class Consts {

    public static final String DELETE_FINISH = "delete_finish";

    public static String FILE_ENCRYPTED_SUFFIX = "yd";

    public static String FILE_DECRYPTED_SUFFIX = "vi";

    /**
     * Picked once when the class loads, as a string from "0" to "9", so it stays the same for the
     * rest of the process.
     */
    public static final String ABTEST = String.valueOf(new Random().nextInt(10));

    public static final int CURRENT_PAGE_MYCOURSE = 1;

    public static final String DOWNLOAD_FOLDER = "/Android/data/com.youdao.course/.Courses";

}
