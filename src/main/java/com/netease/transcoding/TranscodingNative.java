package com.netease.transcoding;

/**
 * Java binding for the native transcode library. A static initializer loads the library, and
 * static native methods initialize, interrupt and tear down the engine. Other native methods fetch
 * a token, run the main processing call and mix audio. Progress flows back through NativeCallBack.
 */
public class TranscodingNative {
    static {
        // Runs once when the class is first initialized; if the library cannot be loaded, this
        // throws UnsatisfiedLinkError and none of the native methods can be called.
        System.loadLibrary("transcode");
    }

    /**
     * Single-method progress listener, given a done count and a total.
     */
    public interface NativeCallBack {
        void progress(int done, int total);
    }

    public static native void FfmpegTranscodingInit(NativeCallBack callBack);

    public static native void FfmpegTranscodingInterrupt();

    public static native void FfmpegUninitTranscoding();

    public static native String getToken(String appKey, long nonce, long expire, int flag);

    /**
     * Every processing option crosses the boundary as a flag, count or string, so the argument
     * order must match the native side exactly.
     */
    public static native int FfmpegShortVideoProcess(
            boolean CONFIG_WSMP4V2,
            String CONFIG_MP4V2_INPUT_PATH,
            boolean CONFIG_WAV,
            String[] CONFIG_ORIGINAL_INPUT_PATHS,
            int CONFIG_FILE_COUNT,
            boolean HAS_SPEED,
            String SPEED,
            boolean HAS_CUT,
            String[] CUT_INFOS,
            int CUT_COUNT,
            boolean HAS_VFADE,
            boolean HAS_AFADE,
            String SCALE,
            int OVERLAY_COUNT,
            String OVERLAY_EXTERNAL,
            String CONFIG_OUTPUT_PATH,
            String DYNAMIC_OVERLAY,
            String DYNAMIC_OVERLAY_POSITION,
            String DYNAMIC_OVERLAY_MD5,
            String DYNAMIC_OVERLAY_FORMAT_INFO,
            String DYNAMIC_OVERLAY_EXTERNAL,
            String CROP_INFO,
            String OVERLAY_INFO,
            String FREEDOM_INFO,
            String STRETCH_INFO,
            String PSNR_INFO,
            String SSIM_INFO,
            String OVERWRITE,
            String SAR,
            boolean HAS_ASPECT,
            String DAR,
            String FPS,
            String BITRATE,
            String ENCODE_INFO,
            int ENCODE_FLAG,
            boolean keepVideo,
            boolean keepAudio,
            boolean keepMeta,
            boolean keepChapters,
            lsVideoMediaCodec video_codec_name
    );

    /**
     * Takes two input byte arrays, an output array and two volume values, and returns a byte
     * array.
     */
    public static native byte[] audioMix(
            byte[] bytesA,
            byte[] bytesB,
            byte[] outBytes,
            float orignVolume,
            float mixVolume
    );

}
