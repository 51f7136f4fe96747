/*
 * Holds one shared string constant, FILE_PREFIX, for this package.
 */
package com.youdao.ydim.file;

public class FileConsts {

    public static final String FILE_PREFIX = "youdao_file_";
}
