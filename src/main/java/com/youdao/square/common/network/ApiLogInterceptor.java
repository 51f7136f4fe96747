/*
 * Wraps each OkHttp call to report its URL, duration and outcome as an ApiRequest event through
 * the common log manager, then returns the response or rethrows the original failure.
 */
package com.youdao.square.common.network;

import com.youdao.commoninfo.info.YDCommonLogManager;
import com.youdao.square.common.constant.Consts;
import com.youdao.tools.Logcat;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ApiLogInterceptor implements Interceptor {
   private static final String TAG="ApiLogInterceptor";
   @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response=null;
        IOException exception =null;
        // The IOException is held rather than thrown at once so the failed call can still be
        // logged before it propagates.
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            exception=e;
            Logcat.w(TAG,exception.toString());
        }
        //打点
        if(YDCommonLogManager.getInstance()!=null && Consts.application!=null) {
            Map<String, String> dic=new HashMap<String, String>();
            dic.put("api_url",request.url().toString());
            // No response means the call failed: the event records duration 0 and code -499 before
            // the stored exception is rethrown.
            if(response==null){
                dic.put("api_duration",String.valueOf(0));
                dic.put("api_response_code","-499");
                YDCommonLogManager.getInstance().logWithActionName(Consts.application,"ApiRequest",dic);
                if(exception!=null){
                    throw exception;
                }else {
                    throw new IOException("Response is null");
                }
            }
            long timecast=0;
            // Sent at 1000 ms and received at 1250 ms gives 250; a send time of -1 leaves the
            // duration at 0.
            if(response.sentRequestAtMillis()!=-1l){
                timecast=response.receivedResponseAtMillis()-response.sentRequestAtMillis();
            }
            dic.put("api_duration",String.valueOf(timecast));
            // Any successful status is logged as 1; other statuses are logged as their HTTP code,
            // such as 404.
            if(response.isSuccessful()){
                dic.put("api_response_code",String.valueOf(1));
            }else{
                dic.put("api_response_code",String.valueOf(response.code()));
            }
            YDCommonLogManager.getInstance().logWithActionName(Consts.application,"ApiRequest",dic);
        }
        // Reached without a response only when logging was unavailable, so failures still
        // propagate then.
        if (response == null) {
            throw exception != null ? exception : new IOException("Response is null");
        }
        return response;
    }
}
