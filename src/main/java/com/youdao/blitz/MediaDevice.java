/*
 * Controls local audio and video devices through one native device object. It covers enumeration,
 * selection, volume, mute, device tests, camera, preview, screen and window capture, and capture
 * processors. Each method forwards the stored address and this wrapper to an ACMEJNI entry and
 * returns its int unchanged. Speakers, Microphones, Cameras, Windows and Screens return fresh
 * wrappers that own their native containers. This wrapper itself frees the device only when it was
 * constructed with ownership.
 */
package com.youdao.blitz;

import android.view.SurfaceView;

public class MediaDevice {
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;

   protected MediaDevice(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(MediaDevice obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * A zero swigCPtr marks a released wrapper. Being synchronized, and clearing swigCMemOwn before
    * delete_MediaDevice, stop the finalizer and an explicit call from freeing the device twice.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            ACMEJNI.delete_MediaDevice(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * The list is built with ownership true, so this SpeakerList frees its native list on its own
    * delete or finalization. There is no zero-address test, unlike the channel getters, so a
    * wrapper is built whatever address comes back. Microphones and Cameras work the same way.
    */
   public SpeakerList Speakers() {
      return new SpeakerList(ACMEJNI.MediaDevice_Speakers(this.swigCPtr, this), true);
   }

   public MicrophoneList Microphones() {
      return new MicrophoneList(ACMEJNI.MediaDevice_Microphones(this.swigCPtr, this), true);
   }

   public CameraList Cameras() {
      return new CameraList(ACMEJNI.MediaDevice_Cameras(this.swigCPtr, this), true);
   }

   /**
    * index is passed through with no range check in Java; SetSpeaker does the same.
    */
   public int SetMicrophone(int index) {
      return ACMEJNI.MediaDevice_SetMicrophone(this.swigCPtr, this, index);
   }

   public int SetSpeaker(int index) {
      return ACMEJNI.MediaDevice_SetSpeaker(this.swigCPtr, this, index);
   }

   /**
    * rotation.swigValue() runs first, so a null rotation throws NullPointerException before native
    * code.
    */
   public int SetCameraRotation(VideoRotation rotation) {
      return ACMEJNI.MediaDevice_SetCameraRotation(this.swigCPtr, this, rotation.swigValue());
   }

   /**
    * Four overloads map to the entries __SWIG_0 through __SWIG_3. With deviceId the interval is
    * optional. The filePath forms add an AsyncResultHandler, passed by address and as 0 when null.
    */
   public int StartSpeakerTest(String deviceId, float interval) {
      return ACMEJNI.MediaDevice_StartSpeakerTest__SWIG_0(this.swigCPtr, this, deviceId, interval);
   }

   public int StartSpeakerTest(String deviceId) {
      return ACMEJNI.MediaDevice_StartSpeakerTest__SWIG_1(this.swigCPtr, this, deviceId);
   }

   public int StartSpeakerTest(String filePath, AsyncResultHandler handler, float interval) {
      return ACMEJNI.MediaDevice_StartSpeakerTest__SWIG_2(this.swigCPtr, this, filePath, AsyncResultHandler.getCPtr(handler), handler, interval);
   }

   public int StartSpeakerTest(String filePath, AsyncResultHandler handler) {
      return ACMEJNI.MediaDevice_StartSpeakerTest__SWIG_3(this.swigCPtr, this, filePath, AsyncResultHandler.getCPtr(handler), handler);
   }

   public void StopSpeakerTest() {
      ACMEJNI.MediaDevice_StopSpeakerTest(this.swigCPtr, this);
   }

   public int StartMicrophoneTest() {
      return ACMEJNI.MediaDevice_StartMicrophoneTest(this.swigCPtr, this);
   }

   public void StopMicrophoneTest() {
      ACMEJNI.MediaDevice_StopMicrophoneTest(this.swigCPtr, this);
   }

   /**
    * An int width selects __SWIG_0 and a deviceId string selects __SWIG_1. CloseCamera,
    * StartPreview and StopPreview follow the same split between no argument or a view alone, and a
    * deviceId.
    */
   public int OpenCamera(int width) {
      return ACMEJNI.MediaDevice_OpenCamera__SWIG_0(this.swigCPtr, this, width);
   }

   public int OpenCamera(String deviceId) {
      return ACMEJNI.MediaDevice_OpenCamera__SWIG_1(this.swigCPtr, this, deviceId);
   }

   /**
    * Nothing is returned here. handler is sent both as its native address and as the Java
    * reference.
    */
   public void OpenCameraAsync(int width, AsyncResultHandler handler) {
      ACMEJNI.MediaDevice_OpenCameraAsync(this.swigCPtr, this, width, AsyncResultHandler.getCPtr(handler), handler);
   }

   public void CloseCamera() {
      ACMEJNI.MediaDevice_CloseCamera__SWIG_0(this.swigCPtr, this);
   }

   public void CloseCamera(String deviceId) {
      ACMEJNI.MediaDevice_CloseCamera__SWIG_1(this.swigCPtr, this, deviceId);
   }

   public int PauseCamera(boolean pause) {
      return ACMEJNI.MediaDevice_PauseCamera(this.swigCPtr, this, pause);
   }

   public int MuteSpeaker(boolean mute) {
      return ACMEJNI.MediaDevice_MuteSpeaker(this.swigCPtr, this, mute);
   }

   public int MuteMicrophone(boolean mute) {
      return ACMEJNI.MediaDevice_MuteMicrophone(this.swigCPtr, this, mute);
   }

   /**
    * Volume values are plain ints passed without clamping. Each Get method returns whatever int
    * its native entry reports.
    */
   public int SetMicrophoneVolume(int volume) {
      return ACMEJNI.MediaDevice_SetMicrophoneVolume(this.swigCPtr, this, volume);
   }

   public int GetMicrophoneVolume() {
      return ACMEJNI.MediaDevice_GetMicrophoneVolume(this.swigCPtr, this);
   }

   public int SetSpeakerVolume(int volume) {
      return ACMEJNI.MediaDevice_SetSpeakerVolume(this.swigCPtr, this, volume);
   }

   public int GetSpeakerVolume() {
      return ACMEJNI.MediaDevice_GetSpeakerVolume(this.swigCPtr, this);
   }

   /**
    * The system speaker volume uses entries of its own, separate from SetSpeakerVolume and
    * GetSpeakerVolume.
    */
   public int SetSystemSpeakerVolume(int volume) {
      return ACMEJNI.MediaDevice_SetSystemSpeakerVolume(this.swigCPtr, this, volume);
   }

   public int GetSystemSpeakerVolume() {
      return ACMEJNI.MediaDevice_GetSystemSpeakerVolume(this.swigCPtr, this);
   }

   public int SetLoudSpeakerStatus(boolean enable) {
      return ACMEJNI.MediaDevice_SetLoudSpeakerStatus(this.swigCPtr, this, enable);
   }

   public int StartPreview(SurfaceView view) {
      return ACMEJNI.MediaDevice_StartPreview__SWIG_0(this.swigCPtr, this, view);
   }

   public void StopPreview() {
      ACMEJNI.MediaDevice_StopPreview__SWIG_0(this.swigCPtr, this);
   }

   public int StartPreview(SurfaceView view, String deviceId) {
      return ACMEJNI.MediaDevice_StartPreview__SWIG_1(this.swigCPtr, this, view, deviceId);
   }

   public void StopPreview(String deviceId) {
      ACMEJNI.MediaDevice_StopPreview__SWIG_1(this.swigCPtr, this, deviceId);
   }

   public int SetMicrophoneEnhanceLevel(int level) {
      return ACMEJNI.MediaDevice_SetMicrophoneEnhanceLevel(this.swigCPtr, this, level);
   }

   /**
    * The processor crosses as its native address, and this wrapper keeps no Java reference to it
    * after the call. The device overload targets a named device through __SWIG_1.
    */
   public int SetCameraVideoProcessor(VideoFrameProcessor processor) {
      return ACMEJNI.MediaDevice_SetCameraVideoProcessor__SWIG_0(this.swigCPtr, this, VideoFrameProcessor.getCPtr(processor), processor);
   }

   public int SetCameraVideoProcessor(VideoFrameProcessor processor, String device) {
      return ACMEJNI.MediaDevice_SetCameraVideoProcessor__SWIG_1(this.swigCPtr, this, VideoFrameProcessor.getCPtr(processor), processor, device);
   }

   /**
    * The float is forwarded unchanged; ScaleSpeaker does the same for the speaker.
    */
   public void ScaleMicrophone(float microphoneScale) {
      ACMEJNI.MediaDevice_ScaleMicrophone(this.swigCPtr, this, microphoneScale);
   }

   public void ScaleSpeaker(float speakerScale) {
      ACMEJNI.MediaDevice_ScaleSpeaker(this.swigCPtr, this, speakerScale);
   }

   /**
    * Screen and Window are sent as native addresses, 0 when null. The matching Stop calls take no
    * target argument.
    */
   public int StartCaptureScreen(Screen screen) {
      return ACMEJNI.MediaDevice_StartCaptureScreen(this.swigCPtr, this, Screen.getCPtr(screen), screen);
   }

   public int StartCaptureWindow(Window window) {
      return ACMEJNI.MediaDevice_StartCaptureWindow(this.swigCPtr, this, Window.getCPtr(window), window);
   }

   public void StopCaptureScreen() {
      ACMEJNI.MediaDevice_StopCaptureScreen(this.swigCPtr, this);
   }

   public void StopCaptureWindow() {
      ACMEJNI.MediaDevice_StopCaptureWindow(this.swigCPtr, this);
   }

   /**
    * Like Speakers, this returns an owning wrapper around a new native container and does no zero
    * check; Screens does the same.
    */
   public WindowVector Windows() {
      return new WindowVector(ACMEJNI.MediaDevice_Windows(this.swigCPtr, this), true);
   }

   public ScreenVector Screens() {
      return new ScreenVector(ACMEJNI.MediaDevice_Screens(this.swigCPtr, this), true);
   }

   /**
    * The window and screen processors each have a single setter with no device argument and return
    * nothing, unlike SetCameraVideoProcessor.
    */
   public void SetWindowCaptureProcessor(VideoFrameProcessor processor) {
      ACMEJNI.MediaDevice_SetWindowCaptureProcessor(this.swigCPtr, this, VideoFrameProcessor.getCPtr(processor), processor);
   }

   public void SetScreenCaptureProcessor(VideoFrameProcessor processor) {
      ACMEJNI.MediaDevice_SetScreenCaptureProcessor(this.swigCPtr, this, VideoFrameProcessor.getCPtr(processor), processor);
   }

   public int EnableYoudaoNS(String device) {
      return ACMEJNI.MediaDevice_EnableYoudaoNS(this.swigCPtr, this, device);
   }

   public void DisableYoudaoNS() {
      ACMEJNI.MediaDevice_DisableYoudaoNS(this.swigCPtr, this);
   }

   /**
    * The no-argument overload calls a separate native entry rather than passing any value for
    * isLocal.
    */
   public int GetCurrentAudioLevel(boolean isLocal) {
      return ACMEJNI.MediaDevice_GetCurrentAudioLevel__SWIG_0(this.swigCPtr, this, isLocal);
   }

   public int GetCurrentAudioLevel() {
      return ACMEJNI.MediaDevice_GetCurrentAudioLevel__SWIG_1(this.swigCPtr, this);
   }

   /**
    * This is a single native call; swigCPtr is left untouched, so the wrapper still holds its
    * address afterwards.
    */
   public void CloseAllDevice() {
      ACMEJNI.MediaDevice_CloseAllDevice(this.swigCPtr, this);
   }
}
