/*
 * Shows one image in a cancelable dialog, with every source and styling choice fixed by the
 * constructor and handed to loadImage when the view is bound. Integer options use -1 to mean unset
 * and are turned into null before that call. imgSize sets the dialog size, falling back to a 500
 * pt square.
 */
package com.youdao.square.business.dialog

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.youdao.square.base.dialog.BaseDialog
import com.youdao.square.base.utils.image.loadImage
import com.youdao.square.base.utils.pt
import com.youdao.square.business.databinding.DialogImagePreviewBinding
import java.io.File

/**
 * errResId defaults to defResId, so one drawable serves as both placeholder and error image unless
 * a separate one is given.
 */
class ImagePreviewDialog(
    private val url: String? = null,
    private val uri: Uri? = null,
    private val resId: Int = -1,
    private val file: File? = null,
    private val bitmap: Bitmap? = null,
    private val thumbnail: String? = null,
    private val circle: Boolean = false,
    private val circleBorderWidth: Int = 0,
    private val circleBorderColor: Int = Color.WHITE,
    private val skipCache: Boolean = false,
    private val cornerSize: Int = 20.pt(),
    private val transform: Transformation<Bitmap>? = null,
    private val format: DecodeFormat = DecodeFormat.PREFER_ARGB_8888,
    private val imgSize: Pair<Int, Int> = -1 to -1,
    private val defResId: Int = -1,
    private val errResId: Int = defResId,
    private val onLoadFailed: ((e: GlideException?, isFirstResource: Boolean) -> Unit)? = null,
    private val onLoadSuccess: ((resource: Drawable, dataSource: DataSource, isFirstResource: Boolean) -> Unit)? = null,
) : BaseDialog<DialogImagePreviewBinding>() {

    /**
     * The source and look arguments go straight to loadImage, so they are chosen only by whoever
     * builds the dialog; loadImage has no cache or border option, so skipCache, circleBorderWidth
     * and circleBorderColor are not used.
     */
    override fun DialogImagePreviewBinding.initBinding() {
        // url wins over uri, which is turned into a string only when url is null; a resId of -1
        // becomes null, so loadImage gets no resource.
        ivPreview.loadImage(
            url = url ?: uri?.toString(), resId = resId.takeIf { it != -1 }, cornerRadius = cornerSize, isCircle = circle,
            placeholder = defResId.takeIf { it != -1 }, errorImgRes = errResId.takeIf { it != -1 },
            onFailed = onLoadFailed, onLoadSuccess = onLoadSuccess, thumbnail = thumbnail, file = file,
            transformation = transform, format = format, bitmap = bitmap
        )
    }

    override fun DialogImagePreviewBinding.setListeners() {

    }

    override fun isCancelable(): Boolean {
        return true
    }

    /**
     * The first element of imgSize sets the height and the second sets the width. For example,
     * (300, 400) gives a height of 300 and a width of 400, and any side given as -1 falls back to
     * 500 pt.
     */
    override fun getDialogHeight(): Int {
        return if (imgSize.first == -1) 500.pt() else imgSize.first
    }

    override fun getDialogWidth(): Int {
        return if (imgSize.second == -1) 500.pt() else imgSize.second
    }

}
