/*
 * Routes audio playback requests to a fixed set of core YDAudioPlayer instances and, once all of
 * those are busy, to extra players taken from a bounded reuse pool. init must run first: until
 * both the core array and the pool exist, every public call returns without doing anything. A play
 * call picks the first core player whose isStoped is true; otherwise it acquires a pool player and
 * records it in activeNonCorePlayers. That player stays there until a later play finds it stopped
 * and either returns it to the pool or releases it. The lifecycle given to init drives the bulk
 * calls: ON_STOP pauses everything and blocks new playback, ON_START resumes, and ON_DESTROY
 * releases every player.
 */
package com.youdao.ydplayerview.audio

import android.content.res.AssetFileDescriptor
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

object AudioPoolManager : LifecycleEventObserver {

    /**
     * Fixed-size set created once by init; a slot counts as free when its player reports isStoped,
     * and slots are never replaced.
     */
    private var corePlayer: Array<YDAudioPlayer>? = null
    /**
     * Holds idle overflow players for reuse; its capacity is the gap between the two sizes passed
     * to init.
     */
    private var nonCorePlayer: AudioPlayerPools? = null
    /**
     * Overflow players currently handed out by acquire; entries leave only when
     * recycleNonCorePlayers sees them stopped, or on ON_DESTROY.
     */
    private val activeNonCorePlayers = mutableListOf<YDAudioPlayer>()

    private const val TAG = "AudioPoolManager"

    /**
     * 是否APP处于后台运行状态
     */
    private var appIsBackground: Boolean = false

    /**
     * @param corePoolSize 核心池容量
     * @param maxPoolSize 最大池容量
     */
    fun init(
        corePoolSize: Int,
        maxPoolSize: Int,
        lifecycle: Lifecycle? = null
    ) {
        // The core array is assigned before the pool is built, so if the pool constructor throws,
        // the manager keeps the core array but no pool, and the null checks keep it inactive.
        corePlayer = Array(corePoolSize) {
            YDAudioPlayer()
        }
        // Example: init(2, 5) gives two core players and a pool that stores up to 3 idle overflow
        // players; init(3, 3) asks for capacity 0, so AudioPlayerPools throws
        // IllegalArgumentException.
        nonCorePlayer = AudioPlayerPools(maxPoolSize - corePoolSize)
        // Registers this object so the background flag and the bulk pause, resume and release
        // calls follow this lifecycle; without it, those calls happen only when invoked by hand.
        lifecycle?.addObserver(this)
    }

    /**
     * @param lifecycle 播放语音绑定的生命周期对象
     */
    fun play(
        audioUrl: String,
        loop: Boolean = false,/** 是否循环播放 */
        isOnly: Boolean = false,/** 是否只播放一个 */
        lifecycle: Lifecycle,
        onPreparedListener: (YDAudioPlayer) -> Unit = {},
        onPauseListener: (YDAudioPlayer) -> Unit = {},
        onCompletionListener: (YDAudioPlayer) -> Unit = {}
    ) {
        // Both holders must be set, matching the guard every other method applies through its
        // nested let blocks.
        if (corePlayer == null || nonCorePlayer == null) {
            return
        }
        // While ON_STOP has marked the app as backgrounded, requests are dropped, not queued;
        // nothing replays them on ON_START.
        if (appIsBackground) return
        // getPlayingPlayer matches on playerUrl alone, so a paused or finished player for this URL
        // is also resumed here instead of starting a second copy. It scans the core array and the
        // pool's stored players, but not activeNonCorePlayers.
        if (isOnly && isPlaying(audioUrl)) {
            getPlayingPlayer(audioUrl)?.resume()
            return
        }

        // Core players are preferred; the overflow path is used only when no core player reports
        // isStoped.
        if (isCorePlayerCanPlay()) {
            corePlay(
                audioUrl,
                loop,
                lifecycle,
                onPreparedListener,
                onPauseListener,
                onCompletionListener
            )
        } else {
            newPlay(
                audioUrl,
                loop,
                lifecycle,
                onPreparedListener,
                onPauseListener,
                onCompletionListener
            )
        }
    }

