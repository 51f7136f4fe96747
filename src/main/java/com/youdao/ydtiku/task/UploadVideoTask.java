/*
 * Merges recorded clips into one mp4 with a logo watermark and uploads the result to NOS cloud
 * storage. The constructor builds the transcoding parameters and runs them on an AsyncTask whose
 * progress fills 0–60 of a 100 scale. Result 0 calls uploadVideo on the transcoded file; results 9
 * and 11 fall back to unSupportFormat, which uploads the first input directly; every other result
 * fails. uploadVideo configures the client and requests an upload token. Its callback stores the
 * token, bucket and object in fields and posts a message to UploadInitHandler, which starts
 * UploadUtils.uploadVideo or reports failure on the handler's thread.
 */
package com.youdao.ydtiku.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.netease.transcoding.TranscodingAPI;
import com.netease.transcoding.TranscodingNative;
import com.netease.vcloud.video.effect.VideoEffect;
import com.netease.vcloudnosupload.AcceleratorConfig;
import com.netease.vcloudnosupload.NOSUpload;
import com.netease.vcloudnosupload.NOSUploadHandler;
import com.youdao.keuirepos.util.DensityUtils;
import com.youdao.tools.Logcat;
import com.youdao.ydphotoupload.UploadUtils;
import com.youdao.ydtiku.R;

import java.io.File;
import java.lang.ref.WeakReference;

public class UploadVideoTask {
    private static final String TAG = "UploadVideoTask";
    private  NOSUpload nosUpload;

    private AcceleratorConfig acceleratorConf;
    private File videoFile;
    private String mNosToken;
    private String mObject;
    /**
     * Message codes that tell UploadInitHandler which init callback fired.
     */
    private static int INIT_SUC = 0;
    private static int INIT_FAIL = 1;
    private UploadUtils.OnVideoUploadListener onVideoUploadListener;
    private String mBucket;
    private UploadInitHandler uploadInitHandler;
    private Message message;

    /**
     * The file that will be uploaded: the transcode target, or the first input after the
     * unSupportFormat fallback; uploadVideo overwrites it with its argument.
     */
    private String outFileName = "";

    private int maxDuration = 120 * 1000;
    public UploadVideoTask() {

    }



