/*
 * Wraps a mutable ArrayList of BanXueDownload entries in one data value.
 */
package com.youdao.download.kedownloadcenter.model

data class DownloadListModel(
    val downloadList: ArrayList<BanXueDownload>
)
