// Stand-in for ZlwAudioRecorder (com.github.zhaolewei:ZlwAudioRecorder, not served): records the microphone
// to a WAV file.
package com.zlw.main.recorderlib.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.zlw.main.recorderlib.recorder.listener.RecordSoundSizeListener;
import com.zlw.main.recorderlib.recorder.listener.RecordStateListener;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records 16 kHz mono 16-bit PCM on a worker thread into a WAV file; listeners are called on the
 * main thread.
 */
public class RecordHelper {
    /**
     * Lacks the library's PAUSE state, since this stub has no pause or resume.
     */
    public enum RecordState {
        IDLE,
        RECORDING,
        STOP,
        FINISH
    }

    /** Told once when a recording reaches its maximum length (it is then finished). */
    public interface OnMaxTimeListener {
        void onMaxTime();
    }

    /**
     * Both values are fixed here. In the library, a RecordConfig chooses the output format (MP3,
     * WAV or PCM), the sample rate, the channels and the encoding.
     */
    private static final int SAMPLE_RATE = 16000;
    private static final int WAV_HEADER_SIZE = 44;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile RecordState state = RecordState.IDLE;
    private volatile long recordedBytes = 0;
    private RecordStateListener stateListener;
    private RecordSoundSizeListener soundSizeListener;
    private OnMaxTimeListener maxTimeListener;
    private long maxTimeMs = 0;

    public RecordState getState() {
        return state;
    }

    public void setRecordStateListener(RecordStateListener listener) {
        stateListener = listener;
    }

    public void setRecordSoundSizeListener(RecordSoundSizeListener listener) {
        soundSizeListener = listener;
    }

    public void setMaxTime(long maxTimeMs, OnMaxTimeListener listener) {
        this.maxTimeMs = maxTimeMs;
        this.maxTimeListener = listener;
    }

    /** Milliseconds recorded so far (or in the last recording). */
    public long getDuration() {
        return recordedBytes * 1000L / (SAMPLE_RATE * 2L);
    }

    public void start(String filePath) {
        if (state == RecordState.RECORDING) {
            return;
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE / 5;
        }
        AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release();
            notifyError("recorder not initialized");
            return;
        }
        recordedBytes = 0;
        state = RecordState.RECORDING;
        notifyState(RecordState.RECORDING);
        final int readSize = bufferSize;
        new Thread(() -> record(audioRecord, filePath, readSize), "RecordHelper").start();
    }

    public void stop() {
        if (state == RecordState.RECORDING) {
            state = RecordState.STOP;
        }
    }

    private void record(AudioRecord audioRecord, String filePath, int readSize) {
        boolean reachedMax = false;
        try (RandomAccessFile out = new RandomAccessFile(new File(filePath), "rw")) {
            out.setLength(0);
            out.write(new byte[WAV_HEADER_SIZE]);
            audioRecord.startRecording();
            short[] buffer = new short[readSize / 2];
            byte[] bytes = new byte[buffer.length * 2];
            while (state == RecordState.RECORDING) {
                int read = audioRecord.read(buffer, 0, buffer.length);
                if (read <= 0) {
                    continue;
                }
                double sum = 0;
                for (int i = 0; i < read; i++) {
                    bytes[i * 2] = (byte) (buffer[i] & 0xff);
                    bytes[i * 2 + 1] = (byte) ((buffer[i] >> 8) & 0xff);
                    sum += (double) buffer[i] * buffer[i];
                }
                out.write(bytes, 0, read * 2);
                recordedBytes += read * 2L;
                notifySoundSize(soundSize(sum / read));
                if (maxTimeMs > 0 && getDuration() >= maxTimeMs) {
                    reachedMax = true;
                    break;
                }
            }
            audioRecord.stop();
            writeWavHeader(out, recordedBytes);
        } catch (IOException | IllegalStateException e) {
            notifyError(e.getMessage());
        } finally {
            audioRecord.release();
        }
        state = RecordState.FINISH;
        notifyState(RecordState.FINISH);
        if (reachedMax && maxTimeListener != null) {
            OnMaxTimeListener listener = maxTimeListener;
            mainHandler.post(listener::onMaxTime);
        }
    }

    /** 20 * log10 of the RMS, so full scale (32767) is about 90 and silence is 0. */
    private static int soundSize(double meanSquare) {
        if (meanSquare <= 1) {
            return 0;
        }
        return (int) (10 * Math.log10(meanSquare));
    }

    private static void writeWavHeader(RandomAccessFile out, long dataLength) throws IOException {
        out.seek(0);
        out.writeBytes("RIFF");
        out.writeInt(Integer.reverseBytes((int) (dataLength + 36)));
        out.writeBytes("WAVEfmt ");
        out.writeInt(Integer.reverseBytes(16));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeShort(Short.reverseBytes((short) 1));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE));
        out.writeInt(Integer.reverseBytes(SAMPLE_RATE * 2));
        out.writeShort(Short.reverseBytes((short) 2));
        out.writeShort(Short.reverseBytes((short) 16));
        out.writeBytes("data");
        out.writeInt(Integer.reverseBytes((int) dataLength));
    }

    private void notifyState(RecordState newState) {
        RecordStateListener listener = stateListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onStateChange(newState));
        }
    }

    private void notifyError(String error) {
        RecordStateListener listener = stateListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onError(error));
        }
    }

    private void notifySoundSize(int size) {
        RecordSoundSizeListener listener = soundSizeListener;
        if (listener != null) {
            mainHandler.post(() -> listener.onSoundSize(size));
        }
    }
}
