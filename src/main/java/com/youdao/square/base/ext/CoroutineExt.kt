/*
 * Launches coroutines with a CoroutineExceptionHandler attached, so an uncaught failure goes to
 * the handler instead of crashing the app. safeLaunch adds the handler to the given context. The
 * ViewModel, activity and fragment variants only pick the owner's scope and delegate to
 * safeLaunch. The default handler prints the stack trace.
 */
package com.youdao.square.base.ext

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * 捕捉协程异常的封装，避免了全局协程都需要try..catch..
 */
fun CoroutineScope.safeLaunch(
        context: CoroutineContext = EmptyCoroutineContext,
        exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception -> exception.printStackTrace() },
        block: suspend CoroutineScope.() -> Unit
): Job {
    // The handler only takes effect when this job is a root coroutine or the child of a supervisor
    // job, as it is in viewModelScope and lifecycleScope. A failure then cancels this job alone.
    return launch(context + exceptionHandler, block = block)
}

/**
 * ViewModel 对于的 viewModelScope .safeLaunch
 */
fun ViewModel.launch(
        context: CoroutineContext = EmptyCoroutineContext,
        exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception -> exception.printStackTrace() },
        block: suspend CoroutineScope.() -> Unit
): Job {
    // The job is cancelled when the ViewModel is cleared.
    return viewModelScope.safeLaunch(context, exceptionHandler, block = block)
}

/**
 * AppCompatActivity 对于的 lifecycleScope.safeLaunch
 */
fun AppCompatActivity.launch(
        context: CoroutineContext = EmptyCoroutineContext,
        exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception -> exception.printStackTrace() },
        block: suspend CoroutineScope.() -> Unit
): Job {
    // AppCompatActivity is also a ComponentActivity, so this overload wins for it by being more
    // specific, and the result is the same.
    return lifecycleScope.safeLaunch(context, exceptionHandler, block = block)
}

/**
 * ComponentActivity 对于的 lifecycleScope.safeLaunch
 */
fun ComponentActivity.launch(
        context: CoroutineContext = EmptyCoroutineContext,
        exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception -> exception.printStackTrace() },
        block: suspend CoroutineScope.() -> Unit
): Job {
    // The job is cancelled when the activity's lifecycle is destroyed.
    return lifecycleScope.safeLaunch(context, exceptionHandler, block = block)
}

/**
 * Fragment 对于的 lifecycleScope.safeLaunch
 */
fun Fragment.launch(
        context: CoroutineContext = EmptyCoroutineContext,
        exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, exception -> exception.printStackTrace() },
        block: suspend CoroutineScope.() -> Unit
): Job {
    // Uses the fragment's own lifecycle rather than its view lifecycle, so the job can outlive the
    // view.
    return lifecycleScope.safeLaunch(context, exceptionHandler, block = block)
}
