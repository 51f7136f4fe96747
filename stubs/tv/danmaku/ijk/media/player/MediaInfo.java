// Stand-in for the ijkplayer Java API (not served): what a player reports about itself and the
// stream it plays.
package tv.danmaku.ijk.media.player;

public class MediaInfo {
    public String mMediaPlayerName;
    public IjkMediaMeta mMeta;
}