    fun play(
        fd: AssetFileDescriptor,
        loop: Boolean,
        lifecycle: Lifecycle,
        onPauseListener: (YDAudioPlayer) -> Unit = {},
        onCompletionListener: (YDAudioPlayer) -> Unit = {}
    ) {
        // The named onPreparedListener argument makes Kotlin pick the six-parameter overload
        // below, so this variant just fills in an empty prepared callback.
        play(
            fd,
            loop,
            lifecycle,
            onPreparedListener = {},
            onPauseListener = onPauseListener,
            onCompletionListener = onCompletionListener
        )
    }

    fun play(
        fd: AssetFileDescriptor,
        loop: Boolean,
        lifecycle: Lifecycle,
        onPreparedListener: (YDAudioPlayer) -> Unit = {},
        onPauseListener: (YDAudioPlayer) -> Unit = {},
        onCompletionListener: (YDAudioPlayer) -> Unit = {},
    ) {
        // Same routing as the URL variant, except that asset descriptors get no isOnly check, so
        // each call starts a new playback.
        if (corePlayer == null || nonCorePlayer == null) {
            return
        }
        if (appIsBackground) return
        if (isCorePlayerCanPlay()) {
            corePlay(
                fd,
                loop,
                lifecycle,
                onPreparedListener,
                onPauseListener,
                onCompletionListener
            )
        } else {
            newPlay(
                fd,
                loop,
                lifecycle,
                onPreparedListener,
                onPauseListener,
                onCompletionListener
            )
        }
    }

    /**
     * Pauses only players whose playerUrl equals audioUrl and which are currently playing, across
     * the core array, the pool's storage and the active overflow list.
     */
    fun pause(audioUrl: String) {
        corePlayer?.let {
            nonCorePlayer?.let { nonCore ->
                it.forEach { corePlayer ->
                    if (corePlayer.playerUrl == audioUrl) {
                        if (corePlayer.isPlaying) {
                            corePlayer.pause()
                        }
                    }
                }
                nonCore.pools.forEach { nonCorePlayer ->
                    nonCorePlayer?.let {
                        if (it.playerUrl == audioUrl && it.isPlaying) {
                            it.pause()
                        }
                    }
                }
                activeNonCorePlayers.forEach { player ->
                    if (player.playerUrl == audioUrl && player.isPlaying) player.pause()
                }
            }
        }
    }

    /**
     * Calls stop on every player with this URL that is not already stopped, which also frees core
     * slots for the next play.
     */
    fun stop(audioUrl: String) {
        corePlayer?.let {
            nonCorePlayer?.let { nonCore ->
                it.forEach { corePlayer ->
                    if (corePlayer.playerUrl == audioUrl && !corePlayer.isStoped) {
                        corePlayer.stop()
                    }
                }
                nonCore.pools.forEach { nonCorePlayer ->
                    nonCorePlayer?.let {
                        if (it.playerUrl == audioUrl && !it.isStoped) {
                            it.stop()
                        }
                    }
                }
                activeNonCorePlayers.forEach { player ->
                    if (player.playerUrl == audioUrl && !player.isStoped) player.stop()
                }
            }
        }
    }

    /**
     * Attaches the listener to the first matching, unstopped player only: core players are
     * searched first, then the pool's stored players, and the return ends the search.
     */
    fun setOnCompletionListener(audioUrl: String, onCompletionListener: (YDAudioPlayer) -> Unit) {
        corePlayer?.let {
            nonCorePlayer?.let { nonCore ->
                for (corePlayer in it) {
                    if (corePlayer.playerUrl == audioUrl && !corePlayer.isStoped) {
                        corePlayer.setOnCompletionListener(onCompletionListener)
                        return
                    }
                }
                for (nonCorePlayer in nonCore.pools) {
                    if (nonCorePlayer != null && nonCorePlayer.playerUrl == audioUrl && !nonCorePlayer.isStoped) {
                        nonCorePlayer.setOnCompletionListener(onCompletionListener)
                        return
                    }
                }
            }
        }
    }

