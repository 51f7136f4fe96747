/*
 * Records a camera texture and microphone audio into one file, using two worker threads.
 * startRecording2 starts an encoder thread that runs a Looper, whose EncoderHandler handles start,
 * frame, texture, shared-context, stop and quit messages. It also starts an audio thread that
 * blocks until handleStartRecording has built the muxer and both encoders. Video frames are drawn
 * through EGL into the video encoder's input surface; the audio thread reads PCM, may pass it to a
 * callback, may mix in music, and feeds the audio encoder. Stopping drains video to end of stream
 * and waits for the audio thread to finish before the EGL objects and encoder are released.
 */
package com.netease.transcoding;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.netease.transcoding.record.AudioCallback;
import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.render.texture.EglCore;
import com.netease.vcloud.video.render.texture.FullFrameRect;
import com.netease.vcloud.video.render.texture.Texture2dProgram;
import com.netease.vcloud.video.render.texture.WindowSurface;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;

public class CameraController {
	private static final String LOG_TAG = "TextureMovieEncoder";
	/**
	 * State codes compared by isState and updateStatus; the constructor sets 2 and the field
	 * starts at 4, values that have no named constant.
	 */
	private static final int STATE_RECORDING = 1;
	private static final int STATE_STARTING = 5;
	private static final int STATE_STOPPING = 3;
	/**
	 * Tried in this order by the audio thread; the first source whose AudioRecord reaches
	 * STATE_INITIALIZED is used.
	 */
	private static final int[] AUDIO_SOURCES = new int[]{
			MediaRecorder.AudioSource.MIC,
			MediaRecorder.AudioSource.DEFAULT,
			MediaRecorder.AudioSource.CAMCORDER,
			MediaRecorder.AudioSource.VOICE_COMMUNICATION,
			MediaRecorder.AudioSource.VOICE_RECOGNITION,
	};
	public String outputPath;
	/**
	 * Created on the encoder thread, so it is null until handlerReady is set and again after the
	 * looper quits; callers wait on threadLock as startRecording2 does.
	 */
	public volatile EncoderHandler handler;
	private FullFrameRect fullFrameRect;
	/**
	 * Texture drawn for every frame, set through MSG_SET_TEXTURE_ID.
	 */
	private int textureId;
	private int frameIndex;
	// --- encoder thread object fields ---
	private boolean encoderThreadRunning;
	private VideoEncoder videoEncoder;
	private AudioEncoder audioEncoder;
	private MuxerWrapper muxer;
	private AudioThread audioThread;
	/**
	 * A music player or mute flag given before the audio thread exists waits here; startRecording2
	 * hands both to the new thread and clears them.
	 */
	private MusicPlayer pendingMusicPlayer;
	/*
	 * We need to be able to sync on this before using the handler, since the
	 * handler isn't created until the thread is running.
	 */
	public final Object threadLock = new Object();
	/**
	 * Set by the encoder thread under threadLock once handler exists, and cleared when its looper
	 * exits.
	 */
	public boolean handlerReady;
	public final Object handlerLock = new Object();
	public CameraStateListener listener;
	/**
	 * Set under handlerLock, with a notify, only after a MSG_STOP_RECORDING has been fully
	 * handled, so a caller can wait on handlerLock for the stop to finish.
	 */
	public boolean stopped = false;
	private int state = 4;
	private boolean pendingAudioMuted = false;
	/**
	 * timeOffset is in nanoseconds, because presentationTimeUs adds it before dividing by 1000;
	 * startNanos is the base that the offset is added to.
	 */
	private long timeOffset = 0, startNanos = 0;
	private EglCore eglCore;
	private WindowSurface windowSurface;
	private boolean audioEnabled = true;
	private EncoderConfig config = null;
	/**
	 * Handshake: handleStartRecording sets audioReady once the encoders exist, and the audio
	 * thread waits for it and then clears it.
	 */
	private final Object audioReadyLock = new Object();
	private boolean audioReady = false;
	/**
	 * audioStopped is set by the audio thread as its last step; handleStopRecording waits for it
	 * after setting audioStopRequested, which the capture loop polls.
	 */
	private final Object audioStopLock = new Object();
	private boolean audioStopped = false;
	private volatile boolean audioStopRequested = false;

