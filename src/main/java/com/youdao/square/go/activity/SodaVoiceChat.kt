/*
 * Joins a realtime voice session through the blitz RtcEngine SDK, publishes the microphone, and
 * passes remote stream and audio-level events back to the caller. joinSodaChannel initializes the
 * shared MediaService with a MyMediaServiceListener and calls JoinSession. Only when that listener
 * reports the Joined state does the code build a fresh MediaChannel, switch to communication
 * audio, choose speaker or earpiece, register a headset receiver, initialize the channel with a
 * RealtimeChannelCallback and publish audio. leaveSodaChannel restores normal audio and releases
 * the receiver, session, channel and service.
 */
package com.youdao.square.go.activity

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.youdao.blitz.AudioSource
import com.youdao.blitz.MediaChannel
import com.youdao.blitz.MediaChannelListener
import com.youdao.blitz.MediaServiceListener
import com.youdao.blitz.MediaSessionState
import com.youdao.blitz.NetworkStats
import com.youdao.blitz.RtcEngine
import com.youdao.blitz.Settings
import com.youdao.blitz.StreamType
import com.youdao.blitz.StringVector
import com.youdao.ydchatroom.receiver.HeadsetDetectReceiver
import com.youdao.ydplayerview.common.KePlayerConsts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SodaVoiceChat(val activity: ComponentActivity, val userId: String, val sid: String) {
    /**
     * Replaced on every Joined event and set to null on leave; while it is null, publishAudio and
     * unpublishedAudio return null.
     */
    private var mediaChannel: MediaChannel? = null
    private var headsetDetectReceiver: HeadsetDetectReceiver? = null
    private var mediaServiceListener: MyMediaServiceListener? = null
    private var realtimeChannelCallback: RealtimeChannelCallback? = null
    private var onConnected: () -> Unit = {}
    private var onDisconnected: () -> Unit = {}

    private val handler: Handler

    /**
     * The native libraries are loaded in this order when the object is constructed; a caught
     * exception is only logged and construction continues.
     */
    init {
        try {
            System.loadLibrary("soda")
            System.loadLibrary("c++_shared")
        } catch (e: Exception) {
            Log.e("SodaVoiceChat", "loadLibrary error: $e")
        }

        handler = Handler(Looper.getMainLooper())
    }

    fun joinSodaChannel(
        onAudioAddOrRemove: (String, Boolean) -> Unit,
        onAudioLevelChanged: (String, Int) -> Unit,
        done: (Boolean) -> Unit
    ) {
        // This one Settings object goes to MediaService.Initialize below and later to the
        // channel's Initialize inside the join callback.
        val settings = Settings()
        settings.add("user.id", userId)
        settings.add("lbs", KePlayerConsts.SODA_LBS)
        settings.add("android.context", activity)

        // The channel is set up once the session has been joined
        mediaServiceListener = MyMediaServiceListener {
            // Terminates any channel left from an earlier Joined event before creating a new one,
            // so the field holds one live channel.
            mediaChannel?.Terminate()
            mediaChannel = null
            mediaChannel = RtcEngine.SDK().MediaService().RealtimeChannel()

            val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // While in the session, the volume keys control the voice-call stream;
            // leaveSodaChannel restores STREAM_MUSIC and MODE_NORMAL.
            activity.volumeControlStream = AudioManager.STREAM_VOICE_CALL
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION)

            // With a wired headset the loudspeaker is turned off so audio stays in the headset;
            // otherwise the loudspeaker is turned on.
            if (audioManager.isWiredHeadsetOn()) {
                RtcEngine.SDK().MediaService().Device().SetLoudSpeakerStatus(false)
            } else {
                RtcEngine.SDK().MediaService().Device().SetLoudSpeakerStatus(true)
            }

            // Any receiver from a previous join is unregistered first, so repeated Joined events
            // do not stack registrations.
            headsetDetectReceiver?.let { HeadsetDetectReceiver.unregisterHeadsetReceiver(activity, it) }
            headsetDetectReceiver = HeadsetDetectReceiver()
            HeadsetDetectReceiver.registerHeadsetReceiver(activity, headsetDetectReceiver)

            // The callback gets the channel just created so it can start playout for remote audio
            // streams.
            realtimeChannelCallback = RealtimeChannelCallback(activity, onAudioAddOrRemove, onAudioLevelChanged, mediaChannel)
            Log.e("SodaVoiceChat","delay")
            Log.e("SodaVoiceChat", "Initialize")
            Log.e("SodaVoiceChat", "current activity: $activity")
            Log.e("SodaVoiceChat", "current sodaVoice: ${this@SodaVoiceChat}")
            Log.e("zxczxczxc", activity.toString())

            // initialize the channel with its listener
            mediaChannel?.Initialize(
                settings, realtimeChannelCallback
            )

            // publishAudio returns the SDK's Int code, or null when there is no channel; only 0
            // reports success, so both null and non-zero lead to done(false).
            val ret2 = publishAudio()
            Log.e("SodaVoiceChat", "ret: $ret2")

            if (ret2 == 0) {

                Log.d("SodaVoiceChat", "soda\u6210\u529f\u4e0a\u9ea6")

                done.invoke(true)
                onConnected.invoke()
            } else {
                done.invoke(false)
                Log.e("SodaVoiceChat", "soda\u4e0a\u9ea6\u9519\u8bef")
                onDisconnected.invoke()
            }
        }

        // Initialize registers the listener first, then JoinSession starts the join with an empty
        // Settings. Its return value is only logged; channel setup waits for the Joined callback.
        RtcEngine.SDK().MediaService().apply {
            Initialize(
                settings,
                mediaServiceListener, activity, null
            )
            Log.e("SodaVoiceChat", "joinSodaChannel: ${JoinSession(sid, Settings())}, sid: $sid")
        }
    }

    fun publishAudio() = mediaChannel?.PublishAudio(AudioSource.MicrophoneSource)
    fun unpublishedAudio() = mediaChannel?.UnPublishAudio()


    /**
     * Terminates the service, then re-initializes it with a listener that overrides nothing, so
     * session state changes are ignored; returns Initialize's code, where 0 is logged as success.
     */
    private fun initSodaMediaEngine(): Int {
        RtcEngine.SDK().MediaService().Terminate()

        val setting = Settings()
        setting.add("user.id", userId)
        setting.add("lbs", KePlayerConsts.SODA_LBS)
        setting.add("android.context", activity)
        Log.d("SodaVoiceChat", "init sdk begin")
        Log.d("SodaVoiceChat", "version=" + RtcEngine.SDK().GetVersion())
        val ret = RtcEngine.SDK().MediaService().Initialize(
            setting,
            object : MediaServiceListener() {}, activity, null
        )
        if (ret == 0) {
            Log.d("SodaVoiceChat", "engine\u521d\u59cb\u5316\u6210\u529f")
        } else {
            Log.d("SodaVoiceChat", "engine\u521d\u59cb\u5316\u5931\u8d25")
        }
        return ret
    }

    /**
     * Only the Joined state triggers work. Error, Retrying and every other state fall through with
     * no action.
     */
    private class MyMediaServiceListener(val onJoined: () -> Unit) : MediaServiceListener() {
        override fun OnSessionStateChanged(
            sessionId: String?,
            oldState: MediaSessionState?,
            newState: MediaSessionState
        ) {
            // The handling is launched on the main dispatcher, so onJoined touches the activity
            // and AudioManager on the main thread.
            MainScope().launch {
                when (newState) {
                    MediaSessionState.Joined -> {
                        onJoined()
                    }
                    MediaSessionState.Error -> {

                    }
                    MediaSessionState.Retrying -> {

                    }
                    else -> {

                    }
                }
            }

        }

        override fun OnNetworkStats(stats: NetworkStats?) {
            Log.e("SodaVoiceChat", stats.toString())
        }

        override fun OnAlternateServerAvailable(servers: StringVector?) {
            Log.e("SodaVoiceChat", servers.toString())
        }
    }

    /**
     * Audio settings are restored first. Then the session is left, and the channel and the service
     * are terminated, the reverse of the order in which joinSodaChannel set them up.
     */
    fun leaveSodaChannel() {

        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)

        activity.volumeControlStream = AudioManager.STREAM_MUSIC
        val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.setMode(AudioManager.MODE_NORMAL)

        HeadsetDetectReceiver.unregisterHeadsetReceiver(activity, headsetDetectReceiver)
        RtcEngine.SDK().MediaService().LeaveSession()
        mediaChannel?.Terminate()
        mediaChannel = null
        RtcEngine.SDK().MediaService().Terminate()
        mediaServiceListener = null
        headsetDetectReceiver = null
        realtimeChannelCallback = null
        Log.d("SodaVoiceChat", "leave soda channel success")
    }

    /**
     * onAddOrRemove receives false when a stream is added and true when it is removed. Calls
     * launched in lifecycleScope are cancelled once the owner is destroyed.
     */
    class RealtimeChannelCallback(
        val lifecycleOwner: LifecycleOwner,
        private val onAddOrRemove: (String, Boolean) -> Unit,
        private val onAudioLevelChanged: (String, Int) -> Unit,
        val mediaChannel: MediaChannel?
    ) : MediaChannelListener() {

        override fun OnStreamAdd(
            user: String,
            type: StreamType,
            streamId: Int,
            subStreams: StringVector
        ) {
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                onAddOrRemove.invoke(user,false)
            }
            // onAddOrRemove fires for every stream type, but playout starts only for audio
            // streams.
            if (type == StreamType.AudioStream) {
                mediaChannel?.StartPlayout(user)
            }
        }


        override fun OnStreamRemove(user: String, streamType: StreamType, streamId: Int) {
            super.OnStreamRemove(user, streamType, streamId)
            // This is invoked on whatever thread delivers OnStreamRemove; it is not launched on
            // Dispatchers.Main like the other two callbacks.
            onAddOrRemove.invoke(user,true)
        }

        override fun OnAudioLevelChanged(user: String?, level: Int) {
            super.OnAudioLevelChanged(user, level)
            // An event with a null user is dropped before anything is dispatched.
            user?:return
            lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                onAudioLevelChanged.invoke(user,level)
            }
        }
    }
}