    fun setOnPauseListener(audioUrl: String, onPauseListener: (YDAudioPlayer) -> Unit = {}) {
        corePlayer?.let {
            nonCorePlayer?.let { nonCore ->
                for (corePlayer in it) {
                    if (corePlayer.playerUrl == audioUrl && !corePlayer.isStoped) {
                        corePlayer.setOnPauseListener(onPauseListener)
                        return
                    }
                }
                for (nonCorePlayer in nonCore.pools) {
                    if (nonCorePlayer != null && nonCorePlayer.playerUrl == audioUrl && !nonCorePlayer.isStoped) {
                        nonCorePlayer.setOnPauseListener(onPauseListener)
                        return
                    }
                }
            }
        }
    }

    fun setOnPreparedListener(audioUrl: String, onPreparedListener: (YDAudioPlayer) -> Unit = {}) {
        corePlayer?.let {
            nonCorePlayer?.let { nonCore ->
                for (corePlayer in it) {
                    if (corePlayer.playerUrl == audioUrl && !corePlayer.isStoped) {
                        corePlayer.setOnPrepareListener(onPreparedListener)
                        return
                    }
                }
                for (nonCorePlayer in nonCore.pools) {
                    if (nonCorePlayer != null && nonCorePlayer.playerUrl == audioUrl && !nonCorePlayer.isStoped) {
                        nonCorePlayer.setOnPrepareListener(onPreparedListener)
                        return
                    }
                }
            }
        }
    }

    /**
     * True when any scanned player still carries this URL, whatever its playing state, since
     * getPlayingPlayer does not check isPlaying.
     */
    fun isPlaying(audioUrl: String): Boolean {
        return corePlayer != null && nonCorePlayer != null && getPlayingPlayer(audioUrl) != null
    }

    /**
     * Returns the first player whose playerUrl matches, in core array order and then pool storage
     * order, or null when nothing matches or init has not run.
     */
    fun getPlayingPlayer(audioUrl: String): YDAudioPlayer? {
        corePlayer?.let {
            nonCorePlayer?.let { nonCore ->
                for (corePlayer in it) {
                    if (corePlayer.playerUrl == audioUrl) {
                        return corePlayer
                    }
                }
                // Pool entries above the current poolSize are null, which is why each element is
                // null-checked.
                for (nonCorePlayer in nonCore.pools) {
                    if (nonCorePlayer != null && nonCorePlayer.playerUrl == audioUrl) {
                        return nonCorePlayer
                    }
                }
            }
        }
        return null
    }

    /**
     * Called on ON_STOP; pauses only players that report isPlaying, so those already paused or
     * stopped are left alone.
     */
    fun pauseAll() {
        corePlayer?.let {
            nonCorePlayer?.let { nonCore ->
                it.forEach { corePlayer ->
                    if (corePlayer.isPlaying) {
                        corePlayer.pause()
                    }
                }
                nonCore.pools.forEach { nonCorePlayer ->
                    nonCorePlayer?.let {
                        if (it.isPlaying) {
                            it.pause()
                        }
                    }
                }
                activeNonCorePlayers.forEach { player ->
                    if (player.isPlaying) player.pause()
                }
            }
        }
    }

    /**
     * Called on ON_START; resumes every paused player in the three collections, including any the
     * caller paused by hand before the app went to the background.
     */
    fun resumeAll() {
        corePlayer?.let {
            nonCorePlayer?.let { nonCore ->
                it.forEach { corePlayer ->
                    if (corePlayer.isPaused) {
                        corePlayer.resume()
                    }
                }
                nonCore.pools.forEach { nonCorePlayer ->
                    nonCorePlayer?.let {
                        if (it.isPaused) {
                            it.resume()
                        }
                    }
                }
                activeNonCorePlayers.forEach { player ->
                    if (player.isPaused) player.resume()
                }
            }
        }
    }

    /**
     * Stops every player that is not already stopped; core slots become free for corePlay, and
     * overflow players become eligible for recycling on the next overflow play.
     */
    fun stopAll() {
        corePlayer?.let {
            nonCorePlayer?.let { nonCore ->
                it.forEach { corePlayer ->
                    if (!corePlayer.isStoped) {
                        corePlayer.stop()
                    }
                }
                nonCore.pools.forEach { nonCorePlayer ->
                    nonCorePlayer?.let {
                        if (!it.isStoped) {
                            it.stop()
                        }
                    }
                }
                activeNonCorePlayers.forEach { player ->
                    if (!player.isStoped) player.stop()
                }
            }
        }
    }

