package com.netease.avsdk.jni;

/**
 * One clip of an inserted material: its start and end and its kind, passed to the engine as
 * three ints.
 */
public class AeClipInfo {
    public int m_start;
    public int m_end;
    public int m_type;
}
