/*
 * Keeps the chat emoji set in two forms: an ordered list for display and a lookup by id, filled
 * either from a server response or from PNG files saved earlier under the app's files directory.
 * initSync compares a version string with the one kept in preferences. A changed version fetches
 * from the network; otherwise local files are read, and the network is used only if that reading
 * fails. A successful fetch saves the ordered originId list, loads each entry, writes the icons to
 * disk on a new thread and posts ResReadyModel on EventBus. release recycles the bitmaps and
 * resets the state, so a later initSync starts fresh.
 */
package com.youdao.ydchatroom.manager

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import com.bumptech.glide.Glide
import com.youdao.tools.PreferenceUtil
import com.youdao.ydchatroom.consts.ChatroomHttpConsts
import com.youdao.ydchatroom.model.EmojiModel
import com.youdao.ydliveaddtion.utils.HttpResultFilter
import com.youdao.ydchatroom.util.SystemUtil
import com.youdao.ydinternet.BaseRequest
import com.youdao.ydinternet.VolleyManager
import com.youdao.ydplayerview.utils.FileUtils
import com.youdao.ydvolley.VolleyError
import com.youdao.yjson.YJson
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class EmojiManager private constructor(context: Context) {
    /**
     * Ordered entries for display. Its iterators work on a snapshot, so the download thread is not
     * disturbed when a network response clears and refills the list.
     */
    private val defaultEntries = CopyOnWriteArrayList<EmojiModel>()
    /**
     * Lookup by id. A network refresh only adds to it and never clears it; only release does, so
     * ids from earlier loads still resolve.
     */
    private val cacheEntries = ConcurrentHashMap<String, EmojiModel>()

    private var context: Context

    /**
     * Counts reLoadFromNet calls so that only the first three reach loadNet until release resets
     * the count.
     */
    private var reloadTime = 0

    /**
     * Blocks overlapping loadNet requests. It is cleared on success, on error and by release.
     */
    private var requesting = false

    init {
        this.context = context.applicationContext
    }

    /**
     * Returns at once. A new thread fetches each entry's icon through Glide as a file and copies
     * it to EMO_<originId>.png, the name that loadLocal parses back.
     */
    fun downLoad() {
        var downloadImageRunnable = Runnable {
            try {
                var basePath = context.filesDir.toString() + File.separator + LOCAL_EMO_PATH
                // The whole folder is wiped first, so an icon that times out stays missing until
                // the next download.
                FileUtils.deleteDir(File(basePath))
                for (emojiModel in defaultEntries) {
                    try {
                        // For example, originId "heart" gives .../live/local_emo/EMO_heart.png.
                        var emoPath = basePath + File.separator + "EMO_" + emojiModel.originId + ".png"

                        var downloadFile = File(emoPath)

                        var target = Glide.with(context).asFile().load(emojiModel.icon).submit()
                        // Each icon waits at most two seconds; a timeout skips only that icon.
                        var file = target.get(2000L, TimeUnit.MILLISECONDS)
                        // Kotlin's copyTo creates the missing parent directories, so this also
                        // recreates the folder wiped above.
                        file.copyTo(downloadFile)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        Thread(downloadImageRunnable).start()

    }

    /**
     * 从本地文件读取表情。同步方法，外部得放在异步线程
     */
    private fun loadLocal(): Int {
        // Returns 0 once the folder has been read, even if no PNG matched. Returns -1 when the
        // folder is missing or empty, or when reading throws, and initSync then falls back to the
        // network.
        try {
            var localPath = context.filesDir.toString() + File.separator + LOCAL_EMO_PATH
            var localFile = File(localPath)

            if (!localFile.exists()) {
                return -1
            }
            var files = localFile.listFiles()
            if (files == null || files.isEmpty()) {
                return -1
            }
            var emojiModeList = ArrayList<EmojiModel>()
            for (file in files) {
                if (file.isFile && file.name.endsWith(".png")) {
                    var localPath = file.absolutePath
                    var fileName = file.name.substring(0, file.name.length - 4)

                    var emoji = EmojiModel()
                    // The ".png" suffix was cut above and the "EMO_" prefix is cut here, so
                    // "EMO_heart.png" becomes "heart".
                    var temId = fileName.substring(4, fileName.length)

                    // The file name carries the id written by downLoad, which uses originId; it is
                    // stored as both id and originId, and the match below compares against originId.
                    emoji.id = temId
                    emoji.originId = temId
                    emoji.icon = localPath
                    emojiModeList.add(emoji)
                }
            }
            if (emojiModeList.size > 0) {
                // The order comes from the list saved by loadNet, or from DEFAULT_LIST if none is
                // saved. Only files whose id appears in that list are used, in the list's order,
                // and any other files are ignored.
                var defaultJsonList = PreferenceUtil.getString(
                    LOCAL_EMO_LIST,
                    DEFAULT_LIST
                )
                var array = JSONArray(defaultJsonList)
                var length = array.length()
                for (i in 0 until length) {
                    var emojiId = array.getString(i)

                    if (TextUtils.isEmpty(emojiId)) {
                        continue
                    }
                    for (emoji in emojiModeList) {
                        if (emojiId == emoji.originId) {
                            defaultEntries.add(emoji)
                            break
                        }
                    }

                }
                for (emojiModel in defaultEntries) {
                    cacheEntries.put(emojiModel.id, emojiModel)
                    emojiModel.load(context.applicationContext)
                }
                // Tells subscribers that entries can now be drawn.
                EventBus.getDefault().post(ResReadyModel())

            }
            return 0;
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return -1;
    }

    private fun loadNet() {
        if (requesting) {
            return
        }
        requesting = true

        VolleyManager.getInstance().doStringRequest(object : BaseRequest() {
            override fun getURL(): String {
                return ChatroomHttpConsts.CHAT_ROOM_EMOJI
            }

            override fun getHeaders(): MutableMap<String, String> {
                return YDChatRoomManager.getInstance().cookieHeader
            }

            override fun getTag(): String {
                return Tag
            }
        }, object : VolleyManager.Listener<String> {
            override fun onSuccess(response: String?) {
                // Cleared before parsing, so a malformed response still allows another request.
                requesting = false
                HttpResultFilter.checkHttpResult(context, response,
                    object : HttpResultFilter.OnHttpResultListener {
                        override fun onHttpSuccess(data: String) {
                            if (!TextUtils.isEmpty(data)) {
                                try {
                                    var emojiList = YJson.getList(data, Array<EmojiModel>::class.java)
                                    // An empty list leaves the current entries untouched.
                                    if (emojiList.size > 0) {
                                        // Network results replace the existing entries in the
                                        // list.
                                        defaultEntries.clear()
                                        defaultEntries.addAll(emojiList)
                                        // The originIds are saved in display order so that
                                        // loadLocal can rebuild the same order from disk.
                                        var array = JSONArray()
                                        for (emoji in defaultEntries) {
                                            array.put(emoji.originId)
                                            cacheEntries.put(emoji.id, emoji)
                                            emoji.load(context.applicationContext)
                                        }
                                        PreferenceUtil.putString(LOCAL_EMO_LIST, array.toString())
                                        // Runs after the list is refilled, so the new icons are
                                        // the ones written.
                                        downLoad()
                                        EventBus.getDefault().post(ResReadyModel())
                                    }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        // A server error changes no state.
                        override fun onHttpError(status: Int, error: String) {

                        }

                    })
            }

            override fun onError(error: VolleyError) {
                requesting = false
            }

        })
    }

    /**
     * A null or empty version counts as "v1.0". The new version is stored before the fetch, so if
     * the fetch fails, the next call with the same version takes the local path.
     */
    fun initSync(emojiVersion: String?) {
        var version = emojiVersion
        if (TextUtils.isEmpty(version)) {
            version = "v1.0"
        }
        var remoteVersion = version
        var localVersion = PreferenceUtil.getString("chat_emo-version", "");
        // For example, stored "v1.0" and remote "v1.1" trigger a fetch, while "v1.1" against
        // "v1.1" reads from disk.
        if (remoteVersion != localVersion) {
            PreferenceUtil.putString("chat_emo-version", remoteVersion)
            loadNet()
        } else {
            var localStatus = loadLocal()
            if (localStatus != 0) {
                loadNet()
            }
        }
    }

    fun getDisplayCount(): Int {
        return defaultEntries.size;
    }

    /**
     * Returns null when the id is unknown, the entry is not ready or its bitmap is recycled. Each
     * call wraps the same bitmap in a new BitmapDrawable.
     */
    fun getDrawable(id: String?): Drawable? {

        var emojiModel = cacheEntries.get(id) ?: return null

        if (emojiModel.isResReady()) {
            if (emojiModel.bitmap?.isRecycled == true) {
                return null
            }

            return BitmapDrawable(null, emojiModel.bitmap)
        }

        return null
    }

    fun getEmotDrawable(context: Context?, id: String?, textSize: Float): Drawable? {
        var drawable = getDrawable(id)

        if (null != drawable) {
            // The bounds form a square whose side is textSize passed through SystemUtil.dip2px.
            var size = SystemUtil.dip2px(context, textSize)
            drawable.setBounds(0, 0, size, size)
        }
        return drawable
    }

    fun reLoadFromNet() {
        if (requesting) {
            return
        }
        // Because of the post-increment, calls made with the count at 0, 1 and 2 fetch, and later
        // calls do not. Calls that return early because a request is running are not counted.
        if (reloadTime++ < 3) {
            loadNet()
        }

    }

    /**
     * Returns the live list, not a copy, so callers see later refreshes.
     */
    fun getDefaultEntries(): List<EmojiModel> {
        return defaultEntries
    }

    /**
     * Maps a known id to its originId; an empty or unknown input comes back unchanged. For
     * example, if an entry has id "12" and originId "heart", "12" returns "heart".
     */
    fun containsEmo(content: String?): String? {
        var id = content
        if (!TextUtils.isEmpty(id) && cacheEntries.containsKey(id)) {
            var emojiModel = cacheEntries.get(id)
            id = emojiModel!!.originId
        }
        return id
    }

    /**
     * An EventBus marker event with no fields.
     */
    class ResReadyModel {}

    fun release() {
        for (emoji in defaultEntries) {
            emoji.recycle()
        }
        defaultEntries.clear()
        cacheEntries.clear()
        // Cancels the pending requests marked with Tag; a download thread already running is not
        // affected.
        VolleyManager.getInstance().cancelAll(Tag)
        reloadTime = 0
        requesting = false
    }

    companion object {
        /**
         * Created on the first getInstance call and then reused; the context passed in later calls
         * is ignored.
         */
        private var instance: EmojiManager? = null

        /**
         * The originId order that loadLocal uses when preferences hold no saved list.
         */
        private const val DEFAULT_LIST =
            "[\"1\",\"2\",\"3\",\"ok\",\"clapping\",\"smiling-mouth\",\"smiling-face\",\"heart\",\"thinking\",\"flushed-face\"]"

        /**
         * Marks this manager's requests so that release can cancel them.
         */
        private val Tag = "EMO_"

        fun getInstance(context: Context): EmojiManager {
            if (instance == null) {
                instance = EmojiManager(context)

            }

            return instance as EmojiManager
        }

        private const val LOCAL_EMO_PATH = "live/local_emo/"

        private const val LOCAL_EMO_LIST = "local_emo_list"
    }

}
