package com.youdao.download.kedownloadcenter.model;

import java.io.Serializable;

/**
 * One entry of a schedule node's quiz list; it travels with the node, which is Serializable.
 */
public class DownloadQuizInfo implements Serializable {
}