	public CameraController() {
		stopped = false;
		state = 2;
		audioEnabled = true;
	}
	private long lastPresentationUs = 0;

	/**
	 * Returns the presentation time, in microseconds.
	 */
	protected final long presentationTimeUs() {
		long result = System.nanoTime();
		// With a zero offset the raw nanoTime is used and no rebasing happens.
		if (timeOffset != 0) {
			if (startNanos == 0) {
				startNanos = result;
			}
			result = result - startNanos + timeOffset;
		}
		result = result / 1000L;
		// Keeps timestamps strictly increasing across both threads: a reading of 4990 after 5000
		// is raised to 5000, then the equal check makes it 5100.
		if (result < lastPresentationUs) {
			result += (lastPresentationUs - result);
		}
		if (result == lastPresentationUs) {
			result += 100;
		}
		lastPresentationUs = result;
		return result;
	}

	public final void startRecording2(final EncoderConfig config) {
		LogUtil.instance().i(LOG_TAG, "Encoder: startRecording()");
		this.state = STATE_STARTING;
		this.timeOffset = config.timeOffset;
		// Resets the base so that a non-zero offset is measured from this call.
		this.startNanos = System.nanoTime();
		synchronized (threadLock) {
			// A second call while the thread is running returns without sending another start
			// message.
			if (encoderThreadRunning) {
				LogUtil.instance().w(LOG_TAG, "Encoder thread already running");
				return;
			}
			encoderThreadRunning = true;
			(new EncoderThread("TextureMovieVideoEncoder")).start();
			// The audio thread starts now but blocks on audioReady until handleStartRecording has
			// created the audio encoder.
			if (audioEnabled) {
				audioThread = new AudioThread(config.audioCallback);
				audioThread.start();
				LogUtil.instance().w(LOG_TAG, "mAudioThread.start(),mTmpPlayer: " + pendingMusicPlayer);
				if (pendingMusicPlayer != null) {
					audioThread.setMusicPlayer(pendingMusicPlayer);
					audioThread.musicEnabled = pendingAudioMuted;
					pendingMusicPlayer = null;
					pendingAudioMuted = false;
				}
			}
			// Waits until the encoder thread has created handler; interrupts are swallowed and the
			// wait resumes.
			while (!handlerReady) {
				try {
					threadLock.wait();
				} catch (InterruptedException ie) {
					// ignore
				}
			}
		}

		// Posted outside the lock; the encoder thread builds the muxer, encoders and EGL objects
		// when it handles this message.
		handler.sendMessage(handler.obtainMessage(EncoderHandler.MSG_START_RECORDING, config));
	}

	public final void setMusicPlayer(MusicPlayer mediaPlayer) {
		LogUtil.instance().i(LOG_TAG, "setMusicPlayer  mAudioThread: " + audioThread);
		if (audioThread != null) {
			audioThread.setMusicPlayer(mediaPlayer);
		} else {
			// Before recording starts, the player is parked here and passed on by startRecording2.
			pendingMusicPlayer = mediaPlayer;
		}
	}