    //输出文件转码
    public UploadVideoTask(final Activity act, final String appkey, final String accid, final String token, final String[] videoFiles, final int videoW, int videoH, final int maxDuration, final UploadUtils.OnVideoUploadListener onVideoUploadListener) {

        TranscodingAPI.TranSource source = new TranscodingAPI.TranSource();
        TranscodingAPI.TranOut out = new TranscodingAPI.TranOut();

        // App-specific external Movies directory; only the "video" folder itself is created here.
        File sdcard = new File(act.getExternalFilesDir(Environment.DIRECTORY_MOVIES), "video");
        if (!sdcard.exists()) {
            sdcard.mkdir();
        }

        if(maxDuration > this.maxDuration){
            this.maxDuration = maxDuration;
        }

        //输出文件名
        outFileName = sdcard.getAbsolutePath() + "/ShortVideo/transcode/" + System.currentTimeMillis() + ".mp4";


        // Every clip path goes in as a source of the single output file.
        source.setFilePaths(videoFiles);

        source.setAudioVolume(1f);


        //设置输出文件的路径
        out.setFilePath(outFileName);

        TranscodingAPI.TranscodePara mTranscodePara = new TranscodingAPI.TranscodePara();

        mTranscodePara.setSource(source);
        mTranscodePara.setOut(out);

        TranscodingAPI.TranWaterMark transWM = new TranscodingAPI.TranWaterMark();

        // Watermark offsets of 24dp and 18dp, measured from the right-top corner set below.
        int x = DensityUtils.dpToPx(act, 24);
        int y = DensityUtils.dpToPx(act,18);

        // Base watermark size 90x17dp, adjusted below for orientation and resolution.
        int mScaleW = DensityUtils.dpToPx(act, 90);
        int mScaleH = DensityUtils.dpToPx(act,17);

        //landscape
        if (videoW > videoH && videoH > 0) {
            // In landscape both sides grow by width/height. At density 3 on 1920x1080, 270x51 px
            // becomes 480x90 with integer division.
            mScaleW = (mScaleW * videoW) / videoH;
            mScaleH = (mScaleH * videoW) / videoH;
        }

        // Scales by the shorter side relative to 1080; a zero or negative side leaves the rate at
        // 1. For 720x1280 portrait the rate is about 0.667, so 270x51 becomes 180x34.
        float rate = Math.min(videoW,videoH)>0?Math.min(videoW,videoH)/1080f:1f;

        mScaleH = (int) (mScaleH * rate);
        mScaleW = (int) (mScaleW * rate);

        // Only positive sizes reach changeBitmapSize; otherwise the watermark gets no bitmap.
        if(mScaleH >0 && mScaleW > 0) {
            transWM.setBitmap(changeBitmapSize(act, R.drawable.ic_logo_water, mScaleW, mScaleH)); //水印图片
        }


        transWM.setRect(VideoEffect.Rect.rightTop);  //水印显示位置：右上角
        transWM.setX(x);                    //x坐标
        transWM.setY(y);                    //y坐标
        transWM.setStart(0);    //起始时间
        // Uses the constructor argument, which shadows the field, so the watermark lasts the
        // caller's maxDuration.
        transWM.setDuration(maxDuration);  //显示时长


        mTranscodePara.setWaterMarks(new TranscodingAPI.TranWaterMark[]{transWM});


        final AsyncTask<TranscodingAPI.TranscodePara, Integer, Integer> mTranscodeTask = new AsyncTask<TranscodingAPI.TranscodePara, Integer, Integer>() {
            @Override
            protected Integer doInBackground(TranscodingAPI.TranscodePara... params) {
                TranscodingAPI.TranscodePara mPara = params[0];

                // The native callback may fire off the UI thread; publishProgress hands each
                // (done, total) pair to onProgressUpdate on the UI thread.
                mPara.getOut().setCallBack(new TranscodingNative.NativeCallBack() {
                    @Override
                    public void progress(int i, int i1) {
                        Integer integers[] = new Integer[2];
                        integers[0] = i;
                        integers[1] = i1;

                        publishProgress(integers);

                    }
                });

                try {
                    // The return code selects the branch in onPostExecute; an exception is mapped
                    // to 11, which takes the same fallback as 9.
                    int type = TranscodingAPI.getInstance().VODProcess(mPara);
                    return type;
                } catch (Exception e) {

                    Logcat.d(TAG, "短视频处理失败, 崩溃 " + e);

                    return 11;
                }
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();

            }

            @Override
            protected void onCancelled() {
                super.onCancelled();
            }

            @Override
            protected void onProgressUpdate(Integer... values) {
                super.onProgressUpdate(values);

                // Maps transcoding to 0–60 of 100, e.g. 50 of 200 reports 15; unSupportFormat
                // resumes at 60 when it skips transcoding.
                onVideoUploadListener.onProgress(values[0] * 60 / values[1], 100);

            }

            @Override
            protected void onPostExecute(Integer result) {
                // 0 uploads the transcoded file, 9 and 11 retry with the original input, and every
                // other code reports failure without uploading.
                switch (result) {
                    case 0:
                        uploadVideo(act, appkey, accid, token, outFileName, onVideoUploadListener);
                        Logcat.d(TAG, "转码已完成");
                        break;
                    case 1:
                        onVideoUploadListener.onFail();
                        Logcat.d(TAG, "视频文件认证错误，视频文件有问题！！！！");
                        break;
                    case 5:
                        onVideoUploadListener.onFail();
                        Logcat.d(TAG, "短视频处理失败，输入文件为空");
                        break;
                    case 6:
                        onVideoUploadListener.onFail();
                        Logcat.d(TAG, "短视频处理失败，无法创建目标文件，请检查目标文件地址或SD卡权限");
                        break;
                    case 7:
                        onVideoUploadListener.onFail();
                        Logcat.d(TAG, "短视频处理失败，上一次未处理完毕");
                        break;
                    case 8:
                        onVideoUploadListener.onFail();
                        Logcat.d(TAG, "短视频处理失败，原始文件解析失败");
                        break;
                    case 9:
                        unSupportFormat(act, appkey, accid, token, videoFiles, videoW, videoH, maxDuration, onVideoUploadListener);
                        Logcat.d(TAG, "短视频处理失败，原始文件没有视频或音频");
                        break;
                    case 10:
                        onVideoUploadListener.onFail();
                        Logcat.d(TAG, "短视频处理失败，混音文件解析失败");
                        break;
                    case 11:
                        unSupportFormat(act, appkey, accid, token, videoFiles, videoW, videoH, maxDuration, onVideoUploadListener);
                        break;

                    default:
                        onVideoUploadListener.onFail();
                        Logcat.d(TAG, "转码失败");
                }
            };
        };
        mTranscodeTask.execute(mTranscodePara);
    }

    /**
     * Skips transcoding. It uploads the first input unchanged, but only if its path ends with
     * "mp4"; a null or empty array, or a non-mp4 path, reports failure instead. Progress jumps to
     * 60 so it continues where transcoding would have stopped.
     */
    public void unSupportFormat(Activity activity, String appkey, String accid, String token, String[] videoFiles, final int videoW, int videoH, final int maxDuration, UploadUtils.OnVideoUploadListener onVideoUploadListener){

          if(videoFiles == null || videoFiles.length <= 0){
              onVideoUploadListener.onFail();
              return;
          }

        outFileName = videoFiles[0];

        if(outFileName == null || outFileName.isEmpty() || !outFileName.endsWith("mp4")){
            onVideoUploadListener.onFail();
        }else {
            onVideoUploadListener.onProgress(60, 100);
            uploadVideo(activity, appkey, accid, token, outFileName, onVideoUploadListener);
            Logcat.d(TAG, "短视频处理失败，媒体文件不支持，或参数设置错误");
        }

    }

