// Stand-in for the ijkplayer Java API (not served): the stream metadata a player reports. The
// stand-in player decodes nothing, so every value stays unknown (0).
package tv.danmaku.ijk.media.player;

public class IjkMediaMeta {
    /** Overall bit rate of the stream in bit/s; 0 when unknown. */
    public long mBitrate;
}
