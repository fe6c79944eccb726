/*
 * Uses JzvdStd as a looping audio player. Seek bar moves are reported to a callback in seconds,
 * and seekTo also takes seconds.
 */
package com.pelsafen.qichen.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import cn.jzvd.JzvdStd

class JZVoicePlaybackView : JzvdStd {
    /**
     * Defaults to a no-op, so progress changes made before setProgressCallback is called are
     * ignored.
     */
    private var callback: (Int) -> Unit = {}

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    )

    /**
     * Example: progress 50 on a 200000 ms track gives 50*200000/100000 = 100 seconds.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        super.onProgressChanged(seekBar, progress, fromUser)
        // Seek bar percent of the duration in ms, reported in seconds
        callback((progress * duration / 100000).toInt())
    }

    fun setProgressCallback(callback: (Int) -> Unit) {
        this.callback = callback
    }

    override fun onCompletion() {
        super.onCompletion()
        startVideo()
    }

    /**
     * Takes seconds, matching the callback, and converts them to milliseconds for the media
     * interface.
     */
    fun seekTo(time: Int) = mediaInterface.seekTo((time * 1000).toLong())
}
