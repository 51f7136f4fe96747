/*
 * Stores a drawn stroke as an Android Path and its width.
 */
package com.netease.transcoding;

import android.graphics.Path;

/**
 * 笔迹信息
 */
public final class PathStroke {
    public Path path; // 笔迹路径
    public int width; // 笔迹粗细
}
