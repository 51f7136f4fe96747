/*
 * Wraps RetrofitService GET and POST calls for the login module: each request runs on the io
 * scheduler and delivers its result to a YDLoginManager listener on the Android main thread. Every
 * overload takes the same path. It subscribes and treats only a successful HTTP 200 as success.
 * Other HTTP codes become a LoginException through getLoginException, and stream errors map to
 * timeout, network or unknown codes. Each subscription is added to co on the RetrofitService
 * instance, untrack removes it when the stream ends, and cancelAll clears that same co. init must
 * run first, because it sets up RetrofitService and stores the context that cancelAccount needs.
 */
package com.youdao.ydaccount.internet

import android.accounts.NetworkErrorException
import android.content.Context
import com.youdao.ydaccount.constant.LoginConsts
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydaccount.login.YDUserManager
import com.youdao.retrofitlib.ResponseError
import com.youdao.ydinternet.YDNetworkResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import kotlin.jvm.JvmStatic
import okhttp3.Headers
import okhttp3.OkHttpClient
import org.apache.http.Header
import org.apache.http.message.BasicHeader
import org.json.JSONException
import org.json.JSONObject

class LoginRetrofit {
  companion object {
    @JvmStatic
    fun init(context: Context, okHttpClient: OkHttpClient?) {
      // Kept in the companion, so a later init replaces the context used by every later
      // cancelAccount call.
      mContext = context
      RetrofitService.getInstance()?.init(context, okHttpClient)
    }

    @JvmStatic
    fun doStringRequest(
      url: String,
      listener: YDLoginManager.NetworkListener<String>
    ) {
      // Declared before assignment so the doFinally lambda can capture it; the lambda reads the
      // variable only when the stream ends, after subscribe has normally returned and filled it
      // in.
      var disposable: Disposable? = null
      disposable = RetrofitService.getInstance()?.get(url)
        ?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.doFinally { untrack(disposable) }
        ?.subscribe ({
          // Only 200 counts as success; another 2xx such as 204 passes isSuccessful but still goes
          // to onError as getLoginException(ResponseError(204, message)).
          if (it.isSuccessful && it.code() == 200) {
            listener.onSuccess(it.body()!!.string())
          } else {
            // No error body is passed here, so the 401 body lookup in getLoginException never
            // applies to this overload.
            listener.onError(getLoginException(ResponseError(it.code(), it.message())))
          }
        },
          {
            // Stream errors are classified by type only; for example an IOException that is not a
            // SocketTimeoutException ends as UNKNOWN.
            listener.onError(
              if (it is SocketTimeoutException) {
                LoginException(LoginException.ERROR_CODE.TIMEOUT_ERROR)
              } else if (it is NetworkErrorException) {
                LoginException(LoginException.ERROR_CODE.NETWORK_ERROR)
              } else {
                LoginException(LoginException.ERROR_CODE.UNKNOWN)
              }
            )
          }
        )
      // If the stream ended before subscribe returned, doFinally saw a null disposable and
      // untracked nothing, so the entry just added is removed here instead of staying in co.
      disposable?.let {
        RetrofitService.getInstance()?.co?.add(it)
        if (it.isDisposed) untrack(it)
      }
    }

    @JvmStatic
    fun doStringRequest(
      url: String,
      headerMap: Map<String, String>?,
      listener: YDLoginManager.NetworkListener<String>
    ) {
      // A null or empty map falls back to the plain GET overload, so an empty map sends the same
      // request as no map.
      if (headerMap.isNullOrEmpty()) {
        doStringRequest(url, listener)
        return
      }
      var disposable: Disposable? = null
      disposable = RetrofitService.getInstance()?.get(url, headerMap!!)
        ?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.doFinally { untrack(disposable) }
        ?.subscribe ({
          if (it.isSuccessful && it.code() == 200) {
            listener.onSuccess(it.body()!!.string())
          } else {
            listener.onError(getLoginException(ResponseError(it.code(), it.message())))
          }
        }, {
          listener.onError(
            if (it is SocketTimeoutException) {
              LoginException(LoginException.ERROR_CODE.TIMEOUT_ERROR)
            } else if (it is NetworkErrorException) {
              LoginException(LoginException.ERROR_CODE.NETWORK_ERROR)
            } else {
              LoginException(LoginException.ERROR_CODE.UNKNOWN)
            }
          )
        })
      disposable?.let {
        RetrofitService.getInstance()?.co?.add(it)
        if (it.isDisposed) untrack(it)
      }
    }

    @JvmStatic
    fun doStringRequest(
      url: String,
      headerMap: Map<String, String>?,
      param: Map<String, String>,
      listener: YDLoginManager.NetworkListener<String>
    ) {
      var disposable: Disposable? = null
      // Both branches assign the same variable that their doFinally lambdas capture; a null or
      // empty header map selects the post call without headers.
      disposable = if (headerMap.isNullOrEmpty()) {
        RetrofitService.getInstance()?.post(url, param)
          ?.subscribeOn(Schedulers.io())
          ?.observeOn(AndroidSchedulers.mainThread())
          ?.doFinally { untrack(disposable) }
          ?.subscribe({
            if (it.isSuccessful && it.code() == 200) {
              listener.onSuccess(it.body()!!.string())
            } else {
              listener.onError(getLoginException(ResponseError(it.code(), it.message())))
            }
          }, {
            listener.onError(
              if (it is SocketTimeoutException) {
                LoginException(LoginException.ERROR_CODE.TIMEOUT_ERROR)
              } else if (it is NetworkErrorException) {
                LoginException(LoginException.ERROR_CODE.NETWORK_ERROR)
              } else {
                LoginException(LoginException.ERROR_CODE.UNKNOWN)
              }
            )
          })
      } else {
        RetrofitService.getInstance()?.post(url, headerMap, param)
          ?.subscribeOn(Schedulers.io())
          ?.observeOn(AndroidSchedulers.mainThread())
          ?.doFinally { untrack(disposable) }
          ?.subscribe({
            if (it.isSuccessful && it.code() == 200) {
              listener.onSuccess(it.body()!!.string())
            } else {
              listener.onError(getLoginException(ResponseError(it.code(), it.message())))
            }
          }, {
            listener.onError(
              if (it is SocketTimeoutException) {
                LoginException(LoginException.ERROR_CODE.TIMEOUT_ERROR)
              } else if (it is NetworkErrorException) {
                LoginException(LoginException.ERROR_CODE.NETWORK_ERROR)
              } else {
                LoginException(LoginException.ERROR_CODE.UNKNOWN)
              }
            )
          })
      }
      disposable?.let {
        RetrofitService.getInstance()?.co?.add(it)
        if (it.isDisposed) untrack(it)
      }
    }

    @JvmStatic
    fun doNetworkResponseRequest(
      url: String,
      listener: YDLoginManager.NetworkListener<YDNetworkResponse>
    ) {
      var disposable: Disposable? = null
      disposable = RetrofitService.getInstance()?.get(url)
        ?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.doFinally { untrack(disposable) }
        ?.subscribe ({
          if (it.isSuccessful && it.code() == 200) {
            // The body is read as raw bytes and the response headers are converted, so
            // YDNetworkResponse carries both for the listener to parse.
            val data = it.body()!!.bytes()
            val headers = it.headers().convertHeaders()
            listener.onSuccess(YDNetworkResponse(data, headers))
          } else {
            val code = it.code()
            val errorMsg = it.message()
            // An OkHttp body can be read only once, so the text is captured here to be both parsed
            // and passed on.
            val errorData = it.errorBody()?.string() ?: ""
            // The error body may carry a more specific code under data.tpcode
            val loginException = try {
              // For HTTP 400 with error body {"data":{"tpcode":1005}}, errorCode is 1005 and
              // getLoginException maps it without its 401 lookup; a missing data object or tpcode
              // keeps the HTTP code, and a tpcode of 401 makes getLoginException check the body's
              // top-level code as well.
              val errorCode = JSONObject(errorData).optJSONObject("data")?.optInt("tpcode", code) ?: code
              getLoginException(ResponseError(errorCode, errorMsg), errorData)
            } catch (e: Exception) {
              getLoginException(ResponseError(code, errorMsg), errorData)
            }
            listener.onError(loginException)
          }
        },
          {
            listener.onError(
              if (it is SocketTimeoutException) {
                LoginException(LoginException.ERROR_CODE.TIMEOUT_ERROR)
              } else if (it is NetworkErrorException) {
                LoginException(LoginException.ERROR_CODE.NETWORK_ERROR)
              } else {
                LoginException(LoginException.ERROR_CODE.UNKNOWN)
              }
            )
          })
      disposable?.let {
        RetrofitService.getInstance()?.co?.add(it)
        if (it.isDisposed) untrack(it)
      }
    }

    @JvmStatic
    fun doNetworkResponseRequest(
      url: String,
      headerMap: Map<String, String>?,
      listener: YDLoginManager.NetworkListener<YDNetworkResponse>
    ) {
      if (headerMap.isNullOrEmpty()) {
        doNetworkResponseRequest(url, listener)
        return
      }
      var disposable: Disposable? = null
      disposable = RetrofitService.getInstance()?.get(url, headerMap!!)
        ?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.doFinally { untrack(disposable) }
        ?.subscribe ({
          if (it.isSuccessful && it.code() == 200) {
            val data = it.body()!!.bytes()
            val headers = it.headers().convertHeaders()
            listener.onSuccess(YDNetworkResponse(data, headers))
          } else {
            // Unlike the GET overload without headers, the raw error body goes on without the
            // data.tpcode lookup; it may be null, which getLoginException treats like no body.
            val errorData = it?.errorBody()?.string()
            listener.onError(
              getLoginException(
                ResponseError(it.code(), it.message()),
                errorData
              ))
          }
        }, {
          listener.onError(
            if (it is SocketTimeoutException) {
              LoginException(LoginException.ERROR_CODE.TIMEOUT_ERROR)
            } else if (it is NetworkErrorException) {
              LoginException(LoginException.ERROR_CODE.NETWORK_ERROR)
            } else {
              LoginException(LoginException.ERROR_CODE.UNKNOWN)
            }
          )
        })
      disposable?.let {
        RetrofitService.getInstance()?.co?.add(it)
        if (it.isDisposed) untrack(it)
      }
    }

    @JvmStatic
    fun doNetworkResponseRequest(
      url: String,
      headers: Map<String, String>?,
      param : Map<String, String>,
      listener: YDLoginManager.NetworkListener<YDNetworkResponse>
    ) {
      var disposable: Disposable? = null
      disposable = if (headers.isNullOrEmpty()) {
        RetrofitService.getInstance()?.post(url, param)
          ?.subscribeOn(Schedulers.io())
          ?.observeOn(AndroidSchedulers.mainThread())
          ?.doFinally { untrack(disposable) }
          ?.subscribe({
            if (it.isSuccessful && it.code() == 200) {
              val data = it.body()!!.bytes()
              val responseHeaders = it.headers().convertHeaders()
              listener.onSuccess(YDNetworkResponse(data, responseHeaders))
            } else {
              // Neither POST branch passes an error body, so a 401 here maps by its HTTP code
              // only.
              listener.onError(getLoginException(ResponseError(it.code(), it.message())))
            }
          }, {
            listener.onError(
              if (it is SocketTimeoutException) {
                LoginException(LoginException.ERROR_CODE.TIMEOUT_ERROR)
              } else if (it is NetworkErrorException) {
                LoginException(LoginException.ERROR_CODE.NETWORK_ERROR)
              } else {
                LoginException(LoginException.ERROR_CODE.UNKNOWN)
              }
            )
          })
      } else {
        // A non-empty header map goes with the params; the result handling matches the branch
        // above.
        RetrofitService.getInstance()?.post(url, headers, param)
          ?.subscribeOn(Schedulers.io())
          ?.observeOn(AndroidSchedulers.mainThread())
          ?.doFinally { untrack(disposable) }
          ?.subscribe({
            if (it.isSuccessful && it.code() == 200) {
              val data = it.body()!!.bytes()
              val responseHeaders = it.headers().convertHeaders()
              listener.onSuccess(YDNetworkResponse(data, responseHeaders))
            } else {
              listener.onError(getLoginException(ResponseError(it.code(), it.message())))
            }
          }, {
            listener.onError(
              if (it is SocketTimeoutException) {
                LoginException(LoginException.ERROR_CODE.TIMEOUT_ERROR)
              } else if (it is NetworkErrorException) {
                LoginException(LoginException.ERROR_CODE.NETWORK_ERROR)
              } else {
                LoginException(LoginException.ERROR_CODE.UNKNOWN)
              }
            )
          })
      }
      disposable?.let {
        RetrofitService.getInstance()?.co?.add(it)
        if (it.isDisposed) untrack(it)
      }
    }

    @JvmStatic
    fun cancelAccount(
      params: MutableMap<String, String>,
      listener: YDLoginManager.OnAccountCancel
    ) {
      var disposable: Disposable? = null
      disposable = RetrofitService.getInstance()
        ?.run {
          // Reads mContext set by init; the cookie header from YDUserManager is sent along with
          // the caller's params.
          post(LoginConsts.ACCOUNT_CANCEL_URL, YDUserManager.getInstance(mContext).cookieHeader, params)
          ?.subscribeOn(Schedulers.io())
          ?.observeOn(AndroidSchedulers.mainThread())
          ?.doFinally { untrack(disposable) }
          ?.subscribe({
            if (it.isSuccessful && it.code() == 200) {
              try {
                val responseJson =  JSONObject(it.body()!!.string())
                // getInt and getString throw when code or msg is missing, which lands in the catch
                // below and reports the generic service data error instead.
                if (responseJson.getInt("code") == 0) {
                  listener.onCancelSuccess()
                } else {
                  listener.onCancelFailure(responseJson.getString("msg"))
                }
                // Leaves the lambda once a result has been reported, so the fallback failure below
                // runs only after an exception in the try.
                return@subscribe
              } catch (e: Exception) {
                e.printStackTrace()
              }
              listener.onCancelFailure("服务数据错误")
            } else {
              // A non-200 response and a stream error both report the same network error text, so
              // the listener cannot tell them apart.
              listener.onCancelFailure("网络错误")
            }
          }, {
            listener.onCancelFailure("网络错误")
          })
        }
      disposable?.let {
        RetrofitService.getInstance()?.co?.add(it)
        if (it.isDisposed) untrack(it)
      }
    }

    @JvmStatic
    fun cancelAll() {
      // Every request method here adds its subscription through co.add, and this clears that same
      // co on the RetrofitService instance.
      RetrofitService.getInstance()?.co?.clear()
    }

    /**
     * Copies OkHttp headers by index into Apache BasicHeader objects, keeping their order and
     * keeping repeated names as separate entries; no element is left null despite the nullable
     * element type.
     */
    private fun Headers.convertHeaders(): Array<Header?> {
      return Array(size) {
        BasicHeader(name(it), value(it))
      }
    }

    /**
     * Called from doFinally and after subscribe; a null disposable, as when the stream ended
     * before assignment, is ignored.
     */
    private fun untrack(disposable: Disposable?) {
      disposable?.let { RetrofitService.getInstance()?.co?.remove(it) }
    }

    /**
     * Turns an HTTP error into a LoginException whose error code comes from ERROR_CODE.parse.
     */
    fun getLoginException(
      responseError: ResponseError,
      errorBody: String? = null
    ): LoginException {
      val code = responseError.code
      // For 401 responses the code inside the error body takes precedence
      val tpcode =
        if (errorBody.isNullOrEmpty() == false && code == 401) {
          try {
            JSONObject(errorBody).optInt("code", code)
          } catch (e: JSONException) {
            code
          }
        } else {
          code
        }
      // The HTTP reason text is kept only when the code was not replaced; in the 1012 example msg
      // is empty, while a 500 keeps its response message.
      val msg = if (tpcode == code) responseError.msg else ""
      return LoginException(LoginException.ERROR_CODE.parse(tpcode), msg)
    }

    /**
     * Null until init runs; cancelAccount passes it to YDUserManager.getInstance as is.
     */
    private var mContext: Context? = null
  }
}
