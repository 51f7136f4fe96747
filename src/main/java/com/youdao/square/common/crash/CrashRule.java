/*
 * Holds one interception rule as plain serializable data filled by json2Data; name is matched
 * exactly, messagePattern as a substring, and an empty sdkIntList or modelList sets no limit.
 */
package com.youdao.square.common.crash;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 拦截规则的数据类，以异常类名为名字
 */

public class CrashRule implements Serializable {

    private static final long serialVersionUID = -9018235130991699584L;

    /**
     * 异常类名，同名的规则通过messagePattern区分
     */
    public String name;

    /**
     * 异常信息中需要包含的文案，用以区分同名的不同细节
     */
    public String messagePattern;

    /**
     * Brand-Model 机型列表
     */
    public ArrayList<ModelInfo> modelList;

    /**
     * 目标SDK列表，为空时不限制
     */
    public ArrayList<Integer> sdkIntList;

    /**
     * 是否需要在处理之后进行Toast提示，默认不需要
     */
    public boolean needToast = false;

    /**
     * 提示文字，当toastString为空时可使用通用Toast
     */
    public String toastString = "";

    public static class ModelInfo implements Serializable {

        /**
         * An entry with an empty brand is skipped; an empty model matches every model of that
         * brand.
         */
        public String brand, model; // Brand-Model 机型
    }
}
