// Stand-in for nanchen's CompressHelper (com.nanchen.compresshelper): only the members this app calls.
package com.nanchen.compresshelper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.File
import java.io.IOException

/** Shrinks an image to fit 720x960 and writes it as a JPEG (quality 80) in the cache folder. */
class CompressHelper private constructor(private val context: Context) {

    /** The compressed copy of [file]; the original is left alone. */
    fun compressToFile(file: File): File {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw IOException("Not an image: $file")
        val degrees = rotation(file)
        // the size limits apply to the upright image
        val (w, h) = if (degrees % 180 == 0f) bounds.outWidth to bounds.outHeight else bounds.outHeight to bounds.outWidth
        val fit = minOf(MAX_WIDTH.toFloat() / w, MAX_HEIGHT.toFloat() / h, 1f)
        // decode at the largest power-of-two sample that stays above the target size
        var sample = 1
        while (sample * 2 * fit <= 1f) sample *= 2
        val decoded = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IOException("Cannot decode $file")
        val scale = fit * sample
        val matrix = Matrix().apply {
            if (scale < 1f) postScale(scale, scale)
            postRotate(degrees)
        }
        val bitmap = Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true)
        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        val out = File(dir, file.nameWithoutExtension + ".jpg")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return out
    }

    /** The EXIF orientation in degrees, so the pixels can be turned upright. */
    private fun rotation(file: File): Float =
        when (ExifInterface(file.path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }

    companion object {
        private const val MAX_WIDTH = 720
        private const val MAX_HEIGHT = 960
        private const val QUALITY = 80

        @Volatile
        private var instance: CompressHelper? = null

        @JvmStatic
        fun getDefault(context: Context): CompressHelper =
            instance ?: synchronized(this) {
                instance ?: CompressHelper(context.applicationContext).also { instance = it }
            }
    }
}
