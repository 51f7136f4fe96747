/*
 * Empty base type that LessonKeyItem extends; it declares no fields or methods of its own.
 */
package com.youdao.course.emphasis.model;

public class LessonKeyData {
}
