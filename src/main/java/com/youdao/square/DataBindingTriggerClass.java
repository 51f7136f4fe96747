/*
 * An empty public class with no fields, methods or behavior.
 */
package com.youdao.square;

public class DataBindingTriggerClass {
}
