/*
 * Plays a frame animation described by an XML resource of item elements, decoding bitmaps one
 * frame ahead rather than all at once. play() sets the running flag and starts a background thread
 * that reads each item's raw image bytes and duration into Frame objects, then hands the list to
 * the main thread. animateRawManually shows the frames in order: while one frame is on screen, a
 * worker thread decodes the next, and the view moves on only after both the frame's duration has
 * passed and that decode has finished. stop() only clears the flag, so it takes effect at the next
 * frame step.
 */
package com.youdao.keuirepos.image

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

class KEFrameAnimView : AppCompatImageView {
    var isLoop = false
    var animListener: OnAnimationListener? = null
    /**
     * Filled by the loader thread and handed to the listener as the frame list; the same list
     * object is cleared and reused on every load.
     */
    private lateinit var mFrames: ArrayList<Frame>

    /**
     * Written by play/stop and read at the start of each frame step; volatile so a change made on
     * one thread is seen on another.
     */
    @Volatile
    private var running = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun play(resId: Int) {
        running = true
        animateRawManuallyFromXML(resId)
    }

    fun stop() {
        running = false
    }


    /**
     * @param resId           the resource identifier of the drawable. i.e. R.drawable.anim1
     */
    private fun animateRawManuallyFromXML(resId: Int) {
        loadFromXml(resId, context, object : OnDrawableLoadedListener {
            override fun onDrawableLoaded(frames: List<Frame>) {
                animListener?.onStart()
                animateRawManually(frames)
            }

        })
    }

    private fun loadFromXml(
        resId: Int,
        context: Context,
        onDrawableLoadedListener: OnDrawableLoadedListener?
    ) {
        Thread(Runnable {
            // Created lazily on the first load, then emptied so that frames from an earlier play
            // do not remain.
            if (!::mFrames.isInitialized) mFrames = ArrayList()
            mFrames.clear()
            try {
                val parser = context.resources.getXml(resId)
                var eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG && parser.name == "item") {
                        // Used when an item has no duration attribute, in milliseconds.
                        var duration = 1000
                        var bytes: ByteArray? = null
                        val attributeCount = parser.attributeCount
                        if (attributeCount > 0) {
                            for (i in 0 until attributeCount) {
                                if (parser.getAttributeName(i) == "drawable") {
                                    // In a compiled XML resource a reference attribute reads as
                                    // "@" followed by the decimal resource id, so dropping the
                                    // first character leaves the id to parse.
                                    val id = parser.getAttributeValue(i).substring(1).toInt()
                                    val stream = context.resources.openRawResource(id)
                                    bytes = stream.use { toByteArray(it) }
                                } else if (parser.getAttributeName(i) == "duration") {
                                    duration = parser.getAttributeIntValue(i, 1000)
                                }
                            }
                        }
                        // An item without a drawable attribute still adds a frame, with null
                        // bytes.
                        val frame = Frame()
                        frame.bytes = bytes
                        frame.duration = duration
                        mFrames.add(frame)
                    }
                    eventType = parser.next()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            }
            // Delivery goes through a Handler on the main looper. Frames parsed before an IO
            // or XML error are still delivered.
            Handler(Looper.getMainLooper()).post {
                onDrawableLoadedListener?.onDrawableLoaded(mFrames)
            }
        }).start()
    }

    /**
     *
     * @param frames          the list of frames loaded from the resource
     * @param currentFrameNum which frame we are on right now in the loop
     */
    @SuppressWarnings("deprecation")
    private fun animateRawManually(
        frames: List<Frame>,
        currentFrameNum: Int = 0
    ) {
        if (!running) return
        // Frame 0 is decoded here on the main thread; every later frame was decoded ahead by the
        // worker thread below.
        val frame = frames[currentFrameNum]
        if (currentFrameNum == 0) {
            val bitmap = BitmapFactory.decodeByteArray(frame.bytes, 0, frame.bytes!!.size)
            frame.drawable = BitmapDrawable(context.resources, bitmap)
        } else {
            // Once the next frame is shown, the previous bitmap is recycled, which keeps roughly
            // the current and the upcoming bitmap in memory.
            val lastframe = frames[currentFrameNum - 1]
            (lastframe.drawable as BitmapDrawable).bitmap.recycle()
            lastframe.drawable = null
            lastframe.isReady = false
        }
        setImageDrawable(frame.drawable)
        animListener?.onNextFrame(currentFrameNum)
        // Timer half of a two-party handshake with the decode thread: whichever finishes first
        // only sets nextFrame.isReady, and whichever finishes second advances.
        Handler().postDelayed({
            // Does nothing if the view now shows a different drawable, for example after another
            // play replaced it.
            if (drawable == frame.drawable) if (currentFrameNum + 1 < frames.size) {
                val nextFrame = frames[currentFrameNum + 1]
                if (nextFrame.isReady) {
                    animateRawManually(frames, currentFrameNum + 1)
                } else {
                    nextFrame.isReady = true
                }
            } else {
                // Last frame: reports onStop and, when looping, restarts at frame 0, which is
                // decoded afresh.
                frame.isReady = false
                animListener?.onStop()
                if (isLoop) animateRawManually(frames, 0)
            }
        }, frame.duration.toLong())
        if (currentFrameNum + 1 < frames.size) {
            val nextFrame = frames[currentFrameNum + 1]
            Thread {
                val bitmap = BitmapFactory.decodeByteArray(
                    nextFrame.bytes,
                    0,
                    nextFrame.bytes!!.size
                )
                nextFrame.drawable = BitmapDrawable(context.resources, bitmap)
                Handler(Looper.getMainLooper()).post {
                    // Decode half of the handshake. With a 100 ms duration and a 300 ms decode,
                    // the timer sets isReady at 100 ms and this post advances at 300 ms; with a 50
                    // ms decode, this sets isReady and the timer advances at 100 ms.
                    if (nextFrame.isReady) {
                        animateRawManually(frames, currentFrameNum + 1)
                    } else {
                        nextFrame.isReady = true
                    }
                }
            }.start()
        }
    }

    class Frame {
        internal var bytes: ByteArray? = null
        internal var drawable: Drawable? = null
        internal var duration = 0
        internal var isReady = false
    }

    interface OnDrawableLoadedListener {
        fun onDrawableLoaded(frames: List<Frame>)
    }

    /**
     * Copies the stream in 4 KB chunks until read returns -1 and returns all bytes read.
     */
    private fun toByteArray(input: InputStream): ByteArray {
        val output = ByteArrayOutputStream()
        val buffer = ByteArray(1024 * 4)
        var n = 0
        while (-1 != input.read(buffer).also { n = it }) {
            output.write(buffer, 0, n)
        }
        return output.toByteArray()
    }

    interface OnAnimationListener {
        fun onStart()
        fun onNextFrame(currentFrameNum: Int)
        fun onStop()
    }
}
