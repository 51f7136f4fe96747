/*
 * Runs one request built by AsyncCommsBuilder as a background task and reports the outcome through
 * the builder's progress and callback. get and post turn the path into a full URL, and request
 * stores the method and starts the task serially or on the thread pool. doInBackground runs the
 * pretasks, does the blocking read through the wrapped HttpComms and pads the run to the minimum
 * interval. Failures come back as return values rather than thrown exceptions, so onPostExecute
 * picks onError or onSuccess by the result's type.
 */
package com.netease.loginapi.http.impl;

import android.text.TextUtils;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.expose.vo.URSErrorInfo;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.HttpComms;
import com.netease.loginapi.http.Pretask;
import com.netease.loginapi.http.TaskResultApplicable;
import com.netease.loginapi.http.URLBuilder;
import com.netease.loginapi.http.comms.AsyncCommsBuilder;
import com.netease.loginapi.library.URSBaseResponse;
import com.netease.loginapi.util.CompatibleAsyncTask;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.util.List;

public class URSAsyncHttpComms extends CompatibleAsyncTask<Object, Integer, Object> implements AsyncHttpComms {

    private AsyncCommsBuilder mBuilder;
    private HttpComms mComms;
    private HttpMethod mMethod;

    /**
     * Shared by all instances and used whenever the builder has no URLBuilder of its own.
     */
    private static URLBuilder sDefaultURLBuilder = new URSURLBuilder();

    public URSAsyncHttpComms(HttpComms comms, AsyncCommsBuilder builder) {
        mComms = comms;
        mBuilder = builder;
    }

    @Override
    public void get(String path, List<NameValuePair> params) {
        request(HttpMethod.GET, getURL(path), params);
    }

	@Override
    public void get(String path, Parameterizable params) {
        request(HttpMethod.GET, getURL(path), params);
    }

    @Override
    public void post(String path, Object params) {
        request(HttpMethod.POST, getURL(path), params);
    }
    
	@Override
    public void request(HttpMethod method, String path, Object params) {
    	if(method == null) {
    		throw new UnsupportedOperationException("HttpMethod not declared");
    	}
    	// Kept in a field because execute passes only the URL and the params; doInBackground reads
    	// it from here.
    	mMethod = method;

        if (mBuilder.isParallel()) {
            // Argument order matters: arg[0] is the URL and arg[1] the params.
            executeOnExecutor(THREAD_POOL_EXECUTOR, path, params);
        } else {
            execute(path, params);
        }
    }
    
    private String getURL(String path){
        URLBuilder builder = mBuilder.getURLBuilder() == null ? sDefaultURLBuilder : mBuilder.getURLBuilder();

        // Only the exact string "http" selects the plain URL; every other value gets the https
        // form.
        if("http".equals(mBuilder.getHttpProtocal())){
            return builder.getURL(path);
        }else{
            return builder.getHttpsURL(path);
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        // 进度开始
        if (mBuilder != null && mBuilder.getProgress() != null) {
            // Paired with onDone(false) or onDone(true) in onPostExecute.
            mBuilder.getProgress().onProgress();
        }
    }

    @Override
    protected Object doInBackground(Object... arg) {
    	long time = System.currentTimeMillis();
        try {
            // With only a URL argument, the params are null and no pretask result is applied.
            Object task = arg.length > 1 ? arg[1] : null;
            for (Pretask pretask : mBuilder.getPretasks()) {
                Object result = pretask.execute();
                // Each pretask result is passed, keyed by the pretask's API, to params that
                // implement TaskResultApplicable before the read uses them. A pretask that throws
                // ends the loop, and that exception becomes the task's result.
                if(task instanceof TaskResultApplicable) {
                	((TaskResultApplicable)task).applyTaskResult(pretask.getAPI(), result);
                }
            }
            String url = (String) arg[0];
            // Blocking read on the worker thread; the result is whatever the wrapped HttpComms
            // produces.
            Object object = mComms.read(mMethod, url, task);
            
            if(object instanceof URSBaseResponse){
            	((URSBaseResponse)object).setConfig(mBuilder.getURSAPIBuilder().getConfig());
            }

            return object;
        } catch (URSException error) {
            // Returned rather than thrown so onPostExecute can tell failure from success by type.
            return error;
        } catch (Exception error) {
            // Other exceptions are wrapped so that the error branch receives a URSException.
            return URSException.from(error);
        } finally {
        	// 补足最小执行间隔
        	long diff = System.currentTimeMillis() - time;
        	// The finally block runs on success and failure alike, so errors are delayed too. For
        	// example, with an interval of 800 ms and a read failing after 300 ms, the task sleeps
        	// 500 ms before the result is delivered.
        	if(diff < mBuilder.getMinInterval()) {
				try {
					Thread.sleep(mBuilder.getMinInterval() - diff);
				} catch (InterruptedException e2) {}
        	}
        }
    }

    @Override
    protected void onPostExecute(Object message) {
        if (message instanceof URSException) {
        	
            if (mBuilder != null) {
            	
            	// 进度结束
            	if(mBuilder.getProgress() != null) {
        			mBuilder.getProgress().onDone(false);
            	}
            	
            	// 回调错误
            	if(mBuilder.getCallback() != null) {
            			// 需要初始化时，在错误信息中附加APPKEY和URL，并重置初始化状态
            			URSException e = (URSException) message;
            			// Only error code 687 gets the extra detail and the reset; every other
            			// error goes straight to onError.
            			if(e.getCode() == 687){
            				NEConfig config = mBuilder.getURSAPIBuilder().getConfig();
            				StringBuilder buffer = new StringBuilder();
            				// The message ends up as "message,key" or "message,key,url" when the
            				// error info carries a non-empty URL.
            				buffer.append(e.getMessage());

            				if(e.getCode() == 687){
                				buffer.append(",");
                				buffer.append(config.getKey());
            				}
            				URSErrorInfo originError = e.getUrsErrorInfo();
            				if(originError != null){
            					String url = originError.getUrl();
            					if(!TextUtils.isEmpty(url)){
            						buffer.append(",");
            						buffer.append(url);
            					}
            				}
            				
            				// Overwrites the message on the same exception object that onError
            				// receives below.
            				e.setUrsMsg(buffer.toString());
            				
            				// 重置状态
            				config.resetInitState();
            			}
            		
                	// from and tag are read at delivery time, so changes made to the builder after
                	// the request started are reported.
                	mBuilder.getCallback().onError((URSException) message, mBuilder, mBuilder.getFrom(), mBuilder.getTag());
            	}
            }
        } else {

            if (mBuilder != null) {
            	
            	// 进度结束
            	if(mBuilder.getProgress() != null) {
        			mBuilder.getProgress().onDone(true);
            	}
            	
            	// 成功回调
            	if(mBuilder.getCallback() != null) {
            		// The result passed here is the object read in doInBackground, possibly a
            		// URSBaseResponse with the SDK config attached.
            		mBuilder.getCallback().onSuccess(message, mBuilder, mBuilder.getFrom(), mBuilder.getTag());
            	}
            }
        }
    }

    @Override
    protected void onCancelled() {
        // Cancellation goes through the error path as code 2015, so progress ends with
        // onDone(false) and the callback gets onError.
        onPostExecute(URSException.ofRuntime(2015, "The request task is cancelled"));
    }
}
