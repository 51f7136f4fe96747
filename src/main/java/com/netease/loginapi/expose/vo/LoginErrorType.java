/*
 * Source-only annotation taking an int value, with one constant, SECOND_CHECK, equal to 428.
 */
package com.netease.loginapi.expose.vo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginErrorType {

    int SECOND_CHECK = 428;

    int value();

}
