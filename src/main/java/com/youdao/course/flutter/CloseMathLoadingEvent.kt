/*
 * Declares an empty marker class whose instances carry meaning only through their type.
 */
package com.youdao.course.flutter

class CloseMathLoadingEvent
