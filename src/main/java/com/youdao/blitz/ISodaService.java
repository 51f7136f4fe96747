/*
 * Wraps one native service object whose address is kept in swigCPtr, and every call forwards that
 * address and this wrapper to ACMEJNI. Initialize takes a Settings and a SodaServiceListener, and
 * the getters return channel and metric wrappers that do not own their native objects. delete, or
 * finalization, frees the native service only when swigCMemOwn is set.
 */
package com.youdao.blitz;

public class ISodaService {
   protected transient boolean swigCMemOwn;
   private transient long swigCPtr;

   protected ISodaService(long cPtr, boolean cMemoryOwn) {
      this.swigCMemOwn = cMemoryOwn;
      this.swigCPtr = cPtr;
   }

   protected static long getCPtr(ISodaService obj) {
      return obj == null?0L:obj.swigCPtr;
   }

   protected void finalize() {
      this.delete();
   }

   public synchronized void delete() {
      // A zero address means the wrapper is already released, so a second delete, or the finalizer
      // after an explicit delete, does nothing.
      if(this.swigCPtr != 0L) {
         if(this.swigCMemOwn) {
            this.swigCMemOwn = false;
            ACMEJNI.delete_ISodaService(this.swigCPtr);
         }

         this.swigCPtr = 0L;
      }

   }

   public int Initialize(Settings settings, SodaServiceListener sodaServiceListener) {
      // Each wrapper argument crosses as its native address from getCPtr, so a null one becomes 0.
      // The Java reference is passed alongside so that wrapper stays reachable during the call.
      return ACMEJNI.ISodaService_Initialize(this.swigCPtr, this, Settings.getCPtr(settings), settings, SodaServiceListener.getCPtr(sodaServiceListener), sodaServiceListener);
   }

   public void Terminate() {
      ACMEJNI.ISodaService_Terminate(this.swigCPtr, this);
   }

   public String GetProperty(String key, String undecodedProp) {
      return ACMEJNI.ISodaService_GetProperty(this.swigCPtr, this, key, undecodedProp);
   }

   public SyncChannel GetSyncSessionChannel(String sessionId, String syncSessionTemplate) {
      long cPtr = ACMEJNI.ISodaService_GetSyncSessionChannel(this.swigCPtr, this, sessionId, syncSessionTemplate);
      // The SyncChannel is built with ownership false, so deleting it never frees the native
      // channel. A zero address comes back as null.
      return cPtr == 0L?null:new SyncChannel(cPtr, false);
   }

   public SyncChannel GetSyncServiceChannel(String syncSessionTemplate) {
      long cPtr = ACMEJNI.ISodaService_GetSyncServiceChannel(this.swigCPtr, this, syncSessionTemplate);
      return cPtr == 0L?null:new SyncChannel(cPtr, false);
   }

   public IMetricService MetricService() {
      long cPtr = ACMEJNI.ISodaService_MetricService(this.swigCPtr, this);
      return cPtr == 0L?null:new IMetricService(cPtr, false);
   }
}
