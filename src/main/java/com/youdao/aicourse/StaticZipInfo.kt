/*
 * Describes one static zip by its address, version, SHA-256 digest and size, along with an online
 * flag.
 */
package com.youdao.aicourse

data class StaticZipInfo (val online: Boolean,//是否下载插入

                          val staticUrl: String,//静态资源地址

                          val version: String,//版本号

                          val zipSHA256: String,//zip文件的SHA256

                          val zipSize: Long)//zip文件大小
