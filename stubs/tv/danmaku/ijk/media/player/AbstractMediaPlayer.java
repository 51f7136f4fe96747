// Stand-in for the ijkplayer Java API (not served): the base of a player implementation. It holds
// the listeners set through IMediaPlayer and hands the player's events on to them; the rest of the
// player contract is left to the subclass.
package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceHolder;

import java.io.FileDescriptor;
import java.io.IOException;

import tv.danmaku.ijk.media.player.misc.ITrackInfo;

public abstract class AbstractMediaPlayer implements IMediaPlayer {
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    /**
     * Unlike ijkplayer's base class, this stub has no notify methods for buffering, seek, video
     * size or info events, so these four listeners are stored but never called from here.
     */
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnSeekCompleteListener mOnSeekCompleteListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    public abstract void setDataSource(Context context, Uri uri) throws IOException;

    public abstract void setDataSource(FileDescriptor fd) throws IOException;

    public abstract String getDataSource();

    public abstract void setDisplay(SurfaceHolder sh);

    public abstract void setScreenOnWhilePlaying(boolean screenOn);

    public abstract void setWakeMode(Context context, int mode);

    public abstract boolean isLooping();

    public abstract void setLogEnabled(boolean enable);

    public abstract void setKeepInBackground(boolean keepInBackground);

    public abstract int getVideoWidth();

    public abstract int getVideoHeight();

    public abstract int getVideoSarNum();

    public abstract int getVideoSarDen();

    public abstract ITrackInfo[] getTrackInfo();

    @Override
    public final void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public final void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public final void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public final void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    @Override
    public final void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    @Override
    public final void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public final void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    protected final void notifyOnPrepared() {
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
    }

    protected final void notifyOnCompletion() {
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(this);
        }
    }

    /** True when an error listener took the error. */
    protected final boolean notifyOnError(int what, int extra) {
        return mOnErrorListener != null && mOnErrorListener.onError(this, what, extra);
    }
}
