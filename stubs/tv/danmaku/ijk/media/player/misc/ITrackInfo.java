// Stand-in for the ijkplayer Java API (not served): a track (video, audio, subtitle) of the source.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
}
