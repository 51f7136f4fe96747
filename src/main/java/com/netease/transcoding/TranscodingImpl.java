/*
 * Builds and runs short-video edits by turning a TranscodePara into ffmpeg-style arguments and a
 * labelled filter graph, then passing everything to one native call; it also offers frame
 * snapshots, media probing and a MediaCodec and OpenGL based video reversal. VODProcess clears and
 * re-seeds the shared StringBuilder fields, raises the transcoding flag and calls
 * doShortVideoProcess. That method checks and clamps each option, counts the video and audio
 * filter stages, emits the chains and calls TranscodingNative. Afterwards VODProcess tears down
 * native state and the effect codec. VODProcess, stopVODProcess, snapShot and videoReverse first
 * require AppKeyVerifier to report a verified key, which init sets up.
 */
package com.netease.transcoding;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.opengl.GLES20;
import android.text.TextUtils;

import com.netease.transcoding.util.LogUtil;
import com.netease.vcloud.video.effect.vcloud.core.GLHelper;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * 短视频编辑实现接口
 *
 */
public final class TranscodingImpl extends TranscodingAPI {

    private final String TAG = "TranscodingImpl";

    /**
     * Context stored by init and cleared by unInit; doShortVideoProcess only initialises the
     * effect codec while this is non-null, so after unInit the effects are configured without it.
     */
    private Context context;

    /**
     * Volatile run flag, true only while VODProcess is inside doShortVideoProcess and its cleanup;
     * a second VODProcess returns 7 while it is set, and stopVODProcess, which may run on another
     * thread, reads it to decide whether to interrupt the native job.
     */
    private volatile boolean transcoding = false;

    /**
     * Output path of the running job, set by doShortVideoProcess just before the native call and
     * reset to null by VODProcess afterwards; stopVODProcess reads it to delete a partially
     * written file.
     */
    private String outFilePath;

    /**
     * Number of video filter stages planned for this run, reset to 0 by VODProcess and fully
     * counted before any chain is emitted, so each stage can tell whether it is the last one and
     * must write the bare [v] label instead of an indexed [vN].
     */
    private int streamCount;

    /**
     * Same count for audio stages; the last audio stage writes [aout] instead of an indexed [aN].
     */
    private int audioStreamCount;

    /**
     * Created only when a colour filter, static watermarks or a dynamic watermark are requested,
     * then passed to the native call; VODProcess releases its filter and handles and sets it back
     * to null after every run.
     */
    private lsVideoMediaCodec effectCodec;

    /**
     * 转码需要的参数
     **/
    private StringBuilder inputArgs = new StringBuilder();
    /**
     * These builders are fields reused by every call: VODProcess empties them and appends their
     * fixed tokens (for example -f, -y, -map, crop=, atempo=) before each run, and
     * doShortVideoProcess appends the computed values, so they only hold meaningful text after
     * that reset.
     */
    private StringBuilder formatArgs = new StringBuilder();
    private StringBuilder overwriteArgs = new StringBuilder();
    private StringBuilder seekArgs = new StringBuilder();
    /**
     * Receives the time-cut start formatted as 00:MM:SS; for a start of 125000 ms it becomes
     * 00:02:05.
     */
    private StringBuilder timeArgs = new StringBuilder();
    private StringBuilder durationArgs = new StringBuilder();
    /**
     * Receives the time-cut duration in whole seconds, so 30500 ms becomes 30.
     */
    private StringBuilder durationValueArgs = new StringBuilder();
    private StringBuilder videoCodecArgs = new StringBuilder();
    private StringBuilder codecName = new StringBuilder();
    private StringBuilder pixelFormatArgs = new StringBuilder();
    private StringBuilder pixelFormat = new StringBuilder();
    private StringBuilder scaleFilter = new StringBuilder();
    private StringBuilder cropFilter = new StringBuilder();
    private StringBuilder padFilter = new StringBuilder();
    private StringBuilder bitrateArgs = new StringBuilder();
    /**
     * Receives the computed bitrate number as text, appended after the -b:v token held in
     * bitrateArgs.
     */
    private StringBuilder bitrateValue = new StringBuilder();
    private StringBuilder mapArgs = new StringBuilder();
    private StringBuilder filterComplexArgs = new StringBuilder();
    /**
     * Holds [aloop], the label given to the concatenated copies of the mix audio and read again by
     * the amix stage.
     */
    private StringBuilder loopFilter = new StringBuilder();
    /**
     * Holds [aout], the label written by the last audio stage and passed to the native call as the
     * audio map.
     */
    private StringBuilder mergeAudioMap = new StringBuilder();

    /**
     * Per-input video chains used only in multi-file mode, with intermediate labels vinner{i}_{k}
     * and a final label vout{i} for input i.
     */
    private StringBuilder videoFilterChain = new StringBuilder();
    private StringBuilder audioFilterChain = new StringBuilder();
    /**
     * Collects the input labels of the audio concat ([i:a] or [aout i]) followed by the concat
     * filter itself.
     */
    private StringBuilder audioConcatChain = new StringBuilder();
    private StringBuilder videoMapArg = new StringBuilder();
    private StringBuilder audioMapArg = new StringBuilder();
    private StringBuilder audioOutArg = new StringBuilder();
    /**
     * Collects the labels fed into the multi-file video concat, one per input, followed by
     * concat=n=N.
     */
    private StringBuilder videoConcatChain = new StringBuilder();
    /**
     * Holds the afade, aformat and volume chain that is applied to every copy of the mix audio.
     */
    private StringBuilder audioConcatArgs = new StringBuilder();

    private StringBuilder overlayArg = new StringBuilder();
    private StringBuilder cropArg = new StringBuilder();
    private StringBuilder setptsArg = new StringBuilder();
    private StringBuilder atempoArg = new StringBuilder();

    /**
     * Video and audio halves are built separately; fullFilterComplex joins them, taking the video
     * half only when needComplex is true.
     */
    private StringBuilder videoFilterComplex = new StringBuilder();
    private StringBuilder audioFilterComplex = new StringBuilder();
    private StringBuilder fullFilterComplex = new StringBuilder();

