// Stand-in for the YPX image picker (com.ypx.imagepicker): a picked image or video file.
package com.ypx.imagepicker.bean

import java.io.Serializable

class ImageItem(var path: String, var mimeType: String, var duration: Long = 0L) : Serializable {

    fun isVideo(): Boolean = mimeType.startsWith("video")
}
