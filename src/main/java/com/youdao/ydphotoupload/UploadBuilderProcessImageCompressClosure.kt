/*
 * Wraps Upload.Builder.doCompress as a suspending function value that coroutine code can call with
 * a scope.
 */
package com.youdao.ydphotoupload

import android.graphics.Bitmap
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

internal class UploadBuilderProcessImageCompressClosure(
        private val builder: Upload.Builder,
        private val tempBitmap: AtomicReference<Bitmap?>)
    : suspend (CoroutineScope) -> File? {
    /**
     * The bitmap is read from the reference at call time, not at construction, and may be null.
     */
    override suspend fun invoke(scope: CoroutineScope): File? = builder.doCompress(tempBitmap.get())
}
