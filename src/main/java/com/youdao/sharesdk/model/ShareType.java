package com.youdao.sharesdk.model;

/**
 * What a share carries: a web page link, an image, an image with text, music, or a WeChat mini
 * program.
 */
public enum ShareType {
    WEBPAGE,
    IMAGE,
    IMAGE_TEXT,
    MUSIC,
    MINIPROGRAM
}
