/*
 * Records audio into timestamped .mp3 files in the app's external cache directory through one
 * shared instance that wraps RecordManager. getInstance stores the application context before the
 * first construction, which fixes the directory. start picks a new file, begins recording and
 * schedules a one-second tick on a single-thread executor. The tick tracks elapsed length and, at
 * tick 120, posts STOP to a Handler whose stop ends recording, reports the file path and cancels
 * the tick.
 */
package com.youdao.ydtiku.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zlw.main.recorderlib.RecordManager;

import java.io.File;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioRecordManager {

	private static Context mContext;

	private static final int STOP = 0;
	private static final int UPDATE = 1;
	/**
	 * Two minutes, 120000 ms; the tick compares its count against this divided by 1000, which is
	 * 120.
	 */
	private static final long DEFAULT_MAX_RECORD_MILLIS = 2 * 60 * 1000;
	private static final int UPDATE_VIEW_TIME_INTERVAL = 1000;

	private String RECORD_PATH = "";

	private RecorderListener recorderListener;

	public boolean isRecording = false;

	private volatile static AudioRecordManager sAudioManager;

	private RecordManager mRecordManager = null;

	private File mVoiceFile;

	private ScheduledExecutorService scheduled = Executors
			.newScheduledThreadPool(1);
	private ScheduledFuture<?> future = null;

	/**
	 * Created without a Looper argument, so it runs on the Looper of the thread that built the
	 * singleton; UPDATE messages reach it but are ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == STOP) {
				stop();
			}
		}
	};

	private long mRecordLengthInMillis;

	public interface RecorderListener {
		/**
		 * 录音结束回调
		 * @param recordFile 录音文件路径
		 */
		void onRecordFinish(String recordFile);
	}
	private AudioRecordManager() {

		if (mContext != null) {
			RECORD_PATH = mContext.getExternalCacheDir() + File.separator;

			File recordPathFile = new File(RECORD_PATH);
			if (!recordPathFile.exists()) {
				recordPathFile.mkdirs();
			}
		}
		initAudioRecorder();
	}

	public static AudioRecordManager getInstance(Context context) {
		// Replaced on every call, yet it only matters while the singleton is first built, since
		// the path is fixed in the constructor.
		mContext = context.getApplicationContext();

		if (sAudioManager == null) {
			synchronized (AudioRecordManager.class) {
				if (sAudioManager == null) {
					sAudioManager = new AudioRecordManager();
				}
			}
		}

		return sAudioManager;
	}

	public void cancelRecord() {
		if (future != null)
			future.cancel(false);
	}

	public void start(RecorderListener recorderListener)
			throws Exception {
		// A second start while recording throws instead of switching files.
		if (isRecording) {
			throw new Exception("Is recording...");
		}

		mVoiceFile = new File(generateNewRecordFileName());
		mRecordManager.setFilePath(mVoiceFile.getAbsolutePath());
		mRecordManager.start();
		this.recorderListener = recorderListener;

		isRecording = true;

		schedule();
	}

	public void stop() {

		mRecordManager.stop();

		if (recorderListener != null) {
			recorderListener.onRecordFinish(mVoiceFile.getPath());
		}

		// Cancelling with false lets a tick already running finish, so a STOP it posts may still
		// arrive.
		cancelRecord();
		isRecording = false;
	}

	public void shutdown() {
		scheduled.shutdown();
	}

	private void initAudioRecorder() {
		// An initial file name is taken when the singleton is built; each start takes a new one.
		mVoiceFile = new File(generateNewRecordFileName());

		mRecordManager = RecordManager.getInstance();
		mRecordManager.setFilePath(mVoiceFile.getAbsolutePath());
	}

	/**
	 * 生成录音文件名称
	 */
	private String generateNewRecordFileName() {

		Timestamp mTimeStamp = new Timestamp(System.currentTimeMillis());
		// Names have one-second resolution, so two starts within the same second share a file
		// name.
		DateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault());
		// 文件名：录制时间
		return RECORD_PATH + sdf.format(mTimeStamp) + ".mp3";
	}

	private synchronized void setRecordLengthInMillis(long lengthInMillis) {
		mRecordLengthInMillis = lengthInMillis;
	}

	private synchronized long getRecordLengthInMillis() {
		return mRecordLengthInMillis;
	}

	// 每秒更新录音时长，达到最大时长后停止录音
	private void schedule() {

		// Starting at 1 makes the first tick, 1000 ms after start, record 1 × 1000 = 1000 ms.
		final AtomicInteger count = new AtomicInteger(1);
		future = scheduled.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {

				int once = count.getAndIncrement();

				setRecordLengthInMillis(once
						* UPDATE_VIEW_TIME_INTERVAL);

				// With count 120 this is the tick at 120000 ms, so recording stops at the
				// two-minute limit.
				if (once == DEFAULT_MAX_RECORD_MILLIS / 1000) {

					mHandler.sendEmptyMessage(STOP);

				} else {
					mHandler.sendEmptyMessage(UPDATE);
				}

			}
		}, UPDATE_VIEW_TIME_INTERVAL, UPDATE_VIEW_TIME_INTERVAL, TimeUnit.MILLISECONDS);
	}
}
