/*
 * Holds one shared instance, reached through getInstance, that plays local audio files or URLs
 * through a single IjkMediaPlayer replaced on every play call. File playback joins a directory, an
 * id and the suffix, and can seek to startTime. It then ends playback once a 50 ms Handler loop
 * sees the position pass endTime, and tells the stop listener. Because the instance is shared, one
 * caller's play call releases audio another caller started, while startTime, endTime and the stop
 * listener persist between calls.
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

/**
 * 常用的音频播放封装（单例），与IJKAudioPlayer无关
 * 
 */
public class IJKSimpleAudioPlayer {

	private static final String TAG = IJKSimpleAudioPlayer.class.getSimpleName();

	private static IJKSimpleAudioPlayer instance = new IJKSimpleAudioPlayer();
	private IjkMediaPlayer player = new IjkMediaPlayer();
	public static final String AUDIO_DOWNLOAD_SUF = ".suf";
	private boolean isPlayerCompleted = false;
	/** 标记是否暂停状态 */
	private boolean isPaused = false;
	/**
	 * Milliseconds; the seek target used when seeking is requested.
	 */
	private int startTime;
	/**
	 * Milliseconds, 0 until setEndTime is called. Playback ends at the first tick where the
	 * position exceeds it.
	 */
	private int endTime;

	private static final int UPDATE_PROGRESS = 0;

	private IJKSimpleAudioPlayer(){
		
	}
	
	  /**
	   * Not synchronized; with the eagerly built field above, every call returns the same object.
	   */
	  public static IJKSimpleAudioPlayer getInstance(){
		  if(null == instance){
			  instance = new IJKSimpleAudioPlayer();
		  }
		  return instance;
	  }
	
	/** 设置是否处于播放结束状态 */
	public void setPlayerCompleted(boolean isPlayerCompleted) {
		this.isPlayerCompleted = isPlayerCompleted;
	}

	/**
	 * 将“分.秒”形式的时间转化成毫秒
	 * 
	 */
	public void setStartTime(float startTime) {
		// Minutes come from the integer part and seconds from the first two decimals: 1.25 gives
		// 125 % 100 = 25 plus 1 * 60 = 60, so 85 seconds, stored as 85000 ms.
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
	 * The check runs every 50 ms, so playback can go up to about one interval past endTime before
	 * it stops.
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
		// No separator is added between path and uuid, so a directory path needs a trailing one.
		String fileName = path + uuid + AUDIO_DOWNLOAD_SUF;
		if (!TextUtils.isEmpty(fileName)) {
			if (player != null) {
				player.release();
				player = null;
			}
			player = new IjkMediaPlayer();
			// Completion calls quit(), which releases this player and clears pending ticks.
			player.setOnCompletionListener(mediaCompletionListener);
			try {
				isPlayerCompleted = false;
				player.setDataSource(fileName);
				// start(), seekTo() and the first progress tick are issued from the prepared
				// callback.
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
	public void playAudio(String path, String uuid, MediaCompletionListener listener) {
		// Always seeks to startTime and starts the endTime loop. The listener is told when playback
		// completes.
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
	 * Errors from setDataSource reach the caller. Completion releases the player through quit().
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
	 * The caller's completion listener takes the place of quit(), so this player stays allocated
	 * after playback ends.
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
	
 

	/**
	 * Uses the Looper of the thread that first builds the instance. Each tick checks endTime, then
	 * schedules the next one 50 ms later only while the player is playing.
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
					// The reference is cleared and no further tick is posted.
					player = null;
				}
			}
		}
	}; 
	
	/**
	 * Ignored when no player exists, for example after quit().
	 */
	public void seekTo(long time){
		if (player != null) {
			player.seekTo(time);
		}
	}

	/**
	 * Seeking to startTime and the endTime loop happen only when isSeekTo is true; otherwise
	 * playback runs from the start to its natural end.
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
	 * isPaused is set first so that resume() will restart; player exceptions are only printed.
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
	 * Needs a prior pause() and isPlayerCompleted false. stop() leaves isPaused unset, so audio
	 * halted by stop() stays halted.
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
	 * Queued ticks are left alone; quit() removes them after calling this.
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
	 * Pauses without releasing; the progress loop ends at its next tick since the player no longer
	 * reports playing.
	 */
	public void stop() {
		if (player != null) {
			if (player.isPlaying()) {
				player.pause();
			}
		}
	}

	/**
	 * After this, the player field is null until the next play call.
	 */
	public void quit() {
		release();
		handler.removeMessages(UPDATE_PROGRESS);
	}
}