    /**
     * 短视频编辑处理
     *
     * @param transcodePara 短视频编辑参数
     * @return 自定义错误码 0:转码success  非0:转码failed
     */
    private int doShortVideoProcess(TranscodePara transcodePara) throws IOException {
        // Works in a fixed order: probe the inputs, clamp crop, scale and time cut, derive the
        // output size, prepare effects, count the stages, emit the video chain, emit the audio
        // chain, then call the native side. The counts must be final before emission because every
        // stage picks its output label from them. Returns 8 for an unparsable source, 9 for a
        // source missing video or audio, 10 for an unparsable mix file, 11 for a too-small output
        // or a native failure, and 0 on success.
        boolean isMultiFile = false;
        //是否混入外部音频
        boolean useAudioMerge = false;
        //是否调整原音频音量
        boolean useAudioVolume = false;

        // vodSource is changed in place (fade duration, merge size, audio volume), so the caller's
        // TranSource holds the clamped values after the call.
        TranSource vodSource = transcodePara.getSource();

        if (vodSource.getFilePaths().length > 1) {
            isMultiFile = true;
        }

        // A negative fade becomes 0 so the later "> 0" tests treat fading as off.
        if (vodSource.getVideoFadeDuration() < 0) {
            vodSource.setVideoFadeDuration(0);
        }

        TranMixAudio tranMixAudio = transcodePara.getMixAudio();

        if (tranMixAudio != null) {

            // Mixing is enabled only when the mix file parses, has an audio track and its mix
            // volume is above 0; a parse failure aborts with 10, while zero volume or no audio
            // track just leaves mixing off.
            if (!TextUtils.isEmpty(tranMixAudio.getFilePath())) {

                MediaMetadata.MetaData metaData = new MediaMetadata().getMediaInfo(tranMixAudio.getFilePath());
                if (metaData == null) {
                    LogUtil.instance().e(TAG, "doShortVideoProcess tranMixAudio source file : " + tranMixAudio.getFilePath() + "  parse error");
                    return 10;
                }

                if (tranMixAudio.getMixVolume() > 0 && metaData.hasAudio) {
                    useAudioMerge = true;
                    LogUtil.instance().i(TAG, "doShortVideoProcess useAudioMerge ");
                }
            }
        }

        // A rate outside 0.5 to 2.0 is reset to 1 instead of being rejected, so a requested 3.0
        // runs at normal speed.
        TranSpeedRate tranSpeedRate = transcodePara.getChangeSpeed();
        if (tranSpeedRate != null) {
            float speedRate = tranSpeedRate.getSpeedRate();
            if (speedRate < 0.5 || speedRate > 2.0) {
                LogUtil.instance().w(TAG, "speed rate: " + speedRate + " < 0.5 or  > 2.0" +
                        "   so cancel tranSpeedRate");
                tranSpeedRate.setSpeedRate(1);
            }
        } else {
            // A default TranSpeedRate is substituted so the setpts and atempo stages emitted later
            // always have a rate to read.
            tranSpeedRate = new TranSpeedRate();
        }

        // 输入文件信息
        List<MediaMetadata.MetaData> metaDataList = new ArrayList<>();

        //输入分辨率
        int inWidth = 0;
        int inHeight = 0;
        int totalDuration = 0;
        int srcFPS = 0;
        //单文件淡入淡出
        boolean useFadeIn = false;
        //下一个输入文件序号
        int inputFileIndex = 0;
        // Single-file path: dimensions, duration and frame rate come straight from the one source,
        // and its video graph starts at input 0.
        if (!isMultiFile) {
            //单个文件
            String filePath = vodSource.getFilePaths()[0];
            MediaMetadata metadata = new MediaMetadata();
            MediaMetadata.MetaData srcMetaData = metadata.getMediaInfo(filePath);
            if (srcMetaData == null) {
                LogUtil.instance().e(TAG, "doShortVideoProcess single source file : " + filePath + "  parse error");
                return 8;
            }

            LogUtil.instance().i(TAG, "parse source file: " + filePath);
            LogUtil.instance().i(TAG, srcMetaData.toString());

            // Both a video and an audio track are required; the audio chains below always read
            // [0:a] or [i:a].
            if (!srcMetaData.hasVideo || !srcMetaData.hasAudio) {
                LogUtil.instance().e(TAG, "doShortVideoProcess single source file no video or audio " + filePath);
                return 9;
            }

            inWidth = srcMetaData.width;
            inHeight = srcMetaData.height;
            // For 90 or 270 degree rotation width and height are swapped so crop, scale and the
            // minimum-size check use the displayed orientation; a 1920x1080 file rotated 90
            // becomes 1080x1920.
            if (srcMetaData.rotation == 90 || srcMetaData.rotation == 270) {
                LogUtil.instance().w(TAG, "metaData.rotation == 90 || metaData.rotation == 270" +
                        "  so change width and height");
                inWidth = srcMetaData.height;
                inHeight = srcMetaData.width;
            }
            // The source volume stage is only used when no mix audio is merged, because the merge
            // path applies the source volume itself.
            if (srcMetaData.hasAudio && vodSource.getAudioVolume() >= 0 && !useAudioMerge) {
                useAudioVolume = true;
            }

            totalDuration = srcMetaData.duration;
            srcFPS = srcMetaData.fps;

            // The single-file video graph starts with the [0:v] input label; the first stage
            // appended after it consumes that stream directly.
            videoFilterComplex.append("[0:v]");

            // Fading is used only when shorter than the file, so a 2000 ms fade on a 1500 ms file
            // is ignored.
            if (vodSource.getVideoFadeDuration() > 0 && vodSource.getVideoFadeDuration() < totalDuration) {
                useFadeIn = true;
            }

            // Mix-audio inputs are numbered after the source inputs, so in single-file mode the
            // first mix copy is input 1.
            inputFileIndex = 1;

        } else {
            // Multi-file path: every file is probed, its duration adjusted for its own speed rate,
            // and its rotation-corrected metadata stored for the pad and scale planning below.
            for (int i = 0; i < vodSource.getFilePaths().length; i++) {

                String filePath = vodSource.getFilePaths()[i];

                MediaMetadata metadata = new MediaMetadata();
                MediaMetadata.MetaData srcMetaData = metadata.getMediaInfo(filePath);
                if (srcMetaData == null) {
                    LogUtil.instance().e(TAG, "doShortVideoProcess multiFile file : " + filePath + "  parse error");
                    return 8;
                }

                LogUtil.instance().i(TAG, "parse multiFile " + i + " file: " + filePath);
                LogUtil.instance().i(TAG, srcMetaData.toString());

                if (!srcMetaData.hasVideo || !srcMetaData.hasAudio) {
                    LogUtil.instance().e(TAG, "doShortVideoProcess multiFile " + i + " no video or audio" + filePath);
                    return 9;
                }
                // An in-range per-file rate shortens or lengthens that file's duration for the
                // total; 10000 ms at rate 2.0 counts as 5000 ms. A rate outside 0.5 to 2.0 keeps
                // the original duration.
                if (vodSource.getChangeSpeedRates() != null) {
                    float speedRatei = vodSource.getChangeSpeedRates()[i];
                    if (speedRatei >= 0.5 && speedRatei <= 2.0) {
                        srcMetaData.duration = (int) (1.0 * srcMetaData.duration / speedRatei);
                        LogUtil.instance().w(TAG, "change speed rate " + speedRatei + " so reset duration: " + srcMetaData.duration + " " +
                                "originDuration is: " + srcMetaData.originDuration);
                    } else {
                        LogUtil.instance().w(TAG, "change speed rate " + i + " is error: " + speedRatei);
                    }
                }

                // The summed duration drives the time-cut clamping, the fade-out start and the
                // number of mix-audio loops.
                totalDuration += srcMetaData.duration;

                //输入帧率
                if (srcMetaData.fps > srcFPS) {
                    // The highest frame rate among the inputs is kept for the bitrate estimate.
                    srcFPS = srcMetaData.fps;
                }

                // The swap writes back into the stored metadata so the aspect fitting below works
                // on displayed dimensions.
                if (srcMetaData.rotation == 90 || srcMetaData.rotation == 270) {
                    LogUtil.instance().w(TAG, "metaData.rotation == 90 || metaData.rotation == 270" +
                            "  so change width and height");
                    int width = srcMetaData.width;
                    srcMetaData.width = srcMetaData.height;
                    srcMetaData.height = width;
                }

                metaDataList.add(srcMetaData);
            }
            // Without a positive merge size the first file's rotation-corrected size becomes the
            // shared canvas.
            if (vodSource.getMergeWidth() <= 0 || vodSource.getMergeHeight() <= 0) {
                vodSource.setMergeWidth(metaDataList.get(0).width);
                vodSource.setMergeHeight(metaDataList.get(0).height);
            }

            inWidth = vodSource.getMergeWidth();
            inHeight = vodSource.getMergeHeight();

            // In multi-file mode the volume stage is used whenever a volume is given and no mix
            // audio is merged.
            if (vodSource.getAudioVolume() >= 0 && !useAudioMerge) {
                useAudioVolume = true;
            }
        }

        TranCrop tranCrop = transcodePara.getCrop();

        boolean useCrop = false;
        if (tranCrop != null) {
            // Negative offsets are moved to 0 before the size checks.
            if (tranCrop.getX() < 0) {
                tranCrop.setX(0);
            }
            if (tranCrop.getY() < 0) {
                tranCrop.setY(0);
            }
            // A crop as wide or as tall as the input is cancelled; on a 1280x720 input a 1280x600
            // crop is dropped.
            if (tranCrop.getWidth() >= inWidth || tranCrop.getHeight() >= inHeight) {
                LogUtil.instance().e(TAG, "tranCrop width: " + tranCrop.getWidth()
                        + " >= outWidth: " + inWidth + " or tranCrop height: "
                        + tranCrop.getHeight() + " >= outHeight: " + inHeight
                        + "  so cancel tranCrop");
                useCrop = false;
            } else if (tranCrop.getWidth() > 0 && tranCrop.getHeight() > 0) {
                if (tranCrop.getWidth() + tranCrop.getX() > inWidth) {
                    tranCrop.setX(inWidth - tranCrop.getWidth());
                }
                if (tranCrop.getHeight() + tranCrop.getY() > inHeight) {
                    tranCrop.setY(inHeight - tranCrop.getHeight());
                }
                useCrop = true;
                LogUtil.instance().i(TAG, "doShortVideoProcess useCrop  " + tranCrop.toString());
            }
        }

        boolean useScale = false;
        TranScale tranScale = transcodePara.getScale();
        if (tranScale != null) {
            float ratio = tranScale.getRatio();
            // Only ratios strictly between 0 and 1 are applied, so scaling can only shrink.
            if (ratio <= 0 || ratio >= 1.0) {
                LogUtil.instance().w(TAG, "tranScale ratio = " + tranScale.getRatio() + " so cancel tranScale");
            } else {
                int whSca = 0, hhSca = 0;
                // Scaling is based on the crop size when cropping, matching the later order crop
                // then scale; a 640x480 crop with ratio 0.5 gives 320x240.
                if (useCrop) {
                    whSca = tranCrop.getWidth();
                    hhSca = tranCrop.getHeight();
                } else {
                    whSca = inWidth;
                    hhSca = inHeight;
                }

                tranScale.width = (int) (whSca * ratio);
                tranScale.height = (int) (hhSca * ratio);
                useScale = true;
                LogUtil.instance().i(TAG, "tranScale ratio = " + tranScale.getRatio()
                        + " so set width = " + tranScale.width + " height = " + tranScale.height);
            }
        }

        boolean useTimeCut = false;
        TranTimeCut tranTimeCut = transcodePara.getTimeCut();
        if (tranTimeCut != null) {

            // A start outside 0..total is reset to 0.
            if (tranTimeCut.getStart() < 0 || tranTimeCut.getStart() > totalDuration) {
                tranTimeCut.setStart(0);
            }

            // A negative duration or one longer than the total is reset to 0, which leaves the cut
            // off unless a later step restores it.
            if (tranTimeCut.getDuration() < 0 || tranTimeCut.getDuration() > totalDuration) {
                tranTimeCut.setDuration(0);
            }

            // An end past the total is trimmed; with a 20000 ms total, start 15000 and duration
            // 10000, the duration becomes 5000.
            if (tranTimeCut.getStart() + tranTimeCut.getDuration() > totalDuration) {
                tranTimeCut.setDuration(totalDuration - tranTimeCut.getStart());
            }

            // From here totalDuration means the cut length, which the fade and mix-loop math below
            // rely on.
            if (tranTimeCut.getStart() >= 0 && tranTimeCut.getDuration() > 0) {
                useTimeCut = true;
                //更新时长给滤镜去用
                totalDuration = tranTimeCut.getDuration();

                LogUtil.instance().i(TAG, "doShortVideoProcess useTimeCut  " + tranTimeCut.toString());
            }
        }

        boolean useFilter = false;
        TranFilter tranFilter = transcodePara.getFilter();
        // The colour filter counts as used when any value differs from its neutral setting:
        // brightness 0, contrast 1, hue 0, saturation 1, sharpness 0.
        if (tranFilter != null
                && (tranFilter.getBrightness() != 0f
                || tranFilter.getContrast() != 1.f
                || tranFilter.getHue() != 0.f
                || tranFilter.getSaturation() != 1.f
                || tranFilter.getSharpenness() != 0.f)
                ) {
            useFilter = true;
            LogUtil.instance().i(TAG, "doShortVideoProcess useFilter  " + tranFilter.toString());
        }

        //输出分辨率
        int outWidth = inWidth;
        int outHeight = inHeight;

        //组合滤镜 获取输出分辨率
        if (useScale) {
            // Scale takes priority because its size was already derived from the crop when both
            // are set.
            outWidth = tranScale.width;
            outHeight = tranScale.height;
        } else if (useCrop) {
            outWidth = tranCrop.getWidth();
            outHeight = tranCrop.getHeight();
        }

        LogUtil.instance().i(TAG, "finally outWidth = " + outWidth + " outHeight = " + outHeight);

        //过滤过小的视频
        if (outWidth * outHeight < 176 * 144) {
            // The output must reach 176x144, which is 25344 pixels; 320x240 (76800) passes, while
            // 160x120 (19200) returns 11.
            LogUtil.instance().e(TAG, "outWidth * outHeight < 176*144 so cancel transcode");
            return 11;
        }

        boolean useWaterMark = false;
        TranWaterMark[] tranWaterMarks = transcodePara.getWaterMarks();
        if (tranWaterMarks != null && tranWaterMarks.length > 0) {
            // A mark with no bitmap, a negative start or a non-positive duration stops the loop,
            // so marks before it stay prepared and marks after it are skipped.
            for (TranWaterMark mark : tranWaterMarks) {
                Bitmap bitmap = mark.getBitmap();
                if (bitmap == null || mark.getStart() < 0 || mark.getDuration() <= 0) {
                    LogUtil.instance().e(TAG, "WaterMark para error bitmap:" + bitmap
                    + " start: " + mark.getStart() + " duration: " + mark.getDuration());
                    break;
                }
                // An oversized mark is scaled to half the output width with its aspect ratio kept;
                // on a 720 wide output an 800x400 mark becomes 360x180, and the scaled bitmap
                // replaces the one in the mark.
                if (bitmap.getWidth() > outWidth || bitmap.getHeight() > outHeight) {
                    LogUtil.instance().w(TAG, "WaterMark size is bigger than video size so scale WaterMark");
                    bitmap = Bitmap.createScaledBitmap(bitmap, outWidth / 2, outWidth / 2 * bitmap.getHeight() / bitmap.getWidth(), false);
                    mark.setBitmap(bitmap);
                }
                // The raw pixels are copied into a byte array of getByteCount bytes that the
                // effect codec receives through bitmapBuffer.
                ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(byteBuffer);
                mark.bitmapBuffer = byteBuffer.array();
                useWaterMark = true;
            }
        }

        TranDynamicWater dynamicWater = transcodePara.getDynamicWater();
        boolean useDynamicWater = false;
        // The dynamic watermark needs at least one bitmap, a non-negative start and a positive
        // duration; bufferArray then holds one pixel array per frame, in the same order as the
        // bitmap array.
        if (dynamicWater != null && dynamicWater.getBitmapArray() != null &&
                dynamicWater.getBitmapArray().length > 0 && dynamicWater.getStart() >= 0 &&
                dynamicWater.getDuration() > 0) {
            int waterLen =  dynamicWater.getBitmapArray().length;
            useDynamicWater = true;
            dynamicWater.bufferArray = new ArrayList<>(dynamicWater.getBitmapArray().length);
            for (int i = 0; i < waterLen; i++) {
                Bitmap bitmap = dynamicWater.getBitmapArray()[i];
                // An oversized frame is scaled to half the output in each dimension, without
                // keeping its aspect ratio; a 720x1280 output gives 360x640 frames.
                if (bitmap.getWidth() > outWidth || bitmap.getHeight() > outHeight) {
                    LogUtil.instance().w(TAG, "TranDynamicWater size is bigger than video size" +
                            " so scale TranDynamicWater");
                    bitmap = Bitmap.createScaledBitmap(bitmap, (int) (outWidth / 2), (int)(outHeight / 2), false);
                    dynamicWater.getBitmapArray()[i] = bitmap;
                    LogUtil.instance().w(TAG, "TranDynamicWater reset size width: "
                            + bitmap.getWidth() + " height: " + bitmap.getHeight());
                }
                ByteBuffer byteBuffer = ByteBuffer.allocate(bitmap.getByteCount());
                bitmap.copyPixelsToBuffer(byteBuffer);
                dynamicWater.bufferArray.add(byteBuffer.array());
            }
        }

        // The effect codec is only created when an effect is requested, and is reused if a
        // previous run left one.
        if ((useFilter || useWaterMark || useDynamicWater) && effectCodec == null) {
            effectCodec = new lsVideoMediaCodec();
        }
        // The codec is set up for the final output size, so any crop or scale has already been
        // decided.
        if (effectCodec != null && context != null) {
            effectCodec.init(context, outWidth, outHeight, useFilter);
            if (useFilter) {
                effectCodec.setFilter(tranFilter.getBrightness(), tranFilter.getContrast(),
                        tranFilter.getSaturation(), tranFilter.getHue(), tranFilter.getSharpenness());
            }
            if (useWaterMark) {
                effectCodec.setWaterMarks(tranWaterMarks);
            }
            if (useDynamicWater) {
                effectCodec.setDynamicWater(dynamicWater);
            }
        }

        //处理滤镜链-------------
        //多文件合并
        if (isMultiFile) {
            // Stage counting must mirror the emission code below exactly. A single file with crop
            // and scale gives 3 video stages (crop, speed, scale), emitted as [0:v]crop...[v0],
            // [v0]setpts...[v1] and [v1]scale...[v].
            streamCount++;
            audioStreamCount++;
        }

        //裁剪
        if (useCrop) {
            streamCount++;
        }
        //变速
        streamCount++;
        //缩放
        if (useScale) {
            streamCount++;
        }

        //淡入
        if (useFadeIn) {
            // The single-file fade stage runs after speed and scale, so its timing uses the
            // adjusted duration.
            streamCount++;
        }

        //外部音频 与 音量调整
        if (useAudioMerge) {
            // Merging replaces the separate volume stage because the merge chain applies the
            // source volume itself.
            audioStreamCount++;
            useAudioVolume = false;
        }
        if (useAudioVolume) {
            audioStreamCount++;
        }
        //音频变速
        audioStreamCount++;

        // Index of the next stage to emit; stage k reads [v(k-1)] or [a(k-1)] from the previous
        // one.
        int videoStreamIndex = 0;
        int audioStreamIndex = 0;

        //多文件合并branch
        if (isMultiFile) {
            // Per-file speed rates add a setpts stage on each video input and route each audio
            // input through its own atempo before the concat.
            boolean useVideoSpeedRate = false;
            if (vodSource.getChangeSpeedRates() != null && vodSource.getChangeSpeedRates().length > 0) {
                useVideoSpeedRate = true;
            }

            for (int i = 0; i < vodSource.getFilePaths().length; i++) {

                //素材合成黑边处理
                int targetWidth = vodSource.getMergeWidth();
                int targetHeight = vodSource.getMergeHeight();

                // Each source is fitted into the merge canvas: scaled to touch one edge,
                // optionally cropped to remove rounding, then padded with black to the full
                // canvas.
                MediaMetadata.MetaData metaData = metaDataList.get(i);
                int srcWidth = metaData.width;
                int srcHeight = metaData.height;

                double divideWH = srcWidth * 1.0 / srcHeight;
                double divideTarget = targetWidth * 1.0 / targetHeight;

                boolean needPreScale = false;
                boolean needPreCrop = false;
                boolean needPadBig = false;

                int cropWidth = 0;
                int cropHeight = 0;

                int cropX = 0;
                int cropY = 0;

                // A source wider than the canvas fills its width. For 1920x1080 into 720x1280,
                // 1080*720 divides by 1920, so the height is 405, it is scaled to 720x405, and
                // padded to 720x1280 at offset 0,437.
                if (divideWH > divideTarget) {
                    //宽度补齐到能整除的值
                    if ((metaData.height * targetWidth) % metaData.width != 0) {
                        // When the height would not be a whole number, the width grows until it
                        // divides evenly and the extra is cropped off. For 1280x720 into 540x960,
                        // the width grows by 4 to 544, height 306, so the chain is scale=544x306,
                        // crop=540:306:2:0, pad=540:960:0:327.
                        int addWidth = 0;
                        while ((metaData.height * (targetWidth + addWidth)) % metaData.width != 0) {
                            addWidth++;
                        }
                        int scaledWidth = targetWidth + addWidth;
                        targetHeight = metaData.height * scaledWidth / metaData.width;
                        cropX = addWidth / 2;
                        cropHeight = targetHeight;
                        cropWidth = targetWidth;
                        targetWidth = scaledWidth;
                        needPreCrop = true;
                    } else {
                        targetHeight = metaData.height * targetWidth / metaData.width;
                    }
                    if (targetWidth != metaData.width) {
                        needPreScale = true;
                    }
                    //pad
                    needPadBig = true;
                } else if (divideWH < divideTarget) {
                    //高度补齐到能整除的值
                    if ((metaData.width * targetHeight) % metaData.height != 0) {
                        // Mirror case for a source taller than the canvas: the height grows until
                        // the width divides evenly, the source is scaled to cropWidth by
                        // scaledHeight, then cropped back to targetHeight rows, centred by cropY.
                        int addHeight = 0;
                        while ((metaData.width * (targetHeight + addHeight)) % metaData.height != 0) {
                            addHeight++;
                        }
                        int scaledHeight = targetHeight + addHeight;
                        cropWidth = metaData.width * scaledHeight / metaData.height;
                        cropY = addHeight / 2;
                        cropHeight = targetHeight;
                        targetHeight = scaledHeight;
                        targetWidth = cropWidth;
                        needPreCrop = true;
                    } else {
                        targetWidth = metaData.width * targetHeight / metaData.height;
                    }
                    if (targetHeight != metaData.height) {
                        needPreScale = true;
                    }
                    //pad
                    needPadBig = true;
                } else {
                    // Same aspect ratio as the canvas: only a scale is needed, and only when the
                    // widths differ.
                    if (metaData.width * targetHeight == metaData.height * targetWidth
                            && metaData.width != targetWidth) {
                        needPreScale = true;
                    }
                }

                // Resetting the fade writes to vodSource, so one file shorter than the fade turns
                // fading off for it and for every later file.
                if (vodSource.getVideoFadeDuration() >= metaData.duration) {
                    LogUtil.instance().w(TAG, "VideoFadeDuration >= source file duration so reset 0");
                    vodSource.setVideoFadeDuration(0);
                }

                // filterCount and filterPosition place the stages in the order fade, scale, crop,
                // pad, setpts; the first stage reads [N:v], each middle stage writes
                // [vinner{i}_{pos}], and the last writes [vout{i}] for the concat.
                int filterCount = 0;
                int filterPosition = 0;

                if (vodSource.getVideoFadeDuration() > 0) {
                    filterCount++;
                }
                if (needPreScale) {
                    filterCount++;
                }
                if (needPreCrop) {
                    filterCount++;
                }
                if (needPadBig) {
                    filterCount++;
                }

                if (useVideoSpeedRate) {
                    filterCount++;
                }

                //淡入淡出
                if (vodSource.getVideoFadeDuration() > 0) {
                    // Seconds come from integer division, so a 2000 ms fade on a 10000 ms file
                    // gives fade in for 2 s and fade out starting at 8 s; a 1500 ms fade rounds
                    // down to 1 s.
                    videoFilterChain.append("[").append(inputFileIndex).append(":v]").
                            append("fade=t=in:st=0:d=").append(vodSource.getVideoFadeDuration() / 1000).
                            append(":alpha=0,").append("fade=t=out:st=").append((metaData.originDuration -
                            vodSource.getVideoFadeDuration()) / 1000).
                            append(":d=").append(vodSource.getVideoFadeDuration() / 1000).append(":alpha=0");

                    if (filterCount - 1 > filterPosition) {
                        videoFilterChain.append("[vinner").append(i).append("_").append(filterPosition).append("]");
                    } else {
                        videoFilterChain.append("[vout").append(i).append("]");
                    }
                    filterPosition++;
                    videoFilterChain.append(";");
                }

                if (needPreScale) {
                    //[0:v]scale=176x144[v]
                    if (filterPosition == 0) {
                        videoFilterChain.append("[").append(inputFileIndex).append(":v]");
                    } else {
                        videoFilterChain.append("[vinner").append(i).append("_").append(filterPosition - 1).append("]");
                    }

                    // With scaleFilter holding scale= this writes text such as scale=544x306
                    // between the two labels.
                    videoFilterChain.append(scaleFilter).append(targetWidth).append("x").append(targetHeight).
                            append("[");

                    if (filterPosition < filterCount - 1) {
                        videoFilterChain.append("vinner").append(i).append("_").append(filterPosition).append("]");
                    } else {
                        videoFilterChain.append("vout").append(i).append("]");
                    }
                    videoFilterChain.append(";");
                    filterPosition++;

                }
                if (needPreCrop) {
                    if (filterPosition == 0) {
                        videoFilterChain.append("[").append(inputFileIndex).append(":v]");
                    } else {
                        videoFilterChain.append("[vinner").append(i).append("_").append(filterPosition - 1).append("]");
                    }

                    videoFilterChain.append(cropFilter).
                            append(cropWidth).append(":").append(cropHeight).append(":").append(cropX).append(":").append(cropY);

                    if (filterPosition < filterCount - 1) {
                        videoFilterChain.append("[vinner").append(i).append("_").append(filterPosition).append("]");
                    } else {
                        videoFilterChain.append("[vout").append(i).append("]");
                    }
                    videoFilterChain.append(";");
                    filterPosition++;

                }

                if (needPadBig) {
                    //[0:v]pad=176:144:x:y:black
                    if (filterPosition == 0) {
                        videoFilterChain.append("[").append(inputFileIndex).append(":v]");
                    } else {
                        videoFilterChain.append("[vinner").append(i).append("_").append(filterPosition - 1).append("]");
                    }

                    // Pad offsets centre the picture; after a pre-crop the cropped size is
                    // centred, otherwise the scaled size, so 720x405 on 720x1280 gets offset
                    // 0,(1280-405)/2 = 437.
                    videoFilterChain.append(padFilter).
                            append(vodSource.getMergeWidth()).append(":").append(vodSource.getMergeHeight()).append(":").
                            append(needPreCrop ? ((vodSource.getMergeWidth() - cropWidth) / 2) : ((vodSource.getMergeWidth() - targetWidth) / 2)).
                            append(":")
                            .append(needPreCrop ? ((vodSource.getMergeHeight() - cropHeight) / 2) : ((vodSource.getMergeHeight() - targetHeight) / 2))
                            .append(":black");

                    if (filterPosition < filterCount - 1) {
                        videoFilterChain.append("[vinner").append(i).append("_").append(filterPosition).append("]");
                    } else {
                        videoFilterChain.append("[vout").append(i).append("]");
                    }

                    videoFilterChain.append(";");
                    filterPosition++;
                }

                //[0:v]setpts=1/2*PTS
                if (useVideoSpeedRate) {
                    if (filterPosition == 0) {
                        videoFilterChain.append("[").append(inputFileIndex).append(":v]");
                    } else {
                        videoFilterChain.append("[vinner").append(i).append("_").append(filterPosition - 1).append("]");
                    }
                    // The timestamp factor is the reciprocal of the rate, so rate 2.0 writes
                    // setpts=0.5*PTS and halves the clip.
                    videoFilterChain.append("setpts=").
                            append(1.f / vodSource.getChangeSpeedRates()[i]).append("*PTS");
                    if (filterPosition < filterCount - 1) {
                        videoFilterChain.append("[vinner").append(i).append("_").append(filterPosition).append("]");
                    } else {
                        videoFilterChain.append("[vout").append(i).append("]");
                    }
                    videoFilterChain.append(";");
                    filterPosition++;
                }

                // Inputs with no per-file stages go into the concat as [N:v]; all others go in
                // through their [vout N] label.
                if (vodSource.getVideoFadeDuration() <= 0 && !needPreScale && !needPadBig && !useVideoSpeedRate) {
                    videoConcatChain.append("[").append(inputFileIndex).append(":v]");
                } else {
                    videoConcatChain.append("[vout").append(inputFileIndex).append("]");
                }

                // Without per-file speed the audio inputs go straight into the concat as [i:a].
                if (!useVideoSpeedRate) {
                    audioConcatChain.append("[").append(i).append(":a]");
                }

                ++inputFileIndex;
            }

            // The concat output is [v0] when more stages follow, or the final [v] otherwise.
            videoConcatChain.append("concat=n=").append(vodSource.getFilePaths().length);
            videoFilterComplex.append(videoFilterChain);
            videoFilterComplex.append(videoConcatChain);
            videoFilterComplex.append(":v=1:a=0").append("[v");
            if (streamCount - 1 > 0) {
                videoFilterComplex.append(videoStreamIndex);
            }
            videoFilterComplex.append("]");

            if (!useVideoSpeedRate) {
                audioConcatChain.append("concat=n=").append(vodSource.getFilePaths().length);
            }

            for (int i = 0; i < vodSource.getFilePaths().length; i++) {
                if (useVideoSpeedRate) {
                    float speedRate = vodSource.getChangeSpeedRates()[i];

                    // Each audio input gets atempo with its own rate, so rate 2.0 halves that
                    // file's audio to match its setpts stage.
                    audioFilterChain.append("[").append(i).append(":a]").append("atempo=").append(speedRate).append("[aout").append(i).append("];");

                    audioConcatChain.append("[aout").append(i).append("]");
                }
            }
            // The audio half starts with ';' because it is appended directly after the video half
            // in fullFilterComplex.
            audioFilterComplex.append(";").append(audioFilterChain);
            if (useVideoSpeedRate) {
                audioConcatChain.append("concat=n=").append(vodSource.getFilePaths().length);
            }
            audioFilterComplex.append(audioConcatChain);
            audioFilterComplex.append(":v=0:a=1").append("[a");
            // The concatenated audio becomes [a0] when later stages follow, otherwise the final
            // [aout].
            if (audioStreamCount - 1 > audioStreamIndex) {
                audioFilterComplex.append(audioStreamIndex).append("]");
            } else {
                audioFilterComplex.append("out]");
            }
            // The concat counts as the first stage of each graph, so later stages start reading
            // from [v0] and [a0].
            videoStreamIndex++;
            audioStreamIndex++;
        }

        //最终滤镜链重新遍历组合
        boolean needComplex = useFilter;
        //裁剪
        if (useCrop) {
            // After a multi-file concat the crop reads [v0]; in single-file mode it follows [0:v]
            // directly with no separator.
            if (videoStreamIndex > 0) {
                videoFilterComplex.append(";[v").append(videoStreamIndex - 1).append("]");
            }
            videoFilterComplex.append(cropArg).append("=").append(tranCrop.getWidth()).append(":").
                    append(tranCrop.getHeight()).append(":").append(tranCrop.getX()).append(":").
                    append(tranCrop.getY()).append("[v");
            if (videoStreamIndex < streamCount - 1) {
                videoFilterComplex.append(videoStreamIndex);
            }
            videoFilterComplex.append("]");
            videoStreamIndex++;

        }
        //变速
        if (videoStreamIndex > 0) {
            // The speed stage is always emitted, so at rate 1 it writes setpts=1.0*PTS and the
            // chain shape stays the same.
            videoFilterComplex.append(";[v").append(videoStreamIndex - 1).append("]");
        }
        videoFilterComplex.append(setptsArg).append(1.0 / tranSpeedRate.getSpeedRate()).append("*PTS").append("[v");
        if (videoStreamIndex < streamCount - 1) {
            videoFilterComplex.append(videoStreamIndex);
        }
        // The multi-file chain ends without ';' here because the audio part writes its own
        // leading separator.
        if (isMultiFile) {
            videoFilterComplex.append("]");
        } else {
            videoFilterComplex.append("]");
        }
        videoStreamIndex++;
        // The duration is rescaled for the global speed: 20000 ms at rate 2.0 becomes 10000 ms for
        // the fade and mix math below.
        totalDuration = (int) (1.0 * totalDuration / tranSpeedRate.getSpeedRate());
        //缩放
        if (useScale) {
            if (videoStreamIndex > 0) {
                videoFilterComplex.append(";[v").append(videoStreamIndex - 1).append("]");
            }
            // Scaling comes after speed and crop, so its input is the cropped picture.
            videoFilterComplex.append(scaleFilter).append(tranScale.width).append("x").append(tranScale.height).append("[v");
            if (videoStreamIndex < streamCount - 1) {
                videoFilterComplex.append(videoStreamIndex);
            }
            videoFilterComplex.append("]");
            videoStreamIndex++;

        }
        //单文件淡入淡出
        if (useFadeIn) {
            if (videoStreamIndex > 0) {
                videoFilterComplex.append(";[v").append(videoStreamIndex - 1).append("]");
            }
            // With a time cut the fade is placed relative to the cut start: start 5000, length
            // 10000 and fade 2000 give a fade in at 5 s and a fade out at (5000+10000-2000)/1000 =
            // 13 s.
            videoFilterComplex.append("fade=t=in:st=").append(useTimeCut ? (tranTimeCut.getStart() / 1000) : "0").append(":d=")
                    .append(vodSource.getVideoFadeDuration() / 1000).append(",").append("fade=t=out:st=")
                    .append((useTimeCut ? ((tranTimeCut.getStart() + (totalDuration) - vodSource.getVideoFadeDuration()) /
                            1000) : (totalDuration - vodSource.getVideoFadeDuration()) / 1000))
                    .append(":d=").append(vodSource.getVideoFadeDuration() / 1000).append("[v");
            if (videoStreamIndex < streamCount - 1) {
                videoFilterComplex.append(videoStreamIndex);
            }
            videoFilterComplex.append("]");
        }

        //没用滤镜合并视频流
        if (streamCount == 0) {
            videoFilterComplex.append("concat=n=1:v=1:a=0[v]");
        } else {
            // Once any video stage was counted the video half must be included in the filter graph
            // handed to the native side.
            needComplex = true;
        }

        //音量
        if (useAudioVolume) {
            // Volume outside 0 to 2 is reset to 1 before being written.
            if (vodSource.getAudioVolume() < 0 || vodSource.getAudioVolume() > 2) {
                vodSource.setAudioVolume(1.f);
            }

            audioFilterComplex.append(audioStreamIndex > 0 ? ";[a" + (audioStreamIndex - 1) + "]" : ";[0:a]");
            audioFilterComplex.append("volume=").append(vodSource.getAudioVolume()).
                    append("[a");
            if (audioStreamIndex < audioStreamCount - 1) {
                audioFilterComplex.append(audioStreamIndex).append("]");
            } else {
                audioFilterComplex.append("out]");
            }

            audioStreamIndex++;
        }

        //音频变速
        audioFilterComplex.append(audioStreamIndex > 0 ? ";[a" + (audioStreamIndex - 1) + "]" : ";[0:a]");
        // The audio speed stage always runs; the rate is written as given, so 0.5 writes
        // atempo=0.5 and doubles the audio length to match setpts=2.0*PTS.
        audioFilterComplex.append(atempoArg).append(tranSpeedRate.getSpeedRate()).append("[a");
        if (audioStreamIndex < audioStreamCount - 1) {
            audioFilterComplex.append(audioStreamIndex).append("]");
        } else {
            audioFilterComplex.append("out]");
        }

        audioStreamIndex++;

        //混入外部音频-------------------
        int loopCount = 0;
        if (useAudioMerge) {

            // Both volumes are clamped to 0..2, falling back to 1 when outside that range.
            if (vodSource.getAudioVolume() < 0 || vodSource.getAudioVolume() > 2) {
                vodSource.setAudioVolume(1.f);
            }

            if (tranMixAudio.getMixVolume() < 0 || tranMixAudio.getMixVolume() > 2) {
                tranMixAudio.setMixVolume(1.f);
            }
            // The edited original audio is resampled to 44100 Hz and given the source volume as
            // [ainner0], the first amix input.
            audioFilterComplex.append(audioStreamIndex > 0 ? ";[a" + (audioStreamIndex - 1) + "]" : ";[0:a]").
                    append("aformat=sample_rates=44100,").
                    append("volume=").append(vodSource.getAudioVolume()).append("[ainner0];");

            //加淡入淡出滤镜
            if (tranMixAudio.getFadeDuration() < 0 || tranMixAudio.getFadeDuration() > totalDuration) {
                // A fade longer than the video, or negative, is turned off.
                tranMixAudio.setFadeDuration(0);
            }

            // The mix file is probed again here to get its duration for the loop and fade math.
            MediaMetadata.MetaData mixAudioData = new MediaMetadata().getMediaInfo(tranMixAudio.getFilePath());

            boolean needAloop = false;
            // The mix track is repeated enough times to cover the video: a 25000 ms video with a
            // 10000 ms track gives 25000/10000+1 = 3 copies.
            if (totalDuration > mixAudioData.duration) {
                needAloop = true;
                loopCount = totalDuration / mixAudioData.duration + 1;
                //afade=t=in:st=0:d=5,afade=t=out:st=10:d=5
                if (tranMixAudio.getFadeDuration() >= 0) {
                    audioConcatArgs.append("afade=t=in:st=0:d=")
                            .append(tranMixAudio.getFadeDuration() / 1000).append(",afade=t=out:st=")
                            .append((mixAudioData.duration - tranMixAudio.getFadeDuration()) / 1000).append(":d=").
                            append(tranMixAudio.getFadeDuration() / 1000).append(",aformat=sample_rates=44100,volume=")
                            .append(tranMixAudio.getMixVolume());
                } else {
                    tranMixAudio.setFadeDuration(0);
                }

                //外部音频按时长重复拼接
                StringBuilder loopInputs = new StringBuilder();
                // Each copy reads the next input number after the sources, gets the fade, resample
                // and volume chain, and is labelled [ainner1], [ainner2] and so on before all
                // copies are concatenated into [aloop].
                for (int i = 0; i < loopCount; i++) {
                    String loopLabel = "[ainner" + (i + 1) + "]";
                    loopInputs.append(loopLabel).append(" ");
                    audioFilterComplex.append("[" + (i + inputFileIndex) + ":a]").append(" ").
                            append(audioConcatArgs.toString()).append(loopLabel).append(";");
                }
                audioFilterComplex.append(loopInputs.toString()).append(" concat=n=").
                        append(loopCount).append(":v=0:a=1").append(loopFilter);

            } else {
                if (tranMixAudio.getFadeDuration() >= 0) {
                    audioConcatArgs.append("afade=t=in:st=0:d=")
                            .append(tranMixAudio.getFadeDuration() / 1000).append(",afade=t=out:st=")
                            .append((mixAudioData.duration - tranMixAudio.getFadeDuration()) / 1000).append(":d=").
                            append(tranMixAudio.getFadeDuration() / 1000).append(",aformat=sample_rates=44100,volume=")
                            .append(tranMixAudio.getMixVolume());
                }

                // A mix track at least as long as the video is used once, still passed through a
                // one-input concat so the [aloop] label exists in both branches.
                audioFilterComplex.append("[").append(inputFileIndex).append(":a]").append(" ").append(audioConcatArgs.
                        toString()).append("[ainner").append(1).append("]").append(";");
                audioFilterComplex.append("[ainner").append(1).append("] ").append(" concat=n=").
                        append(1).append(":v=0:a=1").append(loopFilter);
                loopCount = 1;
            }

            if (needAloop) {
                // amix with duration=first ends the mixed audio with the original track, so any
                // extra mix audio is cut off at the video's length.
                audioFilterComplex.append(";").append("[ainner0]").append(loopFilter.toString()).
                        append("amix=inputs=2:duration=first:dropout_transition=2").append("[aout]");
            } else {
                audioFilterComplex.append(";").append("[ainner0]").append("[aloop]").
                        append("amix=inputs=2:duration=first:dropout_transition=2").append("[aout]");
            }
        } else if (audioStreamIndex == 0) {
            audioFilterComplex.append(";").append("[0:a]").append("concat=n=").
                    append(1).append(":v=0:a=1").append("[aout]");
        }

        if (needComplex) {
            // Without needComplex only the audio half, which starts with ';', is passed as the
            // filter graph.
            fullFilterComplex.append(videoFilterComplex);
        }

        fullFilterComplex.append(audioFilterComplex);

        if (useTimeCut) {
            // The cut start is formatted as zero-padded minutes and seconds with a fixed 00 hour
            // field; 125000 ms gives minutes 2 and seconds 5.
            int startSeconds = (int) (tranTimeCut.getStart() / 1000 % 60);
            int startMinutes = (int) (tranTimeCut.getStart() / 1000 / 60);
            StringBuilder secondsStr = new StringBuilder();
            StringBuilder minutesStr = new StringBuilder();
            if (startMinutes < 10) {
                minutesStr.append("0");
            }
            minutesStr.append(startMinutes);

            if (startSeconds < 10) {
                secondsStr.append("0");
            }
            secondsStr.append(startSeconds);

            timeArgs.append("00").append(":").append(minutesStr.toString()).append(":").append(secondsStr.toString());

            durationValueArgs.append(tranTimeCut.getDuration() / 1000);
        }

        if (srcFPS <= 0) {
            // Files reporting no frame rate are treated as 30 fps for the bitrate estimate.
            srcFPS = 30;
        }
        // The estimate is width * height * fps * 11 / 100, computed in long to avoid overflow;
        // 1280x720 at 30 fps gives 3041280.
        int outKbps = (int) ((long) outWidth * outHeight * srcFPS * 11 / 100);
        LogUtil.instance().i(TAG, "outWidth = " + outWidth + " outHeight = " + outHeight + "  set bitrate = " + outKbps);
        bitrateValue.append(outKbps);

        //yuv回调接口
        TranscodingNative.NativeCallBack cpp_listener = null;
        if (transcodePara.getOut().getCallBack() != null) {
            // The native side only receives the YUV callback when the caller set one, and it is
            // registered before the main call.
            cpp_listener = transcodePara.getOut().getCallBack();

            TranscodingNative.FfmpegTranscodingInit(cpp_listener);
        }

        outFilePath = transcodePara.getOut().getFilePath();

        String fileName = null;
        String mixAudioName = null;
        if (!isMultiFile) {
            // The single file name is only passed in single-file mode; multi-file mode passes the
            // path array instead.
            fileName = vodSource.getFilePaths()[0];
        }
        if (tranMixAudio != null) {
            mixAudioName = tranMixAudio.getFilePath();
        }

        LogUtil.instance().i(TAG, String.format(Locale.getDefault(),
                "FfmpegShortVideoProcess \nsingle file = %b \nfile name = %s \nmultiFile = %b \nmultiFile len = %d " +
                        "\nuseAudioVolume = %b \nuseAudioMerge = %b \nmixAudio path = %s \nloopCount = %d \nmOutFilePath = %s " +
                        "\nstrArgNSStringI = %s \nstrArgNSStringF = %s \nstrArgNSStringY = %s \nstrArgNSStringFilter = %s " +
                        "\nstrArgFileterComplexTotalFile = %s \nstrArgNSStringMAP = %s \nstrArgNSStringBVB = %s " +
                        "\nstrArgMergeAudioFileMapAout = %s \nstrArgNSStringCV = %s \nstrArgNSStringH264 = %s \nstrArgNSStringPIXFMT = %s " +
                        "\nstrArgNSStringI420 = %s \nstrArgNSStringBV = %s \nstrArgNSStringBitrate = %s" +
                        "\nuseTimeCut = %b \nstrArgNSStringSS = %s \nstrArgNSStringBeginTS = %s \nstrArgNSStringT = %s " +
                        "\nstrArgNSStringDurationS = %s \ntotalDuration = %d \nneedTranscode = %b \nm_useHwEnc = %b " +
                        "\nm_useColourAdjust = %b \nhas_audio = %b \nmYUVCallBack = %s",
                !isMultiFile, fileName, isMultiFile, vodSource.getFilePaths().length,
                useAudioVolume, useAudioMerge, mixAudioName, loopCount,
                outFilePath, inputArgs.toString(), formatArgs.toString(), overwriteArgs.toString(),
                filterComplexArgs.toString(), fullFilterComplex.toString(), mapArgs.toString(),
                videoMapArg.toString(), mergeAudioMap.toString(),
                videoCodecArgs.toString(), codecName.toString(), pixelFormatArgs.toString(), pixelFormat.toString(),
                bitrateArgs.toString(), bitrateValue.toString(), useTimeCut, seekArgs.toString(), timeArgs.toString(),
                durationArgs.toString(), durationValueArgs.toString(), totalDuration / 1000,
                needComplex, false, effectCodec != null, true, effectCodec));

        // The argument order here must match the native method's parameter list; the duration is
        // passed in whole seconds and any non-zero result counts as failure.
        int result = TranscodingNative.FfmpegShortVideoProcess(!isMultiFile, fileName, isMultiFile,
                vodSource.getFilePaths(), vodSource.getFilePaths().length, false, null, false, null, 0,
                useAudioVolume, useAudioMerge,
                mixAudioName, loopCount, outFilePath,
                inputArgs.toString(), formatArgs.toString(), overwriteArgs.toString(), filterComplexArgs.toString(),
                fullFilterComplex.toString(), mapArgs.toString(), videoMapArg.toString(),
                mergeAudioMap.toString(), videoCodecArgs.toString(), codecName.toString(),
                pixelFormatArgs.toString(), pixelFormat.toString(),
                bitrateArgs.toString(), bitrateValue.toString(), useTimeCut, seekArgs.toString(), timeArgs.toString(),
                durationArgs.toString(), durationValueArgs.toString(), totalDuration / 1000,
                needComplex, false, effectCodec != null, true, effectCodec);

        if (cpp_listener != null) {
            // The callback is removed from the output settings after the run.
            transcodePara.getOut().setCallBack(null);
        }
        if (useWaterMark) {
            // Every mark's bitmap, including a scaled copy that replaced the caller's bitmap, is
            // recycled after the run, so those bitmaps cannot be reused afterwards.
            for (TranWaterMark mark : tranWaterMarks) {
                Bitmap bitmap = mark.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
                mark.bitmapBuffer = null;
            }
        }
        if (useDynamicWater) {
            // All dynamic watermark frames are recycled and their pixel copies dropped once the
            // native call returns.
            for (Bitmap bitmap : dynamicWater.getBitmapArray()) {
                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            dynamicWater.bufferArray = null;
        }

        if (result != 0) {
            // A failed run deletes any partial output and always reports 11, whatever code the
            // native side returned.
            File file = new File(outFilePath);
            if (file.exists()) {
                if (!file.delete()) {
                    LogUtil.instance().w(TAG, "delete " + outFilePath + " failed");
                }
            }
            LogUtil.instance().i(TAG, "doShortVideoProcess failed ret = " + result);
            return 11;
        }

        LogUtil.instance().i(TAG, "doShortVideoProcess success");
        return 0;
    }

    /**
     * 将各个参数命令行拼接好、处理源文件后按需调用相关接口处理编辑
     *
     * @param transcodePara 短视频编辑参数
     * @return 自定义错误码 0:转码success   1:未认证通过
     * <p>
     * 5:transcodePara为null | 源文件为null | 输出文件为null
     * <p>
     * 6:创建out文件夹失败
     * <p>
     * 7:重复调用,正在转码
     * <p>
     * 8:源文件解析失败  9:源文件没有视频或音频  10:混音文件解析失败
     * <p>
     * 11:转码失败
     */
    @Override
    public final int VODProcess(TranscodePara transcodePara) throws IOException {

        // Validates the request, resets shared state, runs doShortVideoProcess under the
        // transcoding flag, and always cleans up native and effect-codec state before returning or
        // rethrowing. Return codes are 1, 5, 6 and 7 from the checks here, otherwise whatever
        // doShortVideoProcess returns.
        LogUtil.instance().i(TAG, "---------------   VODProcess   ------------------ ");

        // Every request is refused with 1 until init has verified the key.
        if (!AppKeyVerifier.SdkInitHelper.INSTANCE.verified) {
            LogUtil.instance().e(TAG, "VODProcess but not verify : ");
            return 1;
        }

        // A missing source, an empty path array or a missing output path returns 5 before any
        // state changes.
        if (transcodePara == null || transcodePara.getSource() == null ||
                transcodePara.getSource().getFilePaths() == null || transcodePara.getSource().getFilePaths().length == 0 || transcodePara.getOut() == null || transcodePara.getOut().getFilePath() == null) {
            LogUtil.instance().e(TAG, "VODProcess transcodePara == null or source file == null or out file == null ");
            return 5;
        }
        if (transcoding) {
            LogUtil.instance().e(TAG, "VODProcess request cancel,transcoding now ");
            return 7;
        }
        LogUtil.instance().i(TAG, transcodePara.toString());

        // All builders are emptied because they are fields that still hold the previous run's
        // arguments and filter graph.
        inputArgs.delete(0, inputArgs.length());
        formatArgs.delete(0, formatArgs.length());
        overwriteArgs.delete(0, overwriteArgs.length());
        filterComplexArgs.delete(0, filterComplexArgs.length());

        mapArgs.delete(0, mapArgs.length());
        videoMapArg.delete(0, videoMapArg.length());
        audioMapArg.delete(0, audioMapArg.length());
        audioOutArg.delete(0, audioOutArg.length());

        overlayArg.delete(0, overlayArg.length());
        cropArg.delete(0, cropArg.length());
        setptsArg.delete(0, setptsArg.length());
        atempoArg.delete(0, atempoArg.length());


        seekArgs.delete(0, seekArgs.length());
        timeArgs.delete(0, timeArgs.length());
        durationArgs.delete(0, durationArgs.length());
        durationValueArgs.delete(0, durationValueArgs.length());

        scaleFilter.delete(0, scaleFilter.length());
        cropFilter.delete(0, cropFilter.length());
        padFilter.delete(0, padFilter.length());

        videoFilterComplex.delete(0, videoFilterComplex.length());
        audioFilterComplex.delete(0, audioFilterComplex.length());
        fullFilterComplex.delete(0, fullFilterComplex.length());

        loopFilter.delete(0, loopFilter.length());
        mergeAudioMap.delete(0, mergeAudioMap.length());

        videoFilterChain.delete(0, videoFilterChain.length());
        audioFilterChain.delete(0, audioFilterChain.length());
        audioConcatChain.delete(0, audioConcatChain.length());

        videoConcatChain.delete(0, videoConcatChain.length());
        audioConcatArgs.delete(0, audioConcatArgs.length());

        videoCodecArgs.delete(0, videoCodecArgs.length());
        codecName.delete(0, codecName.length());
        pixelFormatArgs.delete(0, pixelFormatArgs.length());
        pixelFormat.delete(0, pixelFormat.length());
        bitrateArgs.delete(0, bitrateArgs.length());
        bitrateValue.delete(0, bitrateValue.length());

        // The fixed tokens are re-seeded after the reset; doShortVideoProcess assumes, for
        // example, that scaleFilter already holds scale= and cropArg holds crop.
        inputArgs.append("-i");
        formatArgs.append("-f");
        overwriteArgs.append("-y");
        filterComplexArgs.append("-filter_complex");

        mapArgs.append("-map");
        videoMapArg.append("[v]");
        audioMapArg.append("[a]");

        audioOutArg.append("[aout]");

        overlayArg.append("overlay");

        cropArg.append("crop");

        setptsArg.append("setpts=");

        atempoArg.append("atempo=");

        seekArgs.append("-ss");
        durationArgs.append("-t");

        scaleFilter.append("scale=");
        cropFilter.append("crop=");
        padFilter.append("pad=");

        loopFilter.append("[aloop]");

        mergeAudioMap.append("[aout]");

        videoCodecArgs.append("-c:v");
        codecName.append("libopenh264");
        pixelFormatArgs.append("-pix_fmt");
        pixelFormat.append("yuv420p");
        bitrateArgs.append("-b:v");

        // Stage counters start from zero for each run because doShortVideoProcess only adds to
        // them.
        streamCount = 0;
        audioStreamCount = 0;

        //create sdcard/.../out directory
        String outFileName = transcodePara.getOut().getFilePath();

        // Missing parent directories of the output path are created first; failure returns 6 and
        // leaves the flag unset.
        if (!FileUtil2.createDirectories(null, outFileName)) {
            LogUtil.instance().e(TAG, "VODProcess create out file path failed : " + outFileName);
            return 6;
        }

        transcoding = true;

        // Starts as 11 so an IOException leaves a failure code, although the exception is rethrown
        // rather than returned.
        int result = 11;
        IOException processError = null;
        try {
            // The IOException is held until cleanup has run, so native state, the effect codec and
            // the flag are reset on every exit path.
            result = doShortVideoProcess(transcodePara);
        } catch (IOException e) {
            processError = e;
        }

        // Cleared before the flag drops so stopVODProcess no longer sees this run's output path.
        outFilePath = null;

        LogUtil.instance().i(TAG, "FfmpegUninitTranscoding");
        TranscodingNative.FfmpegUninitTranscoding();

        // The effect codec's filter and input and output handles are released and the codec
        // dropped, so the next run builds a fresh one.
        if (effectCodec != null) {
            if (effectCodec.filter != null) {
                effectCodec.filter.unInit();
                effectCodec.filter = null;
            }
            try {
                if (effectCodec.inputHandle != null) {
                    effectCodec.inputHandle.close();
                    effectCodec.inputHandle = null;
                }
                if (effectCodec.outputHandle != null) {
                    effectCodec.outputHandle.close();
                    effectCodec.outputHandle = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            effectCodec = null;
        }

        transcoding = false;
        if (processError != null) {
            throw processError;
        }
        return result;
    }

    /**
     * 获取指定媒体文件的metadata
     *
     * @param src_path 媒体文件路径
     * @return 媒体文件meta data
     */
    @Override
    public final MediaMetadata.MetaData getMediaInfo(String src_path) throws IOException {

        // Uses a fresh MediaMetadata per call; the callers in this class treat a null result as a
        // parse failure.
        MediaMetadata metadata = new MediaMetadata();

        MediaMetadata.MetaData metaData = metadata.getMediaInfo(src_path);

        return metaData;
    }

    /**
     * 中止短视频编辑处理任务
     */
    @Override
    public final void stopVODProcess() {

        LogUtil.instance().i(TAG, "---------------   stopVODProcess   ------------------ ");

        if (!AppKeyVerifier.SdkInitHelper.INSTANCE.verified) {
            LogUtil.instance().e(TAG, "stopVODProcess but not verify : ");
            return;
        }

        // Only acts during a VODProcess run; it interrupts the native job and removes the output
        // file.
        if (transcoding) {
            LogUtil.instance().i(TAG, "FfmpegTranscodingInterrupt");
            TranscodingNative.FfmpegTranscodingInterrupt();

            // The path is copied to a local because VODProcess can set the field to null
            // concurrently.
            String path = outFilePath;
            if (path != null) {
                File file = new File(path);
                if (!file.delete()) {
                    LogUtil.instance().w(TAG, "delete " + path + " failed");
                }
            }

        }
    }

    /**
     * 验证初始化
     *
     * @param context 上下文
     * @param dmc_key 用于SDK鉴权
     * @return true-验证成功 false-验证失败
     */
    @Override
    public final boolean init(Context context, String dmc_key) {

        // Logging is set up before anything else so the init steps are recorded.
        LogUtil.instance().initLogFile(context, LogUtil.LogLevel.INFO);

        LogUtil.instance().i(TAG, "---------------   init   ------------------ ");
        // The verifier must be set up with the context before verify is called; the verified flag
        // it sets gates every other entry point.
        AppKeyVerifier.SdkInitHelper.INSTANCE.init(context);
        this.context = context;
        boolean verInit = AppKeyVerifier.SdkInitHelper.INSTANCE.verify(dmc_key);
        return verInit;
    }

    /**
     * 截帧
     *
     * @param snapshotPara 截帧功能参数
     * @return 自定义错误码 0-success  非0-failed
     */
    @Override
    public final int snapShot(SnapshotPara snapshotPara) throws IOException {

        LogUtil.instance().i(TAG, "---------------   snapShot   ------------------ ");

        if (!AppKeyVerifier.SdkInitHelper.INSTANCE.verified) {
            LogUtil.instance().e(TAG, "snapShot but not verify : ");
            return 1;
        }

        // Returns 2 for missing parameters, 3 when the input file does not exist, 4 when snapshot
        // generation fails, and 0 on success.
        if (snapshotPara == null || snapshotPara.getFile() == null) {
            return 2;
        }

        File file = new File(snapshotPara.getFile());
        if (!file.exists()) {
            return 3;
        }


        LogUtil.instance().i(TAG, snapshotPara.toString());

        new SnapshotGenerator();
        // Generation is synchronous; frames are delivered through the parameter object's callback.
        boolean ret = SnapshotGenerator.takeSnapshots(snapshotPara.getFile(),
                snapshotPara.getStart(),
                snapshotPara.getInterval(),
                snapshotPara.getDuration(),
                snapshotPara.getOutWidth(),
                snapshotPara.getOutHeight(),
                snapshotPara.isSdk_record(),
                snapshotPara.getCallBack());

        if (!ret) {
            return 4;
        }

        return 0;
    }

    /**
     * 去SDK上下文
     */
    @Override
    public final void unInit() {

        LogUtil.instance().i(TAG, "---------------   unInit   ------------------ ");
        // Clearing the context stops later edits from initialising the effect codec, but does not
        // clear the key verification.
        this.context = null;
    }

    //默认不开启
    private boolean reversing = false;
    /**
     * 视频反转
     *
     * @param videoReversePara 视频反转功能参数
     * @return 自定义错误码 0-success  非0-failed
     */
    @Override
    public final int videoReverse(VideoReversePara videoReversePara) {

        // Reverses a video segment by segment: each segment starting at a stored key-frame time is
        // decoded into per-frame GL textures, then encoded in reverse order with mirrored
        // timestamps. Returns 1 unverified, 5 bad parameters, 7 already running, 6 directory
        // failure, 8 decoder setup failure, else 0.
        LogUtil.instance().i(TAG, "---------------   videoReverse   ------------------ ");

        if (!AppKeyVerifier.SdkInitHelper.INSTANCE.verified) {
            LogUtil.instance().e(TAG, "videoReverse but not verify : ");
            return 1;
        }

        if (videoReversePara == null || videoReversePara.getFileInPath() == null || videoReversePara.getFileOutPath() == null) {
            LogUtil.instance().e(TAG, "videoReverse videoReversePara == null or source file == null or out file == null ");
            return 5;
        }

        if (reversing) {
            LogUtil.instance().e(TAG, "videoReverse request cancel,videoReverse now ");
            return 7;
        }

        LogUtil.instance().i(TAG, videoReversePara.toString());

        String outFileName = videoReversePara.getFileOutPath();
        if (!FileUtil2.createDirectories(null, outFileName)) {
            LogUtil.instance().e(TAG, "videoReverse create out file path failed : " + outFileName);
            return 6;
        }

        // The busy flag is set before setup, and it is cleared both on init failure and in the
        // finally block.
        reversing = true;

        ExtractorAndDecode decode = new ExtractorAndDecode();
        if (!decode.init(videoReversePara.getFileInPath(), outFileName, videoReversePara.getCallBack())) {
            LogUtil.instance().e(TAG, "videoReverse ExtractorAndDecode init failed");
            reversing = false;
            return 8;
        }

        // frameCounts, keyFrameTimes and sampleTimes come from decoder setup; entry k of
        // frameCounts and keyFrameTimes describes segment k, and sampleTimes lists the frame times
        // in order.
        int segmentCount = decode.frameCounts.size();
        long durationUs = decode.format.getLong("durationUs");
        //解码和编码各算一次进度
        int totalProgress = decode.sampleTimes.size() * 2;
        // Encoded timestamps are offset by the current time in microseconds taken once here,
        // keeping all segments on one increasing time base.
        long startTimeUs = System.nanoTime() / 1000L;
        int progress = 1;
        try {
        for (int segment = 0; segment < segmentCount; segment++) {
            int frameCount = decode.frameCounts.get(segment).intValue();

            //为本段每一帧准备帧缓冲
            FrameQueue frameCache = decode.decodeSurface;
            // Every segment gets a fresh set of framebuffer and texture pairs, one per frame, so
            // the whole segment can be held before it is reversed.
            frameCache.releaseFrameBuffers();
            frameCache.frameBuffers = new LinkedList<>();
            for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                int[] frameBuffers = new int[1];
                int[] textures = new int[1];
                GLHelper.createCamFrameBuff(frameBuffers, textures, frameCache.width, frameCache.height);
                FrameQueue.FrameEntry frame = new FrameQueue.FrameEntry();
                frame.framebuffer = frameBuffers[0];
                frame.texture = textures[0];
                frameCache.frameBuffers.add(frame);
            }

            long segmentStart = decode.keyFrameTimes.get(segment).longValue();
            // Seeking to the segment's key frame and flushing the codec restarts decoding cleanly;
            // the EOF and decoded flags are reset for the new segment.
            decode.extractor.seekTo(segmentStart, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
            decode.codec.flush();
            decode.inputEOF = false;
            decode.outputEOF = false;
            decode.frameDecoded = false;

            List<ExtractorAndDecode.DecodedFrame> decodedFrames = new LinkedList<>();
            // Taking this segment's times off the front of sampleTimes makes the next segment read
            // its own times; reversing them mirrors the timestamps.
            List<Long> segmentTimes = new LinkedList<>(decode.sampleTimes.subList(0, frameCount));
            decode.sampleTimes.removeAll(segmentTimes);
            Collections.reverse(segmentTimes);

            //解码本段所有帧
            for (int frameIndex = 0; frameIndex < frameCount; frameIndex++) {
                ExtractorAndDecode.DecodedFrame decodedFrame = decode.new DecodedFrame();
                FrameQueue.FrameEntry renderedFrame;
                // Feeds one compressed sample per pass and polls for output, repeating until one
                // output buffer has been released, so each pass yields at most one frame.
                do {
                    renderedFrame = null;
                    if (!decode.inputEOF) {
                        int inputIndex = decode.codec.dequeueInputBuffer(10000L);
                        if (inputIndex >= 0) {
                            ByteBuffer inputBuffer;
                            // From API 21 the single-buffer getter is used; older releases index
                            // the buffer array.
                            if (SdkVersion.isAtLeastSdk(21)) {
                                inputBuffer = decode.codec.getInputBuffer(inputIndex);
                            } else {
                                inputBuffer = decode.codec.getInputBuffers()[inputIndex];
                            }
                            assert inputBuffer != null;
                            int sampleSize = decode.extractor.readSampleData(inputBuffer, 0);
                            // An empty read marks input EOF and queues an empty buffer flagged
                            // END_OF_STREAM so the decoder can drain its remaining frames.
                            if (sampleSize <= 0) {
                                decode.inputEOF = true;
                                LogUtil.instance().w("ExtractorAndDecode", "decodeFrame mInputEOF: ");
                                sampleSize = 0;
                            }
                            long sampleTime = decode.extractor.getSampleTime();
                            int sampleFlags = decode.extractor.getSampleFlags();
                            if (decode.inputEOF) {
                                sampleFlags |= MediaCodec.BUFFER_FLAG_END_OF_STREAM;
                            }
                            decode.codec.queueInputBuffer(inputIndex, 0, sampleSize, sampleTime, sampleFlags);
                            decode.extractor.advance();
                        } else {
                            LogUtil.instance().w("ExtractorAndDecode",
                                    "decoder dequeue input buffer error : " + inputIndex);
                        }
                    }
                    if (!decode.outputEOF) {
                        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
                        int outputIndex = decode.codec.dequeueOutputBuffer(info, 10000L);
                        decode.frameDecoded = false;
                        if (outputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            LogUtil.instance().i("ExtractorAndDecode", "decode:INFO_OUTPUT_BUFFERS_CHANGED");
                        } else if (outputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            LogUtil.instance().i("ExtractorAndDecode", "decode:INFO_OUTPUT_FORMAT_CHANGED");
                            LogUtil.instance().i("ExtractorAndDecode",
                                    "decode output new format:" + decode.codec.getOutputFormat().toString());
                        } else if (outputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            LogUtil.instance().d("ExtractorAndDecode", "decode:INFO_TRY_AGAIN_LATER");
                        } else if (outputIndex >= 0) {
                            if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                LogUtil.instance().w("ExtractorAndDecode", "decodeFrame mOutputEOF: ");
                                decode.outputEOF = true;
                            }
                            // Buffers with data are rendered to the decode surface, whose next
                            // frame entry then holds the decoded texture.
                            boolean render = info.size != 0;
                            decode.codec.releaseOutputBuffer(outputIndex, render);
                            decode.frameDecoded = true;
                            renderedFrame = decode.decodeSurface.getNextFrame();
                        } else {
                            LogUtil.instance().e("ExtractorAndDecode",
                                    "decoder dequeue output buffer error : " + outputIndex);
                        }
                    }
                } while (!decode.frameDecoded);

                if (renderedFrame != null) {
                    decodedFrame.textureId = renderedFrame.texture;
                    decodedFrame.matrix = renderedFrame.transformMatrix;
                    // Times are mirrored within the whole clip: with frame times 0, 33, 66 and
                    // duration D the frames get D-66, D-33 and D, so after reversal the last
                    // decoded frame is encoded first with the smallest time.
                    decodedFrame.timeUs = durationUs - segmentTimes.get(frameIndex);
                    decodedFrames.add(decodedFrame);
                }
                if (decode.callback != null) {
                    decode.callback.progress(progress, totalProgress);
                }
                progress++;
            }

            //倒序编码本段
            Collections.reverse(decodedFrames);
            for (ExtractorAndDecode.DecodedFrame decodedFrame : decodedFrames) {
                EncodeAndMuxer encoder = decode.encodeAndMuxer;
                int textureId = decodedFrame.textureId;
                float[] matrix = decodedFrame.matrix;
                // A frame with no transform matrix uses an all-zero 16-element array; a total
                // timestamp of 0 skips drawing for that frame.
                long presentationTimeUs = startTimeUs + decodedFrame.timeUs;
                if (matrix == null) {
                    matrix = new float[16];
                }
                if (presentationTimeUs == 0L) {
                    LogUtil.instance().w("EncodeAndMuxer", "HEY: got SurfaceTexture with timestamp of zero");
                } else {
                    try {
                        // Pending encoder output is drained before each new frame is drawn;
                        // failures are logged and the frame is still drawn.
                        encoder.encoder.drainEncoder(false, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        GLES20.glViewport(0, 0, encoder.videoWidth, encoder.videoHeight);
                        long presentationTimeNs;
                        // Drawing happens while holding the EncodeAndMuxer class lock, and the
                        // timestamp is converted from microseconds to nanoseconds for the window
                        // surface.
                        synchronized (EncodeAndMuxer.class) {
                            encoder.fullFrameRect.drawFrame(textureId, matrix);
                            presentationTimeNs = presentationTimeUs * 1000L;
                        }
                        // Setting the presentation time before swapping buffers stamps the frame
                        // that the swap submits to the encoder.
                        encoder.windowSurface.setPresentationTime(presentationTimeNs);
                        encoder.windowSurface.swapBuffers();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (decode.callback != null) {
                    decode.callback.progress(progress, totalProgress);
                }
                progress++;
            }
        }

        } finally {
            // Decoder and encoder resources are released and the busy flag cleared even when a
            // segment throws.
            decode.release();

            reversing = false;
        }

        LogUtil.instance().i(TAG, "videoReverse finished");

        return 0;
    }
}
