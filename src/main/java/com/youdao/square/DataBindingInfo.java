package com.youdao.square;

/**
 * Empty class with no fields or methods.
 */
public class DataBindingInfo {
}
