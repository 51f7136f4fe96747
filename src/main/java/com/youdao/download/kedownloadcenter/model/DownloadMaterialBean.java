package com.youdao.download.kedownloadcenter.model;

import java.io.Serializable;

/**
 * One course material of a schedule node; it travels with the node, which is Serializable.
 */
public class DownloadMaterialBean implements Serializable {
}
