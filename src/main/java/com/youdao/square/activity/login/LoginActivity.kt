/*
 * Shows the login screen and switches between two login fragments that share one container; the
 * one-pass fragment is shown first. Fragments are created once, cached in fields and later only
 * hidden or shown. Results of started screens decide the next step: finish the login, clear the
 * auth code, change the login view, or, after third-party login, ask the server whether the
 * account has an order and either finish or open phone binding. Every result is also passed on to
 * YDLoginManager, and onDestroy releases the helper and stops the shared countdown.
 */
package com.youdao.square.activity.login

import android.content.Intent
import android.os.Bundle
import com.youdao.retrofitlib.RetrofitManager
import com.youdao.square.R
import com.youdao.square.base.activity.BaseActivity
import com.youdao.square.base.ext.appendParameters
import com.youdao.square.base.ext.safeLaunch
import com.youdao.square.base.utils.LogUtils
import com.youdao.square.base.utils.NetworkRequest
import com.youdao.square.base.utils.registerOnCreate
import com.youdao.square.base.utils.setOnValidClickListener
import com.youdao.square.common.constant.HttpConsts
import com.youdao.square.common.constant.LoginConsts
import com.youdao.square.databinding.ActivityLoginBinding
import com.youdao.square.fragment.login.NormalLoginFragment
import com.youdao.square.fragment.login.OnePassLoginFragment
import com.youdao.tools.CountDownManager
import com.youdao.ydaccount.login.PhoneLogin
import com.youdao.ydaccount.login.YDLoginManager
import com.youdao.ydpush.pushcore.YDPush
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 登录页面
 */
