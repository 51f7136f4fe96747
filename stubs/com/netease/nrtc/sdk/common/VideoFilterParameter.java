// Stand-in for the NetEase real-time media engine (nrtc), which can't be had: a plain stand-in of the
// parameters the engine passes with a frame to a frame filter; the stand-in engine makes none.
package com.netease.nrtc.sdk.common;

public class VideoFilterParameter {
}
