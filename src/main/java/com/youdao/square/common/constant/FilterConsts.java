/*
 * Holds two fixed path strings used as filters.
 */
package com.youdao.square.common.constant;

public class FilterConsts {

    public static final String COURSE_HOME_FILTER = "course-site.example/course/home";

    public static final String COURSE_LOGIN_FILTER = "course-site.example/course/login";
}
