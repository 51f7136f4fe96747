/*
 * Runtime-retained field annotation holding one int, which defaults to -1 when omitted and can be
 * read by reflection.
 */
package com.youdao.ydbase.consts;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewId {
    int value() default -1;
}
