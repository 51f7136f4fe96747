/*
 * Holds the settings AudioRecorder copies into its AudioRecord: output path, sample rate (44100 by
 * default, the first SAMPLE_RATE_SUPPORT entry), maximum length in milliseconds, info listener and
 * codec.
 */
package com.youdao.ysdk.audiorecord;

/**
 * 语音录制参数
 */
public class AudioConfig {

    /**保存文件路径*/
    private String path;

    /**采样率*/
    public int sampleRateInHz = SAMPLE_RATE_SUPPORT[0];
    public static final int[] SAMPLE_RATE_SUPPORT = new int[] { 44100, 22050,
            16000, 8000 };
    /**最大录制时长，默认一分钟*/
    public int maxTime = 1000 * 60;

    public AudioRecord.OnInfoListener onInfoListener;

    public int audioCodec = 1;

    public AudioConfig(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }
}
