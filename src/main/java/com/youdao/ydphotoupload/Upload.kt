/*
 * Configures and runs an image upload: a caller gets a Builder from Upload.with, supplies a
 * bitmap, a file or a list of paths, then calls start. For one image, the code can enhance and
 * compress the bitmap off the main thread and write it to a file. It then hands the file to either
 * the OImage or the NOS uploader, chosen from a stored preference or from setUploadTo. For a list,
 * startList handles one path per coroutine and moves on by calling itself with a higher index. The
 * Builder's mutable fields are read by these coroutines, so every setter should run before start.
 */
package com.youdao.ydphotoupload

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.youdao.photo.base.PicUtil
import com.youdao.photo.base.compress.Luban
import com.youdao.photo.base.imageenhance.EnhanceListener
import com.youdao.photo.base.imageenhance.ImageEnhance
import com.youdao.tools.PreferenceUtil
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds only constants, enums and the with entry point; all work happens in Builder.
 */
class Upload {

    enum class SrcType {
        BITMAP,
        FILE
    }

    companion object {
        /**
         * Preference keys: UPLOAD_TYPE stores an UploadTo constant name read in Builder init;
         * COMPRESS and ENHANCE are switches read in processImage that default to true and must
         * agree with the builder's own flag.
         */
        const val UPLOAD_TYPE = "uploadType"
        const val COMPRESS = "compress"
        const val ENHANCE = "enhance"
        fun with(context: Context?): Builder {
            return Builder(context)
        }

        /**
         * The constructor argument is not kept, so matching in Builder init uses the enum constant
         * name such as "OIMAGE", not the lowercase string.
         */
        enum class UploadTo(name: String) {
            NOS("nos"),
            OIMAGE("oimage")
        }

    }

    class Builder(var context: Context?) {
        var mBitmap: Bitmap? = null
        var mFile: File? = null
        var mCallbackOn: OnUploadListener? = null
        var mListCallBack: OnListUploadListener? = null
        var mEnhanceCallBack: OnEnhanceListener? = null
        var mIsEnhance= false
        var mIsCompress= true
        var mSrcType: SrcType? = null
        var mUploadTo: UploadTo? = UploadTo.NOS
        /**
         * When true, the image is decoded, processed and saved before upload; when false, mFile or
         * each list file is uploaded as it is, with no enhancement or compression.
         */
        var mIsBitmap = true
        private var liteCompress=false

        /**
         * Any stored value other than "OIMAGE", including a missing one, selects NOS; a later
         * setUploadTo overrides this.
         */
        init {
            val name = PreferenceUtil.getString(UPLOAD_TYPE, UploadTo.NOS.name)
           if (name == UploadTo.OIMAGE.name) mUploadTo = UploadTo.OIMAGE
            else mUploadTo = UploadTo.NOS
        }
        fun setBitmap(bitmap: Bitmap?): Builder {
            mBitmap = bitmap
            mSrcType = SrcType.BITMAP
            return this
        }
        fun setLiteCompress(lite:Boolean):Builder{
            liteCompress=lite
            return this
        }

        /**
         * The file is decoded right away only if mIsBitmap is already true, so setIsBitmap(false)
         * must come first to skip that decode.
         */
        fun setFile(file: File?): Builder {
            mFile = file
            mSrcType = SrcType.FILE
            if (mIsBitmap)
                mBitmap = file?.absolutePath?.let { pathToBitmap(it) }
            return this
        }

        fun setCallBack(callbackOn: OnUploadListener?): Builder {
            mCallbackOn = callbackOn
            return this
        }

        fun setListCallBack(callbackOn: OnListUploadListener?): Builder {
            mListCallBack = callbackOn
            return this
        }

        fun setEnhanceCallBack(callbackOn: OnEnhanceListener): Builder {
            mEnhanceCallBack = callbackOn
            return this
        }

        /**
         * Copies the entries, so later changes to the caller's list have no effect; a non-empty
         * list makes realStart ignore mBitmap and mFile.
         */
        fun setImageList(list: List<String>): Builder {
            this.list.clear()
            this.list.addAll(list)
            return this
        }

        fun setIsEnhance(isEnhance: Boolean): Builder {
            this.mIsEnhance = isEnhance
            return this
        }

