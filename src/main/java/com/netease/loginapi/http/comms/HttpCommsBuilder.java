/*
 * Holds the request settings shared by the synchronous and asynchronous builders, which each
 * finish with create. T is the type create returns and Self is the concrete builder, so the
 * setters return the subclass type for chaining. want and wantString store the expected result
 * class and then build at once, so every other setter has to be called before them.
 */
package com.netease.loginapi.http.comms;

import com.netease.loginapi.expose.MethodReserved;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.http.ResponseReader;
import com.netease.loginapi.http.reader.URSTextReader;
import com.netease.loginapi.library.URSTextResponse;
import com.netease.loginapi.util.Commons;
import com.netease.urs.android.http.Compress;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.message.BasicHttpHeader;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public abstract class HttpCommsBuilder<T, Self> implements Cloneable, MethodReserved {

    private final List<Header> mHeaders;
    private Compress mCompress;
    private ResponseReader mReader;
    private int[] mAcceptCode;
    private URSAPIBuilder mAPIBuilder;

    /**
     * -1 means no request source has been set.
     */
    protected int mFrom = -1;
    protected Class<?> mResultClass;

    public HttpCommsBuilder(){
    	mHeaders = new ArrayList<Header>(5);
    	// Default success codes are 201 and 200; setAcceptCode replaces the whole array.
    	mAcceptCode = new int[]{HttpURLConnection.HTTP_CREATED, HttpURLConnection.HTTP_OK};
    }
    
    public int getFrom() {
        return mFrom;
    }

    /**
     * 设置返回结果为字符串
     *
     * @return 该对象
     */
    public T wantString() {
        mResultClass = String.class;
        return create();
    }

    public T want(Class<?> resultClass) {
        mResultClass = resultClass;
        // When Commons.classInstanceOf reports resultClass as a URSTextResponse type, a
        // URSTextReader replaces any reader set earlier.
        if (Commons.classInstanceOf(resultClass, URSTextResponse.class)) {
            setResponseReader(new URSTextReader());
        }
        return create();
    }

    /**
     * 设置认为操作成功的状态码，默认HTTP_CREATED或HTTP_OK
     * @param acceptCode 状态码
     * @return 该实例
     */
    public Self setAcceptCode(int... acceptCode) {
        // Varargs: calling it with no arguments stores an empty array.
        mAcceptCode = acceptCode;
        // Unchecked cast that holds only while Self is the concrete subclass.
        return (Self) this;
    }

    public Self setResponseReader(ResponseReader reader) {
        mReader = reader;
        return (Self) this;
    }

    /** 如果需要SDK配置，必须调用该方法 */
    public Self setURSAPIBuilder(URSAPIBuilder apiBuilder) {
        mAPIBuilder = apiBuilder;
        return (Self) this;
    }

    public Self enableCompress(Compress compress) {
        mCompress = compress;
        return (Self) this;
    }

    public Compress getCompress() {
    	return mCompress;
    }
    public ResponseReader getReader() {
        return mReader;
    }

    public int[] getAcceptCode() {
        return mAcceptCode;
    }

    public URSAPIBuilder getURSAPIBuilder() {
        return mAPIBuilder;
    }

    /** 添加自定义HTTP头 */
    public HttpCommsBuilder<T, Self> addHeader(String name, String value) {
        BasicHttpHeader header = new BasicHttpHeader(name, value);
        // A header equal to one already stored, by BasicHttpHeader.equals, is not added again.
        if (!mHeaders.contains(header)) {
            mHeaders.add(header);
        }
        // Returns HttpCommsBuilder rather than Self, so a chain continuing after addHeader sees
        // only base-class methods.
        return this;
    }

    public List<Header> getHeaders() {
        return mHeaders;
    }

    public Class<?> getResultClass() {
        return mResultClass;
    }

    /** 生成对象 */
    protected abstract T create();
}
