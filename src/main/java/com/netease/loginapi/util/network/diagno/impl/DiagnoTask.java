/*
 * Runs a worker loop that takes diagnosis requests from a shared blocking queue, asks each
 * request's listener whether to proceed, runs the diagnosis through the NetDiagnoService singleton
 * and hands the result back to that listener. The loop ends once stop() is called or the thread is
 * interrupted, and a request taken after stop() was called gets no callback.
 */
package com.netease.loginapi.util.network.diagno.impl;

import com.netease.loginapi.util.network.diagno.DiagnoInfo;
import com.netease.loginapi.util.network.diagno.NetDiagnoResult;
import com.netease.loginapi.util.network.diagno.NetDiagnoseConfig;

import java.util.concurrent.BlockingQueue;

public class DiagnoTask implements Runnable {

    private BlockingQueue<DiagnoInfo> diagnoQueue;
    private NetDiagnoseConfig config;
    /**
     * Volatile so that a stop() call from another thread is seen by the running loop.
     */
    private volatile boolean stop = false;

    public DiagnoTask(BlockingQueue<DiagnoInfo> diagnoQueue) {
        this.diagnoQueue = diagnoQueue;
    }

    @Override
    public void run() {
        while (!stop && !Thread.currentThread().isInterrupted()) {
            NetDiagnoResult result = null;
            DiagnoInfo diagnoInfo = null;
            try {
                diagnoInfo = diagnoQueue.take();
                if (!stop && diagnoInfo.listener != null && diagnoInfo.listener.onPreDiagnoseStartCheck(diagnoInfo)) {
                    result = getResult(diagnoInfo);
                }
            } catch (InterruptedException e) {
                // The interrupt flag is restored so the loop condition sees it and the thread exits.
                Thread.currentThread().interrupt();
                LogUtils.logConsole(e.getMessage());
            } catch (Exception e) {
                LogUtils.logConsole(e.getMessage());
            }

            try {
                if (!stop && diagnoInfo != null) {
                    if (diagnoInfo.listener != null) {
                        // result is still null here when the pre-check declined or the diagnosis
                        // threw, so the listener must accept null.
                        diagnoInfo.listener.onDiagnoFinished(result);
                    }
                }
            } catch (Exception e) {
                LogUtils.logConsole(e.getMessage());
            }

        }
    }

    private NetDiagnoResult getResult(DiagnoInfo diagnoInfo) {
        return NetDiagnoService.getInstance().diagno(diagnoInfo);
    }

    public void stop() {
        this.stop = true;
    }

}
