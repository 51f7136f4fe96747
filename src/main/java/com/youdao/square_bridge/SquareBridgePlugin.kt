/*
 * Exposes a Flutter method channel named "square_bridge" through which Dart code calls native
 * Android handlers. onAttachedToEngine creates the channel and registers this object as its
 * handler, onMethodCall routes each incoming call by method name, and onDetachedFromEngine
 * unregisters it. The lateinit channel field is shared by attach and detach, so attach must run
 * before detach. Some handlers answer through the Result, while others receive only the call.
 */
package com.youdao.square_bridge

import android.os.Build
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class SquareBridgePlugin: FlutterPlugin, MethodCallHandler {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private lateinit var channel : MethodChannel

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
    // The channel name must match the one the Dart side uses, or its calls never arrive here.
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "square_bridge")
    // Registering this object sends every incoming call on the channel to onMethodCall.
    channel.setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    // Names not listed fall to notImplemented, which Dart reports as a MissingPluginException.
    when (call.method) {
      "getPlatformVersion" -> getPlatformVersion(result)
      "cookie" -> cookie(result)
      "isLogin" -> isLogin(result)
      "logout" -> logout(result)
      "uploadImage" -> uploadImage(call, result)
      "startDownloadAndroidApp" -> startDownloadAndroidApp(call)
      "openFullScreenWebView" -> openFullScreenWebView(call)
      "switchEyeCare" -> switchEyeCare(call)
      "ajax" -> ajax(call, result)
      "toast" -> toast(call)
      "openWebView" -> openWebView(call)
      "openLogin" -> openLogin(result)
      "getCommonInfo" -> getCommonInfo(result)
      else -> result.notImplemented()
    }
  }

  private fun getPlatformVersion(result: Result) {
    // On a device whose release string is "14", Dart receives "Android 14".
    result.success("Android ${Build.VERSION.RELEASE}")
  }

  private fun cookie(result: Result) {
  }

  private fun isLogin(result: Result) {
    // Dart receives a map with the single key isLogin, here set to true.
    val isLogin: HashMap<String, Any?> = hashMapOf("isLogin" to true)
    result.success(isLogin)
  }

  private fun logout(result: Result) {
  }

  private fun uploadImage(call: MethodCall, result: Result) {
  }

  private fun startDownloadAndroidApp(call: MethodCall) {
  }

  private fun openFullScreenWebView(call: MethodCall) {
  }

  private fun switchEyeCare(call: MethodCall) {
  }

  private fun ajax(call: MethodCall, result: Result) {
    // Each argument is null when its key is absent from the call's arguments.
    val url: String? = call.argument<String>("url")
    val type: String? = call.argument<String>("type")
    val params: Map<String, String>? = call.argument<Map<String, String>>("data")

    // Type matching is exact and case-sensitive, so "GET" matches neither type and is refused.
    if (type == "get") {
      handleAjaxGet(url, params, result)
    } else if (type == "post") {
      handleAjaxPost(url, params, result)
    } else {
      // A missing type gives the message "Unsupported ajax type: null" under code
      // UNSUPPORTED_TYPE.
      result.error("UNSUPPORTED_TYPE", "Unsupported ajax type: $type", null)
    }
  }

  private fun handleAjaxGet(url: String?, params: Map<String, String>?, result: Result) {
  }

  private fun handleAjaxPost(url: String?, params: Map<String, String>?, result: Result) {
  }

  private fun toast(call: MethodCall) {
  }

  private fun openWebView(call: MethodCall) {
  }

  private fun openLogin(result: Result) {
  }

  private fun getCommonInfo(result: Result) {
  }

  override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
    // Accessing channel here throws if onAttachedToEngine never ran, since the lateinit field is
    // still unset.
    channel.setMethodCallHandler(null)
  }
}
