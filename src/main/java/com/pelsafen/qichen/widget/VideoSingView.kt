/*
 * Plays a video from a URL in its own layout with fill-and-crop scaling and loops it on
 * completion. Each progress update (percent, position, duration) is forwarded to the callback
 * given to play. Touch events skip the player's own handling.
 */
package com.pelsafen.qichen.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import cn.jzvd.JzvdStd
import com.pelsafen.qichen.R

class VideoSingView : JzvdStd {
    private var progressCallback: ((Int, Long, Long) -> Unit)? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    )

    override fun setUp(url: String?, title: String?) {
        super.setUp(url, title)
    }

    /**
     * Sets the display type and source, preloads, then starts playback; the title is left empty.
     */
    fun play(url: String, callback: (Int, Long, Long) -> Unit) {
        setVideoImageDisplayType(VIDEO_IMAGE_DISPLAY_TYPE_FILL_SCROP)
        setUp(url, "")
        startPreloading()
        startVideoAfterPreloading()
        progressCallback = callback
    }

    override fun onCompletion() {
        super.onCompletion()
        startVideo()
    }

    /**
     * progressCallback stays null until play is called, so earlier progress reaches only super.
     */
    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        progressCallback?.invoke(progress, position, duration)
    }

    override fun getLayoutId(): Int = R.layout.layout_video

    /**
     * Returning false without calling super skips JzvdStd's own touch handling on this view.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean = false
}
