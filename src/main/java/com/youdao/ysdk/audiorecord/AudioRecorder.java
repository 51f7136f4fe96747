/*
 * Records audio by delegating to an AudioRecord built from an AudioConfig. The Builder fills a new
 * AudioConfig through its setters. create hands that config to the private constructor, which
 * copies path, maximum time, codec, sample rate and listener into the AudioRecord. start, stop,
 * getDuration and getMaxAmplitude forward directly to the AudioRecord and pass on any exception.
 */
package com.youdao.ysdk.audiorecord;

import java.io.IOException;

/**
 * 音频录制，通过 {@link Builder} 创建。调用顺序是start-stop。
 */
public class AudioRecorder {
    private AudioConfig mConfig;
    private AudioRecord mAudioRecord;

    private AudioRecorder(AudioConfig config) {
        mConfig = config;
        // Settings are read once here, so calling Builder setters afterwards does not change this
        // recorder.
        mAudioRecord = new AudioRecord(mConfig.getPath(), mConfig.maxTime);
        mAudioRecord.setAudioCodec(mConfig.audioCodec);
        mAudioRecord.setMaxSampleRateInHz(mConfig.sampleRateInHz);
        mAudioRecord.setOnInfoListener(mConfig.onInfoListener);
    }

    public void start() throws IllegalStateException, IOException {
        mAudioRecord.startRecording();
    }

    public void stop() throws IllegalStateException {
        mAudioRecord.stopRecording();
    }

    public int getDuration(){
        return mAudioRecord.duration();
    }

    public int getMaxAmplitude(){
        return mAudioRecord.getMaxAmplitude();
    }

    public static class Builder {
        private AudioConfig mConfig;

        public Builder(String path) {
            mConfig = new AudioConfig(path);
        }

        public void setSampleRateInHz(int rate) {
            mConfig.sampleRateInHz = rate;
        }

        public void setOnInfoListener(AudioRecord.OnInfoListener listener) {
            mConfig.onInfoListener = listener;
        }

        public void setAudioCodec(int audioCodec) {
            mConfig.audioCodec = audioCodec;
        }

        public void setMaxTime(int maxTime) {
            mConfig.maxTime = maxTime;
        }

        /**
         * Each call builds a recorder from the same AudioConfig object, so every recorder created
         * from one Builder gets the same path.
         */
        public AudioRecorder create() {
            return new AudioRecorder(mConfig);
        }
    }
}