	/**
	 * Runs on the encoder thread. Video is drained with end of stream first. Then it waits for the
	 * audio thread to leave its loop. Only after that are the EGL objects and the video encoder
	 * released, which also stops and releases the muxer. With discard true, the video drain
	 * returns on the first empty poll instead of waiting for end of stream.
	 */
	public final void handleStopRecording(boolean discard) {
		LogUtil.instance().i(LOG_TAG, "handleStopRecording");
		try {
			LogUtil.instance().i(LOG_TAG, "handleStopRecording mVideoEncoder stop force: " + discard);
			// With discard false this keeps polling until the codec reports end of stream; errors
			// are printed and the stop goes on.
			videoEncoder.drainEncoder(true, discard);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (audioEnabled) {
			audioStopRequested = true;
			LogUtil.instance().i(LOG_TAG, "handleStopRecording mAudioEncoder stop");
			// Waits in 200 ms slices and rechecks the flag, so a notify sent before this thread
			// starts waiting delays it by at most one slice.
			while (!audioStopped) {
				synchronized (audioStopLock) {
					try {
						LogUtil.instance().i(LOG_TAG, "handleStopRecording wait");
						audioStopLock.wait(200);
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				}
			}
		} else {
			audioStopped = false;
		}
		// Runs only after the audio thread is done, because releasing the video encoder also stops
		// and releases the muxer that the audio encoder writes to.
		releaseEglResources();
		if (listener != null) {
			LogUtil.instance().i(LOG_TAG, "handleStopRecording call listener onStopSuccess");
			// Success is reported as the opposite of discard.
			listener.onStopped(!discard);
		}
		LogUtil.instance().i(LOG_TAG, "handleStopRecording onStopSuccess");
	}

	public final boolean isState(int pState) {
		return state == pState;
	}

	/**
	 * Leaves the given state for STATE_STOPPING and says whether it did, so of two callers asking
	 * to stop the same recording only the first is told to send the stop messages.
	 */
	public final synchronized boolean updateStatus(int pState) {
		if (state != pState) {
			return false;
		}
		state = STATE_STOPPING;
		return true;
	}

	public final void setAudioMuted(boolean muted) {
		if (audioThread != null) {
			// Sets the audio thread's musicEnabled flag, which gates mixing; before the thread
			// exists the value waits in pendingAudioMuted.
			audioThread.musicEnabled = muted;
		} else {
			pendingAudioMuted = muted;
		}
	}

	private void releaseEglResources() {
		// Goes first and also stops and releases the muxer; the EGL surface, drawing program and
		// context then follow in that order.
		videoEncoder.release();
		if (windowSurface != null) {
			windowSurface.release();
			windowSurface = null;
		}
		if (fullFrameRect != null) {
			fullFrameRect.release(false);
			fullFrameRect = null;
		}
		if (eglCore != null) {
			eglCore.release();
			eglCore = null;
		}
	}

	// Records audio on a separate thread
	final class AudioThread extends Thread {
		/**
		 * Written from other threads through setAudioMuted and startRecording2, and read on every
		 * capture pass.
		 */
		boolean musicEnabled = false;
		private MusicPlayer musicPlayer;
		private PcmBuffer musicBuffer;
		private AudioCallback audioCallback;
		private byte[] audioBuffer, mixInput, mixMusic;

		public AudioThread(AudioCallback callback) {
			audioCallback = callback;
		}

		final void setMusicPlayer(MusicPlayer mp) {
			LogUtil.instance().i(LOG_TAG, "AudioThread setMusicPlayer  mAudioThread: " + audioThread);
			musicPlayer = mp;
			// A fresh buffer is made with each player, dropping any music PCM left from the
			// previous one.
			musicBuffer = new PcmBuffer();
		}

		@Override
		public final void run() {
			LogUtil.instance().i(LOG_TAG, "AudioThread run");
			setName("AudioThread run");
			Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
			// Waits in one-second slices until handleStartRecording has created audioEncoder.
			synchronized (audioReadyLock) {
				while (!audioReady) {
					try {
						audioReadyLock.wait(1000);
					} catch (InterruptedException ie) {
						ie.printStackTrace();
					}
				}
			}
			// Cleared so that a later recording's audio thread waits for its own start.
			audioReady = false;
			try {
				final int min_buffer_size = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
				// The default capture buffer is 2048*24 = 49152 bytes; a larger device minimum is
				// rounded to whole 2048 blocks and doubled, so a minimum of 50000 gives
				// (24+1)*2048*2 = 102400.
				int buffer_size = 2048 * 24;
				if (buffer_size < min_buffer_size)
					buffer_size = ((min_buffer_size / 2048) + 1) * 2048 * 2;
				AudioRecord audioRecord = null;
				for (final int source : AUDIO_SOURCES) {
					try {
						audioRecord = new AudioRecord(source, 44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, buffer_size);
						if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED)
							audioRecord = null;
					} catch (final Exception e) {
						LogUtil.instance().e(LOG_TAG, "start Audio failed", e);
						audioRecord = null;
					}
					if (audioRecord != null)
						break;
				}
				// With no usable source the encoder is released and the thread falls through to
				// set audioStopped, so a later stop does not wait forever.
				if (audioRecord == null) {
					if (listener != null) {
						listener.onAudioFailed();
					}
					CameraController.this.audioEncoder.release();
					LogUtil.instance().e(LOG_TAG, "failed to initialize AudioRecord");
				} else {
					LogUtil.instance().v(LOG_TAG, "AudioThread:start audio recording");
					final ByteBuffer buf = ByteBuffer.allocateDirect(2048);
					int readBytes;
					try {
						audioRecord.startRecording();
					} catch (final Exception e) {
						if (listener != null) {
							listener.onAudioFailed();
						}
						LogUtil.instance().e(LOG_TAG, "audioRecord.startRecording() failed", e);
					}
					AudioEncoder audioEncoder = CameraController.this.audioEncoder;
					// For recordings with audio, the recording state is entered here once capture
					// has started; handleStartRecording sets it only when audio is off.
					state = 1;
					try {
						// A recorder that did not reach RECORDSTATE_RECORDING is reported, but the
						// loop still runs.
						if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
							if (listener != null) {
								listener.onAudioFailed();
							}
							LogUtil.instance().e(LOG_TAG, "audioRecord.getRecordingState() != " +
									"AudioRecord.RECORDSTATE_RECORDING  no permission");
						}
						for (; !audioStopRequested; ) {
							// read audio data from internal mic
							buf.clear();
							// Reads at most 2048 bytes, the capacity of buf.
							readBytes = audioRecord.read(buf, 2048);
							if (readBytes > 0) {
								// set audio data to encoder
								buf.position(readBytes);
								buf.flip();
								// The callback gets a copy of the samples, and whatever it leaves
								// in audioBuffer is written back into buf, so it can change what
								// gets encoded.
								if (audioCallback != null) {
									if (audioBuffer == null || audioBuffer.length < readBytes)
										audioBuffer = new byte[readBytes];
									buf.get(audioBuffer, 0, readBytes);
									audioCallback.onAudioCapture(audioBuffer, readBytes, 44100, 16, 2);
									buf.clear();
									buf.put(audioBuffer, 0, readBytes);
									buf.flip();
								}
								if (musicEnabled && musicPlayer != null) {
									// Music PCM is topped up by one decoded chunk when fewer bytes
									// are buffered than were just captured; if it is still short,
									// this chunk is encoded unmixed.
									if (musicBuffer.available() < readBytes) {
										byte[] pcm = musicPlayer.getDecodeBuffer();
										if (pcm != null)
											musicBuffer.write(pcm, 0, pcm.length);
									}
									if (musicBuffer.available() >= readBytes) {
										if (mixInput == null || mixInput.length < readBytes) {
											mixInput = new byte[readBytes];
											mixMusic = new byte[readBytes];
										}
										buf.get(mixInput, 0, readBytes);
										musicBuffer.read(mixMusic, 0, readBytes);
										// Mixes the mic samples at full volume with the music at
										// the player's volume, and the result replaces the
										// contents of buf.
										byte[] outBuffer = TranscodingNative.audioMix(mixInput, mixMusic, mixInput, 1.0F, musicPlayer.volume);
										buf.clear();
										buf.put(outBuffer);
										buf.flip();
									}
								}
								// Each chunk is encoded with readBytes as its length and stamped
								// from the shared clock, then the encoder output is drained.
								audioEncoder.encode(buf, readBytes, presentationTimeUs());
								audioEncoder.drain();
							}
						}
						// After a stop request, one last call with a null buffer and zero length
						// is made before the recorder is released.
						audioEncoder.encode(null, 0, presentationTimeUs());
					} finally {
						// release and finish
						try {
							audioRecord.stop();
						} finally {
							// This inner finally releases the recorder and the encoder even if
							// stop throws.
							audioRecord.release();
							CameraController.this.audioEncoder.release();
						}
					}
				}
			} catch (final Exception e) {
				LogUtil.instance().e(LOG_TAG, "AudioThread#run", e);
			}
			LogUtil.instance().v(LOG_TAG, "AudioThread:finished");
			audioCallback = null;
			audioBuffer = null;
			// Drops the player, its listener and the mix buffers so that this thread no longer
			// holds them.
			if (musicPlayer != null) {
				musicPlayer.listener = null;
				musicPlayer = null;
				musicEnabled = false;
				musicBuffer = null;
				mixInput = null;
				mixMusic = null;
			}
			// Reached after the capture code returns or throws an Exception, and wakes
			// handleStopRecording.
			synchronized (audioStopLock) {
				audioStopped = true;
				audioStopLock.notify();
			}
		}
	}

