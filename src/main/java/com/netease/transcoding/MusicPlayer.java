/*
 * Plays an audio file through MediaPlayer while decoding the same file with an AudioFileDecoder,
 * so that callers can pull decoded PCM chunks in step with playback. startPlayer opens both from
 * either a path or a file descriptor range, starts playback, and installs listeners that rewind
 * the decoder whenever the player loops. getDecodeBuffer is meant to be called repeatedly: once
 * per instance it first seeks the decoder to the player's position, then on each call it feeds at
 * most one sample into the codec and takes at most one decoded buffer out. The decoder flags
 * inputDone, outputDone and hasOutput are shared between the completion listener and
 * getDecodeBuffer, and startPlayer must have run before getDecodeBuffer can return data.
 */
package com.netease.transcoding;

import android.media.MediaCodec;
import android.media.MediaPlayer;

import com.netease.transcoding.util.LogUtil;

import java.io.FileDescriptor;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class MusicPlayer {
    private final String TAG = "MusicPlayer";
    public MediaPlayer player;
    /**
     * The constructors set either this path or the descriptor with its offset and length, and
     * startPlayer checks the path first.
     */
    private String path;
    private FileDescriptor fileDescriptor;
    private long offset;
    private long length;
    /**
     * Applied to both channels once, right after the player starts, so a later change to this
     * field only takes effect on the next startPlayer call.
     */
    public float volume;
    public AudioFileDecoder decoder;
    public DecodeListener listener;
    /**
     * Looping is handled by the completion listener rather than by MediaPlayer itself.
     */
    boolean looping;
    /**
     * Holds the result of decoder.open; while it is false, getDecodeBuffer returns null.
     */
    boolean decoderReady = false;
    /**
     * Cleared by the first getDecodeBuffer call that finds a ready decoder, so the decoder is
     * aligned with the player's position only once.
     */
    boolean needSeek = true;

    public MusicPlayer(String path, boolean looping) {
        this.path = path;
        this.looping = looping;
        this.volume = 1.0F;
    }

    public MusicPlayer(FileDescriptor fd, long offset, long length, boolean looping) {
        this.fileDescriptor = fd;
        this.offset = offset;
        this.length = length;
        this.looping = looping;
        this.volume = 1.0F;
    }

    /**
     * Returns false when no source was given or when setDataSource, open or prepare throws. Each
     * call creates a new player and a new decoder and replaces the fields.
     */
    public final boolean startPlayer() {
        if (this.path != null || this.fileDescriptor != null) {
            this.player = new MediaPlayer();
            this.decoder = new AudioFileDecoder();

            try {
                if (this.path != null) {
                    this.player.setDataSource(this.path);
                    // A decoder that fails to open does not fail this method; audio still plays,
                    // but getDecodeBuffer yields null.
                    this.decoderReady = this.decoder.open(this.path);
                } else if (this.fileDescriptor != null) {
                    this.player.setDataSource(this.fileDescriptor, this.offset, this.length);
                    this.decoderReady = this.decoder.open(this.fileDescriptor, this.offset, this.length);
                }

                // 3 is AudioManager.STREAM_MUSIC.
                this.player.setAudioStreamType(3);
                // Looping is done in the completion listener so the decoder rewinds with the player.
                this.player.setLooping(false);
                this.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public final void onCompletion(MediaPlayer mp) {
                        // When looping is off, nothing happens and the player stays in its
                        // completed state.
                        if (MusicPlayer.this.looping && MusicPlayer.this.decoder != null) {
                            // rewind the decoder so the decoded audio follows the looping player
                            AudioFileDecoder audioDecoder = MusicPlayer.this.decoder;
                            LogUtil.instance().i("AudioFileDecoder", "rewind");
                            audioDecoder.extractor.seekTo(0L, 1);
                            // flush drops any buffers still queued from the previous pass, and
                            // resetting the flags lets getDecodeBuffer resume feeding and draining
                            // without returning stale bytes from before the rewind.
                            audioDecoder.codec.flush();
                            audioDecoder.inputDone = false;
                            audioDecoder.outputDone = false;
                            audioDecoder.hasOutput = false;
                            mp.start();
                        }

                    }
                });
                this.player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public final boolean onError(MediaPlayer mp, int what, int extra) {
                        // If the player is still playing it seeks back to the start; otherwise
                        // startPlayer rebuilds both player and decoder. Returning false makes
                        // MediaPlayer also invoke the completion listener.
                        MusicPlayer musicPlayer = MusicPlayer.this;
                        if (musicPlayer.player != null && musicPlayer.player.isPlaying()) {
                            musicPlayer.player.seekTo(0);
                        } else {
                            musicPlayer.startPlayer();
                        }

                        return false;
                    }
                });
                // prepare blocks until the source is ready, and the volume is set only after
                // start.
                this.player.prepare();
                this.player.start();
                this.player.setVolume(this.volume, this.volume);
                return true;
            } catch (Exception exception) {
                exception.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns the PCM bytes of one decoded buffer, or null when this call produced none: decoder
     * not ready, an info code from the codec, or an exception (which is logged). Both dequeue
     * calls use a zero timeout, so the method never blocks.
     */
    public final byte[] getDecodeBuffer() {
        byte[] buffer = null;

        try {
            if (this.decoder != null && this.decoderReady) {
                if (this.needSeek) {
                    this.needSeek = false;
                    // The position is in milliseconds, or -1 when not playing; at 200 ms or less
                    // no seek is done. For example, 1500 ms leads to decoder.seekTo(1500000), the
                    // same time in microseconds.
                    int position = this.getCurrentPosition();
                    if (position > 200) {
                        LogUtil.instance().d("MusicPlayer", "getDecodeBuffer getCurrentPosition: " + this.getCurrentPosition() + " so seek to currentPosition");
                        if (this.decoder != null) {
                            this.decoder.seekTo((long) position * 1000L);
                        }
                    }
                }

                AudioFileDecoder audioDecoder = this.decoder;
                // feed one sample from the extractor into the codec
                if (!audioDecoder.inputDone) {
                    int inputIndex = audioDecoder.codec.dequeueInputBuffer(0L);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer;
                        if (SdkVersion.isAtLeastSdk(21)) {
                            inputBuffer = audioDecoder.codec.getInputBuffer(inputIndex);
                        } else {
                            inputBuffer = audioDecoder.codec.getInputBuffers()[inputIndex];
                        }
                        assert inputBuffer != null;
                        // At end of stream readSampleData returns a negative value; an empty
                        // buffer is then queued with flag 4 (BUFFER_FLAG_END_OF_STREAM) so the
                        // codec can flush its last output.
                        int sampleSize = audioDecoder.extractor.readSampleData(inputBuffer, 0);
                        if (sampleSize <= 0) {
                            audioDecoder.inputDone = true;
                            sampleSize = 0;
                        }
                        long sampleTime = audioDecoder.extractor.getSampleTime();
                        int sampleFlags = audioDecoder.extractor.getSampleFlags();
                        int flags = audioDecoder.inputDone ? sampleFlags | 4 : sampleFlags;
                        audioDecoder.codec.queueInputBuffer(inputIndex, 0, sampleSize, sampleTime, flags);
                        audioDecoder.extractor.advance();
                    } else {
                        LogUtil.instance().d("AudioFileDecoder", "decoder dequeue input buffer error : " + inputIndex);
                    }
                }

                // take one decoded buffer from the codec
                if (!audioDecoder.outputDone) {
                    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                    int outputIndex = audioDecoder.codec.dequeueOutputBuffer(info, 0L);
                    // Reset on every call so that only a buffer dequeued by this call is returned.
                    audioDecoder.hasOutput = false;
                    // As the log text shows, -3, -2 and -1 are the buffers-changed, format-changed
                    // and try-again codes; none of them carries data.
                    if (outputIndex == -3) {
                        LogUtil.instance().d("AudioFileDecoder", "decode:INFO_OUTPUT_BUFFERS_CHANGED");
                    } else if (outputIndex == -2) {
                        LogUtil.instance().i("AudioFileDecoder", "decode:INFO_OUTPUT_FORMAT_CHANGED");
                        LogUtil.instance().i("AudioFileDecoder", "decode output new format:" + audioDecoder.codec.getOutputFormat().toString());
                    } else if (outputIndex == -1) {
                        LogUtil.instance().d("AudioFileDecoder", "decode:INFO_TRY_AGAIN_LATER");
                    } else if (outputIndex >= 0) {
                        // The end-of-stream flag marks the decoder as finished, but this last
                        // buffer is still copied out.
                        if ((info.flags & 4) == 4) {
                            audioDecoder.outputDone = true;
                        }
                        ByteBuffer outputBuffer;
                        if (SdkVersion.isAtLeastSdk(21)) {
                            outputBuffer = audioDecoder.codec.getOutputBuffer(outputIndex);
                        } else {
                            outputBuffer = audioDecoder.codec.getOutputBuffers()[outputIndex];
                        }
                        int size = info.size;
                        // The array is reallocated whenever the size changes, since get fills its
                        // whole length and needs that many bytes remaining in the output buffer.
                        if (audioDecoder.outputBytes == null || audioDecoder.outputBytes.length != size) {
                            audioDecoder.outputBytes = new byte[size];
                        }
                        outputBuffer.get(audioDecoder.outputBytes);
                        ((Buffer) outputBuffer).clear();
                        // Stereo data goes through convertChannels into convertedBytes, while any
                        // other channel count is returned as decoded.
                        if (audioDecoder.getChannelCount() == 2) {
                            audioDecoder.convertedBytes = AudioFileDecoder.convertChannels(audioDecoder.getChannelCount(), audioDecoder.outputBytes);
                        }
                        // The index must go back to the codec after copying, or the codec runs out
                        // of output buffers.
                        audioDecoder.codec.releaseOutputBuffer(outputIndex, false);
                        audioDecoder.hasOutput = true;
                    } else {
                        LogUtil.instance().e("AudioFileDecoder", "decoder dequeue output buffer error : " + outputIndex);
                    }
                }

                if (this.decoder.hasOutput) {
                    if (this.decoder.getChannelCount() == 2) {
                        buffer = this.decoder.convertedBytes;
                    } else {
                        buffer = this.decoder.outputBytes;
                    }
                }
            }
        } catch (Exception exception) {
            LogUtil.instance().e("MusicPlayer", "getDecodeBuffer failed: ", exception);
        }

        return buffer;
    }

    /**
     * Returns -1 when there is no player or it is paused, stopped or completed, which keeps
     * getDecodeBuffer from seeking.
     */
    public final int getCurrentPosition() {
        return this.player != null && this.player.isPlaying() ? this.player.getCurrentPosition() : -1;
    }

    public interface DecodeListener {
        void onSeek(long timeUs);
    }
}
