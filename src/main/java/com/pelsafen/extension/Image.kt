package com.pelsafen.extension

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File
import java.security.MessageDigest

/** [placeholder] is a drawable id shown while loading and on error; 0 means none. */
fun ImageView.load(url: String, placeholder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(this)
}

fun ImageView.loadCircle(url: String, placeholder: Int = 0) {
    Glide.with(this).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(this)
}

/** Rounded corners of [radius] dp, centre-cropped first when [center] is set. */
fun ImageView.loadRound(url: String, radius: Int = 8, center: Boolean = false) {
    val round = RoundedCorners(radius.dp)
    val request = Glide.with(this).load(url)
    if (center) request.transform(CenterCrop(), round).into(this) else request.transform(round).into(this)
}

/** Shows the image file at [path] blurred, circle-cropped when [isRound] is set. */
fun ImageView.loadBlur(path: String, isRound: Boolean = false) {
    val transforms = if (isRound) arrayOf<Transformation<Bitmap>>(Blur, CircleCrop()) else arrayOf(Blur)
    Glide.with(this).load(File(path)).transform(*transforms).into(this)
}

// Blurs by shrinking the picture 16 times and scaling it back up with filtering.
private object Blur : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val small = Bitmap.createScaledBitmap(
            toTransform, maxOf(1, toTransform.width / 16), maxOf(1, toTransform.height / 16), true
        )
        return Bitmap.createScaledBitmap(small, outWidth, outHeight, true)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("blur16".toByteArray())
    }
}