	// Handles the encoder messages on the encoder thread.
	public static final class EncoderHandler extends Handler {
		static final int MSG_START_RECORDING = 0;
		static final int MSG_STOP_RECORDING = 1;
		static final int MSG_FRAME_AVAILABLE = 2;
		static final int MSG_SET_TEXTURE_ID = 3;
		static final int MSG_UPDATE_SHARED_CONTEXT = 4;
		static final int MSG_QUIT = 5;

		/**
		 * Weak so that queued messages do not keep the controller alive; messages that arrive
		 * after it is collected are dropped.
		 */
		private WeakReference<CameraController> encoderRef;

		public EncoderHandler(CameraController encoder) {
			encoderRef = new WeakReference<CameraController>(encoder);
		}

		@Override // runs on encoder thread
		public final void handleMessage(Message inputMessage) {
			final int what = inputMessage.what;
			final Object obj = inputMessage.obj;
			if (what != MSG_FRAME_AVAILABLE && what != MSG_SET_TEXTURE_ID) {
				LogUtil.instance().i(LOG_TAG, "handleMessage what: " + what);
			}
			final CameraController encoder = encoderRef.get();
			if (encoder == null) {
				LogUtil.instance().w(LOG_TAG, "VideoEncoderHandler.handleMessage: encoder is null");
				return;
			}
			switch (what) {
			case MSG_START_RECORDING:
				encoder.handleStartRecording((EncoderConfig) obj);
				break;
			case MSG_STOP_RECORDING:
				LogUtil.instance().i(LOG_TAG, "handler MSG_STOP_RECORDING");
				encoder.handleStopRecording(false);
				// stopped is set and a waiter on handlerLock is woken only after the whole stop
				// sequence has run.
				synchronized (encoder.handlerLock) {
					encoder.stopped = true;
					encoder.handlerLock.notify();
				}
				break;
			case MSG_FRAME_AVAILABLE:
				// The 64-bit nanosecond timestamp arrives split across two ints: arg1 holds the
				// high 32 bits and arg2 the low 32, masked to avoid sign extension, so arg1 1 and
				// arg2 5 give 4294967301.
				long timestamp = (((long) inputMessage.arg1) << 32) |
						(((long) inputMessage.arg2) & 0xffffffffL);
				encoder.handleFrameAvailable((float[]) obj, timestamp);
				break;
			case MSG_SET_TEXTURE_ID:
				encoder.handleSetTexture(inputMessage.arg1);
				break;
			case MSG_UPDATE_SHARED_CONTEXT:
				encoder.handleUpdatedSharedContext((EGLContext) inputMessage.obj);
				break;
			case MSG_QUIT:
				// Tell the looper to quit.
				LogUtil.instance().i(LOG_TAG, "handler MSG_QUIT");
				// Ends Looper.loop in EncoderThread.run, which then resets the thread flags.
				Looper.myLooper().quit();
				break;
			default:
				// Unknown codes throw on the encoder thread.
				throw new RuntimeException("Unhandled msg what=" + what);
			}
		}
	}