    /**
     * 核心池播放方法
     */
    private fun corePlay(
        audioUrl: String,
        loop: Boolean = false,/** 是否循环播放 */
        lifecycle: Lifecycle,
        onPreparedListener: (YDAudioPlayer) -> Unit = {},
        onPauseListener: (YDAudioPlayer) -> Unit = {},
        onCompletionListener: (YDAudioPlayer) -> Unit = {}
    ) {
        // The return inside forEach is a non-local return from corePlay, because let and forEach
        // are inline, so exactly one stopped core player is claimed per call.
        corePlayer?.let {
            nonCorePlayer?.let { _ ->
                it.forEach { corePlayer ->
                    if (corePlayer.isStoped) {
                        corePlayer.setOnCompletionListener(onCompletionListener)
                        corePlayer.setOnPauseListener(onPauseListener)
                        corePlayer.setOnPrepareListener(onPreparedListener)
                        // Listeners are set before play so that callbacks fired while preparing or
                        // playing reach this request's handlers, not those of the slot's previous
                        // user.
                        corePlayer.play(audioUrl, loop, lifecycle)
                        return
                    }
                }
            }
        }
    }

    private fun corePlay(
        fd: AssetFileDescriptor,
        loop: Boolean = false,/** 是否循环播放 */
        lifecycle: Lifecycle,
        onPreparedListener: (YDAudioPlayer) -> Unit = {},
        onPauseListener: (YDAudioPlayer) -> Unit = {},
        onCompletionListener: (YDAudioPlayer) -> Unit = {}
    ) {
        corePlayer?.let {
            nonCorePlayer?.let { _ ->
                it.forEach { corePlayer ->
                    if (corePlayer.isStoped) {
                        corePlayer.setOnCompletionListener(onCompletionListener)
                        corePlayer.setOnPauseListener(onPauseListener)
                        corePlayer.setOnPrepareListener(onPreparedListener)
                        corePlayer.play(fd, loop, lifecycle)
                        return
                    }

                }
            }
        }
    }

    /**
     * 扩展池播放方法
     */
    private fun newPlay(
        audioUrl: String,
        loop: Boolean,/** 是否循环播放 */
        lifecycle: Lifecycle,
        onPreparedListener: (YDAudioPlayer) -> Unit = {},
        onPauseListener: (YDAudioPlayer) -> Unit = {},
        onCompletionListener: (YDAudioPlayer) -> Unit = {}
    ) {
        corePlayer?.let {
            nonCorePlayer?.let { noncore ->
                recycleNonCorePlayers(noncore)
                // acquire always yields a player, either a pooled one or a new one, so overflow
                // playback has no upper limit; the pool size bounds only how many idle players are
                // kept.
                noncore.acquire().let { nonCorePlayer ->
                    activeNonCorePlayers.add(nonCorePlayer)
                    nonCorePlayer.setOnCompletionListener(onCompletionListener)
                    nonCorePlayer.setNonPlayerCompleteListener {}
                    nonCorePlayer.setOnPrepareListener(onPreparedListener)
                    nonCorePlayer.setOnPauseListener(onPauseListener)
                    nonCorePlayer.play(audioUrl, loop, lifecycle)
                }
            }
        }
    }

    private fun newPlay(
        fd: AssetFileDescriptor,
        loop: Boolean,/** 是否循环播放 */
        lifecycle: Lifecycle,
        onPreparedListener: (YDAudioPlayer) -> Unit = {},
        onPauseListener: (YDAudioPlayer) -> Unit = {},
        onCompletionListener: (YDAudioPlayer) -> Unit = {}
    ) {
        corePlayer?.let {
            nonCorePlayer?.let { noncore ->
                recycleNonCorePlayers(noncore)
                noncore.acquire().let { nonCorePlayer ->
                    activeNonCorePlayers.add(nonCorePlayer)
                    nonCorePlayer.setOnCompletionListener(onCompletionListener)
                    nonCorePlayer.setOnPrepareListener(onPreparedListener)
                    nonCorePlayer.setNonPlayerCompleteListener {}
                    nonCorePlayer.setOnPauseListener(onPauseListener)
                    nonCorePlayer.play(fd, loop, lifecycle)
                }
            }
        }
    }

