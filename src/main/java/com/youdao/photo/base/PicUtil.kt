/*
 * Saves, loads and encodes bitmaps for upload, all through static helpers in the companion object
 * that hold no shared state. The two save-to-cache methods compress a bitmap to JPEG in memory and
 * copy it into a timestamped file under the external cache's upload folder. The "_enhanced" name
 * prefix they can give a file is what checkFileEnhance later looks for. Loading shrinks large
 * images to a longest edge of 1080 and applies EXIF rotation, and the Base64 helpers turn a bitmap
 * or a file's bytes into one unwrapped string.
 */
package com.youdao.photo.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.util.Base64
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PicUtil {

    companion object {

        const val BASE_FOLDER = "/Youdao/Course"
        /**
         * Both constants start with a slash, but java.io.File still resolves them beneath the
         * parent directory, so files land in externalCacheDir/Youdao/Course/upload/.
         */
        const val UPLOAD_FOLDER = BASE_FOLDER + "/upload/"

        /**
         * Returns null only when there is no context or external cache directory. Otherwise the
         * File is returned after any exception from creating or writing it has been printed.
         */
        fun saveBitmapToFile(context: Context?, bitmap: Bitmap?): File? {
            if (context == null || context.externalCacheDir == null) {
                return null
            }
            val baos = ByteArrayOutputStream()
            // With a null bitmap the buffer stays empty, so a zero-length .jpg is created.
            if (null != bitmap)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

            val base = File(context.externalCacheDir, UPLOAD_FOLDER)
            if (!base.exists()) {
                base.mkdirs()
            }
            // The millisecond timestamp keeps names apart, but two calls within the same
            // millisecond produce the same file.
            val pic = File(base, "/_upload" + System.currentTimeMillis() + ".jpg")
            try {
                pic.createNewFile()
                FileOutputStream(pic).use { os ->
                val `is` = ByteArrayInputStream(baos.toByteArray())
                var x: Int = 0
                // Copies the in-memory JPEG in 100 KB chunks; read returns -1 once the buffer is
                // drained, which ends the loop.
                val b = ByteArray(1024 * 100)
                do {
                    x = `is`.read(b)
                    if (x == -1) {
                        break
                    }
                    os.write(b, 0, x)
                } while (x != -1)
                // The stream is closed even if write throws.
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return pic
        }

        /**
         * Matches the "_enhanced" prefix used by saveEnhancedBitmapToFile. It tests anywhere in
         * the name, not just the start.
         */
        fun checkFileEnhance(fileName: String): Boolean {
            return fileName.contains("_enhanced")
        }

        /**
         * Same steps as saveBitmapToFile, differing only in the "_enhanced" file-name prefix.
         */
        fun saveEnhancedBitmapToFile(context: Context?, bitmap: Bitmap?): File? {
            if (context == null || context.externalCacheDir == null) {
                return null
            }
            val baos = ByteArrayOutputStream()
            if (null != bitmap)
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

            val base = File(context.externalCacheDir, UPLOAD_FOLDER)
            if (!base.exists()) {
                base.mkdirs()
            }
            val pic = File(base, "/_enhanced" + System.currentTimeMillis() + ".jpg")
            try {
                pic.createNewFile()
                FileOutputStream(pic).use { os ->
                val `is` = ByteArrayInputStream(baos.toByteArray())
                var x: Int = 0
                val b = ByteArray(1024 * 100)
                do {
                    x = `is`.read(b)
                    if (x == -1) {
                        break
                    }
                    os.write(b, 0, x)
                } while (x != -1)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return pic
        }

        /**
         * Writes the whole JPEG to the given path in one call. Only IOException is caught and
         * printed, so path is expected to be non-null.
         */
        fun saveBitmap2File(path: String?, bitmap: Bitmap) {
            try {
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)

                FileOutputStream(path).use { os ->
                os.write(baos.toByteArray())
                os.flush()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }

        }

        /**
         * Returns false for a missing path or a directory; otherwise it reports whether the delete
         * succeeded.
         */
        fun removeFile(file: File): Boolean {
            if (!file.exists() || !file.isFile) {
                return false
            }

            return file.delete()
        }

        /**
         * filePath must be non-null, since File(null) throws before any check runs.
         */
        fun getBitmapFromSDCard(filePath: String?): Bitmap? {
            val file = File(filePath)
            if (!file.exists()) {
                return null
            }

            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565// 内存耗费比ARGB-8888少一半
            var bmp = BitmapFactory.decodeFile(filePath, options)
            if (bmp == null) {
                return null
            }

            var scale = 1.0f
            // Scales by the longer edge. For example, 4000x3000 gives scale 1080/4000 = 0.27, so
            // the result is 1080x810; images of 1080 or less keep scale 1.
            val screenEdge = if (bmp.width > bmp.height) bmp.width else bmp.height
            if (screenEdge > 1080) {
                scale = 1080f / screenEdge.toFloat()
            }

            // 检查bmp是否需要旋转
            try {
                val exifInterface = ExifInterface(filePath)
                val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL)
                var rotation = 0f
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotation = 90f
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotation = 180f
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotation = 270f
                }
                val matrix = Matrix()
                matrix.postRotate(rotation)
                // Rotation is applied before scaling, and filtering is turned on for the resample.
                // If reading EXIF throws, the decoded bitmap is returned unscaled and unrotated.
                matrix.postScale(scale, scale)
                bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, true)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return bmp
        }

        fun bitmap2Base64Str(bitmap: Bitmap?): String? {
            if (bitmap == null) {
                return null
            }

            val baos = ByteArrayOutputStream()
            // PNG is lossless, so the quality value has no effect. NO_WRAP keeps the Base64 output
            // on a single line.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)

            return Base64.encodeToString(baos.toByteArray(), Base64.NO_WRAP)
        }

        fun getBitmapFromFile(file: File): Bitmap? {
            return BitmapFactory.decodeFile(file.path)
        }

        fun fileToBase64(file: File?): String? {
            var base64: String? = null
            var `in`: FileInputStream? = null
            try {
                `in` = FileInputStream(file)
                // The buffer is sized from available() and filled with one read call. Any failure
                // leaves base64 null, and the stream is closed in finally.
                val bytes = ByteArray(`in`.available())
                `in`.read(bytes)
                base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    `in`?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return base64
        }
    }
}
