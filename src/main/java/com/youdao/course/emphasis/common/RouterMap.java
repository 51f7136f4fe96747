/*
 * Holds the route path strings for the course-key list and detail screens.
 */
package com.youdao.course.emphasis.common;

/**
 * 路由常量类
 */
public class RouterMap {
    public static final String CourseKeyListActivity = "/emphasis/activity/key/CourseKeyListActivity";//重点课程列表Activity
    public static final String CourseKeyDetailActivity = "/emphasis/activity/key/CourseKeyDetailActivity";//重点课程详情Activity
}