    /**
     * Runs before each overflow acquire so stopped players go back to the pool first and can be
     * handed straight out again.
     */
    private fun recycleNonCorePlayers(pools: AudioPlayerPools) {
        val iterator = activeNonCorePlayers.iterator()
        while (iterator.hasNext()) {
            val player = iterator.next()
            if (player.isStoped) {
                iterator.remove()
                // release returns false when the pool is already full; that player is then
                // released, since nothing else references it after its removal from the list.
                if (!pools.release(player)) player.release()
            }
        }
    }

    /**
     * With corePoolSize 0 the array is empty and any() is false, so every request takes the
     * overflow path.
     */
    private fun isCorePlayerCanPlay(): Boolean {
        corePlayer?.let {
            nonCorePlayer?.let { _ ->
                return it.any { corePlayer ->
                    corePlayer.isStoped
                }
            }
        }
        return false
    }

    /**
     * The guard also skips the events that arrive before init has finished building both holders.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (corePlayer == null || nonCorePlayer == null) {
            return
        }
        when (event) {
            Lifecycle.Event.ON_START -> {
                appIsBackground = false
                resumeAll()
            }

            // Sets the flag before pausing so that play calls made during or after the pause are
            // refused.
            Lifecycle.Event.ON_STOP -> {
                appIsBackground = true
                pauseAll()
            }

            // The manager holds no reference to the lifecycle, so this does not remove the
            // observer.
            Lifecycle.Event.ON_DESTROY -> {
                corePlayer?.forEach { it.release() }
                // Instances held in the pool array are released here, along with players handed
                // out by acquire.
                nonCorePlayer?.pools?.forEach {
                    it?.release()
                }
                activeNonCorePlayers.forEach { it.release() }
                activeNonCorePlayers.clear()
            }

            else -> {}
        }

    }

    /**
     * A LIFO stack of idle players: slots 0 until poolSize hold instances, and the rest are null.
     */
    class AudioPlayerPools(maxPoolSize: Int) {
        private val audioPlayerPools: Array<YDAudioPlayer?>
        private var poolSize = 0

        init {
            // A capacity of zero or less is rejected, so init needs maxPoolSize greater than
            // corePoolSize.
            if (maxPoolSize <= 0) {
                throw IllegalArgumentException("The max pool size must be > 0")
            }
            audioPlayerPools = arrayOfNulls(maxPoolSize)
        }

        /**
         * Takes the most recently released player from the top of the stack and clears its slot;
         * an empty pool, or a null in that slot, yields a new YDAudioPlayer.
         */
        fun acquire(): YDAudioPlayer {
            return if (poolSize > 0) {
                val lastPooledIndex = poolSize - 1
                val instance = audioPlayerPools[lastPooledIndex]
                audioPlayerPools[lastPooledIndex] = null
                poolSize--
                instance ?: YDAudioPlayer()
            } else YDAudioPlayer()
        }

        /**
         * Pushes the instance onto the stack and returns true; returns false without storing it
         * when all slots are used. Releasing an instance that is already stored throws.
         */
        fun release(instance: YDAudioPlayer): Boolean {
            if (isInPool(instance)) {
                throw IllegalStateException("Already in the pool!")
            }
            if (poolSize < audioPlayerPools.size) {
                audioPlayerPools[poolSize] = instance
                poolSize++
                return true
            }
            return false
        }

        /**
         * Compares by identity (===) and checks only the occupied slots below poolSize.
         */
        private fun isInPool(instance: YDAudioPlayer): Boolean {
            for (i in 0 until poolSize) {
                if (audioPlayerPools[i] === instance) {
                    return true
                }
            }
            return false
        }

        /**
         * Exposes the backing array itself, including null slots, which is what the manager's
         * pause, stop and lookup loops iterate over.
         */
        val pools: Array<YDAudioPlayer?>
            get() = audioPlayerPools

    }

}
