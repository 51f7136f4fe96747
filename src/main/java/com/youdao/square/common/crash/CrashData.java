/*
 * Result of json2Data: the document's version, its global toast text and the parsed rules. Callers
 * compare version with curVersion before using the rest.
 */
package com.youdao.square.common.crash;

import java.util.ArrayList;

/**
 * 解析后的规则数据
 */
public class CrashData {

    //规则数据的版本
    public int version = 0;

    /**
     * 通用的toast文案
     */
    public String commonToast;

    /**
     * 需要拦截的崩溃数据
     */
    public ArrayList<CrashRule> ruleList;

    @Override
    public String toString() {
        return "CrashData{" +
                "version=" + version +
                ", commonToast='" + commonToast + '\'' +
                ", ruleList=" + ruleList +
                '}';
    }
}
