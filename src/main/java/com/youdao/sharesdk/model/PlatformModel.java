/*
 * A plain mutable holder that pairs a PlatformType with a name and an integer icon.
 */
package com.youdao.sharesdk.model;

public class PlatformModel {
    public PlatformType tag;
    public String name;
    public int icon;
}
