/*
 * Supplies API version, tag name, tag id and dev strings, each nullable.
 */
package com.youdao.commoninterface

interface ConstInterface {
    fun getApiVersion(): String?
    fun getTagName(): String?
    fun getTagId(): String?
    fun getDev(): String?
}