        fun setIsBitmap(isBitmap: Boolean): Builder {
            this.mIsBitmap = isBitmap
            return this
        }

        fun setUploadTo(uploadTo: UploadTo): Builder {
            this.mUploadTo = uploadTo
            return this
        }

        fun setIsCompress(isCompress: Boolean): Builder {
            this.mIsCompress = isCompress
            return this
        }


        fun start() {
            realStart()
        }

        var list: MutableList<String> = ArrayList()

        fun realStart() {
            if (list.isNotEmpty()) {
                startList(0, ArrayList())
            } else {
                GlobalScope.launch(Dispatchers.Main) {
                    try {
                        // A null or recycled bitmap is reported and the launch ends before any
                        // upload.
                        val processFile: File? = if (mIsBitmap) {
                            /**压缩 */
                            if (mBitmap == null || mBitmap?.isRecycled == true) {
                                mCallbackOn?.onFail("数据源为null！")
                                return@launch
                            }
                            processImage(mBitmap!!)
                        } else {
                            mFile
                        }
                        /**上传 */
                        upload(processFile, UploadBuilderRealStartUploadListenerClosure(this@Builder))
                    } catch (e: Exception) {

                        // Any exception from enhancement, compression or starting the upload lands
                        // here with the same message.
                        mCallbackOn?.onFail("数据源为null！")
                    }
                }
            }


        }

        /**
         * An index outside the list ends the chain; success needs exactly one result per path,
         * e.g. 3 paths with 2 results calls onFail with the most recent error.
         */
        fun startList(index: Int, resultList: MutableList<String>, error: String = "") {
            if ((index < 0) || (index > list.size - 1)) {
                if (resultList.size == list.size) {
                    mListCallBack?.onSuccess(resultList)
                } else {
                    mListCallBack?.onFail(error, resultList)
                }
                return
            }
            GlobalScope.launch(Dispatchers.Main) {
                try {
                    val reFile = File(list[index].toString())
                    // A missing file is skipped with an error and the chain moves on to the next
                    // path.
                    if (!reFile.exists()) {
                        startList(index + 1, resultList, "图片文件不存在")
                        return@launch
                    }
                    // In bitmap mode each path is decoded fresh; otherwise the file itself is
                    // uploaded.
                    val compressFile: File? = if (mIsBitmap) {
                        processImage(pathToBitmap(reFile.absolutePath))
                    } else {
                        reFile
                    }
                    /**上传 */
                    upload(compressFile, UploadBuilderStartListItemUploadListenerClosure(this@Builder, resultList, compressFile, index, reFile, error))
                } catch (e: Exception) {

                    // Failures while walking a list go to mCallbackOn, and the chain then moves on
                    // to the next path.
                    mCallbackOn?.onFail("数据源为null！")
                    startList(index + 1, resultList, e.message ?: "数据源为null！")
                }

            }

        }

        /**
         * 图片处理
         */
        private suspend fun processImage(bitmap: Bitmap): File? {
            // 在压缩步骤中共享的当前图片
            val resultBitmap = AtomicReference<Bitmap?>(bitmap)
            // Starts as the original bitmap and is replaced by the enhanced one when enhancement
            // runs, so compression or saving uses the latest image.
            var resultFile: File? = null
            //图片增强
            if (PreferenceUtil.getBoolean(ENHANCE, true) && mIsEnhance) {
                bitmap.let {
                    // 图像增强（耗时操作） 切换线程
                    resultBitmap.set(withContext(Dispatchers.Default) {
                        doEnhance(it)
                    })
                    // mSrcType records the form of the most recent result.
                    mSrcType = SrcType.BITMAP
                }
            }

            //图片压缩
            if (PreferenceUtil.getBoolean(COMPRESS, true) && mIsCompress) {
                // 压缩图片（耗时操作） 切换线程
                resultFile = withContext(Dispatchers.Default, UploadBuilderProcessImageCompressClosure(this, resultBitmap))
                // Logs whole kilobytes through integer division, e.g. 2500 bytes logs 2; a null
                // file logs 0.
                Log.d("LubanEngine", "after compress size " + (resultFile?.length() ?: 0L) / 1024)
                mSrcType = SrcType.FILE
            } else {
                // Without compression, the current bitmap is written to a file unchanged.
                resultFile = PicUtil.saveBitmapToFile(context, resultBitmap.get())
            }

            return resultFile
        }


