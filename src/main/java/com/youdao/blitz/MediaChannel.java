/*
 * Exposes one native media channel to Java: each method passes the stored address, this wrapper
 * and the converted arguments to a matching ACMEJNI entry. The int status it gets back is returned
 * unchanged. Enum arguments cross as their swigValue integers, and wrapper arguments cross as
 * native addresses from getCPtr together with the Java object. Rendering, playout, pausing and
 * frame processors are keyed by stream or user id strings, and paired start/stop or add/remove
 * calls act on the same id. The native channel is freed by delete or finalization only when this
 * wrapper owns it.
 */
package com.youdao.blitz;

import android.view.SurfaceView;

public class MediaChannel {
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;

   /**
    * cMemoryOwn decides whether delete later frees the native channel or only forgets its address.
    */
   protected MediaChannel(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(MediaChannel obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      // Being synchronized, and clearing swigCMemOwn before the native delete, keeps the finalizer
      // thread and an explicit delete from freeing the channel twice.
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            ACMEJNI.delete_MediaChannel(this.swigCPtr);
         }

         // The address is zeroed even when the channel is not owned, so any later method call
         // passes address 0 to ACMEJNI.
         this.swigCPtr = 0L;
      }

   }

   /**
    * A null config or listener is sent as address 0. The listener's Java reference is passed as
    * well, so native code receives both the address and the object.
    */
   public int Initialize(Settings config, MediaChannelListener listener) {
      return ACMEJNI.MediaChannel_Initialize(this.swigCPtr, this, Settings.getCPtr(config), config, MediaChannelListener.getCPtr(listener), listener);
   }

   public void Terminate() {
      ACMEJNI.MediaChannel_Terminate(this.swigCPtr, this);
   }

   /**
    * videoSource.swigValue() runs before native code, so a null source throws NullPointerException
    * in Java. The one-argument form uses the __SWIG_0 entry and the deviceId form uses __SWIG_1,
    * and ChangeVideoSource splits the same way.
    */
   public int PublishVideo(VideoSource videoSource) {
      return ACMEJNI.MediaChannel_PublishVideo__SWIG_0(this.swigCPtr, this, videoSource.swigValue());
   }

   public int PublishVideo(VideoSource videoSource, String deviceId) {
      return ACMEJNI.MediaChannel_PublishVideo__SWIG_1(this.swigCPtr, this, videoSource.swigValue(), deviceId);
   }

   public void UnPublishVideo() {
      ACMEJNI.MediaChannel_UnPublishVideo(this.swigCPtr, this);
   }

   public int ChangeVideoSource(VideoSource videoSource) {
      return ACMEJNI.MediaChannel_ChangeVideoSource__SWIG_0(this.swigCPtr, this, videoSource.swigValue());
   }

   public int ChangeVideoSource(VideoSource videoSource, String deviceId) {
      return ACMEJNI.MediaChannel_ChangeVideoSource__SWIG_1(this.swigCPtr, this, videoSource.swigValue(), deviceId);
   }

   public void ReConfigVideo(Settings settings) {
      ACMEJNI.MediaChannel_ReConfigVideo(this.swigCPtr, this, Settings.getCPtr(settings), settings);
   }

   public void RtcEnableLiveAudio(boolean isLiveAudio) {
      ACMEJNI.MediaChannel_RtcEnableLiveAudio(this.swigCPtr, this, isLiveAudio);
   }

   public int PauseVideo(boolean pause) {
      return ACMEJNI.MediaChannel_PauseVideo(this.swigCPtr, this, pause);
   }

   /**
    * Only the enum's integer crosses; there is no deviceId overload for audio as there is for
    * video.
    */
   public int PublishAudio(AudioSource audioSource) {
      return ACMEJNI.MediaChannel_PublishAudio(this.swigCPtr, this, audioSource.swigValue());
   }

   public int ChangeAudioSource(AudioSource audioSource) {
      return ACMEJNI.MediaChannel_ChangeAudioSource(this.swigCPtr, this, audioSource.swigValue());
   }

   public void UnPublishAudio() {
      ACMEJNI.MediaChannel_UnPublishAudio(this.swigCPtr, this);
   }

   public int MuteAudio(boolean mute) {
      return ACMEJNI.MediaChannel_MuteAudio(this.swigCPtr, this, mute);
   }

   public int MixOutput(boolean bStop) {
      return ACMEJNI.MediaChannel_MixOutput(this.swigCPtr, this, bStop);
   }

   public int StartPlayAudioFile(String path, boolean bPlayToOthers, boolean mute) {
      return ACMEJNI.MediaChannel_StartPlayAudioFile(this.swigCPtr, this, path, bPlayToOthers, mute);
   }

   public void SetPlayAudioFileVolume(float volume) {
      ACMEJNI.MediaChannel_SetPlayAudioFileVolume(this.swigCPtr, this, volume);
   }

   public void StopPlayAudioFile() {
      ACMEJNI.MediaChannel_StopPlayAudioFile(this.swigCPtr, this);
   }

   public int MuteOtherAudio(String userId, boolean mute) {
      return ACMEJNI.MediaChannel_MuteOtherAudio(this.swigCPtr, this, userId, mute);
   }

   /**
    * The SurfaceView is handed to native code as a Java object reference, not as an address.
    */
   public int StartRender(String streamId, SurfaceView view) {
      return ACMEJNI.MediaChannel_StartRender(this.swigCPtr, this, streamId, view);
   }

   /**
    * The four edges are forwarded as given, with no range or ordering check in Java.
    */
   public int SetRenderCropping(String streamId, int left, int top, int right, int bottom) {
      return ACMEJNI.MediaChannel_SetRenderCropping(this.swigCPtr, this, streamId, left, top, right, bottom);
   }

   /**
    * StartRenderWithSetting and UpdateRenderSetting take the same arguments; Settings crosses by
    * address and becomes 0 when null.
    */
   public int StartRenderWithSetting(String streamId, SurfaceView view, Settings settings) {
      return ACMEJNI.MediaChannel_StartRenderWithSetting(this.swigCPtr, this, streamId, view, Settings.getCPtr(settings), settings);
   }

   public int UpdateRenderSetting(String streamId, SurfaceView view, Settings settings) {
      return ACMEJNI.MediaChannel_UpdateRenderSetting(this.swigCPtr, this, streamId, view, Settings.getCPtr(settings), settings);
   }

   public void StopRender(String streamId) {
      ACMEJNI.MediaChannel_StopRender(this.swigCPtr, this, streamId);
   }

   public int StartPlayout(String streamId) {
      return ACMEJNI.MediaChannel_StartPlayout(this.swigCPtr, this, streamId);
   }

   public void StopPlayout(String streamId) {
      ACMEJNI.MediaChannel_StopPlayout(this.swigCPtr, this, streamId);
   }

   public void PauseRender(String streamId, boolean pause) {
      ACMEJNI.MediaChannel_PauseRender(this.swigCPtr, this, streamId, pause);
   }

   public void PauseUser(String userId, boolean pause) {
      ACMEJNI.MediaChannel_PauseUser(this.swigCPtr, this, userId, pause);
   }

   public int DeliverVideoFrame(VideoFrame frame) {
      return ACMEJNI.MediaChannel_DeliverVideoFrame__SWIG_0(this.swigCPtr, this, VideoFrame.getCPtr(frame), frame);
   }

   /**
    * width, height, radian and type are plain ints sent next to the frame's address without any
    * Java-side check. The single-argument form above uses a separate native entry.
    */
   public int DeliverVideoFrame(VideoFrame frame, int width, int height, int radian, int type) {
      return ACMEJNI.MediaChannel_DeliverVideoFrame__SWIG_1(this.swigCPtr, this, VideoFrame.getCPtr(frame), frame, width, height, radian, type);
   }

   public int DeliverAudioFrame(AudioFrame frame) {
      return ACMEJNI.MediaChannel_DeliverAudioFrame(this.swigCPtr, this, AudioFrame.getCPtr(frame), frame);
   }

   /**
    * Registration is keyed by streamId, and RemoveVideoProcessor with the same id undoes it. This
    * wrapper keeps no Java reference to processor after the call returns.
    */
   public int AddVideoProcessor(String streamId, VideoFrameProcessor processor) {
      return ACMEJNI.MediaChannel_AddVideoProcessor(this.swigCPtr, this, streamId, VideoFrameProcessor.getCPtr(processor), processor);
   }

   public void RemoveVideoProcessor(String streamId) {
      ACMEJNI.MediaChannel_RemoveVideoProcessor(this.swigCPtr, this, streamId);
   }

   /**
    * Works like AddVideoProcessor but for AudioFrameProcessor, and is undone by
    * RemoveAudioProcessor with the same streamId.
    */
   public int AddAudioProcessor(String streamId, AudioFrameProcessor processor) {
      return ACMEJNI.MediaChannel_AddAudioProcessor(this.swigCPtr, this, streamId, AudioFrameProcessor.getCPtr(processor), processor);
   }

   public void RemoveAudioProcessor(String streamId) {
      ACMEJNI.MediaChannel_RemoveAudioProcessor(this.swigCPtr, this, streamId);
   }
}
