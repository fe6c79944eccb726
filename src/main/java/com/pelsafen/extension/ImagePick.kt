package com.pelsafen.extension

import androidx.activity.ComponentActivity
import com.ypx.imagepicker.ImagePicker
import com.ypx.imagepicker.bean.ImageItem

/**
 * Picks up to [maxCount] images, or videos no longer than [maxVideoDuration] ms when [video];
 * [callback] gets the picked files and is not called when nothing was picked.
 */
fun ComponentActivity.imagePick(
    video: Boolean = false,
    maxCount: Int = 1,
    maxVideoDuration: Long = Long.MAX_VALUE,
    callback: (ArrayList<ImageItem>) -> Unit
) = ImagePicker.pick(this, video, maxCount, maxVideoDuration) { callback(it) }
