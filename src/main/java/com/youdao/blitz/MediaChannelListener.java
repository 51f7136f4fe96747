/*
 * Lets native code deliver media channel events to Java. The public constructor creates a native
 * listener and connects it to this object, so a subclass overrides the On methods to receive
 * stream, audio, video-size and audio-file events. In the base class each On method forwards to
 * native code: an exact MediaChannelListener uses the plain entry, and a subclass uses the
 * explicit entry. swigReleaseOwnership and swigTakeOwnership move ownership of the native object,
 * which decides whether delete frees it.
 */
package com.youdao.blitz;

public class MediaChannelListener {
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;

   /**
    * Binds an existing native address without the director_connect call that the public
    * constructor makes.
    */
   protected MediaChannelListener(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(MediaChannelListener obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   /**
    * The same once-only release as the other wrappers: a zero address skips everything, and the
    * ownership flag is cleared before the native delete.
    */
   public synchronized void delete() {
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            ACMEJNI.delete_MediaChannelListener(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   /**
    * Ownership is cleared first, so delete only zeroes the address and leaves the native listener
    * alive.
    */
   protected void swigDirectorDisconnect() {
      this.swigCMemOwn = false;
      this.delete();
   }

   /**
    * After this, delete and finalization no longer free the native listener. change_ownership with
    * false tells the native side about the change.
    */
   public void swigReleaseOwnership() {
      this.swigCMemOwn = false;
      ACMEJNI.MediaChannelListener_change_ownership(this, this.swigCPtr, false);
   }

   /**
    * The reverse of swigReleaseOwnership: delete will free the native listener again, and the
    * native side is told with true.
    */
   public void swigTakeOwnership() {
      this.swigCMemOwn = true;
      ACMEJNI.MediaChannelListener_change_ownership(this, this.swigCPtr, true);
   }

   public void OnStreamAdd(String user, StreamType streamType, int mediaType, StringVector uuid) {
      // An exact base instance takes the normal entry. A subclass reaching here through super
      // takes the SwigExplicit entry, which runs the native base implementation directly instead
      // of dispatching back into the Java override, so super.OnStreamAdd does not loop.
      if(this.getClass() == MediaChannelListener.class) {
         // streamType.swigValue() is evaluated first, so a null streamType throws in Java, and
         // uuid crosses as its native address (0 when null).
         ACMEJNI.MediaChannelListener_OnStreamAdd(this.swigCPtr, this, user, streamType.swigValue(), mediaType, StringVector.getCPtr(uuid), uuid);
      } else {
         ACMEJNI.MediaChannelListener_OnStreamAddSwigExplicitMediaChannelListener(this.swigCPtr, this, user, streamType.swigValue(), mediaType, StringVector.getCPtr(uuid), uuid);
      }

   }

   public void OnStreamRemove(String user, StreamType streamType, int mediaType) {
      // This uses the same exact-class test, as do all later On methods, so every override may
      // safely call super.
      if(this.getClass() == MediaChannelListener.class) {
         ACMEJNI.MediaChannelListener_OnStreamRemove(this.swigCPtr, this, user, streamType.swigValue(), mediaType);
      } else {
         ACMEJNI.MediaChannelListener_OnStreamRemoveSwigExplicitMediaChannelListener(this.swigCPtr, this, user, streamType.swigValue(), mediaType);
      }

   }

   /**
    * msg.swigValue() runs before native code, so a null AudioEvent throws NullPointerException.
    * OnVideoEvent behaves the same for VideoEvent.
    */
   public void OnAudioEvent(String uid, AudioEvent msg) {
      if(this.getClass() == MediaChannelListener.class) {
         ACMEJNI.MediaChannelListener_OnAudioEvent(this.swigCPtr, this, uid, msg.swigValue());
      } else {
         ACMEJNI.MediaChannelListener_OnAudioEventSwigExplicitMediaChannelListener(this.swigCPtr, this, uid, msg.swigValue());
      }

   }

   public void OnVideoEvent(String user, VideoEvent msg) {
      if(this.getClass() == MediaChannelListener.class) {
         ACMEJNI.MediaChannelListener_OnVideoEvent(this.swigCPtr, this, user, msg.swigValue());
      } else {
         ACMEJNI.MediaChannelListener_OnVideoEventSwigExplicitMediaChannelListener(this.swigCPtr, this, user, msg.swigValue());
      }

   }

   public void OnAudioLevelChanged(String uid, int level) {
      if(this.getClass() == MediaChannelListener.class) {
         ACMEJNI.MediaChannelListener_OnAudioLevelChanged(this.swigCPtr, this, uid, level);
      } else {
         ACMEJNI.MediaChannelListener_OnAudioLevelChangedSwigExplicitMediaChannelListener(this.swigCPtr, this, uid, level);
      }

   }

   /**
    * OnVideoSizeFirst and OnVideoSizeChanged share a signature but reach separate native entries.
    */
   public void OnVideoSizeFirst(String user, int width, int height) {
      if(this.getClass() == MediaChannelListener.class) {
         ACMEJNI.MediaChannelListener_OnVideoSizeFirst(this.swigCPtr, this, user, width, height);
      } else {
         ACMEJNI.MediaChannelListener_OnVideoSizeFirstSwigExplicitMediaChannelListener(this.swigCPtr, this, user, width, height);
      }

   }

   public void OnVideoSizeChanged(String user, int width, int height) {
      if(this.getClass() == MediaChannelListener.class) {
         ACMEJNI.MediaChannelListener_OnVideoSizeChanged(this.swigCPtr, this, user, width, height);
      } else {
         ACMEJNI.MediaChannelListener_OnVideoSizeChangedSwigExplicitMediaChannelListener(this.swigCPtr, this, user, width, height);
      }

   }

   public void OnVideoLevelChanged(String user, String event, String desc) {
      if(this.getClass() == MediaChannelListener.class) {
         ACMEJNI.MediaChannelListener_OnVideoLevelChanged(this.swigCPtr, this, user, event, desc);
      } else {
         ACMEJNI.MediaChannelListener_OnVideoLevelChangedSwigExplicitMediaChannelListener(this.swigCPtr, this, user, event, desc);
      }

   }

   public void OnAudioFilePlayError(String filePath, int err) {
      if(this.getClass() == MediaChannelListener.class) {
         ACMEJNI.MediaChannelListener_OnAudioFilePlayError(this.swigCPtr, this, filePath, err);
      } else {
         ACMEJNI.MediaChannelListener_OnAudioFilePlayErrorSwigExplicitMediaChannelListener(this.swigCPtr, this, filePath, err);
      }

   }

   public void OnAudioFilePlayCompleted(String filePath) {
      if(this.getClass() == MediaChannelListener.class) {
         ACMEJNI.MediaChannelListener_OnAudioFilePlayCompleted(this.swigCPtr, this, filePath);
      } else {
         ACMEJNI.MediaChannelListener_OnAudioFilePlayCompletedSwigExplicitMediaChannelListener(this.swigCPtr, this, filePath);
      }

   }

   public MediaChannelListener() {
      // This creates the native listener owned by this wrapper and then binds it to this object
      // with director_connect. The connect has to come after this(...) because it needs swigCPtr
      // already set.
      this(ACMEJNI.new_MediaChannelListener(), true);
      ACMEJNI.MediaChannelListener_director_connect(this, this.swigCPtr, true, true);
   }
}