        /**
         * 图片压缩
         * ＠param bitmap Bitmap
         */
        internal suspend fun doCompress(bitmap: Bitmap?): File? {
            // Suspends until either the bitmap check resumes with null or the Luban listener
            // resumes. If the external pictures dir is null, it resumes with an IOException.
            return suspendCoroutine{ continuation ->
                if (bitmap == null || bitmap.isRecycled) {
                    // A null result leads uploadToNos to report "图片file为空" rather than throw.
                    continuation.resume(null)
                    return@suspendCoroutine
                }
                var file = context?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                if (file != null) {
                    // An exception thrown here leaves suspendCoroutine and reaches the caller, as
                    // the resumeWithException branch below does.
                    if (!file.exists() && !file.mkdir()) throw IOException()
                    Luban.with(context)
                            .setTargetDir(file.absolutePath)
                            .load(bitmap)
                            .setLiteCompress(liteCompress)
                            .setCompressListener(UploadBuilderDoCompressResumeListenerClosure(continuation, bitmap)).launch()

                } else {
                    continuation.resumeWithException(IOException())
                }
            }

        }




        /**
         * 图片增强
         * ＠param bitmap Bitmap
         */
        private suspend fun doEnhance(bitmap: Bitmap?): Bitmap? {

            // On success, saves the enhanced bitmap, asks the media scanner to index it, reports
            // its path to mEnhanceCallBack, then resumes with the bitmap; errors resume with the
            // exception, which reaches the caller's catch.
            return suspendCoroutine { continuation ->
                ImageEnhance.asyncEnhance(bitmap, object : EnhanceListener {
                    override fun onSuccess(bitmap: Bitmap?) {
                        val file = PicUtil.saveEnhancedBitmapToFile(context, bitmap)
                        Log.d("LubanEngine", "after enhance size " + (file?.length() ?: 0L) / 1024)
                        val uri = Uri.fromFile(file)
                        context?.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                        mEnhanceCallBack?.onSuccess(file?.absolutePath)
                        continuation.resume(bitmap)
                    }

                    override fun onError(e: Throwable) {
                        continuation.resumeWithException(e)
                    }
                })
            }

        }

        /** The decoded image, or null when the file is not one. */
        private fun pathToBitmap(path: String) = BitmapFactory.decodeFile(path)

        /**
         * 上传
         */
        private fun upload(file: File?, mCallbackOn: OnUploadListener?) {
            // Only OIMAGE selects OImage; any other value, including null, goes to NOS, and the
            // first attempt passes firstRequest as true.
            if (UploadTo.OIMAGE == mUploadTo) {
                uploadToOImage(file, true, mCallbackOn)
            } else {
                uploadToNos(file, true, mCallbackOn)
            }
        }

        /**
         * 上传图片到 OImage
         */
        internal fun uploadToOImage(file: File?, firstRequest: Boolean, mCallbackOn: OnUploadListener?) {
            // The file is sent as Base64 text; the closure keeps firstRequest, the file and this
            // builder alongside the listener.
            val imgBase64 = PicUtil.fileToBase64(file)
            UploadToOImageUtil.upload(context, imgBase64, firstRequest, UploadBuilderUploadToOImageClosure(mCallbackOn, firstRequest, file, this))
        }

        /**
         * 上传图片到 NOS
         * @param file
         */
        internal fun uploadToNos(file: File?, firstRequest: Boolean, mCallbackOn: OnUploadListener?) {
            // A null file fails at once instead of reaching the NOS upload.
            if (file == null) {
                mCallbackOn?.onFail("图片file为空")
                return
            }
            // With a null context the upload is skipped and the listener gets a failure.
            if (context == null) {
                mCallbackOn?.onFail("context为空")
                return
            }
            // let passes context to doUpload as a non-null value.
            context?.let {
                UploadToNosUtil.doUpload(it, file, firstRequest, UploadBuilderUploadToNosClosure(mCallbackOn, file, this, firstRequest))
            }
        }

    }
}
