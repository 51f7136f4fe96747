/*
 * Plays audio through one IjkMediaPlayer at a time: each play or set method resets and releases
 * any current player, builds a fresh one, attaches listeners and prepares it asynchronously. File
 * playback joins a directory, an id and the fixed suffix into a path. It can seek to startTime,
 * then end playback once the position passes endTime, which a Handler checks by re-posting itself
 * every 50 ms while playing. Completion on the file and single-argument URL paths calls quit(),
 * which releases the player and cancels pending checks, so the player field stays null until the
 * next play or set call.
 */
package com.youdao.ydplayerview.utils;

import android.annotation.SuppressLint;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.youdao.ydplayerview.interfaces.MediaCompletionListener;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnCompletionListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnErrorListener;
import tv.danmaku.ijk.media.player.IMediaPlayer.OnPreparedListener;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class IJKAudioPlayer {

	private static final String TAG = IJKAudioPlayer.class.getSimpleName();

	private IjkMediaPlayer player = new IjkMediaPlayer();
	public static final String AUDIO_DOWNLOAD_SUF = ".suf";
	/**
	 * Set only through setPlayerCompleted and cleared by the file play methods; no completion
	 * callback here sets it. While it is true, resume() does nothing.
	 */
	private boolean isPlayerCompleted = false;
	/** 标记是否暂停状态 */
	private boolean isPaused = false;
	/**
	 * Milliseconds from setStartTime, used as the seek target when the file is prepared with
	 * seeking on.
	 */
	private int startTime;
	/**
	 * Milliseconds from setEndTime. Left at 0 if never set, so the first progress tick after the
	 * position moves past 0 ends playback.
	 */
	private int endTime;

	private static final int UPDATE_PROGRESS = 0;

	/** 设置是否处于播放结束状态 */
	public void setPlayerCompleted(boolean isPlayerCompleted) {
		this.isPlayerCompleted = isPlayerCompleted;
	}

	/**
	 * 将“分.秒”形式的时间转化成毫秒
	 * 
	 */
	public void setStartTime(float startTime) {
		// The fraction times 100 gives the seconds and the integer part the minutes: 2.5 gives 250
		// % 100 = 50 seconds plus 2 * 60 = 120, so 170 seconds, stored as 170000 ms. Digits past
		// the second decimal are cut off.
		this.startTime = ((int) (startTime * 100) % 100 + (int) startTime * 60)
				* 1000;
	}

	public void setEndTime(float endTime) {
		this.endTime = ((int) (endTime * 100) % 100 + (int) endTime * 60) * 1000;
	}

	private OnMediaStopListener mediaStopListener;

	public interface OnMediaStopListener {
		public void onMediaStop();
	}

	/** 设置播放过程中中止接口 */
	public void setMediaStopListener(OnMediaStopListener mediaStopListener) {
		this.mediaStopListener = mediaStopListener;
	}

	/**
	 * Runs on each progress tick; quit() releases the player and cancels further ticks before the
	 * stop listener is told.
	 */
	private void checkPlayerProgress() {
		long currentPosition = player.getCurrentPosition() ;
		if (currentPosition > endTime) {
			quit();
			if (mediaStopListener != null) {
				mediaStopListener.onMediaStop();
			}
		}
	}

	/**
	 * 开始播放-文件形式
	 */
	public void playAudio(String path, String uuid, boolean isSeekTo) {
		// Nothing is inserted between path and uuid, so a directory path must already end with a
		// separator.
		String fileName = path + uuid + AUDIO_DOWNLOAD_SUF;
		if (!TextUtils.isEmpty(fileName)) {
			if (player != null) {
				player.release();
				player = null;
			}
			player = new IjkMediaPlayer();
			// Completion calls quit(), which releases this player and stops the progress loop.
			player.setOnCompletionListener(mediaCompletionListener);
			try {
				isPlayerCompleted = false;
				player.setDataSource(fileName);
				// start() and seekTo() are issued from the prepared callback.
				player.setOnPreparedListener(startOnPrepared(isSeekTo));
				player.prepareAsync();
			} catch (IOException e) {
				Log.e(TAG, "prepare failed!");
			}
		}
	}

	/**
	 * 开始播放-文件形式
	 */
	public void playAudio(String path, String uuid,MediaCompletionListener listener) {
		// Unlike the boolean overload, this one always seeks to startTime and always starts the
		// endTime progress loop. The listener is told when playback completes.
		String fileName = path + uuid + AUDIO_DOWNLOAD_SUF;
		if (!TextUtils.isEmpty(fileName)) {
			if (player != null) {
				player.reset();
				player.release();
				player = null;
			}
			player = new IjkMediaPlayer();
			player.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(IMediaPlayer mp) {
					mediaCompletionListener.onCompletion(mp);
					// The listener takes a framework MediaPlayer, which this player is not.
					listener.onCompletion(null);
				}
			});
			try {
				isPlayerCompleted = false;
				player.setDataSource(fileName);
				player.setOnPreparedListener(startOnPrepared(true));
				player.prepareAsync();
				
			} catch (IOException e) {
				Log.e(TAG, "prepare failed!");
			}
			 
			
		}
	}
	
	
	/**
	 * Streams on the music stream; errors from setDataSource propagate to the caller. The default
	 * error listener returns false, and completion releases the player through quit().
	 */
	public void playAudioUrl(String url) throws IllegalArgumentException,
			IllegalStateException, IOException {
		if (player != null) {
			player.reset();
			player.release();
			player = null;
		}
		player = new IjkMediaPlayer();
		player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

			public boolean onError(IMediaPlayer mp, int what, int extra) {
				
				return false;
			}
		});
		player.setDataSource(url);
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.prepareAsync();
		player.setOnCompletionListener(mediaCompletionListener);
		player.start();
	}

	/**
	 * This method only prepares and does not start playback, so the caller starts it, for example
	 * from preparedListener through start(). The caller's error listener replaces the default one
	 * set just above.
	 */
	public void setAudioUrl(String url,  OnPreparedListener preparedListener, OnCompletionListener onCompletionListener,OnErrorListener onErrorListener) throws IllegalArgumentException,
			IllegalStateException, IOException {
		if (player != null) {
			player.reset();
			player.release();
			player = null;
		}
		player = new IjkMediaPlayer();
		player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

			public boolean onError(IMediaPlayer mp, int what, int extra) {
				
				return false;
			}
		});
		player.setOnCompletionListener(onCompletionListener);
		player.setOnErrorListener(onErrorListener);
		player.setOnPreparedListener(preparedListener);
		player.setOnCompletionListener(onCompletionListener);
		player.setDataSource(url);
		player.prepareAsync();
	}
	
	
	/**
	 * Pairs with setAudioUrl, which prepares but does not start.
	 */
	public void start(){
		player.start();
	}

	/**
	 * The caller's listeners take the place of quit-on-completion, so this player is not released
	 * when playback ends.
	 */
	public void playAudioUrl(String url, OnCompletionListener onCompletionListener,OnErrorListener onErrorListener) throws IllegalArgumentException,
			IllegalStateException, IOException {
		if (player != null) {
			player.reset();
			player.release();
			player = null;
		}
		player = new IjkMediaPlayer();
		player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {

			public boolean onError(IMediaPlayer mp, int what, int extra) {
				
				return false;
			}
		});
		player.setDataSource(url);
		player.setOnCompletionListener(onCompletionListener);
		player.setOnErrorListener(onErrorListener);
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.prepareAsync();
		player.setOnCompletionListener(onCompletionListener);
		player.start();
	}
	
	
	public void setSpeed (float speed){
		player.setSpeed(speed);
	}
	
 

	/**
	 * Built with the no-argument constructor, so it runs on the Looper of the thread that creates
	 * this object. A tick re-posts itself only while the player is playing, so a pause ends the
	 * loop and resume() does not restart it.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (msg.what == UPDATE_PROGRESS) {
				checkPlayerProgress();
				try {
					if (player != null && player.isPlaying()) {
						sendMessageDelayed(obtainMessage(UPDATE_PROGRESS), 50);
					}
				} catch (Exception e) {
					// On any exception the reference is dropped, and the loop ends because nothing
					// is re-posted.
					player = null;
				}
			}
		}
	}; 
	
	public void seekTo(long time){
		player.seekTo(time);
	}

	/**
	 * Playback starts first. Seeking to startTime and the first tick happen only when isSeekTo is
	 * true; with false, playback runs from the beginning with no endTime check.
	 */
	private OnPreparedListener startOnPrepared(final boolean isSeekTo) {
		return new OnPreparedListener() {
			@Override
			public void onPrepared(IMediaPlayer mp) {
				mp.start();
				if (isSeekTo) {
					mp.seekTo(startTime);
					handler.sendEmptyMessage(UPDATE_PROGRESS);
				}
			}
		};
	}

	/** 播放完成后释放播放器 */
	IMediaPlayer.OnCompletionListener mediaCompletionListener = new IMediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(IMediaPlayer mp) {
			quit();
		}
	};

	public boolean isPlayerCompleted() {
		return isPlayerCompleted;
	}

	public boolean isPlaying() {
		if (player != null) {
			try {
				return player.isPlaying();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	/**
	 * isPaused is set before pausing so that resume() can restart; exceptions from the player are
	 * only printed.
	 */
	public void pause() {
		if (player != null) {
			try {
				isPaused = true;
				player.pause();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Restarts only after pause() and while isPlayerCompleted is false. stop() does not set
	 * isPaused, so audio halted by stop() is not resumed here.
	 */
	public void resume() {
		if (player != null) {
			if (!isPlayerCompleted && isPaused) {
				isPaused = false;
				player.start();
			}
		}
	}

	/**
	 * Leaves queued ticks in place; quit() pairs this with removing them.
	 */
	private void release() {
		if (player != null) {
			try {
				player.release();
				player = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public long getCurrentProgress() {
		if (player == null) {
			return 0;
		}
		return  player.getCurrentPosition() ;
	}

	/**
	 * Returns 0 when there is no player or it does not report itself playable.
	 */
	public long getFullProgress() {
		if (player != null && player.isPlayable()) {
			return  player.getDuration() ;
		}
		return 0;
	}

	/**
	 * Only pauses a playing player and keeps it. The progress loop stops at its next tick because
	 * the player is no longer playing.
	 */
	public void stop() {
		if (player != null) {
			if (player.isPlaying()) {
				player.pause();
			}
		}
	}

	/**
	 * Releases first, then drops queued ticks, so no later tick runs against this player.
	 */
	public void quit() {
		release();
		handler.removeMessages(UPDATE_PROGRESS);
	}
}
