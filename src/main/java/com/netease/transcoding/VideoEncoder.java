/*
 * Wraps a surface-input H.264 MediaCodec encoder that writes its output into a shared
 * MuxerWrapper. The caller renders frames into inputSurface and then calls drainEncoder, which
 * moves finished buffers to the muxer; with signalEnd true it also ends the stream. The first
 * output format change adds the video track and starts the muxer, and no sample is written before
 * that. release frees the codec and then stops and frees the muxer, so callers finish other tracks
 * first, as CameraController does.
 */
package com.netease.transcoding;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.netease.transcoding.util.LogUtil;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class VideoEncoder {
	private static final String ENCODE_TAG = "VideoEncoder";
	private static final String ENCODING_MIME_TYPE = "video/avc";
	/**
	 * Requests a key frame every second.
	 */
	private static final int IFRAME_INTERVAL = 1;
	/**
	 * Each dequeue waits up to 10 ms.
	 */
	private static final long TIMEOUT_USEC = 10000L;

	public Surface inputSurface;
	private final Object encoderLock = new Object();
	private MediaCodec codec;
	private MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
	private boolean formatChanged;
	private int trackIndex;
	private final MuxerWrapper muxer;

	public VideoEncoder(int videoWidth, int videoHeight, int videoFrameRate,
			int videoBitRate, MuxerWrapper wrapper) throws IOException {
		MediaFormat videoFormat = MediaFormat.createVideoFormat(ENCODING_MIME_TYPE, videoWidth,
				videoHeight);
		// The surface color format makes the codec take frames from inputSurface rather than from
		// byte buffers.
		videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
				MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
		videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, videoBitRate);
		videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, videoFrameRate);
		videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, IFRAME_INTERVAL);
		LogUtil.instance().i(ENCODE_TAG, "format: " + videoFormat);
		synchronized (encoderLock) {
			codec = MediaCodec.createEncoderByType(ENCODING_MIME_TYPE);
			// If configure or start fails, the codec is released before the exception is rethrown,
			// leaving codec null.
			try {
				codec.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
				inputSurface = codec.createInputSurface();
				codec.start();
			} catch (RuntimeException e) {
				codec.release();
				codec = null;
				throw e;
			}
		}
		// Stays -1 until the output format arrives and the track is added.
		trackIndex = -1;
		formatChanged = false;
		muxer = wrapper;
	}

	public final void release() {
		LogUtil.instance().i(ENCODE_TAG, "releasing encoder objects");
		synchronized (encoderLock) {
			if (codec != null) {
				codec.stop();
				codec.release();
				codec = null;
			}
		}
		// The muxer is stopped here too, so this must run after every writer has finished.
		if (muxer != null) {
			muxer.stop();
			muxer.release();
		}
	}

	public final void drainEncoder(boolean signalEnd, boolean forceEnd) throws Exception {
		ByteBuffer encoderOutputBuffers[];
		ByteBuffer encoderOutputBuffer;
		if (signalEnd) {
			LogUtil.instance().i(ENCODE_TAG, "sending EOS to encoder");
			// Surface input has no input buffers to flag, so end of stream is signalled on the
			// codec itself.
			codec.signalEndOfInputStream();
		}
		for (; ; ) {
			encoderOutputBuffers = codec.getOutputBuffers();
			for (; ; ) {
				int encoderStatus = codec.dequeueOutputBuffer(bufferInfo, TIMEOUT_USEC);
				if (encoderStatus != MediaCodec.INFO_TRY_AGAIN_LATER) {
					if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
						// not expected for an encoder; fetch the buffers again
						break;
					} else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
						// should happen before receiving buffers, and should only happen once
						if (formatChanged)
							throw new RuntimeException("format changed twice");
						MediaFormat newFormat = codec.getOutputFormat();
						LogUtil.instance().i(ENCODE_TAG, "encoder output format changed: " + newFormat);
						trackIndex = muxer.addTrack(newFormat);
						// start can return false; this then waits in 100 ms slices on the muxer's
						// monitor until it reports started or stopped, and if it stopped without
						// starting, the drain returns with formatChanged still false.
						if (!muxer.start()) {
							synchronized (muxer) {
								while (!muxer.isStarted() && !muxer.isStopped()) {
									try {
										muxer.wait(100);
									} catch (final InterruptedException ie) {
										ie.printStackTrace();
									}
								}
							}
							if (!muxer.isStarted()) {
								return;
							}
						}
						formatChanged = true;
					} else if (encoderStatus < 0) {
						LogUtil.instance().w(ENCODE_TAG, "unexpected result from encoder.dequeueOutputBuffer: " +
								encoderStatus);
						// let's ignore it
					} else {
						encoderOutputBuffer = encoderOutputBuffers[encoderStatus];
						if (encoderOutputBuffer == null) {
							throw new RuntimeException("encoderOutputBuffer " + encoderStatus
									+ " was null");
						}
						if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
							LogUtil.instance().i(ENCODE_TAG, "ignoring BUFFER_FLAG_CODEC_CONFIG");
							// Codec config data is not written as a sample; zeroing size skips the
							// write, but the buffer is still released.
							bufferInfo.size = 0;
						}
						if (bufferInfo.size != 0) {
							// Sample data before the track is added cannot be written, so it
							// throws.
							if (!formatChanged) {
								throw new RuntimeException("muxer hasn't started");
							}
							// adjust the ByteBuffer values to match BufferInfo
							encoderOutputBuffer.position(bufferInfo.offset);
							encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size);
							muxer.writeSampleData(trackIndex, encoderOutputBuffer, bufferInfo);
						}
						codec.releaseOutputBuffer(encoderStatus, false);
						// End of stream ends the drain whether or not it was requested.
						if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
							if (!signalEnd) {
								LogUtil.instance().w(ENCODE_TAG, "reached end of stream unexpectedly");
							} else {
								LogUtil.instance().i(ENCODE_TAG, "end of stream reached");
							}
							return;
						}
					}
				} else {
					// no output available yet
					if (signalEnd) {
						LogUtil.instance().i(ENCODE_TAG, "no output available, spinning to await EOS");
						if (!forceEnd) {
							continue;
						}
					}
					return;
				}
			}
		}
	}
}