    /**
     * Sets a 32 KB chunk size, 2 chunk retries, 10000 ms connection, 30000 ms socket and 10000 ms
     * LBS timeouts, a refresh interval of 7200 and a monitor interval of 120000 with monitoring
     * on; a failure while setting these is only printed.
     */
    public void uploadVideo(final Activity activity, final String appkey, final String accid, final String token,String outFileName, final UploadUtils.OnVideoUploadListener onVideoUploadListener){
        acceleratorConf = new AcceleratorConfig();

        this.outFileName = outFileName;

        try {
            acceleratorConf.setChunkSize(32 * 1024);
            acceleratorConf.setChunkRetryCount(2);
            acceleratorConf.setConnectionTimeout(10 * 1000);
            acceleratorConf.setSoTimeout(30 * 1000);
            acceleratorConf.setLbsConnectionTimeout(10 * 1000);
            acceleratorConf.setLbsSoTimeout(10 * 1000);
            acceleratorConf.setRefreshInterval(2 * 60 * 60);
            acceleratorConf.setMonitorInterval(2 * 60 * 1000);
            acceleratorConf.setMonitorThread(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

         // Obtains the client for this activity, then gives it the accelerator settings and the
         // app key, account and token.
         nosUpload = NOSUpload.getInstace(activity);
        // 配置加速参数
        nosUpload.setAcceConfig(acceleratorConf);
        NOSUpload.Config config = new NOSUpload.Config();
        /*** 网易视频云信应用APPKEY ***/
        config.appKey = appkey;
        /*** accid:用户账号 ***/
        config.accid = accid;
        /*** 用户NIMtoken ***/
        config.token = token;
        nosUpload.setConfig(config);

        // Created on the calling thread and bound to its Looper, so the init callbacks, wherever
        // they run, are handled on that thread.
        uploadInitHandler = new UploadInitHandler(activity);

        this.onVideoUploadListener = onVideoUploadListener;
        videoFile = new File(outFileName);
        // Only the file name is passed, with the other options left null or -1. On success, the
        // token, bucket and object are stored before the message is sent, so the handler reads
        // them already set.
        nosUpload.fileUploadInit(videoFile.getName(), null, -1, -1, null, null, -1, null, new NOSUploadHandler.UploadInitCallback() {
            @Override
            public void onSuccess(String nosToken, String bucket, String object) {
                mNosToken = nosToken;
                mBucket = bucket;
                mObject = object;
                message = Message.obtain(uploadInitHandler, INIT_SUC);
                uploadInitHandler.sendMessage(message);
            }

            @Override
            public void onFail(int errorCode, String msg) {
                message = Message.obtain(uploadInitHandler, INIT_FAIL);
                message.arg1 = errorCode;
                message.obj = msg;

                uploadInitHandler.sendMessage(message);

                Log.e("OralConversation", "uploadFail" + errorCode + "   msg = " +msg);
                // onFail is called once, when the handler gets INIT_FAIL.
            }
        });
    }

    /**
     * Scales the decoded resource to exactly dstWidth x dstHeight with filtering. For example, a
     * 300x60 source at 270x51 uses scale factors 0.9 and 0.85.
     */
    private Bitmap changeBitmapSize(Activity act, int resID, int dstWidth, int dstHeight){

        Bitmap bitmap = BitmapFactory.decodeResource(act.getResources(), resID );

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();

        float scaleWidth = (float) dstWidth / width;
        float scaleHeight = (float) dstHeight / height;
        matrix.postScale(scaleWidth, scaleHeight);

        Bitmap rBircmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

        int width2 = rBircmap.getWidth();
        int height2 = rBircmap.getHeight();

        return rBircmap;
    }

    /**
     * Runs the step after upload init on the Looper it was created on. activityRef is always set
     * in the constructor, so the null check tests the reference, not the activity; a collected
     * activity is passed on as null.
     */
    private class UploadInitHandler extends Handler {

        WeakReference<Activity> activityRef;

        public UploadInitHandler(Activity activity) {
            activityRef = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (activityRef != null ) {
                if (msg.what == INIT_SUC) {
                    Logcat.d(TAG, "init success");
                    UploadUtils.uploadVideo(activityRef.get(),nosUpload,outFileName,mBucket,mObject,mNosToken,onVideoUploadListener);

                }else if(msg.what == INIT_FAIL){

                    onVideoUploadListener.onFail();
                    Logcat.d(TAG, "init fail : error = " + msg.arg1 + "msg = " + msg.obj);
                }
            }
        }
    }
}
