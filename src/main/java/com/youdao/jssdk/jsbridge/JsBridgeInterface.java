package com.youdao.jssdk.jsbridge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用注解标记 js 能够访问的 java 函数
 * <p/>
 * 1. 需要js 主动触发的接口 必须用@JavascriptInterface来标识
 * 2. native 注册给js的方法 必须用@JsBridgeInterface来标识
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsBridgeInterface {
}
