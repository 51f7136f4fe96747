// Stand-in for the NetEase real-time media engine (nrtc), which can't be had: a plain stand-in of a
// video frame that the engine would hand to a frame filter; the stand-in engine makes none.
package com.netease.nrtc.sdk.video;

public class VideoFrame {
}