class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * These tags label the fragments in the fragment manager and also select the fragment in
     * showFragment, where any value other than the normal tag selects the one-pass fragment.
     */
    companion object {
        const val NORMAL_LOGIN_FRAGMENT_TAG = "normal_login_fragment_tag"
        const val ONE_PASS_LOGIN_FRAGMENT_TAG = "one_pass_login_fragment_tag"
    }

    /**
     * Created in initBinding with only a weak reference to this activity, and released in
     * onDestroy.
     */
    var mLoginHelper: LoginHelper? = null
    /**
     * Each fragment is added to the container only once, so later switches keep its state instead
     * of recreating it.
     */
    private var mNormalLoginFragment: NormalLoginFragment? = null
    private var mOnePassLoginFragment: OnePassLoginFragment? = null

    override fun ActivityLoginBinding.initBinding(savedInstanceState: Bundle?) {
        // The @Subscribe method below receives events only while this activity is registered with
        // the default bus.
        EventBus.getDefault().registerOnCreate(this@LoginActivity)

        PhoneLogin.initPhoneLoginURS(mContext)

        mLoginHelper = LoginHelper(WeakReference(this@LoginActivity))
        showFragment(ONE_PASS_LOGIN_FRAGMENT_TAG)
    }

    override fun getLogPageName(): String = "登录页"

    override fun ActivityLoginBinding.setListeners() {
        btnBack.setOnValidClickListener {
            finish()
        }
    }

    /**
     * For example, the first call with NORMAL_LOGIN_FRAGMENT_TAG hides the one-pass fragment and
     * adds a new normal fragment. A later call with ONE_PASS_LOGIN_FRAGMENT_TAG hides the normal
     * fragment and shows the cached one-pass fragment.
     */
    fun showFragment(fragmentTag: String) {
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        if (fragmentTag == NORMAL_LOGIN_FRAGMENT_TAG) {
            if (mOnePassLoginFragment != null) {
                fragmentTransaction.hide(mOnePassLoginFragment!!)
            }

            if (mNormalLoginFragment == null) {
                mNormalLoginFragment = NormalLoginFragment().also {
                    mNormalLoginFragment = it
                }
                fragmentTransaction.add(R.id.fl_login_container, mNormalLoginFragment!!, fragmentTag)
            } else {
                mNormalLoginFragment?.also {
                    fragmentTransaction.show(it)
                }
            }
        } else {
            if (mNormalLoginFragment != null) {
                fragmentTransaction.hide(mNormalLoginFragment!!)
            }

            if (mOnePassLoginFragment == null) {
                mOnePassLoginFragment = OnePassLoginFragment.newInstance().also {
                    mOnePassLoginFragment = it
                }
                fragmentTransaction.add(R.id.fl_login_container, mOnePassLoginFragment!!, fragmentTag)
            } else {
                mOnePassLoginFragment?.also {
                    fragmentTransaction.show(it)
                }
            }
        }
        // Committing while allowing state loss does not throw after the state is saved, but the
        // switch may not survive a restore.
        fragmentTransaction.commitAllowingStateLoss()
    }

    override fun readIntent() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK and RESULT_CANCELED are handled for this request code; any other result
        // code changes nothing here.
        if (requestCode == 12) {
            if (RESULT_OK == resultCode) {
                loginSuccess()
            } else if (resultCode == RESULT_CANCELED) {
                if (mNormalLoginFragment != null) {
                    mNormalLoginFragment?.clearAuthCode()
                }
            }
        } else if (requestCode == LoginConsts.THIRD_LOGIN_REQUEST_CODE) {
            // If the account-has-order check returns true, login completes; if it returns false or
            // the request fails, the bind-phone page opens.
            val request = NetworkRequest<Boolean>().apply {
                url = HttpConsts.USER_ACCOUNT_HAS_ORDER
                judgeCode = "code" to 0
                onSuccess {
                    if (it) loginSuccess() else startBindPhonePage()
                }
                onFailure { _, _ ->
                    startBindPhonePage()
                }
            }
            // Throws IllegalArgumentException if the URL was never assigned, before any network
            // work starts.
            require(request.urlIsInitialized()) { "网络请求的URL必须设置" }
            // 同一 URL 的请求仍在进行时不再重复发起
            val isRunning = request.isSingle && RetrofitManager.getInstance().okHttpClient.dispatcher.runningCalls()
                .any { it.request().url.toString().startsWith(request.url) }
            // Matching is by prefix, so a running call whose URL has a query string appended still
            // counts as a duplicate and blocks this one.
            if (!isRunning) {
                // With a scope, the request runs as a coroutine and exceptions go to the handler
                // below; without one, it goes through RetrofitManager's callback API.
                if (request.scope != null) {
                    request.job = request.scope?.safeLaunch(
                        exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                            CoroutineExceptionHandler {
                            override fun handleException(context: CoroutineContext, exception: Throwable) {
                                // Elapsed milliseconds are converted to seconds, for example 2500
                                // ms becomes 2.5s.
                                val costTime = (System.currentTimeMillis() - request.createTime) / 1000f
                                LogUtils.httpDebug(
                                    request.url,
                                    "msg: ${exception.message}, 耗费时间：${costTime}s",
                                    exception.stackTraceToString()
                                )
                                // A thrown exception is reported as code "-1", so for this request
                                // it also leads to the bind-phone page.
                                request.mFailure.invoke("-1", exception.message ?: "请求失败")
                            }
                        },
                        block = LoginActivityOnActivityResultHasOrderCoroutineRequestClosure(request)
                    )
                } else {
                    // The callback GET call takes no parameter map, so GET params must be merged
                    // into the URL first.
                    if (request.method == NetworkRequest.Method.GET && request.params.isNotEmpty()) {
                        request.url = request.url.appendParameters(request.params)
                    }
                    val callback = NormalRequestCallback(request)
                    when (request.method) {
                        NetworkRequest.Method.GET -> RetrofitManager.getInstance()
                            .getResponseToString(request.url, request.headers, callback)
                        NetworkRequest.Method.POST -> RetrofitManager.getInstance()
                            .postResponseToString(request.url, request.headers, request.params, callback)
                        // A non-empty json string is sent as the body; otherwise the params map is
                        // sent.
                        NetworkRequest.Method.POST_JSON -> if (request.json.isEmpty()) {
                            RetrofitManager.getInstance()
                                .postJson(request.url, request.headers, request.params, callback)
                        } else {
                            RetrofitManager.getInstance()
                                .postJson(request.url, request.headers, request.json, callback)
                        }
                    }
                }
            }
        } else if (requestCode == 13 && RESULT_OK == resultCode) {
            // Only runs with RESULT_OK, and only if the normal login fragment has already been
            // created.
            if (mNormalLoginFragment != null) {
                mNormalLoginFragment?.changeLoginView()
            }
        }

        // Every result, including those handled above, also reaches the account SDK.
        YDLoginManager.getInstance(this)
            .onActivityResult(requestCode, resultCode, data)
    }

    /**
     * setResult comes before finish so that the caller receives RESULT_OK, and the broadcast
     * string tells subscribers that the login state changed.
     */
    private fun loginSuccess() {
        YDPush.login()
        setResult(RESULT_OK)
        EventBus.getDefault().post("user_login_state_change")
        finish()
    }

    private fun startBindPhonePage() {
        // This activity stays open below the bind-phone page.
        val bindPhoneIntent = Intent(this, BindPhoneActivity::class.java)
        startActivity(bindPhoneIntent)
    }

    /**
     * The countdown is stopped on the shared CountDownManager instance, so any countdown still
     * running is stopped along with this page.
     */
    override fun onDestroy() {
        if (mLoginHelper != null) {
            mLoginHelper?.onDestroy()
        }
        CountDownManager.getInstance().stopCountTime()
        super.onDestroy()
    }
}