	private void handleStartRecording(EncoderConfig config) {
		LogUtil.instance().i(LOG_TAG, "handleStartRecording " + config);
		// Kept for handleFrameAvailable, which sizes the viewport from it.
		this.config = config;
		this.frameIndex = 0;
		final int width = config.width;
		final int height = config.height;
		final int frameRate = config.frameRate;
		final int bitRate = config.bitRate;
		final File outputFile = config.outputFile;
		final EGLContext sharedEGLContext = config.eglContext;
		try {
			outputPath = outputFile.toString();
			// The muxer is told whether audio is enabled, and both encoders write into it.
			muxer = new MuxerWrapper(outputFile.toString(), audioEnabled);
			videoEncoder = new VideoEncoder(width, height, frameRate, bitRate, muxer);
			if (audioEnabled) {
				audioEncoder = new AudioEncoder(muxer);
			}
			// Releases the waiting audio thread only after audioEncoder exists, and clears
			// audioStopped for this recording.
			synchronized (audioReadyLock) {
				audioStopped = false;
				audioReady = true;
				audioReadyLock.notify();
			}
		} catch (final IOException ioe) {
			// An IO failure is rethrown unchecked on the encoder thread, before any EGL setup.
			throw new RuntimeException(ioe);
		}
		// The new context shares with the caller's EGL context so the caller's texture can be
		// drawn here; the window surface targets the video encoder's input surface.
		eglCore = new EglCore(sharedEGLContext, 1);
		windowSurface = new WindowSurface(eglCore, videoEncoder.inputSurface, true);
		windowSurface.makeCurrent();
		fullFrameRect = new FullFrameRect(
				new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
		if (!audioEnabled) {
			state = STATE_RECORDING;
		}
		// Cleared so that the capture loop runs; the listener is told only after every object
		// exists.
		audioStopRequested = false;
		if (listener != null) {
			listener.onStarted();
		}
	}

	private void handleFrameAvailable(float[] transform, long timestampNanos) {
		try {
			// Pending encoder output is drained before each new frame, without end of stream, so
			// this returns as soon as the codec has nothing ready.
			videoEncoder.drainEncoder(false, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			GLES20.glViewport(0, 0, config.width, config.height);
			// Drawing is serialized on the class object, a lock shared by every instance.
			synchronized (CameraController.class) {
				fullFrameRect.drawFrame(textureId, transform);
			}
			long timestampInputFrame = presentationTimeUs() * 1000L;
			long timestampOutputFrame;
			// With audio on, video takes its time from the same clock as audio, scaled back to
			// nanoseconds; otherwise the caller's frame timestamp is used as it is.
			if (this.audioEnabled) {
				timestampOutputFrame = timestampInputFrame;
			} else {
				timestampOutputFrame = timestampNanos;
			}
			windowSurface.setPresentationTime(timestampOutputFrame);
			// Swapping submits the frame to the encoder; any exception drops the frame after
			// printing it.
			windowSurface.swapBuffers();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void handleSetTexture(int id) {
		textureId = id;
	}

	private void handleUpdatedSharedContext(EGLContext newSharedContext) {
		LogUtil.instance().i(LOG_TAG, "handleUpdatedSharedContext " + newSharedContext);
		// Release the EGLSurface and EGLContext.
		windowSurface.releaseEglSurface();
		fullFrameRect.release(false);
		eglCore.release();
		// Create a new EGLContext and recreate the window surface.
		eglCore = new EglCore(newSharedContext, 1);
		windowSurface.recreate(eglCore);
		windowSurface.makeCurrent();
		fullFrameRect = new FullFrameRect(
				new Texture2dProgram(Texture2dProgram.ProgramType.TEXTURE_2D));
	}

	// encoder thread entry point
	final class EncoderThread extends Thread {
		public EncoderThread(String name) {
			super(name);
		}

		@Override
		public final void run() {
			Looper.prepare(); // associates this thread with the Looper and a MessageQueue
			synchronized (threadLock) {
				handler = new EncoderHandler(CameraController.this); // must create on encoder thread
				handlerReady = true;
				threadLock.notify();
			}
			Looper.loop();
			LogUtil.instance().i(LOG_TAG, "Encoder thread exiting");
			synchronized (threadLock) {
				// Resetting these lets a later startRecording2 start a new encoder thread.
				encoderThreadRunning = handlerReady = false;
				handler = null;
			}
		}
	}

	/**
	 * onStarted and onStopped are called on the encoder thread, and onAudioFailed on the audio
	 * thread.
	 */
	public interface CameraStateListener {
		void onStarted();

		void onStopped(boolean success);

		void onAudioFailed();
	}

	/**
	 * Encoder configuration.
	 */
	public static final class EncoderConfig {
		final File outputFile;
		final int width;
		final int height;
		final int frameRate;
		final int bitRate;
		final EGLContext eglContext;
		/**
		 * Nanoseconds added to the rebased clock in presentationTimeUs; zero means raw nanoTime is
		 * used.
		 */
		final long timeOffset;
		final AudioCallback audioCallback;

		public EncoderConfig(File outputFile, int width, int height, int frameRate, int bitRate,
				EGLContext eglContext, long timeOffset, AudioCallback callback) {
			this.outputFile = outputFile;
			this.width = width;
			this.height = height;
			this.frameRate = frameRate;
			this.bitRate = bitRate;
			this.eglContext = eglContext;
			this.timeOffset = timeOffset;
			this.audioCallback = callback;
		}

		@Override
		public final String toString() {
			return "EncoderConfig: " + width + "x" + height + " " + frameRate + " @" + bitRate +
					" to '" + outputFile.toString() + "' ctxt=" + eglContext;
		}
	}

}
