package com.youdao.ysdk.audiorecord;

import android.media.AudioFormat;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone as 16-bit mono PCM into a WAV file (codec 1), at the highest supported
 * sample rate not above the maximum, until stopped or until the maximum time is reached. Not
 * reusable: one start and one stop.
 */
public class AudioRecord {
    /** onInfo what: the maximum time was reached and recording stopped. */
    public static final int INFO_MAX_DURATION_REACHED = 800;
    /** onInfo what: reading from the microphone failed and recording stopped. */
    public static final int INFO_READ_ERROR = 1;
    public static final int AUDIO_CODEC_WAV = 1;

    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_STOPPED = 2;
    private static final int WAV_HEADER_SIZE = 44;

    private final String mPath;
    private final int mMaxTime;
    private int mAudioCodec = AUDIO_CODEC_WAV;
    private int mMaxSampleRateInHz = AudioConfig.SAMPLE_RATE_SUPPORT[0];
    private OnInfoListener mOnInfoListener;

    private volatile int mState = STATE_IDLE;
    private android.media.AudioRecord mRecord;
    private RandomAccessFile mFile;
    private Thread mThread;
    private int mSampleRate;
    private volatile long mDataBytes;
    private volatile int mMaxAmplitude;
    private final Object mAmplitudeLock = new Object();

    public interface OnInfoListener {
        void onInfo(int what, int extra);
    }

    public AudioRecord(String path, int maxTime) {
        mPath = path;
        mMaxTime = maxTime;
    }

    public void setAudioCodec(int audioCodec) {
        mAudioCodec = audioCodec;
    }

    public void setMaxSampleRateInHz(int sampleRateInHz) {
        mMaxSampleRateInHz = sampleRateInHz;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public synchronized void startRecording() throws IllegalStateException, IOException {
        if (mState != STATE_IDLE) {
            throw new IllegalStateException("startRecording called in state " + mState);
        }
        if (mAudioCodec != AUDIO_CODEC_WAV) {
            throw new IllegalStateException("Unsupported audio codec " + mAudioCodec);
        }
        int bufferSize = 0;
        for (int rate : AudioConfig.SAMPLE_RATE_SUPPORT) {
            if (rate > mMaxSampleRateInHz) {
                continue;
            }
            bufferSize = android.media.AudioRecord.getMinBufferSize(rate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
            if (bufferSize > 0) {
                mSampleRate = rate;
                break;
            }
        }
        if (bufferSize <= 0) {
            throw new IllegalStateException("No supported sample rate up to " + mMaxSampleRateInHz);
        }
        android.media.AudioRecord record = new android.media.AudioRecord(MediaRecorder.AudioSource.MIC, mSampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * 2);
        if (record.getState() != android.media.AudioRecord.STATE_INITIALIZED) {
            record.release();
            throw new IllegalStateException("The microphone could not be opened");
        }
        File file = new File(mPath);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            record.release();
            throw new IOException("Cannot create " + dir);
        }
        try {
            mFile = new RandomAccessFile(file, "rw");
            mFile.setLength(0);
            mFile.write(new byte[WAV_HEADER_SIZE]);
        } catch (IOException e) {
            record.release();
            if (mFile != null) {
                try {
                    mFile.close();
                } catch (IOException ignored) {
                }
                mFile = null;
            }
            throw e;
        }
        mRecord = record;
        mDataBytes = 0;
        mRecord.startRecording();
        mState = STATE_RECORDING;
        final int readSize = bufferSize;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                readLoop(readSize);
            }
        }, "AudioRecord");
        mThread.start();
    }

    private void readLoop(int readSize) {
        byte[] buffer = new byte[readSize];
        long maxBytes = (long) mMaxTime * mSampleRate * 2 / 1000;
        while (mState == STATE_RECORDING) {
            int read = mRecord.read(buffer, 0, buffer.length);
            if (read < 0) {
                finishFromReader(INFO_READ_ERROR, read);
                return;
            }
            if (mMaxTime > 0 && mDataBytes + read >= maxBytes) {
                read = (int) Math.max(0, maxBytes - mDataBytes) & ~1;
                write(buffer, read);
                finishFromReader(INFO_MAX_DURATION_REACHED, 0);
                return;
            }
            write(buffer, read);
        }
    }

    private void write(byte[] buffer, int length) {
        int max = 0;
        for (int i = 0; i + 1 < length; i += 2) {
            int sample = Math.abs((short) ((buffer[i] & 0xff) | (buffer[i + 1] << 8)));
            if (sample > max) {
                max = sample;
            }
        }
        synchronized (mAmplitudeLock) {
            if (max > mMaxAmplitude) {
                mMaxAmplitude = max;
            }
        }
        try {
            synchronized (this) {
                if (mFile != null) {
                    mFile.write(buffer, 0, length);
                    mDataBytes += length;
                }
            }
        } catch (IOException e) {
            finishFromReader(INFO_READ_ERROR, 0);
        }
    }

    private void finishFromReader(int what, int extra) {
        synchronized (this) {
            if (mState != STATE_RECORDING) {
                return;
            }
            finish();
        }
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(what, extra);
        }
    }

    public void stopRecording() throws IllegalStateException {
        Thread thread;
        synchronized (this) {
            if (mState == STATE_STOPPED) {
                return;
            }
            if (mState != STATE_RECORDING) {
                throw new IllegalStateException("stopRecording called before startRecording");
            }
            finish();
            thread = mThread;
        }
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Stops the microphone and completes the WAV header. */
    private void finish() {
        mState = STATE_STOPPED;
        try {
            mRecord.stop();
        } catch (IllegalStateException ignored) {
        }
        mRecord.release();
        try {
            writeWavHeader();
        } catch (IOException ignored) {
        }
        try {
            mFile.close();
        } catch (IOException ignored) {
        }
        mFile = null;
    }

    private void writeWavHeader() throws IOException {
        long dataLength = mDataBytes;
        int byteRate = mSampleRate * 2;
        mFile.seek(0);
        mFile.writeBytes("RIFF");
        mFile.writeInt(Integer.reverseBytes((int) (dataLength + 36)));
        mFile.writeBytes("WAVEfmt ");
        mFile.writeInt(Integer.reverseBytes(16));
        mFile.writeShort(Short.reverseBytes((short) 1));
        mFile.writeShort(Short.reverseBytes((short) 1));
        mFile.writeInt(Integer.reverseBytes(mSampleRate));
        mFile.writeInt(Integer.reverseBytes(byteRate));
        mFile.writeShort(Short.reverseBytes((short) 2));
        mFile.writeShort(Short.reverseBytes((short) 16));
        mFile.writeBytes("data");
        mFile.writeInt(Integer.reverseBytes((int) dataLength));
    }

    /** The recorded time in milliseconds. */
    public int duration() {
        return mSampleRate == 0 ? 0 : (int) (mDataBytes * 1000 / (mSampleRate * 2L));
    }

    /** The largest sample level since the last call (0 to 32767), then starts over. */
    public int getMaxAmplitude() {
        synchronized (mAmplitudeLock) {
            int max = mMaxAmplitude;
            mMaxAmplitude = 0;
            return max;
        }
    }
}
